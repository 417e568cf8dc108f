/* Stand-in for the ImageSelector library (not served here): picker settings. Colours, crop and
 * camera are accepted but not offered; only the loader and the folder (filePath) are used. */
package com.yancy.imageselector;

public class ImageConfig {
    final ImageLoader imageLoader;
    final String filePath;

    /**
     * singleSelect is dropped as well, because this picker always returns the first picture
     * tapped.
     */
    private ImageConfig(Builder b) {
        imageLoader = b.imageLoader;
        filePath = b.filePath;
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private String filePath = "/Pictures";
        private int steepToolBarColor, titleBgColor, titleSubmitTextColor, titleTextColor;
        private boolean crop, singleSelect, showCamera;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            titleSubmitTextColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder singleSelect() {
            singleSelect = true;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        public Builder filePath(String path) {
            filePath = path;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
