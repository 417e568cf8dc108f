/*
 * Robolectric tests of BaseAdapter row layout and paging, checked through getItemViewType. An
 * empty NewsAdapter has only a footer, gains item rows ahead of the footer once data is added, and
 * loses the footer after setShowFooter(false). An adapter built with a header view puts a header
 * row first. The second test shows addDatas replacing the list for page 1 and page 0 and appending
 * for page 2.
 */
package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.base.BaseAdapter.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvafen.zhangduo.adapter.NewsAdapter;
import com.ixvafen.zhangduo.base.BaseAdapter;
import com.ixvafen.zhangduo.beans.NewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {
    Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds NewBean items with only title set, one per argument.
     */
    static List<NewBean> news(String... titles) {
        List<NewBean> news = new ArrayList<>();
        for (String t : titles) {
            NewBean n = new NewBean();
            n.title = t;
            news.add(n);
        }
        return news;
    }

    /**
     * Compares the full sequence of view types position by position, so both count and order are
     * checked.
     */
    static void assertTypes(BaseAdapter<?, ?> adapter, Integer... types) {
        List<Integer> got = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            got.add(adapter.getItemViewType(i));
        }
        assertEquals(Arrays.asList(types), got);
    }

    /** An adapter of news rows with a header view (no app adapter passes one). */
    BaseAdapter<RecyclerView.ViewHolder, NewBean> withHeader() {
        // Passing a View as the second argument is what produces the header row asserted in the
        // first test.
        return new BaseAdapter<RecyclerView.ViewHolder, NewBean>(context, new View(context)) {
            public int provideItemLayoutId() {
                return R.layout.ui_item_news;
            }

            public RecyclerView.ViewHolder createVH(View v) {
                return new RecyclerView.ViewHolder(v) {
                };
            }

            // Binding does nothing, because these tests check only view types.
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
    }

    @Test
    public void headerItemAndFooterPositions() {
        NewsAdapter plain = new NewsAdapter(context);
        assertTypes(plain, TYPE_FOOTER);
        plain.addDatas(news("a", "b"), 1);
        assertTypes(plain, TYPE_ITEM, TYPE_ITEM, TYPE_FOOTER);
        RecyclerView.Adapter list = plain; // as the RecyclerView makes the footer row, which has no title
        // Passes if binding the footer at position 2, one past the two items, completes without an
        // exception.
        list.bindViewHolder(list.createViewHolder(new FrameLayout(context), TYPE_FOOTER), 2);
        plain.setShowFooter(false);
        assertTypes(plain, TYPE_ITEM, TYPE_ITEM);
        BaseAdapter<RecyclerView.ViewHolder, NewBean> header = withHeader();
        header.addDatas(news("a", "b"), 1);
        // With a header, position 0 is the header, positions 1 and 2 the items, and 3 the footer,
        // so item i sits at position i + 1.
        assertTypes(header, TYPE_HEADER, TYPE_ITEM, TYPE_ITEM, TYPE_FOOTER);
        header.setShowFooter(false);
        assertTypes(header, TYPE_HEADER, TYPE_ITEM, TYPE_ITEM);
    }

    @Test
    public void firstPageReplacesAndLaterPagesAppend() {
        NewsAdapter adapter = new NewsAdapter(context);
        adapter.setShowFooter(false);
        adapter.addDatas(news("a", "b"), 1);
        adapter.addDatas(news("c"), 2);
        assertEquals(Arrays.asList("a", "b", "c"), titles(adapter));
        adapter.addDatas(news("d"), 1);
        assertEquals(Arrays.asList("d"), titles(adapter));
        // Page 0 replaces the list too, as page 1 does, rather than appending.
        adapter.addDatas(news("e"), 0);
        assertEquals(Arrays.asList("e"), titles(adapter));
        // The count is 1 because the footer is hidden; with the footer shown it would be 2.
        assertEquals(1, adapter.getItemCount());
    }

    static List<String> titles(NewsAdapter adapter) {
        List<String> titles = new ArrayList<>();
        // Reads mData directly, so only data items are listed, without header or footer rows.
        for (NewBean n : adapter.mData) {
            titles.add(n.title);
        }
        return titles;
    }
}
