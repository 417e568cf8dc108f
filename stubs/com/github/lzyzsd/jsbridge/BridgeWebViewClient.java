/* Stand-in for the JsBridge library (not served here): WebViewClient for a BridgeWebView; links
 * open inside the WebView. */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    public BridgeWebViewClient(BridgeWebView webView) {
        // a set WebViewClient already keeps link navigation inside the WebView
    }
}
