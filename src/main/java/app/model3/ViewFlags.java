/*
 * Mutable trio of public booleans whose combination decides visibility.
 */
package app.model3;

public final class ViewFlags {

    public boolean enabled;
    public boolean expanded;
    public boolean locked;

    public ViewFlags(boolean enabled, boolean expanded, boolean locked) {
        this.enabled = enabled;
        this.expanded = expanded;
        this.locked = locked;
    }

    /**
     * True only when enabled and also locked or expanded; for example, enabled, unlocked and
     * collapsed gives false.
     */
    public boolean shouldDisplay() {
        return (locked || expanded) && enabled;
    }

    public ViewFlags() {
    }
}
