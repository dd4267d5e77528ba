package app.callback;

import app.event.RolloutEvent;

/**
 * A callback interface for receiving a {@link RolloutEvent}.
 */
public interface RolloutListener {

    /**
     * Called with a {@link RolloutEvent}.
     *
     * @param rolloutEvent the current event.
     */
    void onRolloutEvent(RolloutEvent rolloutEvent);
}
