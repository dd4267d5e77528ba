/*
 * Wraps a binder from another process; asInterface sets remote, and asBinder returns it.
 */
package app.receiver;

import android.os.IBinder;

public final class ReceiverServiceProxy implements ReceiverService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
