/*
 * Downloads a user's head image from its URL on a pool thread and hands the decoded bitmap to the
 * callback on that thread; callers round it and post it to the UI themselves. A failed download
 * or an undecodable image is logged and the callback is not called.
 */
package avatar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HeadImageLoader {

    private static final String TAG = "HeadImageLoader";

    public interface HeadImageCallback {
        void onHeadBitmapLoaded(Bitmap headBitmap);
    }

    public static void load(final HeadImageCallback callback, final String url) {
        if (callback == null || url == null) {
            return;
        }
        DMSSThreadPool.getInstance().execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                Bitmap bitmap;
                try (InputStream inputStream = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
                if (bitmap != null) {
                    callback.onHeadBitmapLoaded(bitmap);
                } else {
                    LogUtil.w(TAG, "head image not decodable: " + url);
                }
            } catch (Exception e) {
                LogUtil.w(TAG, "head image not loaded: " + e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
