/*
 * Base for response beans; ArrayBean extends it to carry error.
 */
package com.ixvafen.zhangduo.beans;

public class ErrorBean {
    public String error;//错误提示信息
}
