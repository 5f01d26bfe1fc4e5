/*
 * Binds the appeal_cancel_layout_step2 layout, whose root is a NestedScrollView. inflate creates
 * the tree, and bind finds nine required children by ID, wraps the included title in a
 * DeviceAddTitleBinding, and passes everything to the private constructor. Each field is non-null
 * once bind returns; the first missing ID makes bind throw a NullPointerException naming that
 * resource.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.FitWidthImageView;
import com.galtedex.core.ui.roundImageView.RoundImageView;
import com.mm.android.mobilecommon.widget.SpecialTextView;

import app.ids.ViewIds;
import app.res.LayoutIds;

public final class AppealCancelLayoutStep2Binding implements ViewBinding {
  /**
   * Typed as NestedScrollView so that getRoot returns the scroll container itself, matching the
   * cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FitWidthImageView authCodeBg;

  @NonNull
  public final TextView authCode;

  @NonNull
  public final TextView authCodeTip;

  @NonNull
  public final RoundImageView devicePic;

  @NonNull
  public final SpecialTextView disclaimer;

  @NonNull
  public final TextView doneButton;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View doneButtonBg;

  @NonNull
  public final LinearLayout reloadLayout;

  @NonNull
  public final DeviceAddTitleBinding title;

  /**
   * Parameter order matches the lookup order in bind. doneButton, authCode and authCodeTip are all
   * TextView, so reordering them would compile yet mix up the views.
   */
  private AppealCancelLayoutStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull DeviceAddTitleBinding title, @NonNull LinearLayout reloadLayout,
      @NonNull FitWidthImageView authCodeBg, @NonNull RoundImageView devicePic,
      @NonNull TextView doneButton, @NonNull TextView authCode,
      @NonNull TextView authCodeTip, @NonNull SpecialTextView disclaimer,
      @NonNull View doneButtonBg) {
    this.rootView = rootView;
    this.title = title;
    this.reloadLayout = reloadLayout;
    this.authCodeBg = authCodeBg;
    this.devicePic = devicePic;
    this.doneButton = doneButton;
    this.authCode = authCode;
    this.authCodeTip = authCodeTip;
    this.disclaimer = disclaimer;
    this.doneButtonBg = doneButtonBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppealCancelLayoutStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned root the inflated view;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.appeal_cancel_layout_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppealCancelLayoutStep2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress. For example, with view_done_btn_bg absent,
    // the eight earlier views are found and bound, and then the message names view_done_btn_bg.
    missingId: {
      id = ViewIds.appeal_cancel_step2_title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested title bind checks its own children here, before reloadLayout is searched, so a
      // broken title fails first.
      DeviceAddTitleBinding binding_title = DeviceAddTitleBinding.bind(title);

      id = ViewIds.device_unbind_pic_reload_ll;
      LinearLayout reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_auth_code_bg;
      FitWidthImageView authCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (authCodeBg == null) {
        break missingId;
      }

      id = ViewIds.iv_device_code_pic;
      RoundImageView devicePic = ViewBindings.findChildViewById(rootView, id);
      if (devicePic == null) {
        break missingId;
      }

      id = ViewIds.rtv_done_btn;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ViewIds.tv_auth_code;
      TextView authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = ViewIds.tv_auth_code_tip;
      TextView authCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (authCodeTip == null) {
        break missingId;
      }

      id = ViewIds.tv_disclaimer;
      SpecialTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.view_done_btn_bg;
      View doneButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonBg == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView passes every lookup and fails only at this cast,
      // with ClassCastException.
      return new AppealCancelLayoutStep2Binding((NestedScrollView) rootView, binding_title,
          reloadLayout, authCodeBg, devicePic, doneButton, authCode, authCodeTip, disclaimer,
          doneButtonBg);
    }
    // Reached only through a break; getResourceName converts the last tried numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
