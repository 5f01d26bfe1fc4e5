/*
 * Binds the activity_shared_device_permission_list layout: the shared device's icon and name, the permission toggles (ImageViews
 * under Y whose tags name the permit), the room list L, the shared-user list p3, the section and
 * action views and the confirm button c.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds one inflated activity_shared_device_permission_list tree. bind must find all 48 child
 * views before the private constructor stores them, so every public field is non-null once an
 * instance exists.
 */
public final class ActivitySharedDevicePermissionListBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are declared in the same order that bind looks them up and the constructor takes
   * them. The constructor call passes them by position, so the three lists have to change
   * together.
   */
  @NonNull
  public final ImageView u;

  /**
   * k4 and m4 are the first two of the three TextView fields; c is the third.
   */
  @NonNull
  public final TextView k4;

  @NonNull
  public final TextView m4;

  /**
   * The only child field typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout Y;

  /**
   * The 17 fields from k0 through w are all ImageView, so bind casts each of those lookups to
   * ImageView at assignment.
   */
  @NonNull
  public final ImageView k0;

  @NonNull
  public final ImageView V;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ImageView Z;

  @NonNull
  public final ImageView o4;

  @NonNull
  public final ImageView A;

  @NonNull
  public final ImageView B;

  @NonNull
  public final ImageView d4;

  @NonNull
  public final ImageView e4;

  @NonNull
  public final ImageView f4;

  @NonNull
  public final ImageView g4;

  @NonNull
  public final ImageView o;

  @NonNull
  public final ImageView p;

  @NonNull
  public final ImageView q;

  @NonNull
  public final ImageView s;

  @NonNull
  public final ImageView t;

  @NonNull
  public final ImageView w;

  /**
   * The only ListView field; bind throws ClassCastException if its id holds another widget type.
   */
  @NonNull
  public final ListView L;

  /**
   * Typed as the androidx RecyclerView, so the view under this id must be that class.
   */
  @NonNull
  public final RecyclerView p3;

  /**
   * The 24 fields from C1 through k1 are declared as plain View. Any widget under those ids passes
   * bind, but callers need a cast to use anything beyond the View methods.
   */
  @NonNull
  public final View C1;

  @NonNull
  public final View C2;

  @NonNull
  public final View G1;

  @NonNull
  public final View b1;

  @NonNull
  public final View b2;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final View h;

  @NonNull
  public final View h4;

  @NonNull
  public final View j4;

  @NonNull
  public final View k;

  @NonNull
  public final View n4;

  @NonNull
  public final View p1;

  @NonNull
  public final View p2;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View H;

  @NonNull
  public final View M;

  @NonNull
  public final View N;

  @NonNull
  public final View P;

  @NonNull
  public final View Q;

  @NonNull
  public final View b;

  @NonNull
  public final View p0;

  @NonNull
  public final View k1;

  /**
   * This field is declared last and is also the last view bind checks.
   */
  @NonNull
  public final TextView c;

  /**
   * Takes the root plus 48 children in field order. Swapping two parameters of the same type, such
   * as two ImageViews or two Views, would still compile but would put views in the wrong fields.
   */
  private ActivitySharedDevicePermissionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView u, @NonNull TextView k4, @NonNull TextView m4, @NonNull LinearLayout Y, @NonNull ImageView k0, @NonNull ImageView V, @NonNull ImageView g, @NonNull ImageView Z, @NonNull ImageView o4, @NonNull ImageView A, @NonNull ImageView B, @NonNull ImageView d4, @NonNull ImageView e4, @NonNull ImageView f4, @NonNull ImageView g4, @NonNull ImageView o, @NonNull ImageView p, @NonNull ImageView q, @NonNull ImageView s, @NonNull ImageView t, @NonNull ImageView w, @NonNull ListView L, @NonNull RecyclerView p3, @NonNull View C1, @NonNull View C2, @NonNull View G1, @NonNull View b1, @NonNull View b2, @NonNull View d, @NonNull View e, @NonNull View h, @NonNull View h4, @NonNull View j4, @NonNull View k, @NonNull View n4, @NonNull View p1, @NonNull View p2, @NonNull View v1, @NonNull View v2, @NonNull View H, @NonNull View M, @NonNull View N, @NonNull View P, @NonNull View Q, @NonNull View b, @NonNull View p0, @NonNull View k1, @NonNull TextView c) {
    this.rootView = rootView;
    this.u = u;
    this.k4 = k4;
    this.m4 = m4;
    this.Y = Y;
    this.k0 = k0;
    this.V = V;
    this.g = g;
    this.Z = Z;
    this.o4 = o4;
    this.A = A;
    this.B = B;
    this.d4 = d4;
    this.e4 = e4;
    this.f4 = f4;
    this.g4 = g4;
    this.o = o;
    this.p = p;
    this.q = q;
    this.s = s;
    this.t = t;
    this.w = w;
    this.L = L;
    this.p3 = p3;
    this.C1 = C1;
    this.C2 = C2;
    this.G1 = G1;
    this.b1 = b1;
    this.b2 = b2;
    this.d = d;
    this.e = e;
    this.h = h;
    this.h4 = h4;
    this.j4 = j4;
    this.k = k;
    this.n4 = n4;
    this.p1 = p1;
    this.p2 = p2;
    this.v1 = v1;
    this.v2 = v2;
    this.H = H;
    this.M = M;
    this.N = N;
    this.P = P;
    this.Q = Q;
    this.b = b;
    this.p0 = p0;
    this.k1 = k1;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, never a child view.
    return rootView;
  }

  @NonNull
  public static ActivitySharedDevicePermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedDevicePermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return parent instead
    // of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.activity_shared_device_permission_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedDevicePermissionListBinding bind(@NonNull View rootView) {
    int id;
    // Forty-eight lookups run in field order, and id always holds the one just tried. The first
    // null breaks to the error path, so every later lookup is skipped.
    missingId: {
      id = ViewIds.u;
      // The assignment fixes the lookup's type: if the view under ViewIds.u is not an ImageView, a
      // ClassCastException is thrown here and the missing-view message is never built.
      ImageView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = ViewIds.k4;
      // TextView lookups accept any subclass of TextView under that id, because the assignment
      // only casts to TextView.
      TextView k4 = ViewBindings.findChildViewById(rootView, id);
      if (k4 == null) {
        break missingId;
      }

      id = ViewIds.m4;
      TextView m4 = ViewBindings.findChildViewById(rootView, id);
      if (m4 == null) {
        break missingId;
      }

      id = ViewIds.Y;
      LinearLayout Y = ViewBindings.findChildViewById(rootView, id);
      if (Y == null) {
        break missingId;
      }

      id = ViewIds.k0;
      ImageView k0 = ViewBindings.findChildViewById(rootView, id);
      if (k0 == null) {
        break missingId;
      }

      id = ViewIds.V;
      ImageView V = ViewBindings.findChildViewById(rootView, id);
      if (V == null) {
        break missingId;
      }

      id = ViewIds.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = ViewIds.Z;
      ImageView Z = ViewBindings.findChildViewById(rootView, id);
      if (Z == null) {
        break missingId;
      }

      id = ViewIds.o4;
      ImageView o4 = ViewBindings.findChildViewById(rootView, id);
      if (o4 == null) {
        break missingId;
      }

      id = ViewIds.A;
      ImageView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = ViewIds.B;
      ImageView B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = ViewIds.d4;
      ImageView d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = ViewIds.e4;
      ImageView e4 = ViewBindings.findChildViewById(rootView, id);
      if (e4 == null) {
        break missingId;
      }

      id = ViewIds.f4;
      ImageView f4 = ViewBindings.findChildViewById(rootView, id);
      if (f4 == null) {
        break missingId;
      }

      id = ViewIds.g4;
      ImageView g4 = ViewBindings.findChildViewById(rootView, id);
      if (g4 == null) {
        break missingId;
      }

      id = ViewIds.o;
      ImageView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = ViewIds.p;
      ImageView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = ViewIds.q;
      ImageView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = ViewIds.s;
      ImageView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = ViewIds.t;
      ImageView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = ViewIds.w;
      ImageView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = ViewIds.L;
      // The view under this id must be a ListView, or the assignment throws before the null check.
      ListView L = ViewBindings.findChildViewById(rootView, id);
      if (L == null) {
        break missingId;
      }

      id = ViewIds.p3;
      // The view under this id must be a RecyclerView for the same reason.
      RecyclerView p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = ViewIds.C1;
      // This and the following plain View lookups can fail only by being absent, never by their
      // widget type.
      View C1 = ViewBindings.findChildViewById(rootView, id);
      if (C1 == null) {
        break missingId;
      }

      id = ViewIds.C2;
      View C2 = ViewBindings.findChildViewById(rootView, id);
      if (C2 == null) {
        break missingId;
      }

      id = ViewIds.G1;
      View G1 = ViewBindings.findChildViewById(rootView, id);
      if (G1 == null) {
        break missingId;
      }

      id = ViewIds.b1;
      View b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = ViewIds.b2;
      View b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = ViewIds.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = ViewIds.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = ViewIds.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = ViewIds.h4;
      View h4 = ViewBindings.findChildViewById(rootView, id);
      if (h4 == null) {
        break missingId;
      }

      id = ViewIds.j4;
      View j4 = ViewBindings.findChildViewById(rootView, id);
      if (j4 == null) {
        break missingId;
      }

      id = ViewIds.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = ViewIds.n4;
      View n4 = ViewBindings.findChildViewById(rootView, id);
      if (n4 == null) {
        break missingId;
      }

      id = ViewIds.p1;
      View p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = ViewIds.p2;
      View p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = ViewIds.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = ViewIds.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = ViewIds.H;
      View H = ViewBindings.findChildViewById(rootView, id);
      if (H == null) {
        break missingId;
      }

      id = ViewIds.M;
      View M = ViewBindings.findChildViewById(rootView, id);
      if (M == null) {
        break missingId;
      }

      id = ViewIds.N;
      View N = ViewBindings.findChildViewById(rootView, id);
      if (N == null) {
        break missingId;
      }

      id = ViewIds.P;
      View P = ViewBindings.findChildViewById(rootView, id);
      if (P == null) {
        break missingId;
      }

      id = ViewIds.Q;
      View Q = ViewBindings.findChildViewById(rootView, id);
      if (Q == null) {
        break missingId;
      }

      id = ViewIds.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds.p0;
      View p0 = ViewBindings.findChildViewById(rootView, id);
      if (p0 == null) {
        break missingId;
      }

      id = ViewIds.k1;
      View k1 = ViewBindings.findChildViewById(rootView, id);
      if (k1 == null) {
        break missingId;
      }

      id = ViewIds.c;
      // This is the final lookup, so if only c is missing, all 47 earlier lookups still run before
      // the break.
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // This is reached only when all 48 children were found. The cast still requires the root to
      // be a LinearLayout.
      return new ActivitySharedDevicePermissionListBinding((LinearLayout) rootView, u, k4, m4, Y, k0, V, g, Z, o4, A, B, d4, e4, f4, g4, o, p, q, s, t, w, L, p3, C1, C2, G1, b1, b2, d, e, h, h4, j4, k, n4, p1, p2, v1, v2, H, M, N, P, Q, b, p0, k1, c);
    }
    // Reports the resource name of the first missing id only: if both k0 and c are absent, the
    // message names k0's resource and c is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
