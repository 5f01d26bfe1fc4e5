/*
 * Binds the activity_country_select layout: a LinearLayout root holding the back button, the
 * search field with its clear icon, the current-location label, the region list inside its
 * container, and the empty view shown when no region matches. inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming the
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityCountrySelectBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIconIv;

  @NonNull
  public final TextView empty;

  /**
   * Typed as ClearPasswordEditText, so bind needs a view of that class, or a subclass, under
   * et_query.
   */
  @NonNull
  public final ClearPasswordEditText etQuery;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found under the id list_contry as spelled; renaming either the field or the layout id alone
   * breaks the match.
   */
  @NonNull
  public final RecyclerView listContry;

  @NonNull
  public final LinearLayout llSelectRegion;

  @NonNull
  public final TextView tvCurrentLocation;

  /**
   * Only stores references; each one was checked for null in bind before this call.
   */
  private ActivityCountrySelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearIconIv, @NonNull TextView empty,
      @NonNull ClearPasswordEditText etQuery, @NonNull ImageView ivBack,
      @NonNull RecyclerView listContry, @NonNull LinearLayout llSelectRegion,
      @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.clearIconIv = clearIconIv;
    this.empty = empty;
    this.etQuery = etQuery;
    this.ivBack = ivBack;
    this.listContry = listContry;
    this.llSelectRegion = llSelectRegion;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(LayoutIds.activity_country_select, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySelectBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    // Seven lookups in fixed order; the first null breaks out, so later views are not looked up at
    // all.
    missingId: {
      id = ViewIds.clear_icon_iv;
      // The generic result is cast to ImageView on assignment; another view class under this id
      // throws ClassCastException instead of breaking out.
      ImageView clearIconIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIconIv == null) {
        break missingId;
      }

      id = ViewIds.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = ViewIds.et_query;
      ClearPasswordEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.list_contry;
      // Must be a RecyclerView, or a subclass, under list_contry; another class throws
      // ClassCastException on this assignment.
      RecyclerView listContry = ViewBindings.findChildViewById(rootView, id);
      if (listContry == null) {
        break missingId;
      }

      id = ViewIds.ll_select_region;
      LinearLayout llSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRegion == null) {
        break missingId;
      }

      id = ViewIds.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout happens last, after every lookup has passed.
      return new ActivityCountrySelectBinding((LinearLayout) rootView, clearIconIv, empty, etQuery,
          ivBack, listContry, llSelectRegion, tvCurrentLocation);
    }
    // If et_query were missing, clear_icon_iv and empty would have been found first, and the
    // message would name et_query.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
