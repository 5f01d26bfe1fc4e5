/*
 * Binds the activity_base_info layout: a LinearLayout root with build date item, env address
 * item and version item, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * A binding can only be made through bind, which fills every field, so none of the three items is
 * ever null on a created instance.
 */
public final class ActivityBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView buildDateItem;

  @NonNull
  public final CommonItemView envAddressItem;

  @NonNull
  public final CommonItemView versionItem;

  private ActivityBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView buildDateItem,
      @NonNull CommonItemView envAddressItem,
      @NonNull CommonItemView versionItem) {
    this.rootView = rootView;
    this.buildDateItem = buildDateItem;
    this.envAddressItem = envAddressItem;
    this.versionItem = versionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's own layout_* attributes therefore
    // get no parent to be applied against until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(LayoutIds.activity_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseInfoBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the message after the labelled block names the
    // lookup that failed.
    int id;
    missingId: {
      // Lookups stop at the first item that is missing. For example, if env_address_item is
      // absent, the error names env_address_item and version_item is never searched for.
      id = ViewIds.build_date_item;
      CommonItemView buildDateItem = ViewBindings.findChildViewById(rootView, id);
      if (buildDateItem == null) {
        break missingId;
      }

      id = ViewIds.env_address_item;
      CommonItemView envAddressItem = ViewBindings.findChildViewById(rootView, id);
      if (envAddressItem == null) {
        break missingId;
      }

      id = ViewIds.version_item;
      CommonItemView versionItem = ViewBindings.findChildViewById(rootView, id);
      if (versionItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this layout must keep a LinearLayout as its root
      // element.
      return new ActivityBaseInfoBinding((LinearLayout) rootView, buildDateItem, envAddressItem,
          versionItem);
    }
    // Runs only after a break out of the labelled block. getResourceName turns the failing id into
    // its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
