/*
 * Stand-in for the devops SDK's LogDetailActivity (no registry serves the SDK): shows a log or text
 * file in the SDK's LogDetailFragment. A plain file can be edited; an xlog file is shown as it is
 * stored (this build does not unpack xlog).
 */
package com.selnovel.sdk.devops.log.display.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import core.SdkConfig;

public class LogDetailActivity extends FragmentActivity {

  public static void open(File file) {
    start(file, true);
  }

  public static void openXlog(File file) {
    start(file, false);
  }

  private static void start(File file, boolean writable) {
    Intent intent = new Intent(SdkConfig.getContext(), LogDetailActivity.class)
        .putExtra("KEY_TEXT_FILE", file)
        .putExtra("KEY_FILE_WRITEABLE", writable)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    SdkConfig.getContext().startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout container = new FrameLayout(this);
    container.setId(View.generateViewId());
    setContentView(container);
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(container.getId(), LogDetailFragment.newInstance(getIntent()))
          .commit();
    }
  }
}
