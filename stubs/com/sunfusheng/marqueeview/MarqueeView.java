/* Stand-in for the MarqueeView library (not served here): a ViewFlipper showing one single-line
 * TextView per given line, flipping every 3 s once startFlipping()
 * is called; a click on line i reports i and that TextView. */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<String> lines) {
        startWithList(lines, 0, 0);
    }

    /**
     * Unlike the library's MarqueeView, which starts flipping by itself once it has more than one
     * line, this stub only builds the lines, and nothing moves until startFlipping() is called.
     */
    public void startWithList(List<String> lines, int inAnimResId, int outAnimResId) {
        removeAllViews();
        if (inAnimResId != 0) setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        if (outAnimResId != 0) setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        for (int i = 0; i < lines.size(); i++) {
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(lines.get(i));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position, tv);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
