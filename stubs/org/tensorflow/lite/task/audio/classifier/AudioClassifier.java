// Stand-in for TensorFlow Lite Task Audio's AudioClassifier (no Linux JVM build of TFLite exists,
// and no model ships with the app). Instead of a model it labels the window from plain signal
// measures over 10 ms frames, with the indexes of the YAMNet label list the app checks:
//  - "Clapping", 58: a loud burst over a quiet room (peak above 8 times the median level) that
//    starts and ends inside the window, is loud (above a quarter of the peak) for at most 80 ms,
//    is loudest in its first 20 ms and dies away; longer sounds (speech, a hum that starts) are not;
//  - "Whistling", 35: a steady tone of one clear pitch from 800 to 5000 Hz (loud, even level, and
//    each sample follows from the two before it as a sine's do, which noise's don't);
//  - anything else: "Silence", 494.
package org.tensorflow.lite.task.audio.classifier;

import android.content.Context;
import app.audio.tensor.AudioTensor;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.tensorflow.lite.support.label.Category;

public final class AudioClassifier {
    private static final int FRAME = 160;

    public static AudioClassifier createFromFile(Context context, String modelPath) {
        return new AudioClassifier();
    }

    public List<Classifications> classify(AudioTensor tensor) {
        float[] samples = tensor.getBuffer();
        int frames = samples.length / FRAME;
        float[] levels = new float[frames];
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = f * FRAME; i < (f + 1) * FRAME; i++) {
                sum += samples[i] * samples[i];
            }
            levels[f] = (float) Math.sqrt(sum / FRAME);
        }
        float[] sorted = levels.clone();
        Arrays.sort(sorted);
        float peak = frames > 0 ? sorted[frames - 1] : 0f;
        float median = frames > 0 ? sorted[frames / 2] : 0f;
        float low = frames > 0 ? sorted[frames / 10] : 0f;
        boolean burst = false;
        boolean longSound = false;
        for (int start = 0, end; start < frames; start = end + 1) {
            for (end = start; end < frames && levels[end] > peak / 4; end++) { }
            if (end > start && start > 0 && end < frames) {
                int loudest = start;
                for (int f = start; f < end; f++) if (levels[f] > levels[loudest]) loudest = f;
                burst |= end - start <= 8 && loudest - start <= 1;
                longSound |= end - start > 8;
            }
        }
        // A sine obeys x[n] + x[n-2] = c x[n-1] with c = 2 cos(2 pi f / rate): fit c, weigh the rest.
        double fit = 0, energy = 0, rest = 0;
        for (int i = 2; i < samples.length; i++) {
            fit += samples[i - 1] * (samples[i] + samples[i - 2]);
            energy += samples[i - 1] * samples[i - 1];
        }
        double c = fit / Math.max(energy, 1e-12);
        for (int i = 2; i < samples.length; i++) {
            double e = samples[i] + samples[i - 2] - c * samples[i - 1];
            rest += e * e;
        }
        double pitch = Math.acos(Math.max(-1, Math.min(1, c / 2))) * tensor.format.sampleRate / (2 * Math.PI);
        Category category;
        if (peak > 0.2f && peak > 8 * median && burst && !longSound) {
            category = new Category("Clapping", 58, Math.min(1f, peak * 2));
        } else if (median > 0.05f && low > 0.5f * peak && rest < 0.1 * energy && pitch >= 800 && pitch <= 5000) {
            category = new Category("Whistling", 35, Math.min(1f, median * 4));
        } else {
            category = new Category("Silence", 494, 1f - Math.min(1f, median));
        }
        return Collections.singletonList(new Classifications(Collections.singletonList(category), 0));
    }
}
