/*
 * Ad session that owns a hidden WebView created in initWebView, where it runs an init script and
 * injects one script tag per verification resource. startSession adds each resource's vendor key,
 * URL and parameters to the start call. releaseWebView schedules the view's destruction through
 * WebViewDestroyer. loadStartNanos is set at the end of initWebView and is what releaseWebView
 * uses to choose the destruction delay.
 */
package app.session;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.facebook.internal.Oooo0o0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import cylalix.adsession.TrackedViewEntry;
import cylalix.adsession.VerificationScriptResource;

import app.config.AdSessionConfiguration;
import app.ref.WeakValue;
import app.viewability.AppContextHolder;

import org.json.JSONObject;

public final class HtmlAdSession extends app.session.AdSession {
   public Long loadStartNanos;
   /**
    * Keys are injection ids; values are the verification resources to load.
    */
   public final Map verificationScripts;
   public WebView webView;
   public final String initScript;

   public HtmlAdSession(String sessionId, Map verificationScripts, String initScript) {
      super(sessionId);
      this.loadStartNanos = null;
      this.verificationScripts = verificationScripts;
      this.initScript = initScript;
   }

   @Override
   public final void startSession(TrackedViewEntry entry, AdSessionConfiguration configuration) {
      JSONObject verificationData = new JSONObject();
      Map resources = Collections.unmodifiableMap((HashMap)configuration.verificationScriptMap);

      // Each map key becomes a field of verificationData that holds that resource's vendor key,
      // URL string and parameters.
      for (String key : (Set<String>)resources.keySet()) {
         VerificationScriptResource resource = (VerificationScriptResource)resources.get(key);
         JSONObject resourceData = new JSONObject();
         app.state2.JsonHelper.put(resourceData, "vendorKey", resource.vendorKey);
         app.state2.JsonHelper.put(resourceData, "resourceUrl", resource.resourceUrl.toString());
         app.state2.JsonHelper.put(resourceData, "verificationParameters", resource.verificationParameters);
         app.state2.JsonHelper.put(verificationData, key, resourceData);
      }

      this.startSessionInternal(entry, configuration, verificationData);
   }

   @Override
   public final void releaseWebView() {
      super.releaseWebView();
      // Destroy the WebView four seconds after it was set up, but never sooner than two seconds from now
      long remaining = 4000L - (this.loadStartNanos == null ? 4000L : TimeUnit.MILLISECONDS.convert(System.nanoTime() - this.loadStartNanos.longValue(), TimeUnit.NANOSECONDS));
      // Examples: if loadStartNanos was never set, remaining is 0 and the delay is 2000 ms. After
      // 1000 ms since setup the delay is 3000 ms. After 5000 ms remaining is -1000, which is
      // raised to 2000.
      long delay = Math.max(remaining, 2000L);
      // The destroyer copies this.webView when it is built, so it must be created before the next
      // line nulls the field. new Handler() binds to the calling thread's Looper, so this must run
      // on a thread that has one.
      new Handler().postDelayed(new WebViewDestroyer(this), delay);
      this.webView = null;
   }

   @Override
   public final void initWebView() {
      WebView view = new WebView(AppContextHolder.instance.appContext);
      this.webView = view;
      view.getSettings().setJavaScriptEnabled(true);
      this.webView.getSettings().setAllowContentAccess(false);
      this.webView.getSettings().setAllowFileAccess(false);
      this.webView.setWebViewClient(new Oooo0o0(this, 1));
      // Only from this point does getWebView return the new view.
      this.webViewRef = new WeakValue(this.webView);
      WebView scriptView = this.webView;
      if (scriptView != null) {
         String script = this.initScript;
         if (!TextUtils.isEmpty(script)) {
            try {
               // If evaluateJavascript throws IllegalStateException, the script runs as a
               // javascript: URL instead.
               scriptView.evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
               scriptView.loadUrl("javascript: " + script);
            }
         }
      }

      Map scripts = this.verificationScripts;
      for (String injectionId : (Set<String>)scripts.keySet()) {
         String scriptUrl = ((VerificationScriptResource)scripts.get(injectionId)).resourceUrl.toExternalForm();
         WebView targetView = this.webView;
         // Resources with a null URL or an empty injection id are skipped.
         if (scriptUrl != null && !TextUtils.isEmpty(injectionId)) {
            // Adds a script tag that loads the verification script, tagged with its injection id
            String injection = "(function() {this.omidVerificationProperties = this.omidVerificationProperties || {};Object.defineProperty(this.omidVerificationProperties, 'injectionId', {get: function() {var currentScript = document && document.currentScript;return currentScript && currentScript.getAttribute('data-injection-id');}, configurable: true});var script = document.createElement('script');script.setAttribute(\"type\",\"text/javascript\");script.setAttribute(\"src\",\"%SCRIPT_SRC%\");script.setAttribute(\"data-injection-id\",\"%INJECTION_ID%\");document.body.appendChild(script);})();"
                  .replace("%SCRIPT_SRC%", scriptUrl).replace("%INJECTION_ID%", injectionId);
            if (targetView != null && !TextUtils.isEmpty(injection)) {
               try {
                  targetView.evaluateJavascript(injection, null);
               } catch (IllegalStateException e) {
                  targetView.loadUrl("javascript: " + injection);
               }
            }
         }
      }

      // Records the setup time for the delay computed in releaseWebView; it stays null until this
      // line runs.
      this.loadStartNanos = System.nanoTime();
   }
}
