/*
 * Displays local image files through a lazily configured Universal Image Loader. The first
 * displayImage call sets up the shared loader, and later calls reuse it.
 */
package com.mm.android.base.devicemain;

import android.widget.ImageView;

import app.res5.ActivityStack;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoadHelper {

    private static ImageLoader imageLoader;

    public static void displayImage(ImageView imageView, String filePath, DisplayImageOptions options) {
        if (imageLoader == null) {
            initImageLoader();
        }
        imageLoader.displayImage("file://" + filePath, imageView, options);
    }

    private static void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        // Uses MD5-named disk cache files, normal thread priority, a 3 MB memory cache (3 * 1024 *
        // 1024 bytes) and first-in-first-out task order.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ActivityStack.getContext())
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .threadPriority(Thread.NORM_PRIORITY)
                .memoryCacheSize(3 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

}
