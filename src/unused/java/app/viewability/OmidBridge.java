/*
 * Builds a JavaScript call to omidBridge.<method> from Java arguments and runs it in a WebView.
 * callMethod assembles the script, then either evaluates it directly or posts it to the view's
 * handler thread. evaluateScript runs it and falls back to loading a javascript: URL.
 */
package app.viewability;

import app.tasks.EvaluateScriptTask;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class OmidBridge {

    public static final OmidBridge INSTANCE = new OmidBridge();

    /**
     * A null WebView returns at once, so no script is built.
     */
    public final void callMethod(WebView webView, String method, Object... parameters) {
        if (webView == null) {
            return;
        }
        // Builds "if(window.omidBridge!==undefined){omidBridge.<method>(<args>)}"
        StringBuilder script = new StringBuilder(128);
        script.append("if(window.omidBridge!==undefined){omidBridge.");
        script.append(method);
        script.append("(");
        int length = parameters.length;
        if (length > 0) {
            // Null becomes null; a String starting with "{" is passed raw as a JSON object; any
            // other String is wrapped in double quotes as-is; anything else uses toString.
            for (Object parameter : parameters) {
                String jsonParameter = null;
                if (parameter == null) {
                    script.append("null");
                } else if (parameter instanceof String) {
                    jsonParameter = parameter.toString();
                    if (!jsonParameter.startsWith("{")) {
                        script.append('"');
                        script.append(jsonParameter);
                        script.append('"');
                    } else {
                        script.append(jsonParameter);
                    }
                } else {
                    script.append(parameter);
                }
                script.append(",");
            }
            // Removes the trailing comma. For example, ("foregrounded", null) gives
            // setState("foregrounded",null). With no parameters the comma step is skipped, giving
            // setState().
            script.setLength(script.length() - 1);
        }
        script.append(")}");
        String finalScript = script.toString();
        Handler handler = webView.getHandler();
        // With no handler, or when already on the handler's looper, the script runs inline;
        // otherwise it is posted to that looper's thread.
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            evaluateScript(webView, finalScript);
        } else {
            handler.post(new EvaluateScriptTask(this, webView, finalScript, 9));
        }
    }

    public static void evaluateScript(WebView webView, String script) {
        // An empty script is ignored, as is a null view.
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        try {
            webView.evaluateJavascript(script, null);
        } catch (IllegalStateException ex) {
            webView.loadUrl("javascript: " + script);
        }
    }
}
