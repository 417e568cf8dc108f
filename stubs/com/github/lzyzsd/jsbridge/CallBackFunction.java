/* Stand-in for the JsBridge library (not served here): answers a web page's message. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
