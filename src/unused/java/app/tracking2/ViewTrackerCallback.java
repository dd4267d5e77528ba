/*
 * Contract for building a view's JSON data and passing it on for tracking.
 */
package app.tracking2;

import android.view.View;

import org.json.JSONObject;

public interface ViewTrackerCallback {
   JSONObject createViewData(View view);

   void trackView(View view, JSONObject data, TrackingListener listener, boolean firstFlag, boolean secondFlag);
}
