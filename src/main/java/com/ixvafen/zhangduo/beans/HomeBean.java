/*
 * Serializable home content holding slide, news and notice lists of their own bean types.
 */
package com.ixvafen.zhangduo.beans;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {
    public List<SlideBean> slide;
    public List<NewBean> news;
    public List<NoticeBean> notice;
}
