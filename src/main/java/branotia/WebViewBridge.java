/*
 * Singleton that builds a call to a named JavaScript function from an AuthResult and runs it in a
 * weakly held WebView. The call takes three single-quoted string arguments. Nothing runs when no
 * WebView is set or when the WebView has been collected.
 */
package branotia;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewBridge {
  /**
   * Held weakly so this bridge does not keep a WebView alive after its screen is gone.
   */
  public WeakReference<WebView> webViewRef;
  public static final WebViewBridge INSTANCE = new WebViewBridge();

  public WebViewBridge() {
    if (INSTANCE != null) throw new RuntimeException("An object is already initialized");
  }

  public final void invokeJs(String jsFunction, AuthResult params) {
    ActionCode actionCode = params.actionCode;
    // DRABEDOR_AUTH sends the two string fields of params; other actions send the error code in
    // place of field d.
    if (actionCode == ActionCode.DRABEDOR_AUTH) {
      String script =
          new StringBuilder(jsFunction).append("(\'")
              .append((params.actionCode).getActionCode())
              .append("','")
              .append(escapeJs(params.authId))
              .append("','")
              .append(escapeJs(params.message))
              .append("');")
              .toString();
      WebView webView = getWebView();
      if (webView != null) {
        // A null callback discards the script's result. Android requires evaluateJavascript to be
        // called on the UI thread.
        webView.evaluateJavascript(script, null);
      }
    } else {
      String script =
          new StringBuilder(jsFunction).append("(\'")
              .append((params.actionCode).getActionCode())
              .append("','")
              .append((params.errorCode).getErrorCode())
              .append("','")
              .append(escapeJs(params.message))
              .append("');")
              .toString();
      WebView webView2 = getWebView();
      if (webView2 != null) {
        webView2.evaluateJavascript(script, null);
      }
    }
  }

  // Escapes a value for use inside a single-quoted JavaScript string literal.
  private static String escapeJs(String value) {
    // A null value passes through, and StringBuilder then appends the text null between the
    // quotes.
    if (value == null) {
      return null;
    }
    // Backslashes are escaped first so the backslashes added for quotes and line breaks are not
    // doubled again. Example: a'b becomes a\'b.
    return value
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r");
  }

  public final WebView getWebView() {
    WeakReference<WebView> weakReference = this.webViewRef;
    // Returns null when no reference was ever set or its WebView has been collected.
    if (weakReference == null || weakReference.get() == null) {
      return null;
    }
    return this.webViewRef.get();
  }
}
