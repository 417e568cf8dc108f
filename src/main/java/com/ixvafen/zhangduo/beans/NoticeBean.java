/*
 * Serializable notice whose only field holds its text, spelled cotent.
 */
package com.ixvafen.zhangduo.beans;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    public String cotent;

}
