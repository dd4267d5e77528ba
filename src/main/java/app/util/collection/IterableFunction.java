/*
 * Declares one method that turns any object into an Iterable.
 */
package app.util.collection;

public interface IterableFunction {
    Iterable toIterable(Object obj);
}
