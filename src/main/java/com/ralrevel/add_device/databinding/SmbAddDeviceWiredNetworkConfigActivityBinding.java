/*
 * Binds the wired network settings screen: a title bar, DHCP and DNS toggles, a manual-DNS
 * container, inputs for IP, subnet mask, gateway and two DNS servers, their labels, MAC labels and
 * a go label. Unlike the ConstraintLayout-based screens, its root is a LinearLayout, which both
 * getRoot and the cast in bind rely on. inflate builds the tree and passes the root to bind; bind
 * looks up all seventeen children in a fixed order and throws naming the first absent one, so no
 * binding is ever built with a view left out.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.Layout2;

public final class SmbAddDeviceWiredNetworkConfigActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmbAddDeviceCommonTitleBinding commonTitle;

  @NonNull
  public final ToggleButton dhcpTb;

  @NonNull
  public final LinearLayout dnsManualItem;

  @NonNull
  public final ToggleButton dnsTb;

  @NonNull
  public final EditText etDns;

  @NonNull
  public final EditText etDns2;

  @NonNull
  public final EditText etGetway;

  @NonNull
  public final EditText etIp;

  @NonNull
  public final EditText etSubnetMask;

  @NonNull
  public final TextView tvDns;

  @NonNull
  public final TextView tvDns2;

  @NonNull
  public final TextView tvGetway;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMacKey;

  @NonNull
  public final TextView tvSubnetMask;

  /**
   * Many parameters share a type, eight TextView and five EditText, so the arguments in bind must
   * follow this exact order; a swapped pair still compiles and puts, say, the IP input in the
   * gateway field.
   */
  private SmbAddDeviceWiredNetworkConfigActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmbAddDeviceCommonTitleBinding commonTitle, @NonNull ToggleButton dhcpTb,
      @NonNull LinearLayout dnsManualItem, @NonNull ToggleButton dnsTb, @NonNull EditText etDns,
      @NonNull EditText etDns2, @NonNull EditText etGetway, @NonNull EditText etIp,
      @NonNull EditText etSubnetMask, @NonNull TextView tvDns, @NonNull TextView tvDns2,
      @NonNull TextView tvGetway, @NonNull TextView tvGo, @NonNull TextView tvIp,
      @NonNull TextView tvMac, @NonNull TextView tvMacKey, @NonNull TextView tvSubnetMask) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.dhcpTb = dhcpTb;
    this.dnsManualItem = dnsManualItem;
    this.dnsTb = dnsTb;
    this.etDns = etDns;
    this.etDns2 = etDns2;
    this.etGetway = etGetway;
    this.etIp = etIp;
    this.etSubnetMask = etSubnetMask;
    this.tvDns = tvDns;
    this.tvDns2 = tvDns2;
    this.tvGetway = tvGetway;
    this.tvGo = tvGo;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvMacKey = tvMacKey;
    this.tvSubnetMask = tvSubnetMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceWiredNetworkConfigActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmbAddDeviceWiredNetworkConfigActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment to the addView below gives the root parent-fit
    // layout parameters yet lets bind receive the root itself; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(Layout2.smb_add_device_wired_network_config_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceWiredNetworkConfigActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seventeen lookups share this block; the first null jumps past the constructor call, so id
    // holds the failing id. For example, with et_ip and tv_mac both absent, et_ip is reported
    // because it is looked up earlier.
    missingId: {
      id = AddDeviceViewIds.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // commonTitle is found as a plain View and wrapped in its own binding before any later
      // lookup runs.
      SmbAddDeviceCommonTitleBinding binding_commonTitle = SmbAddDeviceCommonTitleBinding.bind(commonTitle);

      id = AddDeviceViewIds.dhcp_tb;
      // Each typed lookup casts the found view to the declared class, so a view with this id that
      // is not a ToggleButton throws ClassCastException rather than breaking to the error path.
      ToggleButton dhcpTb = ViewBindings.findChildViewById(rootView, id);
      if (dhcpTb == null) {
        break missingId;
      }

      id = AddDeviceViewIds.dns_manual_item;
      // A LinearLayout with this id is expected, distinct from the root LinearLayout, which
      // findChildViewById never returns because it searches only beneath rootView.
      LinearLayout dnsManualItem = ViewBindings.findChildViewById(rootView, id);
      if (dnsManualItem == null) {
        break missingId;
      }

      id = AddDeviceViewIds.dns_tb;
      ToggleButton dnsTb = ViewBindings.findChildViewById(rootView, id);
      if (dnsTb == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_dns;
      EditText etDns = ViewBindings.findChildViewById(rootView, id);
      if (etDns == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_dns2;
      EditText etDns2 = ViewBindings.findChildViewById(rootView, id);
      if (etDns2 == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_getway;
      EditText etGetway = ViewBindings.findChildViewById(rootView, id);
      if (etGetway == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_ip;
      EditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = AddDeviceViewIds.et_subnet_mask;
      EditText etSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (etSubnetMask == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_dns;
      TextView tvDns = ViewBindings.findChildViewById(rootView, id);
      if (tvDns == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_dns2;
      TextView tvDns2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDns2 == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_getway;
      TextView tvGetway = ViewBindings.findChildViewById(rootView, id);
      if (tvGetway == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_mac_key;
      TextView tvMacKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMacKey == null) {
        break missingId;
      }

      id = AddDeviceViewIds.tv_subnet_mask;
      TextView tvSubnetMask = ViewBindings.findChildViewById(rootView, id);
      if (tvSubnetMask == null) {
        break missingId;
      }

      // The root cast requires the top element to be a LinearLayout; the argument list mirrors the
      // constructor's order exactly.
      return new SmbAddDeviceWiredNetworkConfigActivityBinding((LinearLayout) rootView,
          binding_commonTitle, dhcpTb, dnsManualItem, dnsTb, etDns, etDns2, etGetway, etIp,
          etSubnetMask, tvDns, tvDns2, tvGetway, tvGo, tvIp, tvMac, tvMacKey, tvSubnetMask);
    }
    // getResourceName expands the stored id into its full resource name, which becomes the tail of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
