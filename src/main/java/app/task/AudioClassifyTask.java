/*
 * Runs one pass of a repeating sound-detection loop. A non-blocking read moves whatever audio the
 * AudioRecord has buffered into the AudioTensor, and the AudioClassifier scores that tensor.
 * Categories scoring above 0.3 are sorted, and the first one decides whether the alarm actions
 * start. The ServiceRecordAudio supplies the Handler, the delay, the preferences and the isActive
 * flag. run() reposts this same instance at its end, so any exception thrown earlier stops the
 * loop.
 */
package app.task;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.util.Log;

import app.audio.format.AudioFormatSpec;
import app.audio.tensor.AudioTensor;
import app.compare.CategoryComparator;
import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio;
import kotlin.collections.CollectionsKt;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.audio.classifier.AudioClassifier;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's detector loop (the default case of the R8-merged task; its library cases stay in
 * src/unused): reads the microphone into the tensor, classifies it, rings the alarm on a clap or
 * a whistle while the service is active, and reposts itself.
 */
public final class AudioClassifyTask implements Runnable {
    public final int kind;
    public final Object params;
    public final Object subject;
    public final Object payload;
    public final Object target;

    /**
     * Each argument goes to a field with an unrelated name: service to params, tensor to subject,
     * audioRecord to payload and classifier to target. run() casts each field back to those types.
     */
    public AudioClassifyTask(Object service, Object tensor, Object audioRecord, Object classifier, int kind) {
        this.kind = kind;
        this.params = service;
        this.subject = tensor;
        this.payload = audioRecord;
        this.target = classifier;
    }

