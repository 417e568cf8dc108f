/*
 * String helpers: an empty check, Gson serialization through one shared Gson instance, and
 * whitespace removal.
 */
package com.ixvafen.zhangduo.utils;

import com.google.gson.Gson;

/**
 * 字符串工具
 */
public class StringUtil {
    private static final Gson gson = new Gson();

    public static boolean isEmpty(String str) {
        // Whitespace-only strings such as " " count as non-empty.
        return str == null || str.length() == 0;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    //去掉空格、制表符和换行（Base64结果中的换行）
    public static String replaceBlank(String str) {
        return str == null ? null : str.replaceAll("\\s", "");
    }
}
