/*
 * Writes local devices into the export QR string that DeviceImporter reads back: a JSON array of
 * {"id", "name", "ip", "port", "username", "password", "type", "deviceType"}, zlib-compressed and
 * Base64-encoded. With a password the string is "Kabe View:<MD5 of the password>:<payload>", which
 * importDevicesVerified checks before importing.
 */
package export;

import android.text.TextUtils;
import android.util.Base64;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.MD5Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.Deflater;

/**
 * Turns a device list into one text string: toQrCodeString writes each device to a JSON object,
 * compress deflates the UTF-8 JSON bytes, and the result is Base64-encoded, with a password hash
 * prefixed only when a password is given. The single shared instance holds no state.
 */
public class RecordConverter {

    private static final RecordConverter INSTANCE = new RecordConverter();

    public static RecordConverter getInstance() {
        return INSTANCE;
    }

    /**
     * If a JSONException is thrown, the loop stops, but the devices already added stay in the
     * array and are still encoded. An empty list encodes "[]".
     */
    public String toQrCodeString(List<Device> devices, String pwd) {
        JSONArray array = new JSONArray();
        try {
            for (Device device : devices) {
                JSONObject json = new JSONObject();
                json.put("id", device.getId());
                json.put("name", device.getDeviceName());
                json.put("ip", device.getIp());
                json.put("port", device.getPort());
                json.put("username", device.getUserName());
                json.put("password", device.getPassWord());
                json.put("type", device.getType());
                json.put("deviceType", device.getDeviceType());
                array.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the Base64 free of line breaks, so the payload stays one token after the
        // colon-separated prefix.
        String payload = Base64.encodeToString(compress(array.toString().getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        // A null or empty password gives the bare payload with no prefix.
        if (TextUtils.isEmpty(pwd)) {
            return payload;
        }
        return "Kabe View:" + MD5Utility.getMD5(pwd) + ":" + payload;
    }

    private static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[4096];
        // Each deflate call fills at most 4096 bytes, so it repeats until finished() reports that
        // all input, sealed by finish(), has been written out.
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer);
            out.write(buffer, 0, count);
        }
        // end releases the Deflater's native zlib memory.
        deflater.end();
        return out.toByteArray();
    }
}
