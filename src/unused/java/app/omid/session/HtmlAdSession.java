/*
 * Ad session that hosts its measurement in a script-enabled WebView it creates itself.
 * initializeWebView must run first: it needs AppContextHolder's context, injects the bridge script
 * and then one loader per verification script, and records the start time. sendScripts describes
 * the verification scripts as JSON for sendJson. scheduleTeardown posts a WebViewDestroyer, so the
 * WebView lives until four seconds after creation or two seconds after the request, whichever is
 * later.
 */
package app.omid.session;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.facebook.internal.Oooo0o0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.omid.core.AppContextHolder;
import app.omid.core.JavascriptExecutor;
import app.omid.model.SessionEntry;
import app.omid.model.VerificationScript;
import app.omid.verification.VerificationContext;
import app.ref.WeakValue;
import app.session.WebViewDestroyer;
import app.util.JsonHelper;

import org.json.JSONObject;

public final class HtmlAdSession extends AdSession
{
  /**
   * Verification scripts keyed by injection id; each key becomes the data-injection-id of its
   * script tag.
   */
  public final Map verificationScripts;
  public final String bridgeScript;

  /**
   * Nanosecond timestamp taken at the end of initializeWebView; stays null until then.
   */
  public        Long startTime                    = null;
  public        WebView webView;



  public HtmlAdSession
    (
      String opaqueId,
      Map verificationScripts,
      String bridgeScript
    )
  {
    super( opaqueId );
    this.verificationScripts = verificationScripts;
    this.bridgeScript        = bridgeScript;
  }

  @Override
  public final void sendScripts( SessionEntry sessionEntry, VerificationContext verificationContext )
  {
    JSONObject verification = new JSONObject();
    Map scripts = Collections.unmodifiableMap( ( HashMap ) verificationContext.scripts );
    // The result maps each key to an object with vendorKey, resourceUrl and
    // verificationParameters.
    for ( String key : ( Set<String> ) scripts.keySet() )
    {
      VerificationScript vScript = ( VerificationScript ) scripts.get( key );
      JSONObject scriptJson = new JSONObject();
      JsonHelper.put( scriptJson, "vendorKey", vScript.vendorKey );
      JsonHelper.put( scriptJson, "resourceUrl", vScript.resourceUrl.toString() );
      JsonHelper.put( scriptJson, "verificationParameters", vScript.verificationParameters );
      JsonHelper.put( verification, key, scriptJson );
    }
    sendJson( sessionEntry, verificationContext, verification );
  }

  @Override
  public final void initializeWebView()
  {
    webView = new WebView( AppContextHolder.instance.context );
    webView.getSettings().setJavaScriptEnabled( true );

    // disable file and content access
    webView.getSettings().setAllowContentAccess( false );
    webView.getSettings().setAllowFileAccess( false );

    webView.setWebViewClient( new Oooo0o0( this, 2 ) );

    webViewRef = new WeakValue( webView );

    // inject bridge
    JavascriptExecutor.evaluate( webView, bridgeScript );

    // inject all verification scripts
    for ( String key : ( Set<String> ) verificationScripts.keySet() )
    {
      VerificationScript vScript = ( VerificationScript ) verificationScripts.get( key );
      String  resourceUrl = vScript.resourceUrl.toExternalForm();
      String  script      = null;
      boolean canInject   = false;

      // Empty keys are skipped, since the loader would have no injection id.
      if ( resourceUrl != null && !TextUtils.isEmpty( key ) )
      {
        // The loader adds a script tag with the escaped URL as src. Its injectionId getter reads
        // data-injection-id from document.currentScript while that script runs.
        script = "(function() {this.omidVerificationProperties = this.omidVerificationProperties || {};Object.defineProperty(this.omidVerificationProperties, 'injectionId', {get: function() {var currentScript = document && document.currentScript;return currentScript && currentScript.getAttribute('data-injection-id');}, configurable: true});var script = document.createElement('script');script.setAttribute(\"type\",\"text/javascript\");script.setAttribute(\"src\",\"%SCRIPT_SRC%\");script.setAttribute(\"data-injection-id\",\"%INJECTION_ID%\");document.body.appendChild(script);})();"
          .replace( "%SCRIPT_SRC%", escapeJsString( resourceUrl ) ).replace( "%INJECTION_ID%", escapeJsString( key ) );
      }

      // script stays null when the key was skipped, so nothing is evaluated for it.
      canInject = !TextUtils.isEmpty( script );
      if ( canInject )
      {
        JavascriptExecutor.evaluate( webView, script );
      }
    }
    // Taken after injection, so the teardown delay counts from when the scripts were queued.
    startTime = System.nanoTime();
  }

  private static String escapeJsString( String value )
  {
    // JSONObject.quote escapes the value and wraps it in double quotes. Stripping those quotes
    // lets the value sit inside the template's own quotes, so a"b comes back as a\"b.
    String quoted = JSONObject.quote( value );
    return quoted.substring( 1, quoted.length() - 1 );
  }

  @Override
  public final void scheduleTeardown()
  {
    super.scheduleTeardown();
    // without a start time the full 4 s count as elapsed
    long elapsedMs = 4000L;
    if ( startTime != null )
    {
      elapsedMs = TimeUnit.MILLISECONDS.convert( ( System.nanoTime() - startTime ),
                                                 TimeUnit.NANOSECONDS );
    }
    // A session started 1500 ms ago gives 2500 ms, so destruction falls at the four-second mark.
    // One started 3000 ms ago gives 1000 ms, which is raised to the 2000 ms floor.
    long durationMs = Math.max( 4000L - elapsedMs, 2000L );

    // Handler() binds to the calling thread's Looper, so this must be called on a thread that has
    // one.
    new Handler().postDelayed( new WebViewDestroyer( this ), durationMs );

    // mark WebView as eligible to GC
    webView = null;
  }

}
