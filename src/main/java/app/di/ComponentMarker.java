/*
 * Empty marker interface; SingletonComponentImpl is the one implementer in these files.
 */
package app.di;

public interface ComponentMarker {
}
