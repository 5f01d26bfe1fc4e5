/*
 * Stand-in for the devops SDK's line menu (no registry serves the SDK): shows a log line under its
 * title; for an editable table row it offers the edit entry and hands the choice to the listener.
 */
package tools;

import android.app.AlertDialog;
import android.content.Context;

public class ErrorCodes {
  public interface MenuListener {
    void onMenuSelected(String text);
  }

  public static void showMenu(Context context, String text, String title, boolean editable, MenuListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
    if (editable) {
      String[] items = {"编辑(此行数据)"};
      builder.setItems(items, (dialog, which) -> listener.onMenuSelected(items[which]));
    } else {
      builder.setMessage(text);
    }
    builder.show();
  }
}
