/*
 * Runnable that holds one deferred call and runs it later, with kind choosing which call. Kinds 0,
 * 1 and 2 hand the payload, context and timestamp to a static method. Any other kind runs a
 * session update on the static state in sessions.SessionTracker: it opens a session, ends one and
 * starts another, or counts an interruption. It then stamps the current record with the event time
 * and saves it.
 */
package com.applovin.impl;

import android.content.Context;

public final class Ooooo00_2 implements Runnable {

    public final int kind;
    public final long timestamp;
    public final Object payload;
    public final Object context;

    /**
     * Sets kind to 3, which no case names, so run takes the session branch with payload as the
     * activity name and context as the app context.
     */
    public Ooooo00_2(long timestamp, Context context, String activityName) {
        this.kind = 3;
        this.timestamp = timestamp;
        this.payload = activityName;
        this.context = context;
    }

    /**
     * Kinds 0 to 2 pick a forwarding case. Any other kind runs the session branch, which casts
     * payload to String and context to Context, so those fields must have those types.
     */
    public Ooooo00_2(Object payload, Object context, long timestamp, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {

        // Each case casts the fields to the types its target method takes, so a kind paired with
        // the wrong field types throws ClassCastException.
        switch (kind) {
            case 0:
                ob.OooO0O0((ob) payload, (Context) context, timestamp);
                return;

            case 1:
                xl.OooO00o((xl) payload, (Thread) context, timestamp);
                return;

            case 2:
                xq.a.OooO0Oo((xq.a) payload, context, timestamp);
                return;

            default: {
                long endedAt = timestamp;
                String activityName = (String) payload;
                Context appContext = (Context) context;

                checks.Preconditions.checkParameterNotNull(activityName, "$activityName");

                sessions.SessionRecord current = sessions.SessionTracker.currentSession;
                // Read before any new record is made, so it is null whenever no session exists at
                // entry.
                Long lastEventTime = current == null ? null : current.lastEventTime;

                // With no session, a new record stamped with endedAt is opened and a start is
                // logged, and the gap checks are skipped.
                if (sessions.SessionTracker.currentSession == null) {
                    sessions.SessionTracker.currentSession = new sessions.SessionRecord(endedAt, null);
                    String sessionId = sessions.SessionTracker.sessionId;
                    checks.Preconditions.checkNotNull(appContext, "appContext");
                    sessions.SessionEventLogger.logSessionStart(appContext, activityName, sessionId);
                } else if (lastEventTime != null) {
                    // The gap is compared with the timeout times 1000, so timestamps are in
                    // milliseconds. With the fallback of 60, a gap of 90000 ends the session and
                    // starts a new one, 5000 counts an interruption, and 800 changes nothing.
                    long gap = endedAt - lastEventTime;
                    String sessionId = sessions.SessionTracker.tag;
                    com.facebook.internal.OooOo_2 provider = com.facebook.internal.OooOo_2.OooO00o;
                    com.facebook.internal.OooOo0_2 config = com.facebook.internal.OooOo_2.OooO0O0(com.facebook.OooOo00_2.OooO0O0());

                    // The configured timeout is in seconds and falls back to 60.
                    if (gap > (config == null ? 60 : config.OooO0O0) * 1000) {
                        sessions.SessionEventLogger.logSessionEnd(activityName, sessions.SessionTracker.currentSession, sessions.SessionTracker.sessionId);
                        String newSessionId = sessions.SessionTracker.sessionId;
                        checks.Preconditions.checkNotNull(appContext, "appContext");
                        sessions.SessionEventLogger.logSessionStart(appContext, activityName, newSessionId);
                        // The new record is made after both log calls, so logSessionEnd still gets
                        // the old record.
                        sessions.SessionTracker.currentSession = new sessions.SessionRecord(endedAt, null);
                    } else if (gap > 1000) {
                        sessions.SessionRecord latest = sessions.SessionTracker.currentSession;
                        if (latest != null) {
                            // A gap over one second but within the timeout stays in the same
                            // session and only raises the interruption count.
                            latest.interruptionCount++;
                        }
                    }
                }
                // Runs on every path, including a just-created record, so the next event measures
                // its gap from this one.
                sessions.SessionRecord latest2 = sessions.SessionTracker.currentSession;
                if (latest2 != null) {
                    latest2.lastEventTime = endedAt;
                }

                sessions.SessionRecord s = sessions.SessionTracker.currentSession;
                if (s != null) {
                    // The record is saved after each event, not only when a session starts or
                    // ends.
                    s.save();
                }
                return;
            }
        }
    }

}
