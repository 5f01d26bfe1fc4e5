/*
 * Binds the activity_door_quick_response layout: a LinearLayout root with b, c, h, k and o,
 * reached as typed fields. inflate creates the tree from the layout resource and hands the
 * root to bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CustomStatusPageView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives typed access to the five child views of the activity_door_quick_response layout, whose
 * root is a LinearLayout. A caller either inflates the layout, which then runs bind on the new
 * root, or calls bind on a tree it already holds. In both cases each child is looked up once and
 * stored in a final field, so later access needs no search. A failed lookup ends in an exception
 * naming that id, and no partly filled binding is returned.
 */
public final class ActivityDoorQuickResponseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; the only cast happens in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View b;

  @NonNull
  public final CustomStatusPageView c;

  @NonNull
  public final View h;

  @NonNull
  public final TextView k;

  @NonNull
  public final View o;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityDoorQuickResponseBinding(@NonNull LinearLayout rootView,
      @NonNull View b,
      @NonNull CustomStatusPageView c,
      @NonNull View h,
      @NonNull TextView k,
      @NonNull View o) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.h = h;
    this.k = k;
    this.o = o;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorQuickResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams for the root element, so
    // the caller supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorQuickResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here: a non-null parent still supplies LayoutParams, and the call
    // returns the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(LayoutIds.activity_door_quick_response, parent, false);
    // When this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorQuickResponseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. Lookups run in
    // the order b, c, h, k, o, and only the first missing view is reported.
    missingId: {
      id = ViewIds.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds.c;
      CustomStatusPageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = ViewIds.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = ViewIds.k;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = ViewIds.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new ActivityDoorQuickResponseBinding((LinearLayout) rootView, b, c, h, k, o);
    }
    // Example: if h is absent, b and c are found and id still holds ViewIds.h at the break, so the
    // message ends with the resource name of that id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
