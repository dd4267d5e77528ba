/*
 * Base for an ad measurement session that talks to a WebView through bridge calls. The constructor
 * records a start time, sets state to 1 and leaves the weak WebView reference empty until a
 * subclass's initWebView fills it. startSession builds a JSON description of the environment,
 * device, partner, app and verification parameters, then sends it with startSession. Later calls
 * send media events and last-activity timestamps through the same WebView.
 */
package app.session;

import android.app.UiModeManager;
import android.os.Build;
import android.webkit.WebView;

import com.facebook.internal.OooOo00_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import cylalix.adsession.AdSessionContext;
import cylalix.adsession.AdSessionType;
import cylalix.adsession.TrackedViewEntry;
import cylalix.adsession.VerificationScriptResource;

import app.config.AdSessionConfiguration;
import app.partner.Partner;
import app.ref.WeakValue;
import app.viewability.AppContextHolder;
import app.viewability.OmidBridge;

import app.util4.ImageUtilsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AdSession {
   public final String sessionId;
   public int state;
   public AdSessionContext sessionContext;
   public Partner partner;
   /**
    * getWebView returns whatever this holds, which may be null before initWebView or after
    * releaseWebView.
    */
   public WeakValue webViewRef;
   public long startNanos;

   /**
    * This base version passes no verification data; HtmlAdSession overrides it to supply script
    * details.
    */
   public void startSession(TrackedViewEntry entry, AdSessionConfiguration configuration) {
      this.startSessionInternal(entry, configuration, (JSONObject)null);
   }

   public final void startSessionInternal(TrackedViewEntry entry, AdSessionConfiguration configuration, JSONObject verificationData) {
      String viewId = entry.viewId;
      JSONObject sessionData = new JSONObject();
      app.state2.JsonHelper.put(sessionData, "environment", "app");
      app.state2.JsonHelper.put(sessionData, "adSessionType", (AdSessionType)configuration.creativeType);
      JSONObject deviceInfo = new JSONObject();
      // Example: maker M and model X give "M; X".
      app.state2.JsonHelper.put(deviceInfo, "deviceType", Build.MANUFACTURER + "; " + Build.MODEL);
      app.state2.JsonHelper.put(deviceInfo, "osVersion", Integer.toString(Build.VERSION.SDK_INT));
      app.state2.JsonHelper.put(deviceInfo, "os", "Android");
      app.state2.JsonHelper.put(sessionData, "deviceInfo", deviceInfo);
      UiModeManager uiModeManager = ImageUtilsKt.uiModeManager;
      // 1: connected TV, 2: mobile, 3: anything else
      int category = 3;
      // A missing UI mode manager leaves the category as 3, which becomes other.
      if (uiModeManager != null) {
         int modeType = uiModeManager.getCurrentModeType();
         // UI mode type 1 is normal, 4 is television
         if (modeType != 1) {
            if (modeType == 4) {
               category = 1;
            }
         } else {
            category = 2;
         }
      }

      String deviceCategory;
      switch(category) {
      case 1:
         deviceCategory = "ctv";
         break;
      case 2:
         deviceCategory = "mobile";
         break;
      case 3:
         deviceCategory = "other";
         break;
      // Unreachable, because category is only ever 1, 2 or 3.
      default:
         throw null;
      }

      app.state2.JsonHelper.put(sessionData, "deviceCategory", deviceCategory);
      JSONArray supports = new JSONArray();
      supports.put("clid");
      supports.put("vlid");
      app.state2.JsonHelper.put(sessionData, "supports", supports);
      JSONObject nativeInfo = new JSONObject();
      OooOo00_2 partnerInfo = (OooOo00_2)configuration.partner;
      app.state2.JsonHelper.put(nativeInfo, "partnerName", partnerInfo.OooO00o);
      app.state2.JsonHelper.put(nativeInfo, "partnerVersion", partnerInfo.OooO0O0);
      app.state2.JsonHelper.put(sessionData, "omidNativeInfo", nativeInfo);
      JSONObject appInfo = new JSONObject();
      app.state2.JsonHelper.put(appInfo, "libraryVersion", "1.4.13-Mmadbridge");
      app.state2.JsonHelper.put(appInfo, "appId", AppContextHolder.instance.appContext.getApplicationContext().getPackageName());
      app.state2.JsonHelper.put(sessionData, "app", appInfo);
      String contentUrl = configuration.contentUrl;
      if (contentUrl != null) {
         app.state2.JsonHelper.put(sessionData, "contentUrl", contentUrl);
      }

      String customReferenceData = configuration.customReferenceData;
      if (customReferenceData != null) {
         app.state2.JsonHelper.put(sessionData, "customReferenceData", customReferenceData);
      }

      JSONObject verificationParams = new JSONObject();
      // Each resource adds one entry, keyed by its vendor key, that holds its verification
      // parameters.
      Iterator iterator = Collections.unmodifiableList((ArrayList)configuration.verificationResources).iterator();

      while(iterator.hasNext()) {
         VerificationScriptResource resource = (VerificationScriptResource)iterator.next();
         app.state2.JsonHelper.put(verificationParams, resource.vendorKey, resource.verificationParameters);
      }

      // verificationData is null when this is reached through the base startSession.
      OmidBridge.INSTANCE.callMethod(this.getWebView(), "startSession", viewId, sessionData, verificationParams, verificationData);
   }

   /**
    * Sends the event type, its data and this session's id to publishMediaEvent.
    */
   public final void sendMediaEvent(String eventType, JSONObject data) {
      OmidBridge.INSTANCE.callMethod(this.getWebView(), "publishMediaEvent", eventType, data, this.sessionId);
   }

   public final WebView getWebView() {
      return (WebView)this.webViewRef.get();
   }

   public void releaseWebView() {
      this.webViewRef.clear();
   }

   /**
    * A null date is ignored. Otherwise its epoch milliseconds go out as the timestamp field of a
    * single JSON argument.
    */
   public final void updateLastActivity(Date date) {
      if (date != null) {
         Object[] args = new Object[1];
         JSONObject activity = new JSONObject();
         args[0] = activity;
         app.state2.JsonHelper.put(activity, "timestamp", date.getTime());
         OmidBridge.INSTANCE.callMethod(this.getWebView(), "setLastActivity", args);
      }
   }

   public AdSession(String sessionId) {
      this.startNanos = System.nanoTime();
      this.state = 1;
      this.sessionId = sessionId;
      this.webViewRef = new WeakValue(null);
   }

   /**
    * Does nothing here; a subclass that owns a WebView creates it and fills webViewRef.
    */
   public void initWebView() {
   }
}
