/*
 * Contract for a resettable, keyed record that logs named events at millisecond times.
 */
package app.rollout;

public interface EventRecord {

    void reset();
    String getKey();
    void recordEvent(long timeMs, String eventName);
}
