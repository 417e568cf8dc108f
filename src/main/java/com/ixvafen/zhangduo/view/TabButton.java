/*
 * RadioButton used for bottom tabs; the constructor removes the radio circle and centers the
 * content, so only text and drawables show.
 */
package com.ixvafen.zhangduo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 底部导航的Tab按钮（RadioGroup里的单选按钮，文字居中，无圆点）
 */
public class TabButton extends AppCompatRadioButton {
    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
