/*
 * Binds the upgrade_platform_layout layout: a LinearLayout root with start upgrade btn and
 * title, reached as typed fields (title wrapped in its own binding). inflate creates the tree
 * from the layout resource and hands the root to bind; bind looks each view up by id and
 * throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class UpgradePlatformLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startUpgradeBtn;

  @NonNull
  public final TitleBinding title;

  private UpgradePlatformLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button startUpgradeBtn,
      @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.startUpgradeBtn = startUpgradeBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradePlatformLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradePlatformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.upgrade_platform_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradePlatformLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.start_upgrade_btn;
      Button startUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (startUpgradeBtn == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      return new UpgradePlatformLayoutBinding((LinearLayout) rootView, startUpgradeBtn,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
