/*
 * Plain mutable data holder of public fields, grouped as timestamps, timeouts, event names with
 * their Bundle parameters, an Object value and an active flag, with no logic or validation.
 */
package app.event;

import android.os.Bundle;

public final class ConditionalUserProperty {

    public long creationTimestamp;

    public long triggeredTimestamp;

    public String name;

    public String origin;

    public Bundle timedOutParams;

    public long timeToLive;

    public Object value;

    public Bundle expiredParams;

    public String triggerEventName;

    public long triggerTimeout;

    public boolean active;

    public String triggeredEventName;

    public Bundle triggeredParams;

    public String timedOutEventName;

    public String expiredEventName;
}
