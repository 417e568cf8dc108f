/*
 * Static helpers: short Toasts, OkHttp RequestBody parts for multipart text and image fields, and
 * setup of a ConvenientBanner that shows one Glide-loaded image per url and turns its pages
 * automatically.
 */
package com.ixvafen.zhangduo.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.List;

/**
 * 常用工具：提示、上传请求体、轮播图
 */
public class ToolsUtils {

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    //multipart中的文本字段
    public static RequestBody getBody(String text) {
        // The charset in the media type makes OkHttp encode the text as UTF-8.
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text);
    }

    //multipart中的文件字段
    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    //轮播图：按url加载图片，3秒自动翻页
    public static void initBannerSetting(ConvenientBanner banner, List<String> urls) {
        // Each page gets its own Holder: createView builds the ImageView once, and UpdateUI reuses
        // it whenever the page is bound to a url.
        banner.setPages(new CBViewHolderCreator<Holder<String>>() {
            @Override
            public Holder<String> createHolder() {
                return new Holder<String>() {
                    private ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, String url) {
                        // Loads into the ImageView made by createView for this holder; CENTER_CROP
                        // makes the image fill the page.
                        Glide.with(context).load(url).into(imageView);
                    }
                };
            }
        }, urls);
        banner.startTurning(3000);
    }
}
