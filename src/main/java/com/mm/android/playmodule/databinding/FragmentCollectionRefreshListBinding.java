/*
 * Wraps the fragment_collection_refresh_list layout: a refresh container holding a swipe list, an
 * add-point button and text, and an empty-state image, text and layouts. inflate builds the view
 * tree and hands it to bind, which looks up every required child by id and either returns a fully
 * populated binding or throws naming the first missing view. The root RelativeLayout is reachable
 * both through getRoot and through the public container field.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public final class FragmentCollectionRefreshListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;
  @NonNull
  public final Button addPointButton;
  @NonNull
  public final AppCompatTextView addPointText;
  @NonNull
  public final SwipeRecyclerView collectionList;
  @NonNull
  public final ImageView emptyImage;
  @NonNull
  public final LinearLayout emptyLayout;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final LinearLayout emptyView;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentCollectionRefreshListBinding(@NonNull RelativeLayout root,
                                               @NonNull Button addPointButton,
                                               @NonNull AppCompatTextView addPointText,
                                               @NonNull SwipeRecyclerView collectionList,
                                               @NonNull ImageView emptyImage,
                                               @NonNull LinearLayout emptyLayout,
                                               @NonNull TextView emptyText,
                                               @NonNull LinearLayout emptyView,
                                               @NonNull RelativeLayout container,
                                               @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.addPointButton = addPointButton;
    this.addPointText = addPointText;
    this.collectionList = collectionList;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCollectionRefreshListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it identifies the child that failed.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a complete set of views
    // reaches the return.
    missingId: {
      id = ViewIds.add_point;
      // The generic result of findChildViewById is cast to Button by the assignment, so a view
      // with this id but another class throws ClassCastException rather than breaking.
      Button addPointButton = ViewBindings.findChildViewById(rootView, id);
      if (addPointButton == null) {
        break missingId;
      }

      id = ViewIds.add_point_tv;
      AppCompatTextView addPointText = ViewBindings.findChildViewById(rootView, id);
      if (addPointText == null) {
        break missingId;
      }

      id = ViewIds.collection_srv;
      SwipeRecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      id = ViewIds.empty_iv;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = ViewIds.empty_ll;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_tv;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, because findChildViewById looks only
      // among descendants. This cast runs before the smf_layout lookup, so a root that is not a
      // RelativeLayout throws ClassCastException before a missing refresh layout could be
      // reported.
      RelativeLayout container = (RelativeLayout) rootView;

      id = ViewIds.smf_layout;
      // Example: if every earlier view exists but smf_layout does not, id equals
      // ResourceIds.smf_layout at the break and the exception message names it.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // container is passed twice, as root and as container, so both fields reference the same
      // RelativeLayout instance.
      return new FragmentCollectionRefreshListBinding(container, addPointButton, addPointText,
          collectionList, emptyImage, emptyLayout, emptyText, emptyView, container, refreshLayout);
    }
    // The name comes from the id held at the failed lookup; an id unknown to these resources makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCollectionRefreshListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
    // attachToRoot is false here so parent only supplies layout parameters; the manual addView
    // below decides attachment.
    View view = inflater.inflate(LayoutIds.fragment_collection_refresh_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
