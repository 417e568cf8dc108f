/*
 * Drives the brokerage screen, opened from the My tab after a demo login, and checks its two
 * lists: brokerage records and withdrawal records. openFromMyTab finds the two
 * SwipeRefreshFragments by type and waits until each shows three rows. rows() then reads a list by
 * laying out its RecyclerView and joining each row's texts. One test checks the tab titles and
 * that a refresh replaces rows rather than adding to them. The other calls each presenter's
 * getList directly to check paging, and that a count of 0 returns every record.
 */
package com.ixvafen.zhangduo;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.ixvafen.zhangduo.TestSupport.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.zhangduo.activity.BrokerageActivity;
import com.ixvafen.zhangduo.activity.MainActivity;
import com.ixvafen.zhangduo.base.SwipeRefreshFragment;
import com.ixvafen.zhangduo.fragment.BrokerageDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrokerageTest {
    /**
     * Expected brokerage rows in server order, each as rows() builds it: name, amount and time
     * joined by single spaces.
     */
    private static final List<String> BROKERAGE = asList("张先生 ¥50.00 2017-08-10 14:20:00",
            "李女士 ¥120.00 2017-08-12 09:35:00", "王先生 ¥80.00 2017-08-15 16:05:00");
    /**
     * Expected withdrawal rows: amount, time and status, in server order.
     */
    private static final List<String> CASH = asList("100.00 2017-08-13 10:00:00 已提现",
            "50.00 2017-08-16 11:00:00 已提现", "80.00 2017-08-18 15:30:00 申请中");
    private BrokerageActivity screen;
    /**
     * Set by openFromMyTab: brokerage is the BrokerageDetailFragment and cash is whichever other
     * fragment the manager holds.
     */
    private SwipeRefreshFragment<?, ?, ?> brokerage, cash;

    @Before
    public void openFromMyTab() throws Exception {
        MainActivity main = login(DEMO_TEL, DEMO_PASSWORD);
        tap(main.findViewById(R.id.tb_my));
        tap(main.findViewById(R.id.brokerage));
        screen = next(main, BrokerageActivity.class);
        // Any fragment that is not a BrokerageDetailFragment is taken as the cash list, so this
        // loop expects exactly these two fragments; a third would overwrite cash, and the last one
        // seen wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BrokerageDetailFragment) brokerage = (SwipeRefreshFragment<?, ?, ?>) f;
            else cash = (SwipeRefreshFragment<?, ?, ?>) f;
        }
        // Both lists load asynchronously, so the tests start only after each shows its three rows.
        waitFor(() -> rows(brokerage).size() == 3 && rows(cash).size() == 3);
    }

    /** The rows the list shows, each as its texts joined by spaces. */
    static List<String> rows(SwipeRefreshFragment<?, ?, ?> f) {
        RecyclerView list = f.recyclerView;
        // The list is measured and laid out at a fixed 1080x1920 so it binds its children; only
        // rows that fit in that height are counted.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            StringBuilder s = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                // Every child of a row must be a TextView, or the cast throws; texts are joined
                // with one space and no leading space, so "a" and "b" give "a b".
                s.append(j > 0 ? " " : "").append(((TextView) row.getChildAt(j)).getText());
            }
            rows.add(s.toString());
        }
        return rows;
    }

    private static void refresh(SwipeRefreshFragment<?, ?, ?> f) throws Exception {
        // Refreshing is set first so the wait below can tell when the load started by onRefresh
        // clears it; without it the wait would pass at once.
        f.swipeRefreshLayout.setRefreshing(true);
        f.onRefresh();
        waitFor(() -> !f.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void tabsListBrokerageAndWithdrawalsAndRefreshShowsEachRowOnce() throws Exception {
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.order_tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("佣金明细", tabs.getTabAt(0).getText().toString());
        assertEquals("提现明细", tabs.getTabAt(1).getText().toString());
        assertEquals(BROKERAGE, rows(brokerage));
        tabs.getTabAt(1).select();
        // Selecting the second tab must move the pager to page index 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.order_viewpager)).getCurrentItem());
        assertEquals(CASH, rows(cash));
        // After both refreshes each list must still equal its three expected rows, so a refresh
        // replaces the rows instead of appending them.
        refresh(brokerage);
        refresh(cash);
        assertEquals(BROKERAGE, rows(brokerage));
        assertEquals(CASH, rows(cash));
    }

    @Test
    public void getListSendsPageAndPageSizeAndCountZeroMeansAll() throws Exception {
        // Page 1 with page size 2 shows only the first two brokerage records.
        brokerage.presenter.getList(brokerage.rootView, 1, 2);
        waitFor(() -> rows(brokerage).size() == 2);
        assertEquals(BROKERAGE.subList(0, 2), rows(brokerage));
        // Page 2 with size 2 adds the third record after the first two, giving 3 rows in order.
        brokerage.presenter.getList(brokerage.rootView, 2, 2);
        waitFor(() -> rows(brokerage).size() == 3);
        assertEquals(BROKERAGE, rows(brokerage));
        // Page 3 with size 1 is the third withdrawal; it is added to the three rows already shown,
        // so the list grows to 4 and the last row equals CASH.get(2).
        cash.presenter.getList(cash.rootView, 3, 1);
        waitFor(() -> rows(cash).size() == 4);
        assertEquals(CASH.get(2), rows(cash).get(3));
        // Page 1 with count 0 replaces the list with all three records, so 0 means no page size
        // and page 1 starts the list over.
        cash.presenter.getList(cash.rootView, 1, 0);
        waitFor(() -> rows(cash).size() == 3);
        assertEquals(CASH, rows(cash));
    }
}
