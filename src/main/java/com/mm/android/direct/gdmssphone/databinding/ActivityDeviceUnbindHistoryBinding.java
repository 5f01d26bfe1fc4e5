/*
 * Binds the activity_device_unbind_history layout: a LinearLayout root with b, d and e,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityDeviceUnbindHistoryBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted and no cast can fail in bind.
   */
  @NonNull
  public final View c;

  @NonNull
  public final CommonTitle b;

  /**
   * Must be a RecyclerView, or a subclass, under id d, or bind throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final RecyclerView d;

  @NonNull
  public final View e;

  /**
   * Only stores references; bind checks every one for null before calling it.
   */
  private ActivityDeviceUnbindHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull View c,
      @NonNull CommonTitle b,
      @NonNull RecyclerView d,
      @NonNull View e) {
    this.rootView = rootView;
    this.c = c;
    this.b = b;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUnbindHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without parent-made layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUnbindHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.activity_device_unbind_history, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUnbindHistoryBinding bind(@NonNull View rootView) {
    // Outside the block so the failing id survives the break.
    int id;
    missingId: {
      // Lookups run c, b, d, e and stop at the first miss; if both b and e are absent, only b is
      // reported.
      id = ViewIds.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = ViewIds.b;
      CommonTitle b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds.d;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = ViewIds.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDeviceUnbindHistoryBinding((LinearLayout) rootView, c, b, d, e);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
