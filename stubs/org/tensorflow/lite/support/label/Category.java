// Stand-in for TensorFlow Lite support's Category (no Linux JVM build of TFLite is served):
// one label with its index in the model's label list and its score.
package org.tensorflow.lite.support.label;

public final class Category {
    private final String label;
    private final int index;
    private final float score;

    public Category(String label, int index, float score) {
        this.label = label;
        this.index = index;
        this.score = score;
    }

    public String getLabel() { return label; }

    public int getIndex() { return index; }

    public float getScore() { return score; }
}
