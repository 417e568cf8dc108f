/*
 * Serializable brokerage row: memberId plus img, num, userName and addtime as strings.
 */
package com.ixvafen.zhangduo.beans;

import java.io.Serializable;

public class BrokerageDetailList implements Serializable {
    public int memberId;
    public String img;
    public String num;
    public String userName;
    public String addtime;
}
