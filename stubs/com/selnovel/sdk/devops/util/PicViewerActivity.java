/*
 * Stand-in for the devops SDK's PicViewerActivity (no registry serves the SDK): the file
 * explorer's picture viewer, the same as QcImageActivity.
 */
package com.selnovel.sdk.devops.util;

import android.app.Activity;

import com.selnovel.sdk.devops.log.display.QcImageActivity;

import java.io.File;

public class PicViewerActivity {
  public static void start(Activity activity, String path) {
    QcImageActivity.start(activity, new File(path));
  }
}
