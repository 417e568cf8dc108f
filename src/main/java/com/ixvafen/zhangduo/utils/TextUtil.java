/*
 * Checks mobile numbers against a fixed pattern and sets TextView text without null.
 */
package com.ixvafen.zhangduo.utils;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * 文本校验与显示
 */
public class TextUtil {
    /**
     * Leading 1, then a digit from 3 to 9, then nine digits, eleven in all; a second digit of 2,
     * or only ten digits, fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    //11位大陆手机号
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    //null显示为空
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }
}
