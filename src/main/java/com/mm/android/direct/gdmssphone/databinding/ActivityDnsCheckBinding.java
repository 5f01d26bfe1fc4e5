/*
 * Binds the activity_dns_check layout: a LinearLayout root with e, f and g, reached as typed
 * fields. inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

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

public final class ActivityDnsCheckBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled in bind from the id btn_check_ll, not from an id named c.
   */
  @NonNull
  public final View c;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final View g;

  /**
   * Only stores references; bind has already checked each one for null.
   */
  private ActivityDnsCheckBinding(@NonNull LinearLayout rootView,
      @NonNull View c,
      @NonNull TextView e,
      @NonNull TextView f,
      @NonNull View g) {
    this.rootView = rootView;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDnsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDnsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the inflated root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.activity_dns_check, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDnsCheckBinding bind(@NonNull View rootView) {
    // Declared outside the block so it still names the failing lookup after a break.
    int id;
    missingId: {
      // The view found under btn_check_ll is stored in field c; if it is absent, the message names
      // btn_check_ll.
      id = ViewIds.btn_check_ll;
      View c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = ViewIds.e;
      // The generic result is cast to TextView on assignment; another view class under id e throws
      // ClassCastException.
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = ViewIds.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = ViewIds.g;
      View g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout happens only after all four lookups have passed.
      return new ActivityDnsCheckBinding((LinearLayout) rootView, c, e, f, g);
    }
    // Reached only by a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
