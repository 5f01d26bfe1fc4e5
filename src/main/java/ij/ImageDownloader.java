/*
 * Picasso's network downloader for the app's images: opens the URL over HttpURLConnection and
 * hands the body stream to Picasso. Local files and content URIs never reach it, Picasso reads
 * those itself.
 */
package ij;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader implements Downloader {

    private static final int CONNECT_TIMEOUT_MS = 15 * 1000;
    private static final int READ_TIMEOUT_MS = 20 * 1000;

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setUseCaches(true);
        int responseCode = connection.getResponseCode();
        if (responseCode >= 300) {
            connection.disconnect();
            throw new ResponseException(responseCode + " " + connection.getResponseMessage(), networkPolicy, responseCode);
        }
        return new Response(connection.getInputStream(), false, connection.getContentLength());
    }

    @Override
    public void shutdown() {
    }
}
