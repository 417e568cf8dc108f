/* Stand-in for the JsBridge library (not served here): receives data a web page sends. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
