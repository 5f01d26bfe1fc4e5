/*
 * Binds the activity_manual_test layout: a LinearLayout root with first test button, second
 * test button and title bar, reached as typed fields (title bar wrapped in its own binding).
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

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

public final class ActivityManualTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstTestButton;

  @NonNull
  public final Button secondTestButton;

  @NonNull
  public final AlarmgatewayModuleTitleBinding titleBar;

  private ActivityManualTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button firstTestButton,
      @NonNull Button secondTestButton,
      @NonNull AlarmgatewayModuleTitleBinding titleBar) {
    this.rootView = rootView;
    this.firstTestButton = firstTestButton;
    this.secondTestButton = secondTestButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_manual_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.first_test_button;
      Button firstTestButton = ViewBindings.findChildViewById(rootView, id);
      if (firstTestButton == null) {
        break missingId;
      }

      id = ViewIds.second_test_button;
      Button secondTestButton = ViewBindings.findChildViewById(rootView, id);
      if (secondTestButton == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      AlarmgatewayModuleTitleBinding binding_titleBar = AlarmgatewayModuleTitleBinding.bind(titleBar);

      return new ActivityManualTestBinding((LinearLayout) rootView, firstTestButton,
          secondTestButton, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
