// Stand-in for TensorFlow Lite Task Audio's Classifications: the categories of one model head.
package org.tensorflow.lite.task.audio.classifier;

import java.util.List;
import org.tensorflow.lite.support.label.Category;

public final class Classifications {
    private final List<Category> categories;
    private final int headIndex;

    public Classifications(List<Category> categories, int headIndex) {
        this.categories = categories;
        this.headIndex = headIndex;
    }

    public List<Category> getCategories() { return categories; }

    public int getHeadIndex() { return headIndex; }
}
