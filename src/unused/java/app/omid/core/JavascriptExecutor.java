/*
 * Runs JavaScript in a WebView, either as given or as a guarded call to a method on the page's
 * omidBridge object. callBridgeMethod formats its parameters into a call string. If it is called
 * off the WebView's handler thread, it posts a task to that thread. Otherwise it evaluates the
 * script directly. evaluate does nothing for a null WebView or an empty script.
 */
package app.omid.core;

import app.task.EvaluateScriptTask;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

public final class JavascriptExecutor
{
  public static final JavascriptExecutor instance = new JavascriptExecutor();

  /**
   * Evaluates the given script in the WebView.
   */
  public static void evaluate( WebView wv, String js )
  {
    if ( wv != null && !TextUtils.isEmpty( js ) )
    {
      try
      {
        wv.evaluateJavascript( js, null );
      }
      catch ( IllegalStateException ex )
      {
        // fall back to loading a javascript: URL
        wv.loadUrl( "javascript: " + js );
      }
    }
  }

  public final void callBridgeMethod( WebView webView, String methodName, Object ... parameters )
  {
    if ( webView != null )
    {
      StringBuilder sb = new StringBuilder( 128 );
      // The typeof-style guard makes the call a no-op on pages where the bridge has not been
      // injected yet.
      sb.append( "if(window.omidBridge!==undefined){omidBridge." )
        .append( methodName ).append( '(' );

      if ( parameters.length > 0 )
      {
        for ( Object parameter : parameters )
        {
          if ( parameter == null ) sb.append( "null" );
          else
          if ( parameter instanceof String )
          {
            String parameterStr = parameter.toString();
            // Strings are emitted as quoted JSON strings unless they start with '{', in which case
            // they go in raw as an object literal. For example, setState with "foregrounded" and
            // null yields omidBridge.setState("foregrounded",null).
            if ( !parameterStr.startsWith( "{" ) ) sb.append( JSONObject.quote( parameterStr ) );
            else sb.append( parameterStr ); // a String with JS object to serialize
          }
          else
          {
            sb.append( parameter );
          }
          sb.append( "," );
        }
        // Drops the comma appended after the last parameter.
        sb.setLength( sb.length() - 1 );
      }
      sb.append( ")}" );

      String   script  = sb.toString();
      Handler  handler = webView.getHandler();
      // With no handler, the script runs on the calling thread.
      if ( handler != null && Looper.myLooper() != handler.getLooper() )
      {
        // evaluate on the WebView's own thread
        handler.post( new EvaluateScriptTask( this, webView, script, 10 ) );
      }
      else
      {
        evaluate( webView, script );
      }
    }
  }
}