    /**
     * Throws IllegalArgumentException only when condition is false. Callers build the message
     * first, so the String.format at the 16-bit range check runs on every read.
     */
    private static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public final void run() {
        // The latency window ends right after sorting, so the alarm actions are not counted in the
        // logged time.
        final long startTime = System.currentTimeMillis();
        final AudioTensor audioTensor = (AudioTensor) this.subject;
        final AudioRecord audioRecord = (AudioRecord) this.payload;
        final AudioFormat audioParams = audioRecord.getFormat();
        final int numChannels = audioParams.getChannelCount();
        final int sampleRate = audioParams.getSampleRate();
        // The tensor must have been built for the recorder's own channel count and sample rate.
        // This is checked on every pass, and any mismatch throws "Incompatible audio format."
        final AudioFormatSpec requiredFormat = new AudioFormatSpec(numChannels, sampleRate);
        checkArgument("Number of channels should be greater than 0", numChannels > 0);
        checkArgument("Sample rate should be greater than 0", sampleRate > 0);
        checkArgument("Incompatible audio format.", audioTensor.format.equals(requiredFormat));
        final int read;
        // Encoding 4 is ENCODING_PCM_FLOAT and 2 is ENCODING_PCM_16BIT, as the error text says.
        // Each branch sizes its array as frames times channels, so 1024 frames in stereo gives
        // 2048 interleaved values.
        if (audioRecord.getAudioFormat() == 4) {
            final int channels = audioRecord.getChannelCount();
            final int bufferSize = audioRecord.getBufferSizeInFrames();
            final float[] newData = new float[bufferSize * channels];
            // READ_NON_BLOCKING returns at once, so read may be 0 or a negative error code. Only
            // the first read values are loaded.
            read = audioRecord.read(newData, 0, newData.length, AudioRecord.READ_NON_BLOCKING);
            if (read > 0) {
                audioTensor.load(newData, read);
            }
        }
        else {
            if (audioRecord.getAudioFormat() != 2) {
                throw new IllegalArgumentException("Unsupported encoding. Requires ENCODING_PCM_16BIT or ENCODING_PCM_FLOAT.");
            }
            final int channels = audioRecord.getChannelCount();
            final int bufferSize = audioRecord.getBufferSizeInFrames();
            final short[] newData = new short[bufferSize * channels];
            read = audioRecord.read(newData, 0, newData.length, AudioRecord.READ_NON_BLOCKING);
            if (read > 0) {
                final boolean inRange = read <= newData.length;
                checkArgument(String.format("Index out of range. offset (%d) + size (%d) should <= newData.length (%d)",
                        Integer.valueOf(0), Integer.valueOf(read), Integer.valueOf(newData.length)), inRange);
                final float[] audioData = new float[read];
                for (int j = 0; j < read; j++) {
                    // Scale 16-bit PCM samples to the float range.
                    audioData[j] = newData[j] / 32767.0f;
                }
                audioTensor.load(audioData, read);
            }
        }
        // A read of 0, or a negative code other than these four, throws nothing and loads nothing.
        // Classification then runs on what the tensor already held.
        if (read <= 0) {
            if (read == AudioRecord.ERROR_DEAD_OBJECT) {
                throw new IllegalStateException("AudioRecord.ERROR_DEAD_OBJECT");
            }
            if (read == AudioRecord.ERROR_INVALID_OPERATION) {
                throw new IllegalStateException("AudioRecord.ERROR_INVALID_OPERATION");
            }
            if (read == AudioRecord.ERROR_BAD_VALUE) {
                throw new IllegalStateException("AudioRecord.ERROR_BAD_VALUE");
            }
            if (read == AudioRecord.ERROR) {
                throw new IllegalStateException("AudioRecord.ERROR");
            }
        }
        final List<Category> predictionCategories = ((AudioClassifier) this.target).classify(audioTensor).get(0).getCategories();
        final ArrayList<Category> confidentCategories = new ArrayList<>();
        for (Category category : predictionCategories) {
            // The test is strictly greater than 0.3, so a score of exactly 0.3 is dropped. If
            // nothing passes, audioClasses is empty and only the latency log and repost run.
            if (category.getScore() > 0.3F) {
                confidentCategories.add(category);
            }
        }
        final List<Category> audioClasses = CollectionsKt.sortedWith(confidentCategories, new CategoryComparator(5));
        final long endTime = System.currentTimeMillis();
        final ServiceRecordAudio service = (ServiceRecordAudio) this.params;
        if (!audioClasses.isEmpty()) {
            Log.e("SoundDetect", audioClasses.get(0).getLabel() + " , " + audioClasses.get(0).getIndex());
            // Index 56, 57 or 58 goes to the else branch. Any other index acts only if it is 426,
            // 479, 396, 79 or 35, and both branches take the same actions. Every other index is
            // only logged.
            if (!(audioClasses.get(0).getIndex() == 56 || audioClasses.get(0).getIndex() == 57 || audioClasses.get(0).getIndex() == 58)) {
                if (audioClasses.get(0).getIndex() == 426 || audioClasses.get(0).getIndex() == 479
                        || audioClasses.get(0).getIndex() == 396
                        || audioClasses.get(0).getIndex() == 79
                        || audioClasses.get(0).getIndex() == 35) {
                    Log.w("SoundDetect", "Hu\u00fdt s\u00e1o null");
                    // Nothing happens unless service.isActive is set. wakeScreenForAlarm runs
                    // before playback, and only when action_light_screen is true; it defaults to
                    // false.
                    if (service.isActive) {
                        if (service.getPrefs().getBoolean("action_light_screen", false)) {
                            ServiceRecordAudio.wakeScreenForAlarm(service);
                        }
                        ServiceRecordAudio.startSoundPlayback(service);
                    }
                }
            }
            else {
                Log.w("SoundDetect", "V\u1ed7 tay null");
                if (service.isActive) {
                    if (service.getPrefs().getBoolean("action_light_screen", false)) {
                        ServiceRecordAudio.wakeScreenForAlarm(service);
                    }
                    ServiceRecordAudio.startSoundPlayback(service);
                }
            }
        }
        Log.d("SoundDetect", "Latency = " + (endTime - startTime) + "ms");
        // The delay is read from the service on each pass, so a changed delayMillis applies from
        // the next repost.
        Handler handler = service.handler;
        handler.postDelayed(this, service.delayMillis);
    }
}
