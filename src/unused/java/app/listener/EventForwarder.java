package app.listener;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zziq;

import app.collection.StringSet;

public final class EventForwarder implements AppMeasurementSdk.OnEventListener {

    public final EventFilterConfig filter;

    public EventForwarder(EventFilterConfig eventFilterConfig) {
        this.filter = eventFilterConfig;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Events not in allowedEvents are dropped without notice, and a null allowedEvents throws
        // here.
        if (filter.allowedEvents.contains(name)) {
            Bundle extras = new Bundle();
            // Read of the reserved-name set; the value itself is not used here.
            StringSet reserved = EventNames.reserved;
            String mapped = zziq.zza(name);
            // Fall back to the raw event name when no mapping exists.
            extras.putString("events", mapped != null ? mapped : name);
            // Only the name goes out, as message type 2; the params and timestamp are not passed
            // on.
            filter.listener.onAnalyticsMessage(2, extras);
        }
    }
}
