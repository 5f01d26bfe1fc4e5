/*
 * The thumbnails of alarm messages. A thumbnail the loader cannot decode is still encrypted with
 * the device's password: its view is cleared (the list shows its placeholder background) and the
 * failure is logged with the device; a thumbnail that failed to download is only logged.
 */
package app.provider2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.mm.android.mobilecommon.utils.LogUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.provider.ImageProvider;

public class ImageProviderImpl implements ImageProvider {

    private static final String TAG = "ImageProvider";

    @Override
    public void init(Context context) {
    }

    @Override
    public ImageLoadingListener createImageLoadingListener(final String deviceId, final String messageDeviceId) {
        return new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                FailReason.FailType type = failReason == null ? FailReason.FailType.UNKNOWN : failReason.getType();
                if (type == FailReason.FailType.DECODING_ERROR && view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(null);
                }
                LogUtil.d(TAG, "picture of device " + messageDeviceId + " (" + deviceId + ") not shown: " + type + ", " + imageUri);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage == null && view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(null);
                }
            }
        };
    }
}
