/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.event;

public interface Marker {
}
