package app.rollout;

import app.util3.TextHelper;

public final class Span {

    public static final Span EMPTY = new Span(0, 0);

    public final int position;

    public final int length;

    /**
     * i becomes position and i2 becomes length; neither value is checked, so negatives are kept.
     */
    public Span(int i, int i2) {
        this.position = i;
        this.length = i2;
    }

    @Override
    public final String toString() {
        return TextHelper.appendIntAndString(new StringBuilder().append(Span.class
                .getSimpleName()).append("[position = ")
                .append(this.position)
                .append(", length = ")
                ,this.length
                ,"]");
    }
}
