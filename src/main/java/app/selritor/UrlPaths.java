/*
 * Cuts a URL string down to its path, from where getPath's text first appears after the host up
 * to the first question mark; empty or unparseable input gives an empty string.
 */
package app.selritor;

import android.text.TextUtils;
import android.util.Log;

import java.net.URL;

public class UrlPaths {
    public static String extractPath(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return "";
        }
        try {
            // 获取路径部分
            URL url = new URL(urlString);
            String path = url.getPath(); // 获取从域名到查询参数之前的部分

            String authority = url.getAuthority();
            int pathStartIndex = urlString.indexOf(path,
                    authority == null ? 0 : urlString.indexOf(authority) + authority.length());
            int queryStartIndex =urlString.indexOf("?");
            int pathEndIndex = queryStartIndex == -1 ? urlString.length() : urlString.indexOf("?");
            String pathname = urlString.substring(pathStartIndex, pathEndIndex); // 提取路径部分
            return pathname;
        } catch (Exception e) {
            Log.w("UrlPaths", new StringBuilder().append("Invalid URL: ").append(urlString).toString(), e);
            return "";
        }
    }

}
