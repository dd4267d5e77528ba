/*
 * Sorts TensorFlow Lite classification results for display or selection.
 */
package app.compare;

import org.tensorflow.lite.support.label.Category;

import java.util.Comparator;

/**
 * Orders classification categories by score, highest first.
 */
public final class CategoryComparator implements Comparator<Category> {
    public final int kind;

    public CategoryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Category first, Category second) {
        // The arguments are swapped to get descending order: scores 0.9 and 0.4 give a negative
        // result, so 0.9 comes first.
        return Float.compare(second.getScore(), first.getScore());
    }
}
