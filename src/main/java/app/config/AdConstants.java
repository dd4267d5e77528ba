/*
 * Holds the shared integer constant ZERO, set to 0 in a static initializer.
 */
package app.config;

public abstract class AdConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        AdConstants.class.getClassLoader();
    }
}
