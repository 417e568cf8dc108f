/* Stand-in for the JsBridge library (not served here): a WebView exposing the JavaScript object
 * "WebViewJavascriptBridge"; a page's WebViewJavascriptBridge.send(data) reaches the default
 * handler on the main thread, and its answer is handed back to the page's onCallBack (if any). */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JavascriptBridge(), "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** The object the page sees as WebViewJavascriptBridge. */
    public class JavascriptBridge {
        @JavascriptInterface
        public void send(final String data) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    defaultHandler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            evaluateJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge.onCallBack"
                                    + " && WebViewJavascriptBridge.onCallBack(" + JSONObject.quote(answer) + ")", null);
                        }
                    });
                }
            });
        }
    }
}
