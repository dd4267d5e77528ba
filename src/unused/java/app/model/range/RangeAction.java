/*
 * Abstract action holding fixed start and end values, which each subclass applies to an AdLoader2.
 */
package app.model.range;

import app.ads.AdLoader2;

public abstract class RangeAction {

    public final int start;
    public final int end;

    public RangeAction(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void apply(AdLoader2 adapter);
}
