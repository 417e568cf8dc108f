/*
 * Wraps a new Bundle and hands it out through ok.
 */
package com.ixvafen.zhangduo.utils;

import android.os.Bundle;

/**
 * Bundle构建
 */
public class Bun {
    private final Bundle bundle = new Bundle();

    public Bundle ok() {
        return bundle;
    }
}
