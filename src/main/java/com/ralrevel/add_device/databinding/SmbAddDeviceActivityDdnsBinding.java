/*
 * Binds the smb_add_device_activity_ddns layout: a LinearLayout root with cl alias, et
 * address, et domain, et pwd, et update intervals and 8 more views, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives typed access to the thirteen child views of smb_add_device_activity_ddns: one
 * ConstraintLayout, five EditText fields, five RelativeLayout rows, a CheckBox and a TextView.
 * Both inflate overloads end in bind, which checks each id in turn and constructs the binding only
 * when all are present. Every field is non-null in any instance that exists. Each bind call
 * performs its own tree search, and instances share no state.
 */
public final class SmbAddDeviceActivityDdnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx ConstraintLayout, so the view under cl_alias must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAlias;

  /**
   * The five EditText fields share one type, as do the five RelativeLayout fields; the compiler
   * cannot tell them apart when they are passed by position.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDomain;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUpdateIntervals;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final RelativeLayout rlDomain;

  @NonNull
  public final RelativeLayout rlEnable;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final RelativeLayout rlUpdateIntervals;

  @NonNull
  public final RelativeLayout rlUserName;

  /**
   * A CheckBox; a view of another class under sw_switch fails at the assignment in bind instead of
   * returning null.
   */
  @NonNull
  public final CheckBox swSwitch;

  @NonNull
  public final TextView tvBaseAlisa;

  /**
   * Arguments must stay in the order bind passes them. Swapping two same-typed ones, such as
   * etDomain and etPwd, would compile and bind the wrong field to each view.
   */
  private SmbAddDeviceActivityDdnsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAlias,
      @NonNull EditText etAddress,
      @NonNull EditText etDomain,
      @NonNull EditText etPwd,
      @NonNull EditText etUpdateIntervals,
      @NonNull EditText etUserName,
      @NonNull RelativeLayout rlDomain,
      @NonNull RelativeLayout rlEnable,
      @NonNull RelativeLayout rlPwd,
      @NonNull RelativeLayout rlUpdateIntervals,
      @NonNull RelativeLayout rlUserName,
      @NonNull CheckBox swSwitch,
      @NonNull TextView tvBaseAlisa) {
    this.rootView = rootView;
    this.clAlias = clAlias;
    this.etAddress = etAddress;
    this.etDomain = etDomain;
    this.etPwd = etPwd;
    this.etUpdateIntervals = etUpdateIntervals;
    this.etUserName = etUserName;
    this.rlDomain = rlDomain;
    this.rlEnable = rlEnable;
    this.rlPwd = rlPwd;
    this.rlUpdateIntervals = rlUpdateIntervals;
    this.rlUserName = rlUserName;
    this.swSwitch = swSwitch;
    this.tvBaseAlisa = tvBaseAlisa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceActivityDdnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView. Adding after
   * inflating keeps the layout root as the argument to bind.
   */
  @NonNull
  public static SmbAddDeviceActivityDdnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.smb_add_device_activity_ddns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceActivityDdnsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at a break it still holds the id that failed.
    int id;
    missingId: {
      // Lookups go in alphabetical order of id name, and only the first missing view is reported.
      // For example, if et_pwd and rl_pwd are both absent, the message names et_pwd and rl_pwd is
      // never searched.
      id = ViewIds.cl_alias;
      ConstraintLayout clAlias = ViewBindings.findChildViewById(rootView, id);
      if (clAlias == null) {
        break missingId;
      }

      id = ViewIds.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = ViewIds.et_domain;
      EditText etDomain = ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      id = ViewIds.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = ViewIds.et_update_intervals;
      EditText etUpdateIntervals = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateIntervals == null) {
        break missingId;
      }

      id = ViewIds.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = ViewIds.rl_domain;
      RelativeLayout rlDomain = ViewBindings.findChildViewById(rootView, id);
      if (rlDomain == null) {
        break missingId;
      }

      id = ViewIds.rl_enable;
      RelativeLayout rlEnable = ViewBindings.findChildViewById(rootView, id);
      if (rlEnable == null) {
        break missingId;
      }

      id = ViewIds.rl_pwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      id = ViewIds.rl_update_intervals;
      RelativeLayout rlUpdateIntervals = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateIntervals == null) {
        break missingId;
      }

      id = ViewIds.rl_user_name;
      RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
      if (rlUserName == null) {
        break missingId;
      }

      id = ViewIds.sw_switch;
      CheckBox swSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swSwitch == null) {
        break missingId;
      }

      // Last lookup; passing it means all thirteen views were found.
      id = ViewIds.tv_base_alisa;
      TextView tvBaseAlisa = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseAlisa == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if it is not a LinearLayout, and this is
      // checked only after every child lookup has succeeded.
      return new SmbAddDeviceActivityDdnsBinding((LinearLayout) rootView, clAlias, etAddress,
          etDomain, etPwd, etUpdateIntervals, etUserName, rlDomain, rlEnable, rlPwd,
          rlUpdateIntervals, rlUserName, swSwitch, tvBaseAlisa);
    }
    // Reached only through a break. getResourceName converts the stored id to package:type/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
