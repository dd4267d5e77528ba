/*
 * Logs one debug line per mediation adapter under the tag MiaStudio once Mobile Ads SDK
 * initialization completes, giving each adapter's map key, description and latency.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        for (String key : adapterStatusMap.keySet()) {
            AdapterStatus adapterStatus = adapterStatusMap.get(key);
            // Keys whose status is null are skipped. The latency int is boxed as an Integer
            // argument for the %d conversion.
            if (adapterStatus != null) {
                Log.d("MiaStudio", String.format("Adapter name: %s, Description: %s, Latency: %d", key, adapterStatus.getDescription(), Integer.valueOf(adapterStatus.getLatency())));
            }
        }
    }
}
