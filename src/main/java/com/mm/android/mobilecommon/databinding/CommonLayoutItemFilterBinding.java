/*
 * Binds the common_layout_item_filter layout: a LinearLayout root with img more, rlv item
 * datas and tv title, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.mobilecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Instances come only from bind, because the constructor is private; the final fields keep
 * pointing at the views that were found when bind ran.
 */
public final class CommonLayoutItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RecyclerView rlvItemDatas;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonLayoutItemFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMore,
      @NonNull RecyclerView rlvItemDatas,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.rlvItemDatas = rlvItemDatas;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so no container supplies layout params and
    // the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the root
    // unattached; the add on the next line runs only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(LayoutIds.common_layout_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemFilterBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that failed. The
    // order is img_more, rlv_item_datas, tv_title, and the first null stops the remaining lookups.
    int id;
    missingId: {
      id = ViewIds.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = ViewIds.rlv_item_datas;
      RecyclerView rlvItemDatas = ViewBindings.findChildViewById(rootView, id);
      if (rlvItemDatas == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all three lookups have succeeded.
      return new CommonLayoutItemFilterBinding((LinearLayout) rootView, imgMore, rlvItemDatas,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
