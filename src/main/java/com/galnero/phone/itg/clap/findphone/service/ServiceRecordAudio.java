/*
 * Runs clap detection as a foreground service. onStartCommand posts the ongoing notification.
 * While no recorder exists, startDetection opens a 16 kHz mono microphone recorder, loads the
 * YAMNet model and posts an AudioClassifyTask on the main-looper handler. startSoundPlayback
 * drives sound, vibration and flash from the shared preferences, with the ringing flag allowing
 * one alarm at a time, and schedules stopTask after the set duration. stopAlarm undoes each part,
 * and onDestroy also removes the task, releases the recorder and unregisters the screen receiver.
 */
package com.galnero.phone.itg.clap.findphone.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.audio.format.AudioFormatSpec;
import app.audio.tensor.AudioTensor;
import app.control.SettingFragment;
import app.task.AudioClassifyTask;
import com.galnero.phone.itg.clap.findphone.R;
import com.galnero.phone.itg.clap.findphone.models.SoundModelKt;
import com.galnero.phone.itg.clap.findphone.reciver.ScreenReceiver;
import com.galnero.phone.itg.clap.findphone.ui.component.alarm.AlarmActivity;
import com.galnero.phone.itg.clap.findphone.ui.component.main.MainActivity;

import org.tensorflow.lite.task.audio.classifier.AudioClassifier;

/**
 * The clap detector: a foreground service that records the microphone, classifies each window
 * with AudioClassifyTask every delayMillis and, on a clap or whistle, rings the alarm chosen on the
 * sound screen (sound, flash and vibration as set) for the set duration.
 */
public class ServiceRecordAudio extends Service {
    /**
     * Used both to create the channel on Android O and later and to build the notification, so the
     * two must stay equal.
     */
    public static final String CHANNEL_ID = "clap_detection";
    public static final int NOTIFICATION_ID = 1001;
    static final int SAMPLE_RATE = 16000;
    // YAMNet's input window: 0.975 s at 16 kHz.
    static final int WINDOW = 15600;

    /** The running instance, so the alarm screen can stop the alarm. */
    public static ServiceRecordAudio instance;

    public boolean isActive;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * startDetection overwrites this from key_sensor_value, which defaults to 200, so 500 holds
     * only until detection starts.
     */
    public long delayMillis = 500;
    /**
     * Changes only when a start intent carries key_screen_state; otherwise the last value stays.
     */
    public boolean screenOff;
    /**
     * startSoundPlayback returns early while this is true and stopAlarm returns early while it is
     * false, so alarms never overlap and a second stop does nothing.
     */
    public boolean ringing;

    private SharedPreferences prefs;
    private AudioRecord audioRecord;
    private AudioClassifyTask task;
    private ScreenReceiver screenReceiver;
    private MediaPlayer player;
    /**
     * A single Runnable instance is kept so that removeCallbacks in stopAlarm matches the one
     * startSoundPlayback posted; a new method reference would be a different object.
     */
    private final Runnable stopTask = this::stopAlarm;
    private Runnable flashTask;
    /**
     * Holds the last torch state set; it stays unchanged when setTorch finds no flash unit or
     * fails.
     */
    private boolean torchOn;

