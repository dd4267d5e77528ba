/*
 * Wraps one Range in a final field set by the constructor.
 */
package app.model2;

public final class Bounded {
    public final Range range;

    public Bounded(Range range) {
        this.range = range;
    }
}
