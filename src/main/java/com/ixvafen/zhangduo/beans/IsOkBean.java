/*
 * Data holder for a list of entries, each exposing only a name.
 */
package com.ixvafen.zhangduo.beans;

import java.util.List;

/**
 * 分期开关列表
 */
public class IsOkBean {
    public List<DataBean> DataBean;

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
