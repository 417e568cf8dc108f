/* Stand-in for the ImageSelector library (not served here): opens ImageSelectorActivity for a result
 * (request 1002) with the given config. */
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int REQUEST_IMAGE = 1002;
    static ImageConfig config;

    public static void open(Activity activity, ImageConfig imageConfig) {
        config = imageConfig;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), REQUEST_IMAGE);
    }
}
