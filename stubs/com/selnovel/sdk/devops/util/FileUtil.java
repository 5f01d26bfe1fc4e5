/*
 * Stand-in for the devops SDK's FileUtil (no registry serves the SDK): a content URI for a file of
 * the app, through the app's camera file provider, to share it with another app.
 */
package com.selnovel.sdk.devops.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {
  public static Uri getUri(Context context, File file) {
    return FileProvider.getUriForFile(context, context.getPackageName() + ".camera.provider", file);
  }
}
