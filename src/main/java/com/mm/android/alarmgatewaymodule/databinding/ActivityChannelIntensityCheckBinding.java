/*
 * Binds the activity_channel_intensity_check layout: a LinearLayout root with b, k and q,
 * reached as typed fields (q wrapped in its own binding). inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Binding over a LinearLayout root whose children are stored under the field names b, c, k and q.
 * Only bind creates it.
 */
public final class ActivityChannelIntensityCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so bind checks only that a view exists under this id, whatever its
   * class.
   */
  @NonNull
  public final View b;

  /**
   * The lookup in bind casts to TextView, so the layout must put a TextView under this id.
   */
  @NonNull
  public final TextView c;

  @NonNull
  public final TextView k;

  /**
   * Holds an AlarmgatewayModuleTitleBinding built over the view found under q, not that view
   * itself.
   */
  @NonNull
  public final AlarmgatewayModuleTitleBinding q;

  private ActivityChannelIntensityCheckBinding(@NonNull LinearLayout rootView,
      @NonNull View b,
      @NonNull TextView c,
      @NonNull TextView k,
      @NonNull AlarmgatewayModuleTitleBinding q) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.k = k;
    this.q = q;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelIntensityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelIntensityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is this layout's root; attaching happens
    // by hand just below.
    View root = inflater.inflate(LayoutIds.activity_channel_intensity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelIntensityCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order b, c, k, q, and the first null ends the search. If both c and q are
    // absent, the exception names c.
    missingId: {
      id = ViewIds.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = ViewIds.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = ViewIds.q;
      View q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }
      // Reached only after all four ids were found.
      AlarmgatewayModuleTitleBinding binding_q = AlarmgatewayModuleTitleBinding.bind(q);

      return new ActivityChannelIntensityCheckBinding((LinearLayout) rootView, b, c, k, binding_q);
    }
    // Reached only through a break, with id still holding the value whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
