/*
 * Analytics listener that forwards each event with a non-null origin and a name outside
 * EventNames.reserved to the chain's next handler as message type 3, packing name, timestamp and
 * params into a Bundle.
 */
package app.listener;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class EventNotifier implements AppMeasurementSdk.OnEventListener {

    public final ListenerChain chain;

    public EventNotifier(ListenerChain listenerChain) {
        this.chain = listenerChain;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (origin != null && !EventNames.reserved.contains(name)) {
            Bundle extras = new Bundle();
            extras.putString("name", name);
            extras.putLong("timestampInMillis", timestamp);
            extras.putBundle("params", params);
            // Next is read on every event, so it may be set after construction; if still null,
            // this throws.
            chain.next.onAnalyticsMessage(3, extras);
        }
    }
}
