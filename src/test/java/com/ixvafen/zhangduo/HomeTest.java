/*
 * Checks the home and loan tabs against homepage data that setUp fetches straight from the same
 * service after logging in: banner slides, the news and notice marquees, the loan entries and the
 * news list. Expected values therefore come from the server at run time, not from constants.
 * Helpers read marquee lines as strings, tap a marquee line or an action sheet item, and wait for
 * the banner images. web() checks that a WebUrlActivity was started with the right title and a URL
 * ending in the expected path. It returns the built activity.
 */
package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.TestSupport.*;
import static org.hamcrest.CoreMatchers.endsWith;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.zhangduo.activity.FenXiangActivity;
import com.ixvafen.zhangduo.activity.MainActivity;
import com.ixvafen.zhangduo.activity.NewsActivity;
import com.ixvafen.zhangduo.activity.WebUrlActivity;
import com.ixvafen.zhangduo.beans.HomeBean;
import com.ixvafen.zhangduo.beans.NewBean;
import com.ixvafen.zhangduo.beans.NoticeBean;
import com.ixvafen.zhangduo.network.Net;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity main;
    View home;
    HomeBean index;

    @Before
    public void setUp() throws Exception {
        main = login(DEMO_TEL, DEMO_PASSWORD);
        // Right after login the fragment in fl_content is the home tab, whose view holds the
        // banner and marquee.
        home = main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        // Requests the homepage with an empty parameter map and blocks for the first response, so
        // the slides, news and notices to expect come from the server the app reads.
        index = Net.getService().homepage(new HashMap<>()).toBlocking().first().datas;
    }

    static List<String> lines(View parent) {
        List<String> lines = new ArrayList<>();
        // Every child of the parent must be a TextView; gives one string per child, in child
        // order.
        for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
            lines.add(((TextView) ((ViewGroup) parent).getChildAt(i)).getText().toString());
        }
        return lines;
    }

    static void tapLine(View tab, int marquee, int i) {
        ((ViewGroup) tab.findViewById(marquee)).getChildAt(i).performClick();
    }

    /** Builds the WebUrlActivity the given screen opened and checks its title and the page it loads. */
    static WebUrlActivity web(Activity from, String title, String page) throws Exception {
        WebUrlActivity web = next(from, WebUrlActivity.class);
        assertEquals(title, web.getTitle().toString());
        // Only the end of the URL is compared, so the check does not depend on the configured base
        // URL.
        assertThat(shadowOf((WebView) web.findViewById(R.id.wv_recharge)).getLastLoadedUrl(), endsWith(page));
        return web;
    }

    /** Item i of the latest ActionSheetDialog. */
    static View sheet(int i) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first child of the dialog's content frame as the sheet's item container, so
        // item i is that container's i-th child.
        return ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
    }

    /** The banner's pages once each shows its slide's image. */
    ViewGroup pages(View tab) throws Exception {
        // The banner's first child is treated as the pager that holds one view per slide.
        ViewGroup pager = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.cb_banner)).getChildAt(0);
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                // Images load asynchronously, so any page without a drawable yet means not ready;
                // every page must be an ImageView.
                if (((ImageView) pager.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            // The count is checked only after the drawables, so the wait ends once every page has
            // an image and there is one page per slide.
            return pager.getChildCount() == index.slide.size();
        });
        return pager;
    }

    List<String> news(boolean titles) {
        List<String> news = new ArrayList<>();
        for (NewBean n : index.news) {
            // true gives the titles shown in the home marquee; false gives the contents shown in
            // the loan tab's marquee.
            news.add(titles ? n.title : n.content);
        }
        return news;
    }

    @Test
    public void homeShowsSlidesAndNewsAndOpensTheirPages() throws Exception {
        // The test expects the page at child index 1 to be slide 1, opening that slide's page.
        pages(home).getChildAt(1).performClick();
        web(main, "轮播图", "/slide/" + index.slide.get(1).slideId);
        assertEquals(news(true), lines(home.findViewById(R.id.marqueeView)));
        tapLine(home, R.id.marqueeView, 1);
        next(main, NewsActivity.class);
        tap(home.findViewById(R.id.fenxiang));
        next(main, FenXiangActivity.class);
    }

    @Test
    public void loanTabShowsSlidesNewsAndNotices() throws Exception {
        // Index 1 in MainTabsTest.TABS is the loan tab.
        View loan = MainTabsTest.tab(main, 1).getView();
        pages(loan);
        assertEquals(news(false), lines(loan.findViewById(R.id.marqueeView)));
        List<String> notices = new ArrayList<>();
        for (NoticeBean n : index.notice) {
            // Each notice's text is read from its cotent field.
            notices.add(n.cotent);
        }
        assertEquals(notices, lines(loan.findViewById(R.id.marqueeViewTwo)));
        tapLine(loan, R.id.marqueeViewTwo, 2);
        // Tapping a notice line shows its text as a toast rather than opening a page.
        assertEquals(notices.get(2), ShadowToast.getTextOfLatestToast());
        tapLine(loan, R.id.marqueeView, 1);
        // A news line on the loan tab opens that news item's page under a title different from the
        // slide page's.
        web(main, "行业咨询", "/news/" + index.news.get(1).bbsId);
    }

    @Test
    public void bothLoanEntriesOpenTheCarHouseAndCreditPages() throws Exception {
        // titles[i] and types[i] pair up: car uses order type 2, house 3 and credit 1, and the
        // sheet lists them in that order.
        String[] titles = {"车贷申请", "房贷申请", "信用贷申请"};
        String[] types = {"2", "3", "1"};
        for (int i = 0; i < 3; i++) {
            // The sheet is opened again each round, and sheet() reads the newest dialog, so item i
            // comes from the sheet just shown.
            tap(home.findViewById(R.id.yjdk));
            assertEquals(titles[i], ((TextView) sheet(i)).getText().toString());
            sheet(i).performClick();
            web(main, titles[i], "/order/" + types[i]);
        }
        View loan = MainTabsTest.tab(main, 1).getView();
        // The loan tab's three buttons, in the same order, must open the same three pages.
        int[] buttons = {R.id.chedai, R.id.fangdai, R.id.xinyongdai};
        for (int i = 0; i < 3; i++) {
            tap(loan.findViewById(buttons[i]));
            web(main, titles[i], "/order/" + types[i]);
        }
    }

    @Test
    public void newsListShowsEachNewsOnceAfterRefreshAndOpensIt() throws Exception {
        tap(home.findViewById(R.id.new_list));
        NewsActivity list = next(main, NewsActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // Waits until the list has one row per news item, since it loads asynchronously.
        waitFor(() -> rows.getChildCount() == index.news.size());
        assertEquals(news(true), lines(rows));
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh);
        // Refreshing is set first so the wait can see when onRefresh's load clears it.
        swipe.setRefreshing(true);
        list.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // Runs pending main-thread work so the adapter's update after the refresh is applied
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The same titles after a refresh show that the list was replaced, not appended to.
        assertEquals(news(true), lines(rows));
        rows.getChildAt(2).performClick();
        web(list, "行业咨询", "/news/" + index.news.get(2).bbsId);
    }
}
