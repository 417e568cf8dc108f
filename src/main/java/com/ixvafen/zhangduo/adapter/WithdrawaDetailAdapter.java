/*
 * Shows a list of withdrawal records as RecyclerView rows with amount, time and a status label.
 * The base adapter holds the data and the click listener; this class names the row layout, creates
 * holders and fills them for item rows. Each holder passes row clicks on with its adapter
 * position.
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
import com.ixvafen.zhangduo.beans.WithdrawaDetailList;
import com.ixvafen.zhangduo.utils.TextUtil;

public class WithdrawaDetailAdapter extends BaseAdapter<WithdrawaDetailAdapter.WithdrawaDetailHolder, WithdrawaDetailList>{

    public WithdrawaDetailAdapter(Context context) { super(context); }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_withdrawa_detail;
    }

    @Override
    public WithdrawaDetailHolder createVH(View view) {
        return new WithdrawaDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(WithdrawaDetailHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            WithdrawaDetailList item = mData.get(position);
            // The amount is shown as given, with no currency sign added.
            TextUtil.setText(holder.num, item.num);
            TextUtil.setText(holder.addtime, item.addtime);
            // Status 0 shows the "applying" label and 1 the "withdrawn" label; any other value
            // writes nothing, so a recycled row keeps its earlier label.
            if (item.status == 0) {
                TextUtil.setText(holder.status, "申请中");
            } else if (item.status == 1) {
                TextUtil.setText(holder.status, "已提现");
            }
        }
    }

    public class WithdrawaDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.num)
        TextView num;
        @Nullable
        @Bind(R.id.addtime)
        TextView addtime;
        @Nullable
        @Bind(R.id.status)
        TextView status;

        public WithdrawaDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until a listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
