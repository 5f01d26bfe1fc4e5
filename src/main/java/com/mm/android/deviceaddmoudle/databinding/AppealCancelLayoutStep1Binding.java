/*
 * Binds the appeal_cancel_layout_step1 layout, which has a ConstraintLayout root. inflate creates
 * the view tree, and bind collects the title (wrapped as a nested DeviceAddTitleBinding), an
 * image, a nested ConstraintLayout, two CommonItemView entries and two text views. Lookups run in
 * a fixed order, and the first absent ID ends binding with a NullPointerException.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.AlignTextView;
import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res.LayoutIds;

public final class AppealCancelLayoutStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlignTextView authCode;

  @NonNull
  public final TextView authCodeTip;

  @NonNull
  public final ImageView authCodeBg;

  @NonNull
  public final CommonItemView gotoManual;

  @NonNull
  public final CommonItemView gotoSystem;

  @NonNull
  public final DeviceAddTitleBinding title;

  /**
   * A ConstraintLayout found under the ll_system ID inside the root; it is distinct from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout systemLayout;

  /**
   * Arguments arrive in the order bind looks them up. gotoManual and gotoSystem share a type, so
   * swapping them would compile unnoticed.
   */
  private AppealCancelLayoutStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceAddTitleBinding title, @NonNull ImageView authCodeBg,
      @NonNull ConstraintLayout systemLayout, @NonNull CommonItemView gotoManual,
      @NonNull CommonItemView gotoSystem, @NonNull AlignTextView authCode,
      @NonNull TextView authCodeTip) {
    this.rootView = rootView;
    this.title = title;
    this.authCodeBg = authCodeBg;
    this.systemLayout = systemLayout;
    this.gotoManual = gotoManual;
    this.gotoSystem = gotoSystem;
    this.authCode = authCode;
    this.authCodeTip = authCodeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppealCancelLayoutStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation so that the returned binding wraps the new root.
    // Passing true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(LayoutIds.appeal_cancel_layout_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppealCancelLayoutStep1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the ID being tried. For example, if rtv_goto_system is absent, title, authCodeBg,
    // systemLayout and gotoManual are found first and the message names rtv_goto_system.
    missingId: {
      id = ViewIds.appeal_cancel_step1_title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title's children are checked by DeviceAddTitleBinding.bind before any later view here,
      // so a broken title fails first.
      DeviceAddTitleBinding binding_title = DeviceAddTitleBinding.bind(title);

      id = ViewIds.iv_auth_code_bg;
      ImageView authCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (authCodeBg == null) {
        break missingId;
      }

      id = ViewIds.ll_system;
      ConstraintLayout systemLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemLayout == null) {
        break missingId;
      }

      id = ViewIds.rtv_goto_manual;
      CommonItemView gotoManual = ViewBindings.findChildViewById(rootView, id);
      if (gotoManual == null) {
        break missingId;
      }

      id = ViewIds.rtv_goto_system;
      CommonItemView gotoSystem = ViewBindings.findChildViewById(rootView, id);
      if (gotoSystem == null) {
        break missingId;
      }

      id = ViewIds.tv_auth_code;
      AlignTextView authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = ViewIds.tv_auth_code_tip;
      TextView authCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (authCodeTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root of another type throws
      // ClassCastException at this cast.
      return new AppealCancelLayoutStep1Binding((ConstraintLayout) rootView, binding_title,
          authCodeBg, systemLayout, gotoManual, gotoSystem, authCode, authCodeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
