/*
 * Logs in as a newly created member and checks the invite screen and the installment toast. The
 * first test requires the QR image to hold a bitmap. It also requires the share button to start a
 * chooser that wraps an ACTION_SEND. That intent's text ends with a registration URL carrying the
 * member's request value. The second test calls the home presenter's isok directly and waits for
 * its toast.
 */
package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.ixvafen.zhangduo.Const.Const;
import com.ixvafen.zhangduo.activity.FenXiangActivity;
import com.ixvafen.zhangduo.activity.MainActivity;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private LoginBean m;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        // A member with password pw1234 from TestSupport; its tels logs in and its request value
        // appears in the shared URL.
        m = member("pw1234");
        main = login(m.tels, "pw1234");
    }

    @Test
    public void inviteScreenShowsQrCodeAndSharesInviteUrl() throws Exception {
        tap(main.findViewById(R.id.fenxiang));
        FenXiangActivity invite = next(main, FenXiangActivity.class);
        // The cast needs the drawable to be a BitmapDrawable, and the bitmap must not be null.
        assertNotNull(((BitmapDrawable) ((ImageView) invite.findViewById(R.id.referralCode)).getDrawable()).getBitmap());
        tap(invite.findViewById(R.id.fenxiang));
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("掌舵", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The URL is built from Const.BASE_URL, so the expected text follows whatever base the
        // build is configured with.
        assertEquals("想贷款,找我们准没错，选择掌舵，更有保证 " + Const.BASE_URL + "ZD/api.php/Login/zhuces?ids=" + m.request,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void installmentSwitchToastsFirstEntry() throws Exception {
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last HomeFragment found; if there is none, home stays null and the next
            // line throws.
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        home.presenter.isok(home.rootView);
        waitFor(() -> "分期已开启".equals(ShadowToast.getTextOfLatestToast()));
    }
}
