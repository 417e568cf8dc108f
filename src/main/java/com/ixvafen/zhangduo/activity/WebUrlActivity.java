/*
 * Shows a web page in a bridge web view, taking the page address and toolbar title from the
 * launching intent. initAllMembersView configures the view, loads the address and installs a
 * handler that reads JSON messages from the page and opens one of three loan screens. The back key
 * walks back through the page history before leaving the screen. A static field points at the live
 * instance between setup and destroy.
 */
package com.ixvafen.zhangduo.activity;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.ToolBarActivity;
import com.ixvafen.zhangduo.beans.BridgeBean;
import com.ixvafen.zhangduo.presenter.WebUrlPresenter;

public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {
    @Bind(R.id.wv_recharge)
    BridgeWebView wv_recharge;

    private AlertDialog dialog;

    /**
     * Public static reference to the instance that last ran initAllMembersView; null before that
     * and after that instance is destroyed.
     */
    public static Activity mWebUrlActivity = null;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    protected String provideTitle() {
        // Null when the launching intent carries no "title" extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mWebUrlActivity = this;

        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));

        wv_recharge.loadUrl(getIntent().getStringExtra("url"));

        WebSettings webSettings = wv_recharge.getSettings();
        // 打开页面时， 自适应屏幕
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // 用于设置webview放大
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        // Uses cached resources whenever present, even expired ones, and goes to the network only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        wv_recharge.getSettings().setJavaScriptEnabled(true);

        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if no newer instance has replaced it, so a second open screen
        // keeps its reference when this one closes.
        if (mWebUrlActivity == this) mWebUrlActivity = null;
        super.onDestroy();
    }

    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the web view has an earlier page, back goes there and the key is consumed; only
        // with no history does the superclass handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_recharge.canGoBack()) {
            wv_recharge.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Receives messages the page sends without a named handler and chooses a screen from the JSON
     * field type.
     */
    class myHadlerCallBack extends DefaultHandler{

        @Override
        public void handler(String data, CallBackFunction function) {
            // Messages sent without a callback are ignored.
            if (function != null) {
                BridgeBean bean = new Gson().fromJson(data, BridgeBean.class);
                // For example {"type":2} opens CarLoanActivity; a type other than 1, 2 or 3 opens
                // nothing.
                if (bean.type == 1) {
                    startActivity(PersonLoanActivity.class);
                } else if (bean.type == 2){
                    startActivity(CarLoanActivity.class);
                } else if (bean.type == 3) {
                    startActivity(HouseLoanActivity.class);
                }
            }
        }
    }
}
