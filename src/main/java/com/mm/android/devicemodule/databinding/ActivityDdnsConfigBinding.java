/*
 * Binds the activity_ddns_config layout: a LinearLayout root with et ddns domain, et ddns keep
 * time, et ddns password, et ddns username, item view enable and 3 more views, reached as
 * typed fields (title bar wrapped in its own binding). inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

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

import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Instances come only from bind, because the constructor is private. Each public field is final
 * and is set once from a lookup that bind has already checked.
 */
public final class ActivityDdnsConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. getRoot narrows the interface's View return type to
   * LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearPasswordEditText etDdnsDomain;

  @NonNull
  public final ClearPasswordEditText etDdnsKeepTime;

  @NonNull
  public final ClearPasswordEditText etDdnsPassword;

  @NonNull
  public final EditText etDdnsUsername;

  @NonNull
  public final CommonItemView itemViewEnable;

  @NonNull
  public final CommonItemView itemViewType;

  /**
   * Holds the nested binding for the included title layout rather than the raw view. The title's
   * children are reached as titleBar's fields instead of by id.
   */
  @NonNull
  public final DeviceModuleTitleBinding titleBar;

  @NonNull
  public final TextView tvDdnsAddress;

  /**
   * Stores the looked-up views without checking them. The non-null contract rests on bind having
   * verified every lookup before it calls this constructor.
   */
  private ActivityDdnsConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ClearPasswordEditText etDdnsDomain,
      @NonNull ClearPasswordEditText etDdnsKeepTime,
      @NonNull ClearPasswordEditText etDdnsPassword,
      @NonNull EditText etDdnsUsername,
      @NonNull CommonItemView itemViewEnable,
      @NonNull CommonItemView itemViewType,
      @NonNull DeviceModuleTitleBinding titleBar,
      @NonNull TextView tvDdnsAddress) {
    this.rootView = rootView;
    this.etDdnsDomain = etDdnsDomain;
    this.etDdnsKeepTime = etDdnsKeepTime;
    this.etDdnsPassword = etDdnsPassword;
    this.etDdnsUsername = etDdnsUsername;
    this.itemViewEnable = itemViewEnable;
    this.itemViewType = itemViewType;
    this.titleBar = titleBar;
    this.tvDdnsAddress = tvDdnsAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDdnsConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    // The caller then places getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDdnsConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, because an attaching LayoutInflater.inflate returns
    // the parent rather than the inflated root, and bind needs the root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.activity_ddns_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDdnsConfigBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the throw below names exactly the
    // view that was absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw. Reaching the return means
    // all eight views were found.
    missingId: {
      id = ViewIds.et_ddns_domain;
      // The generic result is cast to the local's type at assignment. A view with this id but of
      // another class raises ClassCastException rather than the missing-view error.
      ClearPasswordEditText etDdnsDomain = ViewBindings.findChildViewById(rootView, id);
      if (etDdnsDomain == null) {
        break missingId;
      }

      id = ViewIds.et_ddns_keep_time;
      ClearPasswordEditText etDdnsKeepTime = ViewBindings.findChildViewById(rootView, id);
      if (etDdnsKeepTime == null) {
        break missingId;
      }

      id = ViewIds.et_ddns_password;
      ClearPasswordEditText etDdnsPassword = ViewBindings.findChildViewById(rootView, id);
      if (etDdnsPassword == null) {
        break missingId;
      }

      id = ViewIds.et_ddns_username;
      EditText etDdnsUsername = ViewBindings.findChildViewById(rootView, id);
      if (etDdnsUsername == null) {
        break missingId;
      }

      id = ViewIds.item_view_enable;
      CommonItemView itemViewEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemViewEnable == null) {
        break missingId;
      }

      id = ViewIds.item_view_type;
      CommonItemView itemViewType = ViewBindings.findChildViewById(rootView, id);
      if (itemViewType == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      // Looked up as a plain View, then wrapped by the title binding's own bind before the next
      // lookup starts.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_titleBar = DeviceModuleTitleBinding.bind(titleBar);

      id = ViewIds.tv_ddns_address;
      TextView tvDdnsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDdnsAddress == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so calling bind directly on a root of another type throws
      // ClassCastException here.
      return new ActivityDdnsConfigBinding((LinearLayout) rootView, etDdnsDomain, etDdnsKeepTime,
          etDdnsPassword, etDdnsUsername, itemViewEnable, itemViewType, binding_titleBar,
          tvDdnsAddress);
    }
    // Lookups run in field-name order, so only the first absent id in that order is reported. For
    // example, if et_ddns_password and tv_ddns_address are both missing, id still holds
    // et_ddns_password at the break and tv_ddns_address is never searched. getResourceName turns
    // the int into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
