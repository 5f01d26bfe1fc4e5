/*
 * Binds the actvity_arming_authority layout: a LinearLayout root with add area button, area
 * layout, arm item and disarm item, reached as typed fields. inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * View binding for the actvity_arming_authority layout; only bind creates it, so each field holds
 * a view already found.
 */
public final class ActvityArmingAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAreaButton;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final DHBasicTextView armItem;

  @NonNull
  public final DHBasicTextView disarmItem;

  /**
   * Private: it stores the found views without checking them.
   */
  private ActvityArmingAuthorityBinding(@NonNull LinearLayout rootView,
      @NonNull Button addAreaButton,
      @NonNull LinearLayout areaLayout,
      @NonNull DHBasicTextView armItem,
      @NonNull DHBasicTextView disarmItem) {
    this.rootView = rootView;
    this.addAreaButton = addAreaButton;
    this.areaLayout = areaLayout;
    this.armItem = armItem;
    this.disarmItem = disarmItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityArmingAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityArmingAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only, and the view is added by hand below; that step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.actvity_arming_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityArmingAuthorityBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, any null lookup breaks out with id still holding that lookup's id, so
    // the throw below names the first missing view in this order.
    missingId: {
      id = ViewIds.add_area_button;
      Button addAreaButton = ViewBindings.findChildViewById(rootView, id);
      if (addAreaButton == null) {
        break missingId;
      }

      id = ViewIds.area_layout;
      LinearLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = ViewIds.arm_item;
      // armItem and disarmItem are both DHBasicTextView; a view of another class under either id
      // throws ClassCastException here instead of being reported as missing.
      DHBasicTextView armItem = ViewBindings.findChildViewById(rootView, id);
      if (armItem == null) {
        break missingId;
      }

      id = ViewIds.disarm_item;
      DHBasicTextView disarmItem = ViewBindings.findChildViewById(rootView, id);
      if (disarmItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActvityArmingAuthorityBinding((LinearLayout) rootView, addAreaButton, areaLayout,
          armItem, disarmItem);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
