/*
 * Binds the message_module_dialog_image_preview layout: a LinearLayout root with a
 * ConstraintLayout title area, two ImageViews, a centred title TextView and a JazzyViewPager.
 * inflate produces the tree and forwards it to bind. bind checks the five children in the order
 * title content, download icon, left icon, title text, pager. It returns a fully populated holder
 * or throws on the first absent ID, so callers never see a partially bound instance.
 */
package com.mm.android.messagemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.jazzyviewpager.JazzyViewPager;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public final class MessageModuleDialogImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleContent;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final JazzyViewPager viewPager;

  private MessageModuleDialogImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleContent, @NonNull ImageView ivDownload,
      @NonNull ImageView ivTitleLeft, @NonNull TextView tvTitleCenter,
      @NonNull JazzyViewPager viewPager) {
    this.rootView = rootView;
    this.clTitleContent = clTitleContent;
    this.ivDownload = ivDownload;
    this.ivTitleLeft = ivTitleLeft;
    this.tvTitleCenter = tvTitleCenter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageModuleDialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root, which bind expects.
    // The parent is still used for layout params, and attaching happens only through the addView
    // below.
    View root = inflater.inflate(LayoutResources.message_module_dialog_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageModuleDialogImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before every lookup keeps it pointing at the view being searched for. A break
    // from this block therefore reports exactly that view.
    missingId: {
      id = ViewIds.cl_title_content;
      ConstraintLayout clTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContent == null) {
        break missingId;
      }

      id = ViewIds.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = ViewIds.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // The pager is looked up last. A tree missing both the title views and the pager reports the
      // first title view that is absent, not the pager.
      id = ViewIds.view_pager;
      // ViewBindings.findChildViewById searches only the root's descendants. A view with this ID
      // elsewhere in the window is not found, and the root itself is not matched.
      JazzyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new MessageModuleDialogImagePreviewBinding((LinearLayout) rootView, clTitleContent,
          ivDownload, ivTitleLeft, tvTitleCenter, viewPager);
    }
    // The numeric id is converted back to its resource name so the message reads as the layout ID,
    // for example one ending in iv_download when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
