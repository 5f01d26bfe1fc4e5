/*
 * Binds the device_module_wifi_info layout: a LinearLayout root with empty content ll, ip
 * address item, loss ratio item, network delay empty lv, network delay lcv and 9 more views,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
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
 * Holds fourteen views. Five are CommonItemView rows: ip address, loss ratio, rssi, speed and
 * ssid. Network delay and upstream rate each get a LinearLayout, a LineChartView, a TextView and a
 * plain View. emptyContentLl is one more LinearLayout.
 */
public final class DeviceModuleWifiInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyContentLl;

  @NonNull
  public final CommonItemView ipAddressItem;

  @NonNull
  public final CommonItemView lossRatioItem;

  /**
   * Declared as View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View networkDelayEmptyLv;

  @NonNull
  public final LineChartView networkDelayLcv;

  @NonNull
  public final LinearLayout networkDelayLl;

  @NonNull
  public final TextView networkDelayValue;

  @NonNull
  public final CommonItemView rssiItem;

  @NonNull
  public final CommonItemView speedItem;

  @NonNull
  public final CommonItemView ssidItem;

  @NonNull
  public final View upstreamRateEmptyLv;

  @NonNull
  public final LineChartView upstreamRateLcv;

  @NonNull
  public final LinearLayout upstreamRateLl;

  @NonNull
  public final TextView upstreamRateValue;

  /**
   * Fifteen parameters in field order. bind passes them positionally, and with several sharing a
   * type a swap would still compile.
   */
  private DeviceModuleWifiInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyContentLl,
      @NonNull CommonItemView ipAddressItem,
      @NonNull CommonItemView lossRatioItem,
      @NonNull View networkDelayEmptyLv,
      @NonNull LineChartView networkDelayLcv,
      @NonNull LinearLayout networkDelayLl,
      @NonNull TextView networkDelayValue,
      @NonNull CommonItemView rssiItem,
      @NonNull CommonItemView speedItem,
      @NonNull CommonItemView ssidItem,
      @NonNull View upstreamRateEmptyLv,
      @NonNull LineChartView upstreamRateLcv,
      @NonNull LinearLayout upstreamRateLl,
      @NonNull TextView upstreamRateValue) {
    this.rootView = rootView;
    this.emptyContentLl = emptyContentLl;
    this.ipAddressItem = ipAddressItem;
    this.lossRatioItem = lossRatioItem;
    this.networkDelayEmptyLv = networkDelayEmptyLv;
    this.networkDelayLcv = networkDelayLcv;
    this.networkDelayLl = networkDelayLl;
    this.networkDelayValue = networkDelayValue;
    this.rssiItem = rssiItem;
    this.speedItem = speedItem;
    this.ssidItem = ssidItem;
    this.upstreamRateEmptyLv = upstreamRateEmptyLv;
    this.upstreamRateLcv = upstreamRateLcv;
    this.upstreamRateLl = upstreamRateLl;
    this.upstreamRateValue = upstreamRateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout params are dropped and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater returns the parent, not the new root.
    // The binding must be built from the root itself, so attaching happens below.
    View root = inflater.inflate(LayoutIds.device_module_wifi_info, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    // Runs after any attach, so if bind throws, the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static DeviceModuleWifiInfoBinding bind(@NonNull View rootView) {
    // Shared by all fourteen lookups; at any moment it holds the id being searched for.
    int id;
    missingId: {
      // Lookups run in alphabetical field order and stop at the first miss.
      id = ViewIds.empty_content_ll;
      LinearLayout emptyContentLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentLl == null) {
        break missingId;
      }

      id = ViewIds.ip_address_item;
      CommonItemView ipAddressItem = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressItem == null) {
        break missingId;
      }

      id = ViewIds.loss_ratio_item;
      CommonItemView lossRatioItem = ViewBindings.findChildViewById(rootView, id);
      if (lossRatioItem == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup succeeds whatever view class carries
      // network_delay_empty_lv.
      id = ViewIds.network_delay_empty_lv;
      View networkDelayEmptyLv = ViewBindings.findChildViewById(rootView, id);
      if (networkDelayEmptyLv == null) {
        break missingId;
      }

      id = ViewIds.network_delay_lcv;
      LineChartView networkDelayLcv = ViewBindings.findChildViewById(rootView, id);
      if (networkDelayLcv == null) {
        break missingId;
      }

      id = ViewIds.network_delay_ll;
      LinearLayout networkDelayLl = ViewBindings.findChildViewById(rootView, id);
      if (networkDelayLl == null) {
        break missingId;
      }

      id = ViewIds.network_delay_value;
      TextView networkDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (networkDelayValue == null) {
        break missingId;
      }

      // For example, if rssi_item and ssid_item are both absent, the break happens here and only
      // rssi_item is reported.
      id = ViewIds.rssi_item;
      CommonItemView rssiItem = ViewBindings.findChildViewById(rootView, id);
      if (rssiItem == null) {
        break missingId;
      }

      id = ViewIds.speed_item;
      CommonItemView speedItem = ViewBindings.findChildViewById(rootView, id);
      if (speedItem == null) {
        break missingId;
      }

      id = ViewIds.ssid_item;
      CommonItemView ssidItem = ViewBindings.findChildViewById(rootView, id);
      if (ssidItem == null) {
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

      id = ViewIds.upstream_rate_ll;
      LinearLayout upstreamRateLl = ViewBindings.findChildViewById(rootView, id);
      if (upstreamRateLl == null) {
        break missingId;
      }

      // Final lookup; once it succeeds, every field is known to be non-null.
      id = ViewIds.upstream_rate_value;
      TextView upstreamRateValue = ViewBindings.findChildViewById(rootView, id);
      if (upstreamRateValue == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new DeviceModuleWifiInfoBinding((LinearLayout) rootView, emptyContentLl, ipAddressItem,
          lossRatioItem, networkDelayEmptyLv, networkDelayLcv, networkDelayLl, networkDelayValue,
          rssiItem, speedItem, ssidItem, upstreamRateEmptyLv, upstreamRateLcv, upstreamRateLl,
          upstreamRateValue);
    }
    // id still holds the last value assigned before the break, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified resource name, so it shows
    // which id is missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
