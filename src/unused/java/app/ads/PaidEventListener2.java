/*
 * Reports each paid event from an app-open ad to AdTracker. It passes the application context
 * reached through the owning load callback's AppOpenManager, together with the ad's unit id and
 * its mediation adapter class name.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import analytics.AdTracker;

public final class PaidEventListener2 implements OnPaidEventListener {
    public final int mode;
    public final AppOpenLoadCallback owner;
    public final AppOpenAd appOpenAd;

    public PaidEventListener2(AppOpenLoadCallback owner, AppOpenAd appOpenAd, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (mode) {
            case 0: {
                // The application context is read at event time from
                // owner.appOpenManager.application, so that application must already be set when
                // the paid event fires.
                Context applicationContext = owner.appOpenManager.application.getApplicationContext();
                AdTracker.recordPaidEvent(applicationContext, adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName());
                break;
            }
            default: {
                Context applicationContext = owner.appOpenManager.application.getApplicationContext();
                AdTracker.recordPaidEvent(applicationContext, adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName());
                break;
            }
        }
    }
}
