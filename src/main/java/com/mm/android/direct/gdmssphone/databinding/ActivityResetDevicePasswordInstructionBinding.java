/*
 * Binds the activity_reset_device_password_instruction layout: a LinearLayout root with d, e,
 * f, o, p and 2 more views, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Eight views are bound here, each stored under the same short name as its constant in ViewIds and
 * looked up in the order c, d, e, f, o, p, q, s.
 */
public final class ActivityResetDevicePasswordInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * c and e are held as plain View. d is a CommonTitle, f an ImageView, and o, p, q and s are
   * TextViews. Each type is enforced when bind assigns the lookup result.
   */
  @NonNull
  public final View c;

  @NonNull
  public final CommonTitle d;

  @NonNull
  public final View e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView s;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed a null
   * check by then.
   */
  private ActivityResetDevicePasswordInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull View c,
      @NonNull CommonTitle d,
      @NonNull View e,
      @NonNull ImageView f,
      @NonNull TextView o,
      @NonNull TextView p,
      @NonNull TextView q,
      @NonNull TextView s) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.o = o;
    this.p = p;
    this.q = q;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetDevicePasswordInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout params apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetDevicePasswordInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the inflated root. Attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(LayoutIds.activity_reset_device_password_instruction, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetDevicePasswordInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id still set to the failed lookup's id, which the code after
    // the block reports.
    missingId: {
      id = ViewIds.c;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = ViewIds.d;
      // If the view under ViewIds.d is not a CommonTitle, this assignment throws
      // ClassCastException instead of reaching the null check.
      CommonTitle d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = ViewIds.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = ViewIds.f;
      ImageView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = ViewIds.o;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = ViewIds.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = ViewIds.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = ViewIds.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views. The cast requires the root passed to
      // bind to be a LinearLayout.
      return new ActivityResetDevicePasswordInstructionBinding((LinearLayout) rootView, c, d, e, f, o,
          p, q, s);
    }
    // If c, d and e are found but f is not, id is ViewIds.f at the break. Only f is named, and o
    // through s are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
