/*
 * A Binder interface that adds no methods of its own to IInterface.
 */
package app.receiver;

import android.os.IInterface;

public interface ReceiverService extends IInterface {
}
