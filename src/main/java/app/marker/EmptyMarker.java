/*
 * Final class with no members, usable only as a type or bare instance.
 */
package app.marker;

public final class EmptyMarker {
}
