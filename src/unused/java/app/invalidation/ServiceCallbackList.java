/*
 * Remote callback list bound to a MultiInstanceInvalidationService; when a registered callback's
 * process dies, the Integer cookie supplied at registration is removed from the service's OooOO0.
 */
package app.invalidation;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class ServiceCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public ServiceCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        // Both casts assume registration used a FlashRunnable and an Integer cookie; anything else
        // throws ClassCastException.
        FlashRunnable flashRunnable = (FlashRunnable) iInterface;
        int intValue = ((Integer) obj).intValue();
        this.service.OooOO0.remove(Integer.valueOf(intValue));
    }
}
