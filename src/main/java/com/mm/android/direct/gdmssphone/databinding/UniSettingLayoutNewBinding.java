/*
 * Binds the uni_setting_layout_new layout: a LinearLayout root with about, alarm operation ll,
 * alarm sub layout, arrorw next iv, check tool and 32 more views, reached as typed fields
 * (alarm sub layout, deposit sub layout, title wrapped in their own bindings). inflate creates
 * the tree from the layout resource and hands the root to bind; bind looks each view up by id
 * and throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.databinding.LayoutSpliteLineBinding;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the views of one inflated uni_setting_layout_new tree; every field is final and is set
 * once by the private constructor, which only bind reaches, so each view field comes from a lookup
 * that bind has already checked for null.
 */
public final class UniSettingLayoutNewBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot; bind gets it by casting the view it is
   * given, so it is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View because bind only asks for a View under this id, so a caller that needs a
   * subclass must cast it.
   */
  @NonNull
  public final View about;

  @NonNull
  public final LinearLayout alarmOperationLl;

  /**
   * Wraps the included view found under alarm_sub_layout, so that included layout's inner views
   * are reached through this binding rather than as fields here.
   */
  @NonNull
  public final LayoutSpliteLineBinding alarmSubLayout;

  @NonNull
  public final ImageView arrorwNextIv;

  @NonNull
  public final CheckBox checkTool;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout createDeviceCardLl;

  /**
   * Built the same way as alarmSubLayout, from the view under deposit_sub_layout, with the same
   * binding class.
   */
  @NonNull
  public final LayoutSpliteLineBinding depositSubLayout;

  @NonNull
  public final LinearLayout deviceMultiDepositLl;

  @NonNull
  public final LinearLayout deviceShareLl;

  @NonNull
  public final LinearLayout favoriteLl;

  @NonNull
  public final View generalSetting;

  @NonNull
  public final View help;

  @NonNull
  public final LinearLayout llMaintainService;

  @NonNull
  public final LinearLayout llTestOption;

  @NonNull
  public final View localConfig;

  @NonNull
  public final ImageView loginedIcon;

  @NonNull
  public final LinearLayout loginedLayout;

  @NonNull
  public final TextView loginedName;

  @NonNull
  public final Button loginingBtn;

  @NonNull
  public final LinearLayout loginingLayout;

  @NonNull
  public final View mineSettingPrivacy;

  @NonNull
  public final View moreFunc;

  @NonNull
  public final ImageView myFileArrow;

  @NonNull
  public final TextView myFileCount;

  @NonNull
  public final RecyclerView myFileList;

  @NonNull
  public final RelativeLayout myFileRl;

  @NonNull
  public final LinearLayout networkDebugLayout;

  @NonNull
  public final TextView previewHelpText;

  @NonNull
  public final View pwdProtect;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View suggestionFeedback;

  @NonNull
  public final View sysMsg;

  /**
   * Wrapper built from the view under the title id, so the title's own child views are reached
   * through it.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView upgradeTip;

  @NonNull
  public final View userCard;

  @NonNull
  public final WebView webCosLayout;

  /**
   * Private, so instances come only from bind. Arguments must be passed in this exact order: many
   * neighbours share a type (LinearLayout, View, TextView), so a swap would still compile but
   * would put the wrong view in a field.
   */
  private UniSettingLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull View about,
      @NonNull LinearLayout alarmOperationLl,
      @NonNull LayoutSpliteLineBinding alarmSubLayout,
      @NonNull ImageView arrorwNextIv,
      @NonNull CheckBox checkTool,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout createDeviceCardLl,
      @NonNull LayoutSpliteLineBinding depositSubLayout,
      @NonNull LinearLayout deviceMultiDepositLl,
      @NonNull LinearLayout deviceShareLl,
      @NonNull LinearLayout favoriteLl,
      @NonNull View generalSetting,
      @NonNull View help,
      @NonNull LinearLayout llMaintainService,
      @NonNull LinearLayout llTestOption,
      @NonNull View localConfig,
      @NonNull ImageView loginedIcon,
      @NonNull LinearLayout loginedLayout,
      @NonNull TextView loginedName,
      @NonNull Button loginingBtn,
      @NonNull LinearLayout loginingLayout,
      @NonNull View mineSettingPrivacy,
      @NonNull View moreFunc,
      @NonNull ImageView myFileArrow,
      @NonNull TextView myFileCount,
      @NonNull RecyclerView myFileList,
      @NonNull RelativeLayout myFileRl,
      @NonNull LinearLayout networkDebugLayout,
      @NonNull TextView previewHelpText,
      @NonNull View pwdProtect,
      @NonNull NestedScrollView scrollView,
      @NonNull View suggestionFeedback,
      @NonNull View sysMsg,
      @NonNull TitleBinding title,
      @NonNull TextView upgradeTip,
      @NonNull View userCard,
      @NonNull WebView webCosLayout) {
    this.rootView = rootView;
    this.about = about;
    this.alarmOperationLl = alarmOperationLl;
    this.alarmSubLayout = alarmSubLayout;
    this.arrorwNextIv = arrorwNextIv;
    this.checkTool = checkTool;
    this.contentLayout = contentLayout;
    this.createDeviceCardLl = createDeviceCardLl;
    this.depositSubLayout = depositSubLayout;
    this.deviceMultiDepositLl = deviceMultiDepositLl;
    this.deviceShareLl = deviceShareLl;
    this.favoriteLl = favoriteLl;
    this.generalSetting = generalSetting;
    this.help = help;
    this.llMaintainService = llMaintainService;
    this.llTestOption = llTestOption;
    this.localConfig = localConfig;
    this.loginedIcon = loginedIcon;
    this.loginedLayout = loginedLayout;
    this.loginedName = loginedName;
    this.loginingBtn = loginingBtn;
    this.loginingLayout = loginingLayout;
    this.mineSettingPrivacy = mineSettingPrivacy;
    this.moreFunc = moreFunc;
    this.myFileArrow = myFileArrow;
    this.myFileCount = myFileCount;
    this.myFileList = myFileList;
    this.myFileRl = myFileRl;
    this.networkDebugLayout = networkDebugLayout;
    this.previewHelpText = previewHelpText;
    this.pwdProtect = pwdProtect;
    this.scrollView = scrollView;
    this.suggestionFeedback = suggestionFeedback;
    this.sysMsg = sysMsg;
    this.title = title;
    this.upgradeTip = upgradeTip;
    this.userCard = userCard;
    this.webCosLayout = webCosLayout;
  }

  /**
   * Required by ViewBinding; returns the same LinearLayout on each call, typed narrower than the
   * interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container; the caller
   * must put getRoot() into a hierarchy itself, for example with setContentView.
   */
  @NonNull
  public static UniSettingLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, this throws NullPointerException at
   * parent.addView. With a parent, the root is added as its last child.
   */
  @NonNull
  public static UniSettingLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from the parent's
    // type, while false keeps it from attaching. Attaching here would make inflate return parent
    // instead of the layout's root, so bind would look in the wrong tree; the attach is done below
    // instead.
    View root = inflater.inflate(LayoutIds.uni_setting_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated tree makes bind throw here, even after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and returns only after every lookup succeeds. Example: if
   * about and alarm_operation_ll are found but alarm_sub_layout is not, id holds
   * ViewIds.alarm_sub_layout when the block is left, so the message names that view and no later
   * view is looked up.
   */
  @NonNull
  public static UniSettingLayoutNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and reaches the
    // error message below.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; only the return at the
    // end of the block leaves the method normally.
    missingId: {
      // Lookups run in the constructor's parameter order, which is alphabetical by field name, so
      // the first absent view in that order is the one reported.
      id = ViewIds.about;
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = ViewIds.alarm_operation_ll;
      // findChildViewById is generic, so the local's declared type sets the cast: a view of
      // another class under this id fails with ClassCastException at this assignment, not with the
      // missing-view error.
      LinearLayout alarmOperationLl = ViewBindings.findChildViewById(rootView, id);
      if (alarmOperationLl == null) {
        break missingId;
      }

      id = ViewIds.alarm_sub_layout;
      View alarmSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSubLayout == null) {
        break missingId;
      }
      // Bound right after its lookup and before arrorw_next_iv; if the included layout lacks one
      // of its own views, that nested bind throws with its own message and the lookups below never
      // run.
      LayoutSpliteLineBinding binding_alarmSubLayout = LayoutSpliteLineBinding.bind(alarmSubLayout);

      id = ViewIds.arrorw_next_iv;
      ImageView arrorwNextIv = ViewBindings.findChildViewById(rootView, id);
      if (arrorwNextIv == null) {
        break missingId;
      }

      id = ViewIds.check_tool;
      CheckBox checkTool = ViewBindings.findChildViewById(rootView, id);
      if (checkTool == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.create_device_card_ll;
      LinearLayout createDeviceCardLl = ViewBindings.findChildViewById(rootView, id);
      if (createDeviceCardLl == null) {
        break missingId;
      }

      id = ViewIds.deposit_sub_layout;
      View depositSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositSubLayout == null) {
        break missingId;
      }
      // Same nested pattern as alarm sub layout. A LayoutSpliteLineBinding already built above is
      // simply dropped if this step or any later step fails.
      LayoutSpliteLineBinding binding_depositSubLayout = LayoutSpliteLineBinding.bind(depositSubLayout);

      id = ViewIds.device_multi_deposit_ll;
      LinearLayout deviceMultiDepositLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceMultiDepositLl == null) {
        break missingId;
      }

      id = ViewIds.device_share_ll;
      LinearLayout deviceShareLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareLl == null) {
        break missingId;
      }

      id = ViewIds.favorite_ll;
      LinearLayout favoriteLl = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLl == null) {
        break missingId;
      }

      id = ViewIds.general_setting;
      View generalSetting = ViewBindings.findChildViewById(rootView, id);
      if (generalSetting == null) {
        break missingId;
      }

      id = ViewIds.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = ViewIds.ll_maintain_service;
      LinearLayout llMaintainService = ViewBindings.findChildViewById(rootView, id);
      if (llMaintainService == null) {
        break missingId;
      }

      id = ViewIds.ll_test_option;
      LinearLayout llTestOption = ViewBindings.findChildViewById(rootView, id);
      if (llTestOption == null) {
        break missingId;
      }

      id = ViewIds.local_config;
      View localConfig = ViewBindings.findChildViewById(rootView, id);
      if (localConfig == null) {
        break missingId;
      }

      id = ViewIds.logined_icon;
      ImageView loginedIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginedIcon == null) {
        break missingId;
      }

      id = ViewIds.logined_layout;
      LinearLayout loginedLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginedLayout == null) {
        break missingId;
      }

      id = ViewIds.logined_name;
      TextView loginedName = ViewBindings.findChildViewById(rootView, id);
      if (loginedName == null) {
        break missingId;
      }

      id = ViewIds.logining_btn;
      Button loginingBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginingBtn == null) {
        break missingId;
      }

      id = ViewIds.logining_layout;
      LinearLayout loginingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginingLayout == null) {
        break missingId;
      }

      id = ViewIds.mine_setting_privacy;
      View mineSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingPrivacy == null) {
        break missingId;
      }

      id = ViewIds.more_func;
      View moreFunc = ViewBindings.findChildViewById(rootView, id);
      if (moreFunc == null) {
        break missingId;
      }

      id = ViewIds.my_file_arrow;
      ImageView myFileArrow = ViewBindings.findChildViewById(rootView, id);
      if (myFileArrow == null) {
        break missingId;
      }

      id = ViewIds.my_file_count;
      TextView myFileCount = ViewBindings.findChildViewById(rootView, id);
      if (myFileCount == null) {
        break missingId;
      }

      id = ViewIds.my_file_list;
      RecyclerView myFileList = ViewBindings.findChildViewById(rootView, id);
      if (myFileList == null) {
        break missingId;
      }

      id = ViewIds.my_file_rl;
      RelativeLayout myFileRl = ViewBindings.findChildViewById(rootView, id);
      if (myFileRl == null) {
        break missingId;
      }

      id = ViewIds.network_debug_layout;
      LinearLayout networkDebugLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkDebugLayout == null) {
        break missingId;
      }

      id = ViewIds.preview_help_text;
      TextView previewHelpText = ViewBindings.findChildViewById(rootView, id);
      if (previewHelpText == null) {
        break missingId;
      }

      id = ViewIds.pwd_protect;
      View pwdProtect = ViewBindings.findChildViewById(rootView, id);
      if (pwdProtect == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.suggestion_feedback;
      View suggestionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (suggestionFeedback == null) {
        break missingId;
      }

      id = ViewIds.sys_msg;
      View sysMsg = ViewBindings.findChildViewById(rootView, id);
      if (sysMsg == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title wrapper is built before upgrade_tip is looked up, so if both a view inside title
      // and upgrade_tip are absent, the error comes from TitleBinding, not from this method.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = ViewIds.upgrade_tip;
      TextView upgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTip == null) {
        break missingId;
      }

      id = ViewIds.user_card;
      View userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = ViewIds.web_cos_layout;
      WebView webCosLayout = ViewBindings.findChildViewById(rootView, id);
      if (webCosLayout == null) {
        break missingId;
      }

      // The lookups do not check the root's class, so a layout whose top view is not a
      // LinearLayout fails here with ClassCastException even though every child was found. The
      // nested bindings are passed in place of the raw included views.
      return new UniSettingLayoutNewBinding((LinearLayout) rootView, about, alarmOperationLl,
          binding_alarmSubLayout, arrorwNextIv, checkTool, contentLayout, createDeviceCardLl,
          binding_depositSubLayout, deviceMultiDepositLl, deviceShareLl, favoriteLl, generalSetting,
          help, llMaintainService, llTestOption, localConfig, loginedIcon, loginedLayout,
          loginedName, loginingBtn, loginingLayout, mineSettingPrivacy, moreFunc, myFileArrow,
          myFileCount, myFileList, myFileRl, networkDebugLayout, previewHelpText, pwdProtect,
          scrollView, suggestionFeedback, sysMsg, binding_title, upgradeTip, userCard,
          webCosLayout);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message;
    // getResourceName throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; no instance is returned, and nested
    // bindings built earlier are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
