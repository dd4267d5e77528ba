/*
 * Groups an Interval, a raw List of items, a Bounded header and a label; the constructor assigns
 * each argument to its final field with no null or consistency checks.
 */
package app.model2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Block {
    public static final int ZERO = 0;
    public final Interval interval;
    public final List items;
    public final Bounded header;
    public final String label;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public Block(Interval interval, List items, Bounded header, String label) {
        this.interval = interval;
        this.items = items;
        this.header = header;
        this.label = label;
    }
}
