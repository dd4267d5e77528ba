// Stand-in for TensorFlow Lite Task Audio's AudioClassifier (no Linux JVM build of TFLite exists,
// and no model ships with the app). Instead of a model it labels the window from plain signal
// measures over 10 ms frames, with the indexes of the YAMNet label list the app checks:
//  - "Clapping", 58: a burst over a quiet room (it holds the window's loudest 10 ms, above 0.03 rms
//    and 8 times the median level) that starts and ends inside the window, is loud (above a
//    quarter of the peak) for at most 80 ms, is loudest in its first 20 ms, dies away, and is
//    broadband: noise-like (no one pitch fits it) with its energy centred at 1000 Hz or higher, so
//    a low thud such as a knock is not a clap; longer sounds (speech, a hum that starts) are not;
//  - "Whistling", 35: a steady tone of one clear pitch from 800 to 5000 Hz (loud, even level, and
//    each sample follows from the ones a lag and two lags before it as a sine's do, for every lag
//    over two periods of the pitch, which noise's and a chord's don't);
//  - anything else: "Silence", 494.
// As a model's, the score says how clearly the window holds the sound, not how loud it is: for a
// clap 1 - 8 * median / peak, for a whistle 1 - (what one pitch leaves) / (a tenth of the energy);
// AudioClassifyTask keeps only labels scoring above 0.3.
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
        int rate = tensor.format.sampleRate;
        boolean burst = false;
        boolean longSound = false;
        for (int start = 0, end; start < frames; start = end + 1) {
            for (end = start; end < frames && levels[end] > peak / 4; end++) { }
            if (end > start && start > 0 && end < frames) {
                int loudest = start;
                for (int f = start; f < end; f++) if (levels[f] > levels[loudest]) loudest = f;
                if (end - start <= 8 && loudest - start <= 1 && levels[loudest] == peak) {
                    double[] fit = sineFit(samples, start * FRAME, end * FRAME, 1);
                    // Broadband: no one pitch fits it, and its energy centres at 1000 Hz or higher.
                    burst |= fit[1] >= 0.1 * fit[0] && pitch(fit[2], rate) >= 1000;
                }
                longSound |= end - start > 8;
            }
        }
        // One clear pitch: a sine obeys the rule at every lag, while over two periods of the pitch
        // a chord's notes part (a wavering whistle's hardly do).
        double[] first = sineFit(samples, 0, samples.length, 1);
        double pitch = pitch(first[2], rate);
        double energy = first[0], rest = first[1];
        for (int lag = 2; lag <= 2 * rate / Math.max(pitch, 800); lag++) {
            double[] fit = sineFit(samples, 0, samples.length, lag);
            energy += fit[0];
            rest += fit[1];
        }
        Category category;
        if (peak > 0.03f && peak > 8 * median && burst && !longSound) {
            category = new Category("Clapping", 58, 1f - 8 * median / peak);
        } else if (median > 0.05f && low > 0.5f * peak && rest < 0.1 * energy && pitch >= 800 && pitch <= 5000) {
            category = new Category("Whistling", 35, (float) (1 - rest / (0.1 * energy)));
        } else {
            category = new Category("Silence", 494, 1f - Math.min(1f, median));
        }
        return Collections.singletonList(new Classifications(Collections.singletonList(category), 0));
    }

    /**
     * A sine obeys x[n] + x[n-2k] = c x[n-k] with c = 2 cos(2 pi f k / rate) at any lag k: fits c
     * over the samples from..to and gives {energy, energy of what the fit leaves, c}. For other
     * sound at lag 1, c tells where its energy centres and the rest grows with how widely it
     * spreads (white noise leaves twice the energy).
     */
    private static double[] sineFit(float[] samples, int from, int to, int lag) {
        double fit = 0, energy = 0, rest = 0;
        for (int i = from + 2 * lag; i < to; i++) {
            fit += samples[i - lag] * (samples[i] + samples[i - 2 * lag]);
            energy += samples[i - lag] * samples[i - lag];
        }
        double c = fit / Math.max(energy, 1e-12);
        for (int i = from + 2 * lag; i < to; i++) {
            double e = samples[i] + samples[i - 2 * lag] - c * samples[i - lag];
            rest += e * e;
        }
        return new double[] {energy, rest, c};
    }

    /** The frequency of a lag-1 fit's c. */
    private static double pitch(double c, int rate) {
        return Math.acos(Math.max(-1, Math.min(1, c / 2))) * rate / (2 * Math.PI);
    }
}
