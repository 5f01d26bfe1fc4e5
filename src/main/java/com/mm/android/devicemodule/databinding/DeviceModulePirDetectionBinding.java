/*
 * Binds the device_module_pir_detection layout: a LinearLayout root with item pir switch, iv
 * pir sen, layout pir sen and seekbar pir sen, reached as typed fields. inflate creates the
 * tree from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.BubbleSeekBar;
import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Keeps the root and four child views; every field is final and set once by the private
 * constructor, so each binding stays tied to the one tree it was bound to.
 */
public final class DeviceModulePirDetectionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView itemPirSwitch;

  @NonNull
  public final ImageView ivPirSen;

  @NonNull
  public final LinearLayout layoutPirSen;

  @NonNull
  public final BubbleSeekBar seekbarPirSen;

  private DeviceModulePirDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView itemPirSwitch,
      @NonNull ImageView ivPirSen,
      @NonNull LinearLayout layoutPirSen,
      @NonNull BubbleSeekBar seekbarPirSen) {
    this.rootView = rootView;
    this.itemPirSwitch = itemPirSwitch;
    this.ivPirSen = ivPirSen;
    this.layoutPirSen = layoutPirSen;
    this.seekbarPirSen = seekbarPirSen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModulePirDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's XML
    // layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModulePirDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the branch below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.device_module_pir_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root is already in the parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DeviceModulePirDetectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = ViewIds.item_pir_switch;
      // findChildViewById searches the children of the root, not the root view itself, and returns
      // null instead of throwing when nothing matches.
      CommonItemView itemPirSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemPirSwitch == null) {
        break missingId;
      }

      id = ViewIds.iv_pir_sen;
      ImageView ivPirSen = ViewBindings.findChildViewById(rootView, id);
      // For example, if the image is absent, id stays ViewIds.iv_pir_sen and the message below
      // names that resource.
      if (ivPirSen == null) {
        break missingId;
      }

      id = ViewIds.layout_pir_sen;
      LinearLayout layoutPirSen = ViewBindings.findChildViewById(rootView, id);
      if (layoutPirSen == null) {
        break missingId;
      }

      id = ViewIds.seekbar_pir_sen;
      BubbleSeekBar seekbarPirSen = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPirSen == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DeviceModulePirDetectionBinding((LinearLayout) rootView, itemPirSwitch, ivPirSen,
          layoutPirSen, seekbarPirSen);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
