package app.task;

import app.audio.format.AudioFormatSpec;
import app.audio.tensor.AudioTensor;
import app.bridge.MultiRoleHelper;
import app.compare.CategoryComparator;
import app.concurrent.ResultFuture;
import app.dao.ProgressDao;
import app.geometry.InsetBounds;
import app.invalidation.BaseDatabase;
import app.support.utils.ProgressUpdater;
import app.ui.systembars.InsetsAnimation;
import app.ui.systembars.InsetsAnimationDispatcher;
import app.util4.CollectionUtils;
import app.workdata.InsertAdapter;
import app.workdata.ProgressEntry;
import app.workdata.WorkRecord;

import android.animation.ValueAnimator;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.galnero.phone.itg.clap.findphone.service.ServiceRecordAudio;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.audio.classifier.AudioClassifier;
import org.tensorflow.lite.task.audio.classifier.Classifications;

/**
 * cellHeight picks one of four jobs in run() and fixes how the four Object fields are cast; a
 * mismatch throws ClassCastException.
 */
public final class AudioClassifyTask implements Runnable {
    public final int cellHeight;
    public final Object params;
    public final Object subject;
    public final Object payload;
    public final Object target;

    public AudioClassifyTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.cellHeight = i;
        this.params = obj;
        this.subject = obj2;
        this.payload = obj3;
        this.target = obj4;
    }

    /**
     * Argument order differs from the other constructor: the fourth object becomes params and the
     * first three shift to subject, payload and target.
     */
    public AudioClassifyTask(Object obj, Object obj2, Object obj3, Object obj4, int i, boolean z) {
        this.cellHeight = i;
        this.subject = obj;
        this.payload = obj2;
        this.target = obj3;
        this.params = obj4;
    }

    @Override
    public final void run() {
        int i = this.cellHeight;
        Object obj = this.params;

        switch (i) {
            case 0: {
                final WorkHolder holder = (WorkHolder) this.subject;
                if (holder != null) {
                    MultiRoleHelper helper = (MultiRoleHelper) obj;
                    ((SubmenuPopup) helper.target).suppressDismiss = true;
                    holder.attempt.close(false);
                    ((SubmenuPopup) helper.target).suppressDismiss = false;
                }
                final MenuItem item = (MenuItem) this.payload;
                // Disabled items and items without a submenu get no action.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuController) this.target).performItemAction(item, null, 4);
                }
                return;
            }
            case 1: {
                InsetsAnimation animation = (InsetsAnimation) this.payload;
                View v = (View) this.subject;
                InsetBounds bounds = (InsetBounds) this.target;
                // Start is dispatched before the animator starts, so listeners see it before any
                // animation update.
                InsetsAnimationDispatcher.dispatchStart(v, animation, bounds);
                ((ValueAnimator) obj).start();
                return;
            }
            case 2: {
                final ResultFuture future = (ResultFuture) this.target;
                final UUID id = (UUID) this.subject;
                final String workSpecId = id.toString();
                final androidx.work.OooOOOO_2 logger = androidx.work.OooOOOO_2.OooO0Oo();
                String tag = ProgressUpdater.TAG;
                final androidx.work.OooO0oO_2 data = (androidx.work.OooO0oO_2) this.payload;
                logger.OooO0O0(tag, "Updating progress for " + id + " (" + data + ")");
                final WorkDatabase workDatabase = ((ProgressUpdater) obj).workDatabase;
                // Looking up the record and writing progress share one transaction, so the state
                // check and the insert see the same data.
                workDatabase.beginTransaction();
                try {
                    WorkRecord workRecord = workDatabase.OooOOoo().findById(workSpecId);
                    // A missing record is thrown here and caught below, which fails the future
                    // instead of escaping run().
                    if (workRecord == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only while state is 2; any other state logs and still
                    // completes the future.
                    if (workRecord.state == 2) {
                        final ProgressEntry progress = new ProgressEntry(workSpecId, data);
                        final ProgressDao progressDao = workDatabase.OooOOo();
                        final BaseDatabase progressDatabase = (BaseDatabase) progressDao.database;
                        progressDatabase.checkState();
                        progressDatabase.beginTransaction();
                        try {
                            ((InsertAdapter) progressDao.insertAdapter).insert(progress);
                            progressDatabase.setTransactionSuccessful();
                        }
                        finally {
                            progressDatabase.endTransaction();
                        }
                    }
                    else {
                        androidx.work.OooOOOO_2.OooO0Oo().OooO0oO(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    future.complete(null);
                    workDatabase.setTransactionSuccessful();
                }
                catch (Throwable error) {
                    // If logging or failing the future throws, the transaction is ended before
                    // rethrowing; otherwise it ends below.
                    try {
                        androidx.work.OooOOOO_2.OooO0Oo().OooO0OO(ProgressUpdater.TAG, "Error updating Worker progress", error);
                        future.fail(error);
                    }
                    catch (Throwable failure) {
                        workDatabase.endTransaction();
                        throw failure;
                    }
                }
                workDatabase.endTransaction();
                return;
            }
            default: {
                final long startTime = System.currentTimeMillis();
                final AudioTensor audioTensor = (AudioTensor) this.subject;
                final AudioRecord audioRecord = (AudioRecord) this.payload;
                final AudioFormat audioParams = audioRecord.getFormat();
                final int numChannels = audioParams.getChannelCount();
                final int sampleRate = audioParams.getSampleRate();
                final AudioFormatSpec requiredFormat = new AudioFormatSpec(numChannels, sampleRate);
                // The tensor must have been built for this recording's channel count and sample
                // rate, or classification is rejected.
                com.bumptech.glide.OooO0OO_2.Oooo0o0("Number of channels should be greater than 0", numChannels > 0);
                com.bumptech.glide.OooO0OO_2.Oooo0o0("Sample rate should be greater than 0", sampleRate > 0);
                com.bumptech.glide.OooO0OO_2.Oooo0o0("Incompatible audio format.", ((AudioFormatSpec) audioTensor.format).equals(requiredFormat));
                final int read;
                // Encoding 4 is ENCODING_PCM_FLOAT and 2 is ENCODING_PCM_16BIT; any other encoding
                // throws.
                if (audioRecord.getAudioFormat() == 4) {
                    final int channels = audioRecord.getChannelCount();
                    final int bufferSize = audioRecord.getBufferSizeInFrames();
                    // One full buffer of interleaved samples, e.g. 1024 frames times 2 channels
                    // gives 2048 entries.
                    final float[] newData = new float[bufferSize * channels];
                    // Non-blocking reads return only what is already buffered, which may be zero.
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
                        com.bumptech.glide.OooO0OO_2.Oooo0o0(String.format("Index out of range. offset (%d) + size (%d) should <= newData.length (%d)",
                                Integer.valueOf(0), Integer.valueOf(read), Integer.valueOf(newData.length)), inRange);
                        // Only the samples actually read are converted; e.g. 16384 becomes about
                        // 0.5, and -32768 about -1.00003.
                        final float[] audioData = new float[read];
                        for (int j = 0; j < read; j++) {
                            // Scale 16-bit PCM samples to the float range.
                            audioData[j] = newData[j] / 32767.0f;
                        }
                        audioTensor.load(audioData, read);
                    }
                }
                // Zero falls through and the tensor is classified with whatever it already held;
                // negative codes throw.
                if (read <= 0) {
                    if (read == -6) {
                        throw new IllegalStateException("AudioRecord.ERROR_DEAD_OBJECT");
                    }
                    if (read == -3) {
                        throw new IllegalStateException("AudioRecord.ERROR_INVALID_OPERATION");
                    }
                    if (read == -2) {
                        throw new IllegalStateException("AudioRecord.ERROR_BAD_VALUE");
                    }
                    if (read == -1) {
                        throw new IllegalStateException("AudioRecord.ERROR");
                    }
                }
                final List<Category> predictionCategories = ((Classifications) ((AudioClassifier) this.target).OooOO0(audioTensor).get(0)).getCategories();
                final ArrayList<Category> confidentCategories = new ArrayList<>();
                for (Category category : predictionCategories) {
                    // Categories at exactly 0.3 are dropped.
                    if (category.OooO0Oo > 0.3F) {
                        confidentCategories.add(category);
                    }
                }
                // Only the first element of this sorted list is inspected below.
                final List<Category> audioClasses = CollectionUtils.sortedWith(new CategoryComparator(5), confidentCategories);
                // endTime is taken before logging and alerts, so the reported latency covers
                // reading and classification only.
                final long endTime = System.currentTimeMillis();
                final ServiceRecordAudio service = (ServiceRecordAudio) obj;
                if (!audioClasses.isEmpty()) {
                    Log.e("SoundDetect", audioClasses.get(0).OooO0O0 + " , " + audioClasses.get(0).OooO00o);
                    // Both branches below trigger the same alert; nothing happens unless
                    // service.isActive, and the screen wakes only when action_light_screen is set.
                    if (!(audioClasses.get(0).OooO00o == 56 || audioClasses.get(0).OooO00o == 57 || audioClasses.get(0).OooO00o == 58)) {
                        if (audioClasses.get(0).OooO00o == 426 || audioClasses.get(0).OooO00o == 479
                                || audioClasses.get(0).OooO00o == 396
                                || audioClasses.get(0).OooO00o == 79
                                || audioClasses.get(0).OooO00o == 35) {
                            Log.w("SoundDetect", "Hu\u00fdt s\u00e1o null");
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
                Handler handler = service.handler;
                // The task reposts itself on every run, match or not; an exception above ends the
                // loop.
                handler.postDelayed(this, service.delayMillis);
                return;
            }
        }
    }
}
