/*
 * Shows a picture in an image view through the app's Universal Image Loader (initialised by the
 * application); a plain file path is turned into a file:// address first.
 */
package com.mm.android.mobilecommon.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseImageLoader {

    private BaseImageLoader() {
    }

    public static void display(ImageView imageView, String path, DisplayImageOptions options) {
        String uri = path;
        if (path != null && path.startsWith("/")) {
            uri = "file://" + path;
        }
        ImageLoader.getInstance().displayImage(uri, imageView, options);
    }
}
