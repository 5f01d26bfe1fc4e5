/*
 * Binds the views of a layout rooted in a ConstraintLayout: a content area, a ShareCommonTitle,
 * two fragment containers, a user image, four LinearLayouts and five text views. Callers either
 * inflate the layout through an inflate overload or pass an existing root to bind. bind resolves
 * all fourteen children in a fixed order. It throws NullPointerException naming the first one that
 * cannot be found, so a binding exists only when every view is present. Fields are final and are
 * set only in the private constructor.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.ShareCommonTitle;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityShareDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found inside the root; it is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ShareCommonTitle commonTitle;

  /**
   * Two separate FrameLayout containers are kept, fragment_channel_container and
   * fragment_container, each found by its own id.
   */
  @NonNull
  public final FrameLayout fragmentChannelContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * userImage and buttonLayout keep descriptive names while being looked up by iv_user_img and
   * ll_button; the rest of the fields follow their ids.
   */
  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout llChannelList;

  @NonNull
  public final LinearLayout llDeviceShare;

  /**
   * Found like every other child: if ll_empty is absent from the layout, bind fails even though
   * the other views are there.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final AppCompatTextView tvCancelShare;

  @NonNull
  public final AppCompatTextView tvChannelTitle;

  @NonNull
  public final AppCompatTextView tvPermissionNum;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ActivityShareDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ShareCommonTitle commonTitle,
      @NonNull FrameLayout fragmentChannelContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView userImage, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout llChannelList, @NonNull LinearLayout llDeviceShare,
      @NonNull LinearLayout llEmpty, @NonNull AppCompatTextView tvCancelShare,
      @NonNull AppCompatTextView tvChannelTitle, @NonNull AppCompatTextView tvPermissionNum,
      @NonNull AppCompatTextView tvUserEmail, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.commonTitle = commonTitle;
    this.fragmentChannelContainer = fragmentChannelContainer;
    this.fragmentContainer = fragmentContainer;
    this.userImage = userImage;
    this.buttonLayout = buttonLayout;
    this.llChannelList = llChannelList;
    this.llDeviceShare = llDeviceShare;
    this.llEmpty = llEmpty;
    this.tvCancelShare = tvCancelShare;
    this.tvChannelTitle = tvChannelTitle;
    this.tvPermissionNum = tvPermissionNum;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater. When attachToParent is true, addView runs on
    // parent, which must then be non-null.
    View root = inflater.inflate(LayoutIds.activity_share_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so a break leaves it pointing at the missing
    // view. Example: with cl_content, common_title and fragment_channel_container present but
    // fragment_container absent, the block exits at the fourth lookup and the message names
    // fragment_container.
    missingId: {
      id = ViewIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ShareCommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // The lookup order sets which id is reported when several are missing: the one checked
      // earliest wins.
      id = ViewIds.fragment_channel_container;
      FrameLayout fragmentChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChannelContainer == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_user_img;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = ViewIds.ll_button;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_channel_list;
      LinearLayout llChannelList = ViewBindings.findChildViewById(rootView, id);
      if (llChannelList == null) {
        break missingId;
      }

      id = ViewIds.ll_device_share;
      LinearLayout llDeviceShare = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceShare == null) {
        break missingId;
      }

      id = ViewIds.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_share;
      AppCompatTextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = ViewIds.tv_channel_title;
      AppCompatTextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_permission_num;
      AppCompatTextView tvPermissionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionNum == null) {
        break missingId;
      }

      id = ViewIds.tv_user_email;
      AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Built only after all fourteen lookups succeed. Casting rootView assumes the layout root is
      // a ConstraintLayout; otherwise ClassCastException is thrown here.
      return new ActivityShareDetailLayoutBinding((ConstraintLayout) rootView, clContent,
          commonTitle, fragmentChannelContainer, fragmentContainer, userImage, buttonLayout,
          llChannelList, llDeviceShare, llEmpty, tvCancelShare, tvChannelTitle, tvPermissionNum,
          tvUserEmail, tvUserName);
    }
    // Runs only after a break; the resource name of the failed id becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
