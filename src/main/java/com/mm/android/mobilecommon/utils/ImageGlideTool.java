/*
 * Loads a picture address into an image view with Glide, corners rounded by a radius, showing
 * the placeholder while loading and when the address fails; the optional listener hears the
 * outcome.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

public class ImageGlideTool {

    private ImageGlideTool() {
    }

    public static void setImage(Context context, String url, ImageView imageView, int radius, int placeholder,
                                RequestListener<Drawable> listener) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new RoundedCorners(Math.max(1, radius)))
                .listener(listener)
                .into(imageView);
    }
}
