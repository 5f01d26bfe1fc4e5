/*
 * Stand-in for the devops SDK's SdkConfig (no registry serves the SDK): the application context the
 * SDK's pages use for toasts and for starting their activities.
 */
package core;

import android.content.Context;

public class SdkConfig {
  public static Context getContext() {
    try {
      return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
