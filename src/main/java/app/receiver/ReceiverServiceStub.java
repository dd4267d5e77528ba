/*
 * An abstract Binder base for ReceiverService; the static asInterface method holds all of its
 * logic.
 */
package app.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {
    /**
     * IBinder → ReceiverService 변환. 로컬 Binder면 구현체 그대로, 원격 Binder면 Proxy.
     */
    public static ReceiverService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) return null;
        // queryLocalInterface returns an object only when this descriptor matches one attached to
        // a binder in this process; otherwise, the binder gets wrapped in a proxy.
        IInterface local = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (local != null && local instanceof ReceiverService) {
            return (ReceiverService) local;
        }
        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        proxy.remote = binder;
        return proxy;
    }
}
