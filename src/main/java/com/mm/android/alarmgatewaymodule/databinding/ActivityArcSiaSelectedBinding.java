/*
 * Binds the activity_arc_sia_selected layout: a LinearLayout root with first center item,
 * second center item and title bar, reached as typed fields (title bar wrapped in its own
 * binding). inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityArcSiaSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstCenterItem;

  @NonNull
  public final LinearLayout secondCenterItem;

  @NonNull
  public final AlarmgatewayModuleTitleBinding titleBar;

  private ActivityArcSiaSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstCenterItem,
      @NonNull LinearLayout secondCenterItem,
      @NonNull AlarmgatewayModuleTitleBinding titleBar) {
    this.rootView = rootView;
    this.firstCenterItem = firstCenterItem;
    this.secondCenterItem = secondCenterItem;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcSiaSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcSiaSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_arc_sia_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcSiaSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.first_center_item;
      LinearLayout firstCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (firstCenterItem == null) {
        break missingId;
      }

      id = ViewIds.second_center_item;
      LinearLayout secondCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (secondCenterItem == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      AlarmgatewayModuleTitleBinding binding_titleBar = AlarmgatewayModuleTitleBinding.bind(titleBar);

      return new ActivityArcSiaSelectedBinding((LinearLayout) rootView, firstCenterItem,
          secondCenterItem, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
