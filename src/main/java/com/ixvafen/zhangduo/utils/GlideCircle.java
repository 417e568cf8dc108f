/*
 * Glide transformation that crops images to a circle by delegating to
 * TransformationUtils.circleCrop, which draws its bitmaps from the pool. All instances compare
 * equal and write the same ID bytes into the disk cache key, so Glide treats circle crops from
 * different instances as the same cached result.
 */
package com.ixvafen.zhangduo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide圆形图片变换（头像）
 */
public class GlideCircle extends BitmapTransformation {
    private static final byte[] ID = "com.ixvafen.zhangduo.utils.GlideCircle".getBytes();

    public GlideCircle(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are the target size Glide resolved for the view.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircle;
    }

    @Override
    public int hashCode() {
        return GlideCircle.class.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
