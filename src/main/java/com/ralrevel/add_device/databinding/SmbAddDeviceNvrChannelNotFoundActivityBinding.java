/*
 * Gives typed access to the views of one screen: two action controls, a title area, an image, a
 * tips view and a title text. Inflation goes through the three-argument inflate, which creates the
 * layout, optionally adds it to a parent, then calls bind on the new root. bind checks btn_end,
 * btn_retry_connect, common_title, image, tv_tips1 and tv_title in that order and throws on the
 * first one missing, naming its resource. Only a fully resolved set reaches the private
 * constructor, so no field is ever null.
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
import com.ralrevel.add_device.ui.view.MultiLinesView;

public final class SmbAddDeviceNvrChannelNotFoundActivityBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatTextView endButton;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The view at tv_tips1 must be a MultiLinesView; a different class at that ID fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final MultiLinesView tipsView;

  @NonNull
  public final AppCompatTextView titleText;

  private SmbAddDeviceNvrChannelNotFoundActivityBinding(@NonNull LinearLayout root,
      @NonNull AppCompatTextView endButton, @NonNull AppCompatButton retryButton,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle, @NonNull AppCompatImageView imageView,
      @NonNull MultiLinesView tipsView, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.endButton = endButton;
    this.retryButton = retryButton;
    this.commonTitle = commonTitle;
    this.imageView = imageView;
    this.tipsView = tipsView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmbAddDeviceNvrChannelNotFoundActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the result is detached and its root gets no parent-supplied
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelNotFoundActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the manual addView below does the
    // attaching while parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.smb_add_device_nvr_channel_not_found_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceNvrChannelNotFoundActivityBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a failed lookup reports that view.
    int id;
    // Each lookup either continues or breaks to the throw after this block, so the constructor
    // call is reached only with all six views found.
    missingId: {
      id = AddDeviceViewIds.btn_end;
      // Checked first, so a root that is not a ViewGroup, where every lookup returns null, is
      // reported as missing btn_end.
      AppCompatTextView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = AddDeviceViewIds.btn_retry_connect;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The nested bind runs on the title view itself; whatever it throws propagates out before
      // image, tv_tips1 and tv_title are examined.
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_tips1;
      MultiLinesView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SmbAddDeviceNvrChannelNotFoundActivityBinding((LinearLayout) rootView, endButton,
          retryButton, binding_commonTitle, imageView, tipsView, titleText);
    }
    // Example: if only tv_title is absent, the last assignment before the break set id to
    // tv_title, so this resolves that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
