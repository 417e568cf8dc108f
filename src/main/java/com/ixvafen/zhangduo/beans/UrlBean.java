/*
 * Serializable wrapper around a single url string.
 */
package com.ixvafen.zhangduo.beans;

import java.io.Serializable;

public class UrlBean implements Serializable {
    public String url;
}
