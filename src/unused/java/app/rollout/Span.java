/*
 * Immutable pair of a start position and a length, with a shared zero instance and a bracketed
 * text form.
 */
package app.rollout;

import app.util3.TextHelper;

public final class Span {

    /**
     * Shared zero-position, zero-length instance; Span does not override equals, so comparisons
     * are by reference.
     */
    public static final Span EMPTY = new Span(0, 0);

    public final int position;

    public final int length;

    /**
     * Neither value is checked, so negatives are kept.
     */
    public Span(int position, int length) {
        this.position = position;
        this.length = length;
    }

    @Override
    public final String toString() {
        // Builds the text up to the length label, then passes the builder, the length and the
        // closing bracket to TextHelper to finish it.
        return TextHelper.appendIntAndString(new StringBuilder().append(Span.class
                .getSimpleName()).append("[position = ")
                .append(this.position)
                .append(", length = ")
                ,this.length
                ,"]");
    }
}
