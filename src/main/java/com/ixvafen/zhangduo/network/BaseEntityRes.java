/*
 * Generic response envelope: status code, total record count, payload datas, message.
 */
package com.ixvafen.zhangduo.network;

public class BaseEntityRes<T>{
	public int code;
	public int recordCount;//数据总条数
	public T datas;//返回的数据
	public String message;
}
