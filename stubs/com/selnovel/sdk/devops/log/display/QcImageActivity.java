/*
 * Stand-in for the devops SDK's QcImageActivity (no registry serves the SDK): shows one image file
 * full screen. restrictedMode (off here) is the SDK's switch that hides the tools a tester must not
 * use.
 */
package com.selnovel.sdk.devops.log.display;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;

public class QcImageActivity extends Activity {
  public static boolean restrictedMode = false;

  public static void start(Activity activity, File file) {
    activity.startActivity(new Intent(activity, QcImageActivity.class).putExtra("file", file));
  }

  public static void showImage(Activity activity, File file) {
    start(activity, file);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    File file = (File) getIntent().getSerializableExtra("file");
    ImageView image = new ImageView(this);
    if (file != null) {
      image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
    setContentView(image);
  }
}
