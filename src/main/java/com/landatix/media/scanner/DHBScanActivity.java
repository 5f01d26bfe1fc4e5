/*
 * Runs a camera scanner screen that reads a code either live through the scanner view or from an
 * image picked from the gallery, and returns the decoded text to the caller in the "data" extra
 * with RESULT_OK. onCreate builds the decoder and wires the views. onStart asks for the camera
 * permission and only then starts the camera; onStop stops it and onDestroy releases the view. The
 * album path asks for the storage permissions, opens a chooser with request code 61110, and
 * onActivityResult decodes the bitmap that comes back. The back button ends the screen with
 * RESULT_CANCELED and no data.
 */
package com.landatix.media.scanner;

import qrdecode.QrDecodeTask;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvara.permission.core.PermissionManager;
import com.mm.android.dhqrscanner.BaseScannerView;
import com.mm.android.dhqrscanner.DHScannerView;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

import permission.PermissionRequester;

public class DHBScanActivity extends Activity implements View.OnClickListener, BaseScannerView.HandleDecodeResultListener
{
   ImageView backButton;
   TextView albumButton;
   ImageView flashButton;
   DHScannerView scannerView;
   /**
    * Tracks the torch state and starts off. onClick flips it and pushes the same value to both the
    * scanner view and the button's selected state, so the two never drift apart.
    */
   boolean flashOn = false;
   /**
    * Created in onCreate and used only in onActivityResult to decode a picked image.
    */
   QrDecodeTask decoder;
   boolean finishing=false;

   /**
    * Opens the picker only once both storage permissions are granted. A permanent rejection
    * instead shows a dialog: its positive button opens this app's settings page and its negative
    * button closes the scanner.
    */
   private void pickImageFromAlbum() {
      // Request required permissions
      new PermissionRequester(new PermissionRequester.PermissionCallback2() {
         @Override
         public void onGranted() {
            startImagePicker(DHBScanActivity.this);
         }

         @Override
         public void onDenied(boolean always) {
            // Empty implementation
         }

         @Override
         public void onRefused() {
            new AlertDialog.Builder(DHBScanActivity.this)
                    .setMessage(StringResourceIds.no_album_exit)
                    .setPositiveButton(StringResourceIds.apply_request, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialogInterface, int i) {
                          PermissionManager.getInstance().openAppSettings(DHBScanActivity.this);
                       }
                    })
                    .setNegativeButton(StringResourceIds.cancel, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialogInterface, int i) {
                          DHBScanActivity.this.finish();
                       }
                    })
                    .show();
         }
      }).request(this, "", new String[]{
              "android.permission.WRITE_EXTERNAL_STORAGE",
              "android.permission.READ_EXTERNAL_STORAGE"
      }, null);
   }

   /**
    * Runs on every onStart, so the permission check repeats each time the screen comes back to the
    * foreground. The camera starts only on grant, and a rejection shows the same settings-or-close
    * dialog used by the album path, with the camera message.
    */
   private void startCameraWithPermission() {
      new PermissionRequester(new PermissionRequester.PermissionCallback2() {
         @Override
         public void onGranted() {
            scannerView.startCamera();
         }

         @Override
         public void onDenied(boolean always) {
            // Empty implementation
         }

         @Override
         public void onRefused() {
            new AlertDialog.Builder(DHBScanActivity.this)
                    .setMessage(StringResourceIds.no_camera_exit)
                    .setPositiveButton(StringResourceIds.apply_request, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialogInterface, int i) {
                          PermissionManager.getInstance().openAppSettings(DHBScanActivity.this);
                       }
                    })
                    .setNegativeButton(StringResourceIds.cancel, new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialogInterface, int i) {
                          DHBScanActivity.this.finish();
                       }
                    })
                    .show();
         }
      }).request(this, "", new String[]{
              "android.permission.CAMERA"
      }, null);
   }

   /**
    * Must run after setContentView, because findViewById searches the inflated layout. One
    * listener serves all three buttons, so onClick tells them apart by view id.
    */
   private void initViews() {
      backButton = (ImageView) findViewById(ViewIds.bt_back);
      albumButton = (TextView) findViewById(ViewIds.bt_album);
      flashButton = (ImageView) findViewById(ViewIds.iv_flash);
      scannerView = (DHScannerView) findViewById(ViewIds.dh_scanview);
      scannerView.setHandleDecodeResuleListener(this);
      flashButton.setOnClickListener(this);
      albumButton.setOnClickListener(this);
      backButton.setOnClickListener(this);
   }

   /**
    * Builds a GET_CONTENT request for a single openable image and wraps it in a chooser. Request
    * code 61110 must match the check in onActivityResult. Any exception during launch is
    * swallowed, so tapping the album button then does nothing.
    */
   private void startImagePicker(Activity activity) {
      try {
         Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
         intent.setType("image/*");
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
         intent.addCategory(Intent.CATEGORY_OPENABLE);
         activity.startActivityForResult(Intent.createChooser(intent, "Pick an image"), 61110);
      } catch (Exception ignored) {
      }
   }

   /**
    * The caller must read the decoded text under the "data" key. Setting RESULT_OK before finish
    * ensures the result is delivered.
    */
   private void returnResult(String resultData) {
      Intent intent = new Intent();
      intent.putExtra("data", resultData);
      setResult(Activity.RESULT_OK, intent);
      finish();
   }

   @Override // android.app.Activity
   public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      // Only picker results are handled; other request codes are ignored.
      if (requestCode == 61110) {
         // A cancelled pick delivers a null intent, so getData throws. That case, and any load or
         // decode failure, ends in the catch and leaves the scanner open.
         try {
            Uri data = intent.getData();
            Bitmap bitmapImage = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
            String decodedResult = decoder.decode(bitmapImage);
            // A null or empty decode keeps the screen open, so the user can pick again or scan
            // live.
            if (!TextUtils.isEmpty(decodedResult)) {
               returnResult(decodedResult);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override // android.view.View.OnClickListener
   public void onClick(View view) {
      int id = view.getId();
      if (id == ViewIds.iv_flash) {
         // The first tap turns false into true, which enables the torch and selects the button;
         // the next tap reverses both.
         flashOn = !flashOn;
         scannerView.setFlashEnabled(flashOn);
         flashButton.setSelected(flashOn);
      } else if (id == ViewIds.bt_album) {
         pickImageFromAlbum();
      } else if (id == ViewIds.bt_back) {
         // Back returns no data extra, only the cancel code.
         setResult(Activity.RESULT_CANCELED);
         finish();
      }
   }

   @Override // android.app.Activity
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The layout must be inflated before initViews looks up the views.
      setContentView(LayoutIds.activity_scan);
      // The decoder is created in onCreate, so it already exists when a picker result arrives.
      decoder = new QrDecodeTask();
      initViews();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // initViews runs in onCreate, so scannerView is set by the time this runs.
      scannerView.destroy();
   }

   @Override // android.app.Activity
   protected void onStart() {
      super.onStart();
      // The camera has to be restarted here because onStop stops it.
      startCameraWithPermission();
   }

   @Override // android.app.Activity
   protected void onStop() {
      super.onStop();
      // Stops the camera while the screen is not visible; onStart starts it again.
      scannerView.stopCamera();
   }
}
