/*
 * Stores the locals of a suspended call so Coordinator.resume can read them back; OooOOO0 records
 * the resumed result, flags state, and hands this object to resume, returning whatever resume
 * returns.
 */
package app.session2;

import java.util.Iterator;
import java.util.Map;

import o0O.OooO00o_2;

import o0O000o.OooO0o_2;

import o0O000oo.OooO0OO_2;

/**
 * Continuation state for a suspending call on {@link Coordinator}.
 */
public final class ContinuationImpl extends OooO0OO_2 {
    public int state;
    public Object value;
    public final Coordinator owner;

    public SubscriberType dependency;
    public OooO00o_2 currentMutex;
    public Map pendingSubscribers;
    public Object completedValue;
    public Iterator iterator;                // Iteration cursor
    public Map results;

    public ContinuationImpl(Coordinator owner, OooO0o_2 delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object OooOOO0(Object result) {
        this.value = result;
        // The OR sets only the top bit and keeps the rest of state, e.g. state 2 becomes
        // Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
