/*
 * Checks MainActivity's bottom tabs after a demo login. Each tab must show its own fragment.
 * Fragments must be made once and then only hidden and shown. A back press must toast again only
 * after two seconds. tab() is also used by HomeTest to reach the loan tab.
 */
package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.ixvafen.zhangduo.activity.MainActivity;
import com.ixvafen.zhangduo.fragment.HomeFragment;
import com.ixvafen.zhangduo.fragment.LoanFragment;
import com.ixvafen.zhangduo.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * TABS[i] must show a fragment of class FRAGMENTS[i]; the two arrays share index order.
     */
    static final int[] TABS = {R.id.tb_home, R.id.tb_loan, R.id.tb_my};
    static final Class<?>[] FRAGMENTS = {HomeFragment.class, LoanFragment.class, MyFragment.class};
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = login(DEMO_TEL, DEMO_PASSWORD);
    }

    /** Checks tab i and answers the one fragment whose view shows. */
    static Fragment tab(MainActivity main, int i) throws Exception {
        tap(main, TABS[i]);
        // Runs pending main-thread work so the fragment transaction from the tap is applied before
        // views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // isShown also checks ancestors, so a hidden fragment's view does not count; two shown
            // fragments fail the assertion.
            if (f.getView() != null && f.getView().isShown()) {
                assertNull("two fragments shown", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchHomeLoanAndMy() throws Exception {
        for (int i : new int[]{1, 2, 0}) {
            assertEquals(FRAGMENTS[i], tab(main, i).getClass());
        }
    }

    @Test
    public void eachFragmentIsMadeOnceThenOnlyHiddenAndShown() throws Exception {
        // Visits tabs 0, 1 and 2 in order, so all three fragments exist before the revisits.
        Fragment[] made = {tab(main, 0), tab(main, 1), tab(main, 2)};
        for (int i : new int[]{0, 2, 1, 0}) {
            assertSame(made[i], tab(main, i));
        }
        int added = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Counts fragments placed in fl_content; exactly 3 means switching tabs never added
            // another instance.
            added += f.getId() == R.id.fl_content ? 1 : 0;
        }
        assertEquals(3, added);
        // The last switch went to tab 0, so only the home fragment is visible.
        assertTrue(made[1].isHidden() && made[2].isHidden() && !made[0].isHidden());
    }

    @Test
    public void backToastsAndToastsAgainOnlyAfterTwoSeconds() throws Exception {
        // a second press within 2 s calls System.exit(0), which would end the test JVM: not driven here
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        long first = System.currentTimeMillis();
        // Waits past two seconds, with 100 ms to spare, so the next press counts as a new first
        // press and toasts instead of exiting.
        waitFor(() -> System.currentTimeMillis() - first > 2100);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        // Two toasts in all: one for each press.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }
}
