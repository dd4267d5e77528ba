/*
 * Holds one frame snapshot: timestamp, state, flags, two scales and a retry count.
 */
package app.model3;

import androidx.work.OooOOOO_2;

public final class FrameState {

    public final long timestamp;
    public final OooOOOO_2 state;
    /**
     * Final reference, but ViewFlags fields are public and mutable, so these flags can still
     * change.
     */
    public final ViewFlags flags;
    public final double scaleX;
    public final double scaleY;
    public final int retryCount;

    public FrameState(long timestamp, OooOOOO_2 state, ViewFlags flags, double scaleX, double scaleY, int retryCount) {
        this.timestamp = timestamp;
        this.state = state;
        this.flags = flags;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.retryCount = retryCount;
    }
}