    public SharedPreferences getPrefs() {
        return prefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Screen on and off reach a receiver only when it is registered at run time.
        screenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, buildNotification());
        if (intent != null && intent.hasExtra("key_screen_state")) {
            screenOff = intent.getBooleanExtra("key_screen_state", false);
            Log.d("ServiceRecordAudio", "screen off: " + screenOff);
        }
        // A repeated start command, such as one carrying only the screen state, keeps the existing
        // recorder instead of opening a second one.
        if (audioRecord == null) {
            startDetection();
        }
        // After killing the service, the system may recreate it and call this with a null intent,
        // which the null check above allows.
        return START_STICKY;
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // A tap opens home, which stops detection.
        Intent open = new Intent(this, MainActivity.class)
                .setAction("ACTION_NOTIFICATION_CLICKED")
                .putExtra("key_disable_service", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required on Android 12 and later. FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing pending intent with request code 0.
        PendingIntent pending = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.txt_tap_to_deactive))
                .setContentIntent(pending)
                .setOngoing(true)
                .build();
    }

    private void startDetection() {
        delayMillis = prefs.getInt("key_sensor_value", 200);
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // The buffer holds at least one classifier window: each 16-bit sample takes two bytes, so
        // 15600 samples need 31200 bytes.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, WINDOW * 2));
        AudioTensor tensor = new AudioTensor(new AudioFormatSpec(1, SAMPLE_RATE), WINDOW);
        AudioClassifier classifier = AudioClassifier.createFromFile(this, "yamnet.tflite");
        // Recording starts before the task is posted, so the task's first run reads from a running
        // recorder.
        audioRecord.startRecording();
        isActive = true;
        task = new AudioClassifyTask(this, tensor, audioRecord, classifier, 3);
        handler.post(task);
    }

    @Override
    public void onDestroy() {
        isActive = false;
        handler.removeCallbacks(task);
        // Ends any alarm that is still ringing, including its pending duration stop; it returns at
        // once when nothing rings.
        stopAlarm();
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        unregisterReceiver(screenReceiver);
        // A newer instance that has already replaced the field is left in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Opens the alarm screen over the lock screen. */
    public static void wakeScreenForAlarm(ServiceRecordAudio service) {
        // NEW_TASK is required to start an activity from a service; SINGLE_TOP reuses an alarm
        // screen already on top.
        Intent intent = new Intent(service, AlarmActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        service.startActivity(intent);
    }

    /**
     * Rings the alarm as the sound screen set it, until key_duration_state seconds pass or
     * stopAlarm runs. A detection while it rings changes nothing. Settings never applied are as
     * the sound screen shows them: volume 15, sound, flash and vibration on.
     */
    public static void startSoundPlayback(ServiceRecordAudio service) {
        if (service.ringing) {
            return;
        }
        service.ringing = true;
        SharedPreferences prefs = service.prefs;
        if (prefs.getBoolean("key_sound_state", true)) {
            AudioManager audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The stored volume is capped at the stream maximum: with a maximum of 15 and a stored
            // 20, 15 is set. Flag 0 shows no volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    Math.min(max, prefs.getInt("key_volume_state", 15)), 0);
            int position = prefs.getInt("position_ringtone", 0);
            // position_ringtone must be a valid index into soundList().
            service.player = MediaPlayer.create(service, SoundModelKt.soundList().get(position).getSourceSound());
            // The sound loops, so only stopAlarm, called directly or through stopTask, ends it.
            service.player.setLooping(true);
            service.player.start();
        }
        if (prefs.getBoolean("key_vibration_state", true)) {
            Vibrator vibrator = (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = vibrationPattern(prefs.getString("key_vibration_mode", "ONE"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Repeat index 0 replays the whole pattern from its start until stopAlarm cancels
                // the vibrator.
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0));
            } else {
                vibrator.vibrate(pattern, 0);
            }
        }
        if (prefs.getBoolean("key_flash_state", true)) {
            service.startFlash(prefs.getString("key_flash_mode", "ONE"));
        }
        // Converts seconds to milliseconds: the default 15 gives 15000 ms, and the long literal
        // keeps the product in long.
        service.handler.postDelayed(service.stopTask, prefs.getInt("key_duration_state", 15) * 1000L);
    }

    static long[] vibrationPattern(String mode) {
        // Any mode other than TWO, THREE or FOUR, ONE included, gets the single pulse pattern.
        switch (mode) {
            case "TWO":
                return SettingFragment.zigzagPattern;
            case "THREE":
                return SettingFragment.fourBeatPattern;
            case "FOUR":
                return SettingFragment.threeBeatPattern;
            default:
                return SettingFragment.singlePulsePattern;
        }
    }

    /** ONE keeps the torch on; TWO (disco) and THREE (SOS) blink it with the settings' delays. */
    private void startFlash(String mode) {
        setTorch(true);
        if ("ONE".equals(mode)) {
            return;
        }
        // delays[0] is the on time and delays[1] the off time. With {100, 300}, the torch stays on
        // for 100 ms, off for 300 ms, and repeats.
        Integer[] delays = "TWO".equals(mode) ? SettingFragment.discoDelays : SettingFragment.sosDelays;
        flashTask = new Runnable() {
            @Override
            public void run() {
                setTorch(!torchOn);
                handler.postDelayed(this, torchOn ? delays[0] : delays[1]);
            }
        };
        handler.postDelayed(flashTask, delays[0]);
    }

    private void setTorch(boolean on) {
        try {
            CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            // Only the first camera that reports a flash unit is switched.
            for (String id : cameraManager.getCameraIdList()) {
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraManager.setTorchMode(id, on);
                    torchOn = on;
                    return;
                }
            }
        } catch (Exception e) {
            // Camera errors are logged and swallowed, so sound and vibration go on without the
            // flash.
            Log.w("ServiceRecordAudio", "torch", e);
        }
    }

    /** Stops sound, flash and vibration; detection goes on. */
    public void stopAlarm() {
        if (!ringing) {
            return;
        }
        ringing = false;
        // Removes the pending duration stop when the alarm is stopped early.
        handler.removeCallbacks(stopTask);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (flashTask != null) {
            handler.removeCallbacks(flashTask);
            flashTask = null;
        }
        if (torchOn) {
            setTorch(false);
        }
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }
}
