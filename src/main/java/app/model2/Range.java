/*
 * Stores a long start and end as given, with no ordering check.
 */
package app.model2;

public final class Range {
    public final long start;
    public final long end;

    public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
