/*
 * Shows a list of brokerage detail records as RecyclerView rows, each with user name, amount and
 * time. The base adapter holds the data list, the item type constant and the click listener; this
 * class names the row layout, builds holders and fills them. Each holder passes row clicks to the
 * listener with its adapter position.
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
import com.ixvafen.zhangduo.beans.BrokerageDetailList;
import com.ixvafen.zhangduo.utils.TextUtil;

public class BrokerageDetailAdapter extends BaseAdapter<BrokerageDetailAdapter.BrokerageDetailHolder, BrokerageDetailList>{

    public BrokerageDetailAdapter(Context context) { super(context); }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_brokerage_detail;
    }

    @Override
    public BrokerageDetailHolder createVH(View view) {
        return new BrokerageDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(BrokerageDetailHolder holder, int position) {
        // Only rows of the plain item type are filled; rows of any other view type are left
        // untouched.
        if (holder.getItemViewType() == TYPE_ITEM) {
            BrokerageDetailList item = mData.get(position);
            TextUtil.setText(holder.userName, item.userName);
            // The amount gets a yuan sign in front, so num 12.5 shows as ¥12.5.
            TextUtil.setText(holder.num, "¥" + item.num);
            TextUtil.setText(holder.addtime, item.addtime);
        }
    }

    public class BrokerageDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.userName)
        TextView userName;
        @Nullable
        @Bind(R.id.num)
        TextView num;
        @Nullable
        @Bind(R.id.addtime)
        TextView addtime;

        public BrokerageDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until a listener is set; getAdapterPosition returns NO_POSITION
            // (-1) if the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
