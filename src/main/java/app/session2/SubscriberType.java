/*
 * Lists three subscriber kinds; ContinuationImpl keeps one in its dependency field.
 */
package app.session2;

/** Subscriber kinds. */
public enum SubscriberType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;
}
