/*
 * Fetches the pictures of one alarm message into the local picture cache, on the caller's (worker)
 * thread. originUrls is the message's source array (a JSON array of addresses, or one address);
 * each picture is saved whole under the key "default<index>". descOffset names parts inside a
 * picture file ("smallImageInfo", "bigImageInfo", "baseImageInfo" ...) with their offset and
 * length; each part is cut out and saved under its name. A JSON object applies to the first
 * picture, a JSON array gives one object per picture. The handler then gets what 1 with a HashMap
 * of key -> local file path. A picture whose bytes are no image is still encrypted with the device
 * password: the handler gets what -4 (locked) and nothing is saved. Files already cached for the
 * same request are reused.
 */
package fetch;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.mm.android.mobilecommon.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ImageFetchTask {

    private static final String TAG = "ImageFetchTask";
    private static final int TIMEOUT = 15 * 1000;

    public static final int RESULT_LOADED = 1;
    public static final int RESULT_LOCKED = -4;

    protected final String deviceIp;
    protected final String password;
    protected final String descOffset;
    protected final String originUrls;
    protected final String cachePath;
    protected final String requestTime;
    protected final Handler handler;

    public ImageFetchTask(String deviceIp, String password, String descOffset, String originUrls, String cachePath,
                          String requestTime, Handler handler) {
        this.deviceIp = deviceIp;
        this.password = password;
        this.descOffset = descOffset;
        this.originUrls = originUrls;
        this.cachePath = cachePath;
        this.requestTime = requestTime;
        this.handler = handler;
    }

    public void execute() {
        HashMap<String, String> files = new HashMap<>();
        List<String> urls = parseUrls(originUrls);
        for (int index = 0; index < urls.size(); index++) {
            String url = urls.get(index);
            File whole = cacheFile("default" + index);
            byte[] data = whole.exists() ? readFile(whole) : download(url);
            if (data == null) {
                continue;
            }
            if (!isImage(data, 0, data.length)) {
                // Still encrypted: the user has to unlock it with the device password.
                handler.obtainMessage(RESULT_LOCKED).sendToTarget();
                return;
            }
            if (whole.exists() || save(whole, data, 0, data.length)) {
                files.put("default" + index, whole.getAbsolutePath());
            }
            JSONObject parts = partsOf(index);
            if (parts == null) {
                continue;
            }
            Iterator<String> keys = parts.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject part = parts.optJSONObject(key);
                if (part == null) {
                    continue;
                }
                int offset = part.has("Offset") ? part.optInt("Offset") : part.optInt("offset");
                int length = part.has("Length") ? part.optInt("Length") : part.optInt("length");
                if (offset < 0 || length <= 0 || offset + length > data.length || !isImage(data, offset, length)) {
                    continue;
                }
                File file = cacheFile(key + index);
                if (file.exists() || save(file, data, offset, length)) {
                    files.put(key, file.getAbsolutePath());
                }
            }
        }
        handler.obtainMessage(RESULT_LOADED, files).sendToTarget();
    }

    private JSONObject partsOf(int index) {
        if (TextUtils.isEmpty(descOffset)) {
            return null;
        }
        try {
            if (descOffset.trim().startsWith("[")) {
                JSONArray array = new JSONArray(descOffset);
                return index < array.length() ? array.optJSONObject(index) : null;
            }
            return index == 0 ? new JSONObject(descOffset) : null;
        } catch (JSONException e) {
            LogUtil.d(TAG, "bad picture description " + descOffset);
            return null;
        }
    }

    private static List<String> parseUrls(String originUrls) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(originUrls)) {
            return urls;
        }
        try {
            JSONArray array = new JSONArray(originUrls);
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.getString(i));
            }
        } catch (JSONException e) {
            urls.add(originUrls);
        }
        return urls;
    }

    private File cacheFile(String key) {
        File folder = new File(cachePath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, requestTime + "_" + key + ".jpg");
    }

    private static boolean isImage(byte[] data, int offset, int length) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, offset, length, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    private static byte[] download(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream input = connection.getInputStream()) {
                return readAll(input);
            }
        } catch (IOException | RuntimeException e) {
            LogUtil.d(TAG, "cannot fetch " + address + ": " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readFile(File file) {
        try (InputStream input = new java.io.FileInputStream(file)) {
            return readAll(input);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }

    private static boolean save(File file, byte[] data, int offset, int length) {
        try (FileOutputStream output = new FileOutputStream(file)) {
            output.write(data, offset, length);
            return true;
        } catch (IOException e) {
            LogUtil.d(TAG, "cannot save " + file + ": " + e.getMessage());
            return false;
        }
    }
}
