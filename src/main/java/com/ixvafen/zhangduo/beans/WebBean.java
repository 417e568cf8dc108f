/*
 * Plain record of UserId, Id, RealName and VideoPath, named in capitalized style.
 */
package com.ixvafen.zhangduo.beans;

public class WebBean {
    public int UserId;
    public int Id;
    public String RealName;
    public String VideoPath;
}
