/*
 * Stand-in for the devops SDK's LogConsoleActivity (no registry serves the SDK): the log console
 * opens the SDK's file explorer on the app's folders, where the log files are read.
 */
package com.selnovel.sdk.devops.log.display;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selnovel.sdk.devops.util.FileExplorerActivity;

public class LogConsoleActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startActivity(new Intent(this, FileExplorerActivity.class));
    finish();
  }
}
