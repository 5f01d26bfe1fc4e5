/*
 * Creates a typed holder for a cloud device list screen, whose root is a RelativeLayout. The
 * screen pairs a SmartRefreshLayout, with its header and footer, around a SwipeRecyclerView. It
 * also has empty-state views and a no-search-result tip. The inflate overloads inflate the layout
 * and then delegate to bind. bind checks eight required children in a fixed order and either
 * returns the populated holder or throws on the first child that is missing.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.SmartRefreshFoot;
import com.mm.android.mobilecommon.widget.SmartRefreshHeader;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActvityCloudDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivNoContent and llNoDevice are the empty-state views; both are required, so the layout must
   * always contain them, even when they are hidden.
   */
  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final RelativeLayout llNoDevice;

  /**
   * The field is named recyclerView but is bound from the id rv.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * footer and header are bound from srh_foot and srh_head, and they are held separately from
   * refreshLayout, which is bound from srl.
   */
  @NonNull
  public final SmartRefreshFoot footer;

  @NonNull
  public final SmartRefreshHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitle title;

  /**
   * Bound from tv_no_search_result_tip; the field name drops the tv_ prefix.
   */
  @NonNull
  public final TextView noSearchResultTip;

  private ActvityCloudDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoContent, @NonNull RelativeLayout llNoDevice,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshFoot footer,
      @NonNull SmartRefreshHeader header, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTitle title, @NonNull TextView noSearchResultTip) {
    this.rootView = rootView;
    this.ivNoContent = ivNoContent;
    this.llNoDevice = llNoDevice;
    this.recyclerView = recyclerView;
    this.footer = footer;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.noSearchResultTip = noSearchResultTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityCloudDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityCloudDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the parent is used only for layout params;
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(LayoutIds.actvity_cloud_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityCloudDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and keeps id set to the failed
    // lookup.
    missingId: {
      id = ViewIds.iv_no_content;
      ImageView ivNoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoContent == null) {
        break missingId;
      }

      id = ViewIds.ll_no_device;
      RelativeLayout llNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoDevice == null) {
        break missingId;
      }

      id = ViewIds.rv;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The footer is searched before the header, so if both are absent the message names
      // srh_foot.
      id = ViewIds.srh_foot;
      SmartRefreshFoot footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.srh_head;
      SmartRefreshHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The refresh layout is looked up after its header and footer; the order only decides which
      // id is reported, not how the views are nested.
      id = ViewIds.srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tv_no_search_result_tip;
      TextView noSearchResultTip = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActvityCloudDeviceListBinding((RelativeLayout) rootView, ivNoContent, llNoDevice,
          recyclerView, footer, header, refreshLayout, title, noSearchResultTip);
    }
    // getResourceName converts the failing id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
