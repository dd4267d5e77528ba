/*
 * Pairs a name with a raw List of children; the constructor assigns both final fields directly and
 * checks neither for null or contents.
 */
package app.model2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Group {
    public static final int ZERO = 0;

    public final String name;
    public final List children;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public Group(String name, List children) {
        this.name = name;
        this.children = children;
    }
}
