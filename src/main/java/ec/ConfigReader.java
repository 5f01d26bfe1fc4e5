/*
 * Reads a micro-app configuration file from the app's assets as text; a file that is missing or
 * cannot be read gives null.
 */
package ec;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ConfigReader {

    private ConfigReader() {
    }

    public static String readConfig(Context context, String configName) {
        try (InputStream input = context.getAssets().open(configName)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.error("read config failed: " + configName, e);
            return null;
        }
    }
}
