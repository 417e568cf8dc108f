/*
 * Generic RecyclerView adapter that shows an optional header view at position 0, the rows in
 * mData, and a footer row at the last position while mShowFooter is on. Subclasses give the item
 * layout id and a createVH factory, and header, item and footer views all pass through that same
 * factory. getItemCount and getItemViewType read the same header and mShowFooter state, so
 * positions and the count stay in step. Pages of data arrive through addDatas.
 */
package com.ixvafen.zhangduo.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvafen.zhangduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {
    public Context context;
    private View header;
    private View footer;
    public static final int TYPE_HEADER = 0;
    /**
     * onCreateViewHolder treats any type other than header or item as the footer.
     */
    public static final int TYPE_FOOTER = -1;
    public static final int TYPE_ITEM = 1;
    public List<M> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    public OnItemClickListener mOnItemClickListener;
    /**
     * On by default, so a footer row is counted even with no footer view; the default footer
     * layout is then inflated.
     */
    private boolean mShowFooter = true;

    public BaseAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapter(Context context, View header) {
        this.context = context;
        this.header = header;
        mInflater = LayoutInflater.from(context);
    }

    public BaseAdapter(Context context, View header, View footer) {
        this.context = context;
        this.header = header;
        this.footer = footer;
        mInflater = LayoutInflater.from(context);
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View v);

    @Override
    public int getItemViewType(int position) {
        // Header wins at position 0. With a header, 3 rows and the footer on, the count is 5: 0 is
        // the header, 1 to 3 are items, 4 is the footer.
        if (header != null && position == 0) return TYPE_HEADER;
        else if (mShowFooter && (position + 1) == getItemCount()) return TYPE_FOOTER;
        else return TYPE_ITEM;

    }

    @Override
    public int getItemCount() {
        int begin = header != null ? 1 : 0;
        int end = mShowFooter ? 1 : 0;
        return mData.size() + begin + end;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            holder = createVH(header);
        } else if (viewType == TYPE_ITEM) {
            // Passing parent with false applies its layout params without attaching, leaving
            // attachment to RecyclerView.
            View v = mInflater.inflate(provideItemLayoutId(), parent, false);
            holder = createVH(v);
        } else {
            if (footer == null) {
                View view = mInflater.inflate(R.layout.ui_view_footer, parent, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = createVH(view);
            } else {
                // The same footer instance is reused whenever a footer holder is created.
                footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = createVH(footer);
            }

        }
        // Unchecked cast, so createVH must return the VH type for every view type.
        return (VH) holder;
    }

    public void setShowFooter(boolean showFooter) {
        // Nothing is notified here, so the count change shows only after the next refresh.
        mShowFooter = showFooter;
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }

    /**
     * Item点击回调
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    //添加数据，第一页时先清空
    public void addDatas(List<M> data, int page) {
        // Pages 0 and 1 both start a fresh list: page 1 replaces the rows, page 2 appends. A null
        // list makes addAll throw.
        if (page == 1 || page == 0) mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Item点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
