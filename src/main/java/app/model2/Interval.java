/*
 * Holds start and end as longs; the constructor does not check their order.
 */
package app.model2;

public final class Interval {
    public final long start;
    public final long end;

    public Interval(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
