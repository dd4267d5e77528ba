/*
 * Creates WebViewSettings from the page-log capture flag and null.
 */
package webview;

public final class SettingsFactory {
    public final WebViewSettings make(boolean capturePageLogs) {
      return new WebViewSettings(capturePageLogs, null);
    }
  }
