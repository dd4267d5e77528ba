/*
 * Single-method callback that is handed a WebView in onPageFinished.
 */
package webview;

import android.webkit.WebView;

public interface WebPageListener {
  void onPageFinished(WebView webView);
}
