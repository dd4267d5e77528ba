/*
 * Declares an empty callback type with no methods of its own.
 */
package app.control;

public interface ActionCallback {
}
