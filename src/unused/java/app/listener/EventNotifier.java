package app.listener;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class EventNotifier implements AppMeasurementSdk.OnEventListener {

    public final ListenerChain chain;

    public EventNotifier(ListenerChain listenerChain) {
        this.chain = listenerChain;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        // Drops events with a null origin or a reserved name; the rest go to chain.next as message
        // type 3.
        if (str != null && !EventNames.reserved.contains(str2)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", str2);
            bundle2.putLong("timestampInMillis", j);
            bundle2.putBundle("params", bundle);
            chain.next.onAnalyticsMessage(3, bundle2);
        }
    }
}
