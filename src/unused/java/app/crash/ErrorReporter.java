/*
 * Records each object passed to report in a weakly held set, so that isIgnored later returns true
 * for it, and forwards the throwable onward when a further check passes. Both methods reject a
 * null object first, and report does nothing at all while enabled is false.
 */
package app.crash;

import com.bumptech.glide.OooO0OO_2;
import com.facebook.OooOo00_2;
import com.facebook.Oooo0oO_2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.lang.Preconditions;

public abstract class ErrorReporter {

    /**
     * Backed by a WeakHashMap, so this set alone keeps no recorded object reachable.
     */
    public static final Set ignoredObjects = Collections.newSetFromMap(new WeakHashMap());
    public static boolean enabled = false;

    public static final void report(final Object o, final Throwable throwable){
        Preconditions.checkNotNull(o, "o");

        if(!enabled){
            return;
        }

        // Marked before the check, so the object counts as ignored even when nothing is forwarded.
        ignoredObjects.add(o);

        OooOo00_2 instance = OooOo00_2.OooO00o;
        if(Oooo0oO_2.OooO0OO()){
            android.support.v4.media.session.OooO00o_2.OooOOOO(throwable);
            OooO0OO_2.Oooo0OO(throwable, app.report.ReportType.CrashShield).OooO0O0();
        }
    }

    public static final boolean isIgnored(final Object o){
        Preconditions.checkNotNull(o, "o");
        return ignoredObjects.contains(o);
    }
}
