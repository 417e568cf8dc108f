/*
 * Serializable news entry with title, content, imagepath, status, addtime and an int bbsId.
 */
package com.ixvafen.zhangduo.beans;

import java.io.Serializable;

public class NewBean implements Serializable {
    public String content;
    public String title;
    public String imagepath;
    public String status;
    public int bbsId;
    public String addtime;

}
