/*
 * Binds the fragment_vtlist layout: a LinearLayout root with layout empty, recycler view,
 * refresh layout, tv all site, tv empty and 2 more views, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * The seven views mix platform, AndroidX and SmartRefresh types, and each field's declared type is
 * enforced when bind assigns the lookup result. An instance exists only once all seven are found,
 * so its fields are never null. Both inflate overloads funnel into bind, and getRoot returns the
 * same root that bind was given.
 */
public final class FragmentVtlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllSite;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView txtRecord;

  /**
   * Private: only bind calls this, after every view has been resolved; the fields never change
   * afterwards.
   */
  private FragmentVtlistBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutEmpty,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvAllSite,
      @NonNull TextView tvEmpty,
      @NonNull AppCompatTextView tvTitle,
      @NonNull TextView txtRecord) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllSite = tvAllSite;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.txtRecord = txtRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVtlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached and the inflater has no container to build
    // the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVtlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the addView below does it,
    // and a null parent then throws there.
    View root = inflater.inflate(LayoutIds.fragment_vtlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVtlistBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's id, so a break leaves id on the first view that
    // is absent. For example, if only tv_empty is missing, the first four lookups pass, id is left
    // at tv_empty, and tv_title and txt_record are never searched.
    missingId: {
      id = ViewIds.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      // The result is assigned to a SmartRefreshLayout local, so a view with this id but a
      // different class throws ClassCastException rather than the missing-view message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_all_site;
      TextView tvAllSite = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSite == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_record;
      TextView txtRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtRecord == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentVtlistBinding((LinearLayout) rootView, layoutEmpty, recyclerView,
          refreshLayout, tvAllSite, tvEmpty, tvTitle, txtRecord);
    }
    // The id left by the break is turned into its package:type/entry name, which becomes the text
    // of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
