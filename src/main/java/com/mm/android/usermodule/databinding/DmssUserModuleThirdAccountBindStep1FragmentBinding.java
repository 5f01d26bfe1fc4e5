/*
 * Binds the dmss_user_module_third_account_bind_step_1_fragment layout: a LinearLayout root
 * with account label, account type change view, account username, account username icon,
 * country tip and 3 more views, reached as typed fields (title wrapped in its own binding).
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.usermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.AccountTypeChangeView;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the views of step 1 of the account-binding flow. The title is kept as a
 * UserModuleTitleBinding, so its inner views are reached through that nested field.
 */
public final class DmssUserModuleThirdAccountBindStep1FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final AccountTypeChangeView accountTypeChangeView;

  /**
   * The username field is a ClearPasswordEditText from the common widget package.
   */
  @NonNull
  public final ClearPasswordEditText accountUsername;

  @NonNull
  public final ImageView accountUsernameIcon;

  @NonNull
  public final TextView countryTip;

  @NonNull
  public final Button nextButton;

  /**
   * A nested binding over the included title view, built inside bind.
   */
  @NonNull
  public final UserModuleTitleBinding title;

  /**
   * Typed only as View.
   */
  @NonNull
  public final View vCountryTipDivider;

  /**
   * Private. bind creates the object only once every lookup has returned a view.
   */
  private DmssUserModuleThirdAccountBindStep1FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountLabel,
      @NonNull AccountTypeChangeView accountTypeChangeView,
      @NonNull ClearPasswordEditText accountUsername,
      @NonNull ImageView accountUsernameIcon,
      @NonNull TextView countryTip,
      @NonNull Button nextButton,
      @NonNull UserModuleTitleBinding title,
      @NonNull View vCountryTipDivider) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountTypeChangeView = accountTypeChangeView;
    this.accountUsername = accountUsername;
    this.accountUsernameIcon = accountUsernameIcon;
    this.countryTip = countryTip;
    this.nextButton = nextButton;
    this.title = title;
    this.vCountryTipDivider = vCountryTipDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmssUserModuleThirdAccountBindStep1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. Callers that
    // need them should pass a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmssUserModuleThirdAccountBindStep1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root. Attaching, when requested, is
    // done by the addView below instead.
    View root = inflater.inflate(LayoutIds.dmss_user_module_third_account_bind_step_1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmssUserModuleThirdAccountBindStep1FragmentBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so the throw after the block reports the right view.
    int id;
    // Each failed lookup breaks out of this block. The return is reached only after all eight
    // views are found.
    missingId: {
      id = ViewIds.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = ViewIds.account_type_change_view;
      AccountTypeChangeView accountTypeChangeView = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeChangeView == null) {
        break missingId;
      }

      id = ViewIds.account_username;
      ClearPasswordEditText accountUsername = ViewBindings.findChildViewById(rootView, id);
      if (accountUsername == null) {
        break missingId;
      }

      id = ViewIds.account_username_icon;
      ImageView accountUsernameIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountUsernameIcon == null) {
        break missingId;
      }

      id = ViewIds.country_tip;
      TextView countryTip = ViewBindings.findChildViewById(rootView, id);
      if (countryTip == null) {
        break missingId;
      }

      id = ViewIds.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      // The title is found as a plain View and then handed to UserModuleTitleBinding.bind. That
      // call throws on its own if the title's inner views are missing.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      UserModuleTitleBinding binding_title = UserModuleTitleBinding.bind(title);

      // The divider is checked after the title. A missing title is therefore reported first, even
      // if the divider is also absent.
      id = ViewIds.v_country_tip_divider;
      View vCountryTipDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCountryTipDivider == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. It passes the nested title binding in place of the raw
      // title view.
      return new DmssUserModuleThirdAccountBindStep1FragmentBinding((LinearLayout) rootView,
          accountLabel, accountTypeChangeView, accountUsername, accountUsernameIcon, countryTip,
          nextButton, binding_title, vCountryTipDivider);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
