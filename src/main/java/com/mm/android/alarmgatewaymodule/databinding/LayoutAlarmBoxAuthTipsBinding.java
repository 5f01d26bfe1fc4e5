/*
 * Binds a LinearLayout-rooted layout with two TextViews, auth_cancel and auth_left_time, to typed
 * final fields. The static bind method looks each id up under the given root and either builds the
 * binding or throws, naming the first id that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class LayoutAlarmBoxAuthTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authCancel;

  @NonNull
  public final TextView authLeftTime;

  @NonNull
  public final LinearLayout layout;

  private LayoutAlarmBoxAuthTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authCancel, @NonNull TextView authLeftTime, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.authCancel = authCancel;
    this.authLeftTime = authLeftTime;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmBoxAuthTipsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names exactly the view that was not found.
    missingId: {
      id = ViewIds.auth_cancel;
      TextView authCancel = ViewBindings.findChildViewById(rootView, id);
      if (authCancel == null) {
        break missingId;
      }

      id = ViewIds.auth_left_time;
      TextView authLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (authLeftTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view exception below.
      LinearLayout layout = (LinearLayout) rootView;

      return new LayoutAlarmBoxAuthTipsBinding((LinearLayout) rootView, authCancel, authLeftTime,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
