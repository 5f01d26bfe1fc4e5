/*
 * Creates a typed holder for the unrelate-device screen, whose root is a RelativeLayout. The
 * inflate overloads inflate the layout and then call bind, which resolves the example image, the
 * round text button and the title bar by id. The lookups run in a fixed order, and the first one
 * that fails ends the search with a NullPointerException that names the missing resource.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundTextView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityUnrelateDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOptionExample;

  @NonNull
  public final RoundTextView rtvRelatePlatform;

  @NonNull
  public final CommonTitle title;

  private ActivityUnrelateDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOptionExample, @NonNull RoundTextView rtvRelatePlatform,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.ivOptionExample = ivOptionExample;
    this.rtvRelatePlatform = rtvRelatePlatform;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnrelateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnrelateDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the parent supplies layout params; a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(LayoutIds.activity_unrelate_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnrelateDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id that was last searched, and that is the one reported if the block is
    // left early.
    missingId: {
      id = ViewIds.iv_option_example;
      ImageView ivOptionExample = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionExample == null) {
        break missingId;
      }

      id = ViewIds.rtv_relate_platform;
      RoundTextView rtvRelatePlatform = ViewBindings.findChildViewById(rootView, id);
      if (rtvRelatePlatform == null) {
        break missingId;
      }

      // Unlike the title in the feedback screen, this one is taken directly as a CommonTitle, with
      // no nested binding.
      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityUnrelateDeviceBinding((RelativeLayout) rootView, ivOptionExample,
          rtvRelatePlatform, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
