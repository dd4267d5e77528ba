/*
 * When run, destroys the WebView taken from an HTML session at construction. variant only records
 * which of the two session classes supplied it, since both branches of run do the same.
 */
package app.session;

import android.webkit.WebView;

public final class WebViewDestroyer implements Runnable {
   public final int variant;
   public final WebView webView;

   public WebViewDestroyer(HtmlAdSession session) {
      this.variant = 0;
      this.webView = session.webView;
   }

   public WebViewDestroyer(app.omid.session.HtmlAdSession session) {
      this.variant = 1;
      this.webView = session.webView;
   }

   @Override
   public final void run() {
      switch(this.variant) {
      case 0:
         this.webView.destroy();
         break;
      default:
         this.webView.destroy();
      }

   }
}
