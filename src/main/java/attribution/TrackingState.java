package attribution;

/**
 * Whether attribution tracking (Adjust) was set up at start.
 */
public final class TrackingState {
    public static boolean enabled;
}
