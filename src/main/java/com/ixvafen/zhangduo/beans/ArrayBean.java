/*
 * List response with goods and adv arrays of one element type, plus the inherited error.
 */
package com.ixvafen.zhangduo.beans;

import java.util.ArrayList;

public class ArrayBean<M> extends ErrorBean {
    public ArrayList<M> goods;
    public ArrayList<M> adv;
}
