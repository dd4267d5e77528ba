package app.util2

import analytics.AdTracker
import android.content.Context

/** Whether the network is up, as analytics.AdTracker decides it for the ad gates. */
fun Context.isOnline(): Boolean = AdTracker.isNetworkAvailable(this)
