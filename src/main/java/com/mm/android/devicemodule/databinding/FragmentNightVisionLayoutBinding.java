/*
 * Binds the fragment_night_vision_layout layout: a LinearLayout root with item anti over
 * exposure, item full color, item infrared, item intelligent, item turn off and 8 more views,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Final binding with thirteen view fields and a private constructor, so bind is the only way to
 * get an instance, and it only returns one when all thirteen views exist.
 */
public final class FragmentNightVisionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six CommonItemView fields; each is looked up by its own id, and the first one missing
   * stops binding.
   */
  @NonNull
  public final CommonItemView itemAntiOverExposure;

  @NonNull
  public final CommonItemView itemFullColor;

  @NonNull
  public final CommonItemView itemInfrared;

  @NonNull
  public final CommonItemView itemIntelligent;

  @NonNull
  public final CommonItemView itemTurnOff;

  @NonNull
  public final CommonItemView itemWhiteLight;

  /**
   * Set once from iv_night_vision and never reassigned; the ImageView stays owned by the tree
   * under getRoot.
   */
  @NonNull
  public final ImageView ivNightVision;

  /**
   * Three LinearLayout fields follow; they are typed LinearLayout, so a container of another
   * ViewGroup type under these ids would fail the implicit cast.
   */
  @NonNull
  public final LinearLayout llAntiOverExposure;

  @NonNull
  public final LinearLayout llMultiLens;

  @NonNull
  public final LinearLayout llWhiteLight;

  /**
   * myTextView1 and myTextView2 keep the id names as written, so ViewIds.myTextView1 and
   * ViewIds.myTextView2 must exist with this exact casing.
   */
  @NonNull
  public final TextView myTextView1;

  @NonNull
  public final TextView myTextView2;

  /**
   * The last field and the last lookup, so it is only reached once the other twelve views have
   * been found.
   */
  @NonNull
  public final SeekBar sbWhiteLight;

  /**
   * Thirteen positional parameters in field order; bind passes them the same way, and since six
   * share the CommonItemView type, a swapped pair would compile and misbind.
   */
  private FragmentNightVisionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView itemAntiOverExposure,
      @NonNull CommonItemView itemFullColor,
      @NonNull CommonItemView itemInfrared,
      @NonNull CommonItemView itemIntelligent,
      @NonNull CommonItemView itemTurnOff,
      @NonNull CommonItemView itemWhiteLight,
      @NonNull ImageView ivNightVision,
      @NonNull LinearLayout llAntiOverExposure,
      @NonNull LinearLayout llMultiLens,
      @NonNull LinearLayout llWhiteLight,
      @NonNull TextView myTextView1,
      @NonNull TextView myTextView2,
      @NonNull SeekBar sbWhiteLight) {
    this.rootView = rootView;
    this.itemAntiOverExposure = itemAntiOverExposure;
    this.itemFullColor = itemFullColor;
    this.itemInfrared = itemInfrared;
    this.itemIntelligent = itemIntelligent;
    this.itemTurnOff = itemTurnOff;
    this.itemWhiteLight = itemWhiteLight;
    this.ivNightVision = ivNightVision;
    this.llAntiOverExposure = llAntiOverExposure;
    this.llMultiLens = llMultiLens;
    this.llWhiteLight = llWhiteLight;
    this.myTextView1 = myTextView1;
    this.myTextView2 = myTextView2;
    this.sbWhiteLight = sbWhiteLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentNightVisionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is built detached and its root layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightVisionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_night_vision_layout, parent, false);
    // Attaching by hand after inflating with attach set to false keeps the returned root the
    // inflated view rather than the parent; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightVisionLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being tried, so it always names the view that failed when the block breaks.
    int id;
    // Each null result breaks here, skipping the constructor call; the String of the same name
    // below is legal because labels live in a separate namespace.
    missingId: {
      id = ViewIds.item_anti_over_exposure;
      // The CommonItemView type is inferred from the variable, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      CommonItemView itemAntiOverExposure = ViewBindings.findChildViewById(rootView, id);
      if (itemAntiOverExposure == null) {
        break missingId;
      }

      id = ViewIds.item_full_color;
      CommonItemView itemFullColor = ViewBindings.findChildViewById(rootView, id);
      if (itemFullColor == null) {
        break missingId;
      }

      id = ViewIds.item_infrared;
      CommonItemView itemInfrared = ViewBindings.findChildViewById(rootView, id);
      if (itemInfrared == null) {
        break missingId;
      }

      id = ViewIds.item_intelligent;
      CommonItemView itemIntelligent = ViewBindings.findChildViewById(rootView, id);
      if (itemIntelligent == null) {
        break missingId;
      }

      id = ViewIds.item_turn_off;
      CommonItemView itemTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (itemTurnOff == null) {
        break missingId;
      }

      id = ViewIds.item_white_light;
      CommonItemView itemWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (itemWhiteLight == null) {
        break missingId;
      }

      // Lookups run in field order; example: if both ll_multi_lens and sb_white_light are absent,
      // binding stops at ll_multi_lens and only that id is reported.
      id = ViewIds.iv_night_vision;
      ImageView ivNightVision = ViewBindings.findChildViewById(rootView, id);
      if (ivNightVision == null) {
        break missingId;
      }

      id = ViewIds.ll_anti_over_exposure;
      LinearLayout llAntiOverExposure = ViewBindings.findChildViewById(rootView, id);
      if (llAntiOverExposure == null) {
        break missingId;
      }

      // A LinearLayout lookup, so a present view of another class under ll_multi_lens throws
      // ClassCastException here instead of the missing-view error.
      id = ViewIds.ll_multi_lens;
      LinearLayout llMultiLens = ViewBindings.findChildViewById(rootView, id);
      if (llMultiLens == null) {
        break missingId;
      }

      id = ViewIds.ll_white_light;
      LinearLayout llWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteLight == null) {
        break missingId;
      }

      // Uses ViewIds.myTextView1 as written; a rename in the layout would make this lookup return
      // null and the throw name myTextView1.
      id = ViewIds.myTextView1;
      TextView myTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView1 == null) {
        break missingId;
      }

      id = ViewIds.myTextView2;
      TextView myTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView2 == null) {
        break missingId;
      }

      // The last lookup; if it returns null, the message names sb_white_light even though the
      // other twelve views were found.
      id = ViewIds.sb_white_light;
      SeekBar sbWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (sbWhiteLight == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new FragmentNightVisionLayoutBinding((LinearLayout) rootView, itemAntiOverExposure,
          itemFullColor, itemInfrared, itemIntelligent, itemTurnOff, itemWhiteLight, ivNightVision,
          llAntiOverExposure, llMultiLens, llWhiteLight, myTextView1, myTextView2, sbWhiteLight);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like
    // ...:id/item_infrared for a missing infrared item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
