/*
 * Binds the activity_shared_user_detail_layout layout: a LinearLayout root with delete share
 * btn, share permission layout and share permission number, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Instances come only from bind through the private constructor, so each public field holds a view
 * that bind found under the root.
 */
public final class ActivitySharedUserDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteShareBtn;

  @NonNull
  public final LinearLayout sharePermissionLayout;

  @NonNull
  public final TextView sharePermissionNumber;

  private ActivitySharedUserDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteShareBtn,
      @NonNull LinearLayout sharePermissionLayout,
      @NonNull TextView sharePermissionNumber) {
    this.rootView = rootView;
    this.deleteShareBtn = deleteShareBtn;
    this.sharePermissionLayout = sharePermissionLayout;
    this.sharePermissionNumber = sharePermissionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, since attachToRoot is false and
    // attaching is left to addView below. With attachToParent true, a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_shared_user_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedUserDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup straight to the throw. id lives outside it and
    // is reset before each lookup, so at the jump it names the view that came back null.
    missingId: {
      id = ViewIds.delete_share_btn;
      Button deleteShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteShareBtn == null) {
        break missingId;
      }

      id = ViewIds.share_permission_layout;
      LinearLayout sharePermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePermissionLayout == null) {
        break missingId;
      }

      id = ViewIds.share_permission_number;
      TextView sharePermissionNumber = ViewBindings.findChildViewById(rootView, id);
      if (sharePermissionNumber == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a LinearLayout
      // fails here with a ClassCastException instead.
      return new ActivitySharedUserDetailLayoutBinding((LinearLayout) rootView, deleteShareBtn,
          sharePermissionLayout, sharePermissionNumber);
    }
    // For example, with share_permission_layout absent, id still holds that id, and
    // getResourceName returns a full name ending in id/share_permission_layout that goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
