/*
 * Plain login data: account fields plus typed, request and age; typed starts at 0.
 */
package com.ixvafen.zhangduo.beans;

public class LoginBean {
    public int typed = 0;
    public String request;
    public String age;

    public int memberId;
    public String userName;
    public String password;
    public int fid;
    public String tels;
    public String img;


}
