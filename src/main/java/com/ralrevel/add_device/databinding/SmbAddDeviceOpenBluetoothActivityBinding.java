/*
 * Gives typed, non-null access to the views of one screen: an action button, a title area, an
 * image and two text views. The inflate overloads create the layout and pass its root to bind,
 * attaching it to a parent only when asked and only after inflation. bind resolves btn_open,
 * common_title, image, tv_tips1 and tv_title in that order and wraps the title in its own binding.
 * It throws on the first ID it cannot find, naming that resource.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import com.ralrevel.add_device.AddDeviceViewIds;

public final class SmbAddDeviceOpenBluetoothActivityBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands back the same view that bind received.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton openButton;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Bound from tv_tips1 as an AppCompatTextView, whereas
   * SmbAddDeviceNvrChannelNotFoundActivityBinding binds the same ID name as a MultiLinesView; each
   * class follows its own layout.
   */
  @NonNull
  public final AppCompatTextView tipsText;

  @NonNull
  public final AppCompatTextView titleText;

  private SmbAddDeviceOpenBluetoothActivityBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton openButton, @NonNull SmbAddDeviceCommonTitleBinding commonTitle,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView tipsText,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.openButton = openButton;
    this.commonTitle = commonTitle;
    this.imageView = imageView;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmbAddDeviceOpenBluetoothActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceOpenBluetoothActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the explicit addView below is the only place
    // the root joins parent.
    View root = inflater.inflate(LayoutIds.smb_add_device_open_bluetooth_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since it is dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceOpenBluetoothActivityBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a failed lookup reports that view.
    int id;
    // A break from any lookup skips to the throw after the block; the block ends in a return, so
    // control never falls out of it normally.
    missingId: {
      id = AddDeviceViewIds.btn_open;
      AppCompatButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested bind runs on the found title view, and any exception from it propagates before
      // image is looked up.
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Example: if btn_open, common_title and image are found but tv_tips1 is not, id holds
      // tv_tips1 when the break fires and the message names it.
      id = AddDeviceViewIds.tv_tips1;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // child was found.
      return new SmbAddDeviceOpenBluetoothActivityBinding((LinearLayout) rootView, openButton,
          binding_commonTitle, imageView, tipsText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
