/*
 * Generic single-method conversion from an In value to an Out value.
 */
package app.model;

public interface Transformer<In, Out> {
    Out apply(In in);
}
