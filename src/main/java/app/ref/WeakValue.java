/*
 * Holds an object only through a weak reference, so this holder doesn't keep it reachable.
 */
package app.ref;

import java.lang.ref.WeakReference;

public final class WeakValue extends WeakReference {
    public WeakValue(Object obj) {
        super(obj);
    }
}
