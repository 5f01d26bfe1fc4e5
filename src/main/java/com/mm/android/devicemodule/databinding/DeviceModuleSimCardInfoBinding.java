/*
 * Binds the device_module_sim_card_info layout: a LinearLayout root with network delay empty
 * lv, network delay lcv, network delay text, pci, rsrp and 5 more views, reached as typed
 * fields. inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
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

import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.LineChartView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds ten views: four CommonItemView rows (pci, rsrp, sinr, workMode), plus a LineChartView, a
 * TextView and a plain View each for network delay and upstream rate. All fields are final and
 * none is null once bind returns.
 */
public final class DeviceModuleSimCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View networkDelayEmptyLv;

  @NonNull
  public final LineChartView networkDelayLcv;

  @NonNull
  public final TextView networkDelayText;

  @NonNull
  public final CommonItemView pci;

  @NonNull
  public final CommonItemView rsrp;

  @NonNull
  public final CommonItemView sinr;

  @NonNull
  public final View upstreamRateEmptyLv;

  @NonNull
  public final LineChartView upstreamRateLcv;

  @NonNull
  public final TextView upstreamRateText;

  @NonNull
  public final CommonItemView workMode;

  /**
   * Parameter order must match the positional call in bind. Several parameters share a type, so
   * swapping two of them would still compile and would bind the wrong views.
   */
  private DeviceModuleSimCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View networkDelayEmptyLv,
      @NonNull LineChartView networkDelayLcv,
      @NonNull TextView networkDelayText,
      @NonNull CommonItemView pci,
      @NonNull CommonItemView rsrp,
      @NonNull CommonItemView sinr,
      @NonNull View upstreamRateEmptyLv,
      @NonNull LineChartView upstreamRateLcv,
      @NonNull TextView upstreamRateText,
      @NonNull CommonItemView workMode) {
    this.rootView = rootView;
    this.networkDelayEmptyLv = networkDelayEmptyLv;
    this.networkDelayLcv = networkDelayLcv;
    this.networkDelayText = networkDelayText;
    this.pci = pci;
    this.rsrp = rsrp;
    this.sinr = sinr;
    this.upstreamRateEmptyLv = upstreamRateEmptyLv;
    this.upstreamRateLcv = upstreamRateLcv;
    this.upstreamRateText = upstreamRateText;
    this.workMode = workMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleSimCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleSimCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root itself rather than the parent; the
    // root is attached separately below.
    View root = inflater.inflate(LayoutIds.device_module_sim_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed bind leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DeviceModuleSimCardInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; once a break leaves the block, it names the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null.
      id = ViewIds.network_delay_empty_lv;
      View networkDelayEmptyLv = ViewBindings.findChildViewById(rootView, id);
      if (networkDelayEmptyLv == null) {
        break missingId;
      }

      // For example, if both network_delay_lcv and upstream_rate_lcv are missing, the break
      // happens here and only network_delay_lcv is reported.
      id = ViewIds.network_delay_lcv;
      LineChartView networkDelayLcv = ViewBindings.findChildViewById(rootView, id);
      if (networkDelayLcv == null) {
        break missingId;
      }

      id = ViewIds.network_delay_text;
      TextView networkDelayText = ViewBindings.findChildViewById(rootView, id);
      if (networkDelayText == null) {
        break missingId;
      }

      id = ViewIds.pci;
      CommonItemView pci = ViewBindings.findChildViewById(rootView, id);
      if (pci == null) {
        break missingId;
      }

      id = ViewIds.rsrp;
      CommonItemView rsrp = ViewBindings.findChildViewById(rootView, id);
      if (rsrp == null) {
        break missingId;
      }

      // Each step reassigns id before it calls findChildViewById, so the error always names the
      // view being sought, never the previous one.
      id = ViewIds.sinr;
      CommonItemView sinr = ViewBindings.findChildViewById(rootView, id);
      if (sinr == null) {
        break missingId;
      }

      id = ViewIds.upstream_rate_empty_lv;
      View upstreamRateEmptyLv = ViewBindings.findChildViewById(rootView, id);
      if (upstreamRateEmptyLv == null) {
        break missingId;
      }

      id = ViewIds.upstream_rate_lcv;
      LineChartView upstreamRateLcv = ViewBindings.findChildViewById(rootView, id);
      if (upstreamRateLcv == null) {
        break missingId;
      }

      id = ViewIds.upstream_rate_text;
      TextView upstreamRateText = ViewBindings.findChildViewById(rootView, id);
      if (upstreamRateText == null) {
        break missingId;
      }

      // Last lookup; a null here still reports work_mode because id was updated just before it.
      id = ViewIds.work_mode;
      CommonItemView workMode = ViewBindings.findChildViewById(rootView, id);
      if (workMode == null) {
        break missingId;
      }

      // All ten lookups passed. The root cast assumes the layout's top element is a LinearLayout
      // and throws ClassCastException otherwise.
      return new DeviceModuleSimCardInfoBinding((LinearLayout) rootView, networkDelayEmptyLv,
          networkDelayLcv, networkDelayText, pci, rsrp, sinr, upstreamRateEmptyLv, upstreamRateLcv,
          upstreamRateText, workMode);
    }
    // getResourceName gives the package-qualified package:type/entry form, which makes the failing
    // id easy to find in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
