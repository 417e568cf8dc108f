/*
 * Compile-time constants: a debug switch, set off, and a log tag.
 */
package com.ixvafen.zhangduo.network;

public class AppConfig {
	public static final boolean DEBUG_ENABLE = false; 
	public static final String DEBUG_TAG = "sample_dev"; 
}
