/* Stand-in for the ImageSelector library (not served here): lists the pictures in
 * <external storage>/<config.filePath>; tapping one returns RESULT_OK with "select_result" = [its path].
 * Single select only; crop and camera are accepted but not offered. */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageConfig config = ImageSelector.config;
        // Only files lying directly in this one folder are listed, in name order and chosen by
        // file extension, whereas the library's picker reads pictures from the device's media
        // store.
        File[] files = new File(Environment.getExternalStorageDirectory(), config.filePath).listFiles();
        ArrayList<File> pictures = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp)")) pictures.add(f);
            }
        }
        if (pictures.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            setContentView(empty);
            return;
        }
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final File f : pictures) {
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(iv, new LinearLayout.LayoutParams(size, size));
            config.imageLoader.displayImage(this, f.getAbsolutePath(), iv);
            TextView name = new TextView(this);
            name.setText(f.getName());
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> result = new ArrayList<>();
                    result.add(f.getAbsolutePath());
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
                    finish();
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
