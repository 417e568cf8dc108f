/*
 * Serializable count plus a list of WithdrawaDetailList rows.
 */
package com.ixvafen.zhangduo.beans;

import java.io.Serializable;
import java.util.List;

public class WithdrawaBeans implements Serializable {
    public int count;
    public List<WithdrawaDetailList> value;
}
