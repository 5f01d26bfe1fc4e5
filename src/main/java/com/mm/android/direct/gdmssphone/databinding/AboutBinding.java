/*
 * Holds typed references to every view in the layout LayoutIds.about, found once so that callers
 * never look them up by id again. A caller gets an instance in one of two ways: from inflate,
 * which builds the layout and then hands the new root to bind, or from bind directly when the view
 * tree already exists. bind checks each required id in a fixed order and wraps the two included
 * layouts in their own binding objects. It then passes everything to the private constructor. The
 * first id it cannot find ends the work with a NullPointerException that names that id. Every
 * reference points into the one tree under the LinearLayout root.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.databinding.LayoutSpliteLineBinding;
import com.mm.android.mobilecommon.widget.CommonItemView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

/**
 * Each public field is set once by the constructor and is non-null on any instance that bind
 * returns, because bind refuses to build an instance while any lookup has failed; no view in this
 * layout is treated as optional.
 */
public final class AboutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind gets it by casting the view it was given,
   * not by looking up an id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildDate;

  @NonNull
  public final RelativeLayout ccpaPrivacyNotice;

  @NonNull
  public final RelativeLayout checkVersion;

  @NonNull
  public final TextView dcloudEnvironmentValue;

  @NonNull
  public final LinearLayout debugContainer;

  @NonNull
  public final ImageView debugSwitch;

  @NonNull
  public final TextView debugTitle;

  @NonNull
  public final RelativeLayout declare;

  @NonNull
  public final ImageView deviceArrow;

  @NonNull
  public final ImageView deviceArrow1;

  @NonNull
  public final ImageView deviceArrow2;

  @NonNull
  public final ImageView deviceArrow3;

  @NonNull
  public final ImageView deviceArrowCcpaPrivacyNotice;

  @NonNull
  public final ImageView deviceArrowRegistrationAgreement;

  @NonNull
  public final ImageView deviceArrowUserProtectGuide;

  @NonNull
  public final ImageView ivOpenSourceInfo;

  @NonNull
  public final ImageView ivPersonInfoView;

  @NonNull
  public final ImageView ivPlatformUpgradeInfo;

  @NonNull
  public final ImageView ivThirdPartInfoView;

  @NonNull
  public final CommonItemView knowMoreItem;

  @NonNull
  public final CommonItemView knowNewItem;

  /**
   * Typed as plain View, so bind only checks that the id exists and never checks the class of the
   * view behind it; openSourceInfoSplite below is handled the same way.
   */
  @NonNull
  public final View linePersonInfoView;

  @NonNull
  public final View lineThirdPartInfoView;

  @NonNull
  public final ImageView logEnter;

  @NonNull
  public final RelativeLayout newFunIntroduction;

  @NonNull
  public final View openSourceInfoSplite;

  @NonNull
  public final RelativeLayout registrationAgreement;

  /**
   * A nested binding, not a view: bind finds the view under registration_agreement_line and wraps
   * it with LayoutSpliteLineBinding.bind, so that layout's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutSpliteLineBinding registrationAgreementLine;

  @NonNull
  public final TextView registrationAgreementText;

  @NonNull
  public final RelativeLayout rlDebugModeSwitch;

  @NonNull
  public final RelativeLayout rlOpenSourceInfo;

  @NonNull
  public final RelativeLayout rlPersonInfoView;

  @NonNull
  public final RelativeLayout rlPlatformUpgradeInfo;

  @NonNull
  public final RelativeLayout rlThirdPartInfoView;

  /**
   * Also a nested binding: the view under the title id is wrapped with TitleBinding.bind, and
   * callers reach the title's parts through it rather than through fields here.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView tvOpenSourceInfo;

  @NonNull
  public final TextView tvPersonInfoView;

  @NonNull
  public final TextView tvPlatformUpgradeEnable;

  @NonNull
  public final TextView tvPlatformUpgradeInfo;

  @NonNull
  public final TextView tvThirdPartInfoView;

  @NonNull
  public final RelativeLayout userExperience;

  @NonNull
  public final RelativeLayout userProtectGuide;

  @NonNull
  public final TextView version;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, and bind
   * has already found every argument before it calls here. The argument order must match the call
   * in bind exactly; many parameters share a type, so swapping two would still compile and would
   * bind views to the wrong fields.
   */
  private AboutBinding(@NonNull LinearLayout rootView, @NonNull TextView buildDate,
      @NonNull RelativeLayout ccpaPrivacyNotice, @NonNull RelativeLayout checkVersion,
      @NonNull TextView dcloudEnvironmentValue, @NonNull LinearLayout debugContainer,
      @NonNull ImageView debugSwitch, @NonNull TextView debugTitle,
      @NonNull RelativeLayout declare, @NonNull ImageView deviceArrow,
      @NonNull ImageView deviceArrow1, @NonNull ImageView deviceArrow2,
      @NonNull ImageView deviceArrow3, @NonNull ImageView deviceArrowCcpaPrivacyNotice,
      @NonNull ImageView deviceArrowRegistrationAgreement,
      @NonNull ImageView deviceArrowUserProtectGuide, @NonNull ImageView ivOpenSourceInfo,
      @NonNull ImageView ivPersonInfoView, @NonNull ImageView ivPlatformUpgradeInfo,
      @NonNull ImageView ivThirdPartInfoView, @NonNull CommonItemView knowMoreItem,
      @NonNull CommonItemView knowNewItem, @NonNull View linePersonInfoView,
      @NonNull View lineThirdPartInfoView, @NonNull ImageView logEnter,
      @NonNull RelativeLayout newFunIntroduction, @NonNull View openSourceInfoSplite,
      @NonNull RelativeLayout registrationAgreement,
      @NonNull LayoutSpliteLineBinding registrationAgreementLine,
      @NonNull TextView registrationAgreementText, @NonNull RelativeLayout rlDebugModeSwitch,
      @NonNull RelativeLayout rlOpenSourceInfo, @NonNull RelativeLayout rlPersonInfoView,
      @NonNull RelativeLayout rlPlatformUpgradeInfo, @NonNull RelativeLayout rlThirdPartInfoView,
      @NonNull TitleBinding title, @NonNull TextView tvOpenSourceInfo,
      @NonNull TextView tvPersonInfoView, @NonNull TextView tvPlatformUpgradeEnable,
      @NonNull TextView tvPlatformUpgradeInfo, @NonNull TextView tvThirdPartInfoView,
      @NonNull RelativeLayout userExperience, @NonNull RelativeLayout userProtectGuide,
      @NonNull TextView version) {
    // Plain assignments with no checks; the non-null promise on each field rests entirely on bind
    // having tested every lookup before calling here.
    this.rootView = rootView;
    this.buildDate = buildDate;
    this.ccpaPrivacyNotice = ccpaPrivacyNotice;
    this.checkVersion = checkVersion;
    this.dcloudEnvironmentValue = dcloudEnvironmentValue;
    this.debugContainer = debugContainer;
    this.debugSwitch = debugSwitch;
    this.debugTitle = debugTitle;
    this.declare = declare;
    this.deviceArrow = deviceArrow;
    this.deviceArrow1 = deviceArrow1;
    this.deviceArrow2 = deviceArrow2;
    this.deviceArrow3 = deviceArrow3;
    this.deviceArrowCcpaPrivacyNotice = deviceArrowCcpaPrivacyNotice;
    this.deviceArrowRegistrationAgreement = deviceArrowRegistrationAgreement;
    this.deviceArrowUserProtectGuide = deviceArrowUserProtectGuide;
    this.ivOpenSourceInfo = ivOpenSourceInfo;
    this.ivPersonInfoView = ivPersonInfoView;
    this.ivPlatformUpgradeInfo = ivPlatformUpgradeInfo;
    this.ivThirdPartInfoView = ivThirdPartInfoView;
    this.knowMoreItem = knowMoreItem;
    this.knowNewItem = knowNewItem;
    this.linePersonInfoView = linePersonInfoView;
    this.lineThirdPartInfoView = lineThirdPartInfoView;
    this.logEnter = logEnter;
    this.newFunIntroduction = newFunIntroduction;
    this.openSourceInfoSplite = openSourceInfoSplite;
    this.registrationAgreement = registrationAgreement;
    this.registrationAgreementLine = registrationAgreementLine;
    this.registrationAgreementText = registrationAgreementText;
    this.rlDebugModeSwitch = rlDebugModeSwitch;
    this.rlOpenSourceInfo = rlOpenSourceInfo;
    this.rlPersonInfoView = rlPersonInfoView;
    this.rlPlatformUpgradeInfo = rlPlatformUpgradeInfo;
    this.rlThirdPartInfoView = rlThirdPartInfoView;
    this.title = title;
    this.tvOpenSourceInfo = tvOpenSourceInfo;
    this.tvPersonInfoView = tvPersonInfoView;
    this.tvPlatformUpgradeEnable = tvPlatformUpgradeEnable;
    this.tvPlatformUpgradeInfo = tvPlatformUpgradeInfo;
    this.tvThirdPartInfoView = tvThirdPartInfoView;
    this.userExperience = userExperience;
    this.userProtectGuide = userProtectGuide;
    this.version = version;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. For a caller of inflate with
   * attachToParent false, this is the new tree, and the caller must still add it somewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: no parent is given, so the inflater has no parent to build the
   * root's layout params from, and nothing is attached.
   */
  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only so that the root's layout params are built for
    // that parent type. Attaching is forced off here and done by addView below, because inflate
    // with attaching on would return the parent rather than the layout's own root.
    View root = inflater.inflate(LayoutIds.about, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind runs, so if bind throws for a missing id, the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any existing tree, not only one built by inflate. rootView itself must be a
   * LinearLayout, because the final cast is unchecked and would throw ClassCastException
   * otherwise.
   */
  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, and a null result leaves the labeled block with break, so
    // after the block id holds the one that failed. The block otherwise ends in the return, so the
    // code after it runs only on failure. Lookup order decides which id is reported: if both
    // build_date and version are absent, the message names build_date, because it is tried first.
    missingId: {
      id = ViewIds.build_date;
      // findChildViewById is generic, so the declared local type acts as the cast; a view of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      TextView buildDate = ViewBindings.findChildViewById(rootView, id);
      if (buildDate == null) {
        break missingId;
      }

      id = ViewIds.ccpa_privacy_notice;
      RelativeLayout ccpaPrivacyNotice = ViewBindings.findChildViewById(rootView, id);
      if (ccpaPrivacyNotice == null) {
        break missingId;
      }

      id = ViewIds.checkversion;
      RelativeLayout checkVersion = ViewBindings.findChildViewById(rootView, id);
      if (checkVersion == null) {
        break missingId;
      }

      id = ViewIds.dcloud_environment_value;
      TextView dcloudEnvironmentValue = ViewBindings.findChildViewById(rootView, id);
      if (dcloudEnvironmentValue == null) {
        break missingId;
      }

      id = ViewIds.debug_container;
      LinearLayout debugContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugContainer == null) {
        break missingId;
      }

      id = ViewIds.debug_switch;
      ImageView debugSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugSwitch == null) {
        break missingId;
      }

      id = ViewIds.debug_title;
      TextView debugTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugTitle == null) {
        break missingId;
      }

      id = ViewIds.declare;
      RelativeLayout declare = ViewBindings.findChildViewById(rootView, id);
      if (declare == null) {
        break missingId;
      }

      id = ViewIds.device_arrow;
      ImageView deviceArrow = ViewBindings.findChildViewById(rootView, id);
      if (deviceArrow == null) {
        break missingId;
      }

      id = ViewIds.device_arrow1;
      ImageView deviceArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (deviceArrow1 == null) {
        break missingId;
      }

      id = ViewIds.device_arrow2;
      ImageView deviceArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceArrow2 == null) {
        break missingId;
      }

      id = ViewIds.device_arrow3;
      ImageView deviceArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (deviceArrow3 == null) {
        break missingId;
      }

      id = ViewIds.device_arrow_ccpa_privacy_notice;
      ImageView deviceArrowCcpaPrivacyNotice = ViewBindings.findChildViewById(rootView, id);
      if (deviceArrowCcpaPrivacyNotice == null) {
        break missingId;
      }

      id = ViewIds.device_arrow_registration_agreement;
      ImageView deviceArrowRegistrationAgreement = ViewBindings.findChildViewById(rootView, id);
      if (deviceArrowRegistrationAgreement == null) {
        break missingId;
      }

      id = ViewIds.device_arrow_user_protect_guide;
      ImageView deviceArrowUserProtectGuide = ViewBindings.findChildViewById(rootView, id);
      if (deviceArrowUserProtectGuide == null) {
        break missingId;
      }

      id = ViewIds.iv_open_source_info;
      ImageView ivOpenSourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenSourceInfo == null) {
        break missingId;
      }

      id = ViewIds.iv_person_info_view;
      ImageView ivPersonInfoView = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonInfoView == null) {
        break missingId;
      }

      id = ViewIds.iv_platform_upgrade_info;
      ImageView ivPlatformUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformUpgradeInfo == null) {
        break missingId;
      }

      id = ViewIds.iv_third_part_info_view;
      ImageView ivThirdPartInfoView = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdPartInfoView == null) {
        break missingId;
      }

      id = ViewIds.know_more_item;
      CommonItemView knowMoreItem = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreItem == null) {
        break missingId;
      }

      id = ViewIds.know_new_item;
      CommonItemView knowNewItem = ViewBindings.findChildViewById(rootView, id);
      if (knowNewItem == null) {
        break missingId;
      }

      id = ViewIds.line_person_info_view;
      View linePersonInfoView = ViewBindings.findChildViewById(rootView, id);
      if (linePersonInfoView == null) {
        break missingId;
      }

      id = ViewIds.line_third_part_info_view;
      View lineThirdPartInfoView = ViewBindings.findChildViewById(rootView, id);
      if (lineThirdPartInfoView == null) {
        break missingId;
      }

      id = ViewIds.log_enter;
      ImageView logEnter = ViewBindings.findChildViewById(rootView, id);
      if (logEnter == null) {
        break missingId;
      }

      id = ViewIds.new_fun_introduction;
      RelativeLayout newFunIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (newFunIntroduction == null) {
        break missingId;
      }

      id = ViewIds.open_source_info_splite;
      View openSourceInfoSplite = ViewBindings.findChildViewById(rootView, id);
      if (openSourceInfoSplite == null) {
        break missingId;
      }

      id = ViewIds.registration_agreement;
      RelativeLayout registrationAgreement = ViewBindings.findChildViewById(rootView, id);
      if (registrationAgreement == null) {
        break missingId;
      }

      id = ViewIds.registration_agreement_line;
      View registrationAgreementLine = ViewBindings.findChildViewById(rootView, id);
      if (registrationAgreementLine == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so LayoutSpliteLineBinding.bind
      // runs before the later ids here are looked up.
      LayoutSpliteLineBinding binding_registrationAgreementLine = LayoutSpliteLineBinding.bind(registrationAgreementLine);

      id = ViewIds.registration_agreement_text;
      TextView registrationAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (registrationAgreementText == null) {
        break missingId;
      }

      id = ViewIds.rl_debug_mode_switch;
      RelativeLayout rlDebugModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlDebugModeSwitch == null) {
        break missingId;
      }

      id = ViewIds.rl_open_source_info;
      RelativeLayout rlOpenSourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenSourceInfo == null) {
        break missingId;
      }

      id = ViewIds.rl_person_info_view;
      RelativeLayout rlPersonInfoView = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonInfoView == null) {
        break missingId;
      }

      id = ViewIds.rl_platform_upgrade_info;
      RelativeLayout rlPlatformUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPlatformUpgradeInfo == null) {
        break missingId;
      }

      id = ViewIds.rl_third_part_info_view;
      RelativeLayout rlThirdPartInfoView = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdPartInfoView == null) {
        break missingId;
      }

      id = ViewIds.title;
      // Looked up as a plain View; only TitleBinding.bind, called next, deals with what is inside
      // it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = ViewIds.tv_open_source_info;
      TextView tvOpenSourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSourceInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_person_info_view;
      TextView tvPersonInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonInfoView == null) {
        break missingId;
      }

      id = ViewIds.tv_platform_upgrade_enable;
      TextView tvPlatformUpgradeEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformUpgradeEnable == null) {
        break missingId;
      }

      id = ViewIds.tv_platform_upgrade_info;
      TextView tvPlatformUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformUpgradeInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_third_part_info_view;
      TextView tvThirdPartInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPartInfoView == null) {
        break missingId;
      }

      id = ViewIds.user_experience;
      RelativeLayout userExperience = ViewBindings.findChildViewById(rootView, id);
      if (userExperience == null) {
        break missingId;
      }

      id = ViewIds.user_protect_guide;
      RelativeLayout userProtectGuide = ViewBindings.findChildViewById(rootView, id);
      if (userProtectGuide == null) {
        break missingId;
      }

      // The last lookup; once it passes, every id has been found and only the root cast is left.
      id = ViewIds.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast to LinearLayout is where a root of another class fails, and it fails only after
      // all ids were found.
      return new AboutBinding((LinearLayout) rootView, buildDate, ccpaPrivacyNotice, checkVersion,
          dcloudEnvironmentValue, debugContainer, debugSwitch, debugTitle, declare, deviceArrow,
          deviceArrow1, deviceArrow2, deviceArrow3, deviceArrowCcpaPrivacyNotice,
          deviceArrowRegistrationAgreement, deviceArrowUserProtectGuide, ivOpenSourceInfo,
          ivPersonInfoView, ivPlatformUpgradeInfo, ivThirdPartInfoView, knowMoreItem, knowNewItem,
          linePersonInfoView, lineThirdPartInfoView, logEnter, newFunIntroduction,
          openSourceInfoSplite, registrationAgreement, binding_registrationAgreementLine,
          registrationAgreementText, rlDebugModeSwitch, rlOpenSourceInfo, rlPersonInfoView,
          rlPlatformUpgradeInfo, rlThirdPartInfoView, binding_title, tvOpenSourceInfo,
          tvPersonInfoView, tvPlatformUpgradeEnable, tvPlatformUpgradeInfo, tvThirdPartInfoView,
          userExperience, userProtectGuide, version);
    }
    // Turns the failed numeric id into its resource name, in the package:type/entry form, so the
    // message names the missing id rather than a bare number. Throwing here means callers never
    // receive a half-built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
