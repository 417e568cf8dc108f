/*
 * Holds a single integer type value, defaulting to 0.
 */
package com.ixvafen.zhangduo.beans;

public class BridgeBean {
    public int type;

}
