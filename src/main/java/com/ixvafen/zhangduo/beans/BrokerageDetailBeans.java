/*
 * A count together with a list of brokerage detail rows.
 */
package com.ixvafen.zhangduo.beans;

import java.util.ArrayList;

public class BrokerageDetailBeans {
    public int count;
    public ArrayList<BrokerageDetailList> value;
}
