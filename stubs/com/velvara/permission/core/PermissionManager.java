/*
 * Stand-in for the permission library's PermissionManager (no registry serves it): opens the
 * system settings page of this app, where the user can grant a permission that was refused.
 */
package com.velvara.permission.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionManager {
  private static final PermissionManager INSTANCE = new PermissionManager();

  public static PermissionManager getInstance() {
    return INSTANCE;
  }

  public void openAppSettings(Activity activity) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", activity.getPackageName(), null));
    activity.startActivity(intent);
  }
}
