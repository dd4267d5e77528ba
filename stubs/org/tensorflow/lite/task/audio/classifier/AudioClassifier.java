// Stand-in for TensorFlow Lite Task Audio's AudioClassifier (no Linux JVM build of TFLite exists,
// and no model ships with the app). Instead of a model it labels the window from plain signal
// measures, with the indexes of the YAMNet label list the app checks:
//  - a sharp loud onset (a short burst far above the window's quiet level): "Clapping", 58;
//  - a steady tone of high pitch (loud, even level, 800 to 5000 crossings a second): "Whistling", 35;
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
        int crossings = 0;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = f * FRAME; i < (f + 1) * FRAME; i++) {
                sum += samples[i] * samples[i];
                if (i > 0 && (samples[i] >= 0) != (samples[i - 1] >= 0)) crossings++;
            }
            levels[f] = (float) Math.sqrt(sum / FRAME);
        }
        float[] sorted = levels.clone();
        Arrays.sort(sorted);
        float peak = frames > 0 ? sorted[frames - 1] : 0f;
        float median = frames > 0 ? sorted[frames / 2] : 0f;
        float low = frames > 0 ? sorted[frames / 10] : 0f;
        float seconds = samples.length / (float) tensor.format.sampleRate;
        float crossingRate = crossings / Math.max(seconds, 1e-6f) / 2f;
        Category category;
        if (peak > 0.2f && peak > 8 * median) {
            category = new Category("Clapping", 58, Math.min(1f, peak * 2));
        } else if (median > 0.05f && low > 0.5f * peak && crossingRate >= 800 && crossingRate <= 5000) {
            category = new Category("Whistling", 35, Math.min(1f, median * 4));
        } else {
            category = new Category("Silence", 494, 1f - Math.min(1f, median));
        }
        return Collections.singletonList(new Classifications(Collections.singletonList(category), 0));
    }
}
