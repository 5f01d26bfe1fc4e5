/*
 * Builds a typed holder for the device-key manager list screen, whose root is a RelativeLayout.
 * Its layout has a SwipeRecyclerView inside a SmartRefreshLayout with only a header, plus
 * empty-state views, a search-result tip and a top tip. The inflate overloads inflate the layout
 * and then call bind. bind checks eight required children in a fixed order and either returns a
 * fully populated holder or throws naming the first missing id.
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
import com.mm.android.mobilecommon.widget.SmbRefreshHeader;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActvityRelateDeviceKeyManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoContent;

  @NonNull
  public final RelativeLayout llNoDevice;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * The header type here is SmbRefreshHeader, not the SmartRefreshHeader of the cloud device list,
   * and the screen binds no footer.
   */
  @NonNull
  public final SmbRefreshHeader header;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitle title;

  @NonNull
  public final TextView noSearchResultTip;

  /**
   * topTips comes from tv_top_tips and is the last child checked, so it is reported only if
   * everything before it was found.
   */
  @NonNull
  public final TextView topTips;

  private ActvityRelateDeviceKeyManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoContent, @NonNull RelativeLayout llNoDevice,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmbRefreshHeader header,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitle title,
      @NonNull TextView noSearchResultTip, @NonNull TextView topTips) {
    this.rootView = rootView;
    this.ivNoContent = ivNoContent;
    this.llNoDevice = llNoDevice;
    this.recyclerView = recyclerView;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.noSearchResultTip = noSearchResultTip;
    this.topTips = topTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityRelateDeviceKeyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityRelateDeviceKeyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false; the separate addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.actvity_relate_device_key_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityRelateDeviceKeyManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every null lookup a single exit, with id holding the id that failed.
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

      // srh_head is shared by name with the cloud device list, but here it must resolve to a
      // SmbRefreshHeader.
      id = ViewIds.srh_head;
      SmbRefreshHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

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

      // For example, if every other child is present but tv_top_tips is absent, the break happens
      // here and the message names tv_top_tips.
      id = ViewIds.tv_top_tips;
      TextView topTips = ViewBindings.findChildViewById(rootView, id);
      if (topTips == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; this holds only when the layout's top element is a
      // RelativeLayout.
      return new ActvityRelateDeviceKeyManagerBinding((RelativeLayout) rootView, ivNoContent,
          llNoDevice, recyclerView, header, refreshLayout, title, noSearchResultTip, topTips);
    }
    // This path is reachable only through a break, so the named id is always one that was not
    // found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
