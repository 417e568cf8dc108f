/*
 * Serializable row: cashId and memberId, num and addtime strings, and int status and type.
 */
package com.ixvafen.zhangduo.beans;

import java.io.Serializable;

public class WithdrawaDetailList implements Serializable {
    public int cashId;
    public int memberId;
    public String num;
    public String addtime;
    public int status;
    public int type;
}
