/*
 * Binds the fragment_arc_wired_network_config layout: a LinearLayout root with dhcp switch,
 * dns1 edit, dns1 item, dns2 edit, dns2 item and 10 more views, reached as typed fields (title
 * bar wrapped in its own binding). inflate creates the tree from the layout resource and hands
 * the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.databinding.DeviceModuleTitleBinding;
import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds typed references to the wired-network page's views so callers need no findViewById calls
 * of their own. Both inflate overloads end in bind, and bind is the only place that calls the
 * private constructor. Every field is therefore set once from a lookup that was checked for null,
 * and none can be null afterwards. The root is cast to LinearLayout, so the layout's top element
 * must be one. The title bar comes as its own binding rather than as a plain View.
 */
public final class FragmentArcWiredNetworkConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView dhcpSwitch;

  @NonNull
  public final EditText dns1Edit;

  @NonNull
  public final LinearLayout dns1Item;

  @NonNull
  public final EditText dns2Edit;

  @NonNull
  public final LinearLayout dns2Item;

  @NonNull
  public final CommonItemView dnsAutoSwitch;

  @NonNull
  public final EditText gatewayEdit;

  @NonNull
  public final LinearLayout gatewayItem;

  @NonNull
  public final EditText ipEdit;

  @NonNull
  public final LinearLayout ipItem;

  @NonNull
  public final LinearLayout macItem;

  @NonNull
  public final TextView macText;

  @NonNull
  public final EditText subnetEdit;

  @NonNull
  public final LinearLayout subnetItem;

  @NonNull
  public final DeviceModuleTitleBinding titleBar;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private FragmentArcWiredNetworkConfigBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView dhcpSwitch,
      @NonNull EditText dns1Edit,
      @NonNull LinearLayout dns1Item,
      @NonNull EditText dns2Edit,
      @NonNull LinearLayout dns2Item,
      @NonNull CommonItemView dnsAutoSwitch,
      @NonNull EditText gatewayEdit,
      @NonNull LinearLayout gatewayItem,
      @NonNull EditText ipEdit,
      @NonNull LinearLayout ipItem,
      @NonNull LinearLayout macItem,
      @NonNull TextView macText,
      @NonNull EditText subnetEdit,
      @NonNull LinearLayout subnetItem,
      @NonNull DeviceModuleTitleBinding titleBar) {
    this.rootView = rootView;
    this.dhcpSwitch = dhcpSwitch;
    this.dns1Edit = dns1Edit;
    this.dns1Item = dns1Item;
    this.dns2Edit = dns2Edit;
    this.dns2Item = dns2Item;
    this.dnsAutoSwitch = dnsAutoSwitch;
    this.gatewayEdit = gatewayEdit;
    this.gatewayItem = gatewayItem;
    this.ipEdit = ipEdit;
    this.ipItem = ipItem;
    this.macItem = macItem;
    this.macText = macText;
    this.subnetEdit = subnetEdit;
    this.subnetItem = subnetItem;
    this.titleBar = titleBar;
  }

  /**
   * This is the same LinearLayout that bind was given, and the fields all point into its tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the root gets no layout params from a container. The caller
   * adds it to a parent later.
   */
  @NonNull
  public static FragmentArcWiredNetworkConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArcWiredNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching, when asked for, is done by hand
    // with addView. Either way bind receives the layout's own root rather than the parent. With
    // attachToParent false, the parent serves only to build the root's layout params.
    View root = inflater.inflate(LayoutIds.fragment_arc_wired_network_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up one at a time in a fixed order. Before each lookup, id is set to the
   * id being searched for, so when the labelled block is left, id holds the first view that was
   * not found.
   */
  @NonNull
  public static FragmentArcWiredNetworkConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return at the end of the block to the throw below. Reaching the
    // return means all fifteen lookups succeeded.
    missingId: {
      id = ViewIds.dhcp_switch;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no view has the id.
      CommonItemView dhcpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dhcpSwitch == null) {
        break missingId;
      }

      id = ViewIds.dns1_edit;
      EditText dns1Edit = ViewBindings.findChildViewById(rootView, id);
      if (dns1Edit == null) {
        break missingId;
      }

      id = ViewIds.dns1_item;
      LinearLayout dns1Item = ViewBindings.findChildViewById(rootView, id);
      if (dns1Item == null) {
        break missingId;
      }

      id = ViewIds.dns2_edit;
      EditText dns2Edit = ViewBindings.findChildViewById(rootView, id);
      if (dns2Edit == null) {
        break missingId;
      }

      id = ViewIds.dns2_item;
      LinearLayout dns2Item = ViewBindings.findChildViewById(rootView, id);
      if (dns2Item == null) {
        break missingId;
      }

      id = ViewIds.dns_auto_switch;
      CommonItemView dnsAutoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dnsAutoSwitch == null) {
        break missingId;
      }

      id = ViewIds.gateway_edit;
      EditText gatewayEdit = ViewBindings.findChildViewById(rootView, id);
      if (gatewayEdit == null) {
        break missingId;
      }

      id = ViewIds.gateway_item;
      LinearLayout gatewayItem = ViewBindings.findChildViewById(rootView, id);
      if (gatewayItem == null) {
        break missingId;
      }

      id = ViewIds.ip_edit;
      EditText ipEdit = ViewBindings.findChildViewById(rootView, id);
      if (ipEdit == null) {
        break missingId;
      }

      id = ViewIds.ip_item;
      LinearLayout ipItem = ViewBindings.findChildViewById(rootView, id);
      if (ipItem == null) {
        break missingId;
      }

      id = ViewIds.mac_item;
      LinearLayout macItem = ViewBindings.findChildViewById(rootView, id);
      if (macItem == null) {
        break missingId;
      }

      id = ViewIds.mac_text;
      TextView macText = ViewBindings.findChildViewById(rootView, id);
      if (macText == null) {
        break missingId;
      }

      id = ViewIds.subnet_edit;
      EditText subnetEdit = ViewBindings.findChildViewById(rootView, id);
      if (subnetEdit == null) {
        break missingId;
      }

      id = ViewIds.subnet_item;
      LinearLayout subnetItem = ViewBindings.findChildViewById(rootView, id);
      if (subnetItem == null) {
        break missingId;
      }

      // The title bar is an included layout, so only its root View is found here. Its inner views
      // are bound by DeviceModuleTitleBinding.bind.
      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_titleBar = DeviceModuleTitleBinding.bind(titleBar);

      // The cast needs rootView to be a LinearLayout, or a ClassCastException is thrown here
      // instead of the missing-view error.
      return new FragmentArcWiredNetworkConfigBinding((LinearLayout) rootView, dhcpSwitch, dns1Edit,
          dns1Item, dns2Edit, dns2Item, dnsAutoSwitch, gatewayEdit, gatewayItem, ipEdit, ipItem,
          macItem, macText, subnetEdit, subnetItem, binding_titleBar);
    }
    // Worked case: if dhcp_switch is found but dns1_edit is not, id is dns1_edit at the break, so
    // the message names dns1_edit and stops at the first gap. getResourceName returns the id's
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
