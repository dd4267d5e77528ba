/*
 * Defines two interaction kinds, each carrying a string label that toString returns instead of the
 * constant name.
 */
package app.events;

public enum InteractionType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String label;

    InteractionType(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
