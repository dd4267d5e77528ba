/*
 * Declares an empty marker interface with no methods of its own.
 */
package app.splash;

public interface TaskMarker {
}
