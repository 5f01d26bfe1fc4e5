/*
 * Binds the activity_share_user_channel_detail_layout layout: a LinearLayout root with add
 * channel, cancel share and title bar, reached as typed fields. inflate creates the tree from
 * the layout resource and hands the root to bind; bind looks each view up by id and throws
 * naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareCommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds one inflated activity_share_user_channel_detail_layout tree with three required children.
 * bind builds it through the private constructor, so none of the fields can be null.
 */
public final class ActivityShareUserChannelDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addChannel;

  /**
   * Declared only as View, so any widget under cancel_share passes bind, but callers must cast to
   * reach widget-specific methods.
   */
  @NonNull
  public final View cancelShare;

  /**
   * The view under title_bar must be a ShareCommonTitle, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ShareCommonTitle titleBar;

  private ActivityShareUserChannelDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addChannel,
      @NonNull View cancelShare,
      @NonNull ShareCommonTitle titleBar) {
    this.rootView = rootView;
    this.addChannel = addChannel;
    this.cancelShare = cancelShare;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareUserChannelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareUserChannelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve layout parameters. Passing false keeps the inflater
    // returning the new root, which is what bind needs.
    View root = inflater.inflate(LayoutIds.activity_share_user_channel_detail_layout, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareUserChannelDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the error path with id still
    // holding the missing view's id. The order is add_channel, then cancel_share, then title_bar,
    // so only the first one missing is named.
    missingId: {
      id = ViewIds.add_channel;
      TextView addChannel = ViewBindings.findChildViewById(rootView, id);
      if (addChannel == null) {
        break missingId;
      }

      id = ViewIds.cancel_share;
      View cancelShare = ViewBindings.findChildViewById(rootView, id);
      if (cancelShare == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      ShareCommonTitle titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even when all three children
      // were found.
      return new ActivityShareUserChannelDetailLayoutBinding((LinearLayout) rootView, addChannel,
          cancelShare, titleBar);
    }
    // For a missing title_bar, the message ends in the resource name <package>:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
