/*
 * Shows a list of news items as RecyclerView rows that display only the title, with row clicks
 * passed to the base adapter's listener along with the row's adapter position.
 */
package com.ixvafen.zhangduo.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.BaseAdapter;
import com.ixvafen.zhangduo.beans.NewBean;
import com.ixvafen.zhangduo.utils.TextUtil;

public class NewsAdapter extends BaseAdapter<NewsAdapter.NewsHolder, NewBean>{

    public NewsAdapter(Context context) { super(context); }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_news;
    }

    @Override
    public NewsHolder createVH(View view) {
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            NewBean data = mData.get(position);
            // A null entry leaves the row unchanged, so a recycled holder keeps the previous
            // item's title.
            if (data != null) {
                TextUtil.setText(holder.news_title, data.title);
            }
        }
    }

    /**
     * Package-private holder that binds its optional title view and registers itself as the row's
     * click listener.
     */
    class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.news_title)
        TextView news_title;

        public NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until a listener is set; the adapter position stays correct after
            // rows are inserted above this one.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
