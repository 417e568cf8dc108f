/*
 * Robolectric tests of the loan web page screen opened from the loan tab. setUp logs in the demo
 * member and opens the page for type 1. apply sends a bridge message like the page's own button,
 * and the tests check the loaded URL, the loan form each type opens, and back handling that goes
 * back in the WebView before closing the screen.
 */
package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixvafen.zhangduo.activity.CarLoanActivity;
import com.ixvafen.zhangduo.activity.HouseLoanActivity;
import com.ixvafen.zhangduo.activity.MainActivity;
import com.ixvafen.zhangduo.activity.PersonLoanActivity;
import com.ixvafen.zhangduo.activity.WebUrlActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebUrlTest {
    /**
     * Indexed by loan type 1 to 3, with index 0 unused so a type can be used as the index
     * directly.
     */
    static final int[] BUTTONS = {0, R.id.xinyongdai, R.id.chedai, R.id.fangdai};
    WebUrlActivity web;
    ShadowWebView page;

    /** Logs in and opens the page of loan type 1, 2 or 3 from the loan tab. */
    static WebUrlActivity loanPage(String tel, String password, int type) throws Exception {
        MainActivity main = login(tel, password);
        // Taps the button for the type in the view of the loan tab that MainTabsTest.tab gives for
        // index 1.
        tap(MainTabsTest.tab(main, 1).getView().findViewById(BUTTONS[type]));
        return next(main, WebUrlActivity.class);
    }

    /** The page sends a bridge message, as its 立即申请 button does. */
    static void apply(WebUrlActivity web, int type) {
        WebView view = web.findViewById(R.id.wv_recharge);
        ((BridgeWebView.JavascriptBridge) shadowOf(view).getJavascriptInterface("WebViewJavascriptBridge"))
                .send("{\"type\":" + type + "}");
        // Idles the main looper so that work the bridge posted there runs before the caller checks
        // for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        web = loanPage(DEMO_TEL, DEMO_PASSWORD, 1);
        page = shadowOf((WebView) web.findViewById(R.id.wv_recharge));
    }

    @Test
    public void pageLoadsWithItsTitleAndItsApplyOpensTheCreditForm() throws Exception {
        assertEquals("信用贷申请", web.getTitle().toString());
        assertTrue(page.getLastLoadedUrl().endsWith("/ZD/h5/order/1"));
        apply(web, 1);
        next(web, PersonLoanActivity.class);
    }

    @Test
    public void bridgeTypesOpenTheirForms() throws Exception {
        // Indexed by bridge type, like BUTTONS; the null at index 0 is never read.
        Class<?>[] forms = {null, PersonLoanActivity.class, CarLoanActivity.class, HouseLoanActivity.class};
        // Types are sent out of order, so each result must depend on the type and not on the order
        // of calls.
        for (int type : new int[]{2, 3, 1}) {
            apply(web, type);
            assertEquals(forms[type].getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        }
        // Type 4 has no form, so nothing may be started.
        apply(web, 4);
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void backGoesBackInThePageBeforeLeaving() throws Exception {
        page.setCanGoBack(true);
        back();
        // While the page can go back, the back key must call goBack once and keep the screen open.
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        back();
        // When the page cannot go back, the back key must not call goBack again and must finish
        // the screen.
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(web.isFinishing());
    }

    void back() {
        // A full key press, down then up, is sent before idling the main looper.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
