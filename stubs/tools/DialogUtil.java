/*
 * Stand-in for the devops SDK's notice dialog (no registry serves the SDK): it has no activity to
 * show on, so it toasts the notice and goes on as if confirmed.
 */
package tools;

import android.widget.Toast;

import core.SdkConfig;

public class DialogUtil {
  public interface DialogCallback {
    void onConfirm();
  }

  public static void show(String title, String message, DialogCallback callback) {
    Toast.makeText(SdkConfig.getContext(), title + ": " + message, Toast.LENGTH_LONG).show();
    callback.onConfirm();
  }
}
