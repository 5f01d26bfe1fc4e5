/*
 * Binds the uni_setting_layout_drawer layout: a LinearLayout root with about, alarm operation
 * divider, alarm operation ll, arrorw next iv, back iv and 33 more views, reached as typed
 * fields (alarm operation divider, maintain service divider wrapped in their own bindings).
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.databinding.LayoutSpliteLineBinding;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.MyIconTitleViewGroup;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the drawer root and thirty-eight required children. Two of them, the dividers, are kept as
 * LayoutSpliteLineBinding objects built over the found views rather than as raw views. Only bind
 * creates instances, and every field is final, so a constructed binding has no null members.
 */
public final class UniSettingLayoutDrawerBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind narrows the incoming view to LinearLayout with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields typed plain View, such as about, help and sysMsg, are only checked for presence, never
   * narrowed. A caller needing a specific widget type must cast it.
   */
  @NonNull
  public final View about;

  /**
   * Only the nested binding is stored. The raw View found by alarm_operation_divider is dropped
   * once LayoutSpliteLineBinding.bind has wrapped it.
   */
  @NonNull
  public final LayoutSpliteLineBinding alarmOperationDivider;

  @NonNull
  public final LinearLayout alarmOperationLl;

  @NonNull
  public final ImageView arrorwNextIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CheckBox checkTool;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout createDeviceCardLl;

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
  public final TextView helpTitle;

  @NonNull
  public final LinearLayout llMaintainService;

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

  /**
   * Built the same way as alarmOperationDivider, but from the view found by
   * maintain_service_divider.
   */
  @NonNull
  public final LayoutSpliteLineBinding maintainServiceDivider;

  @NonNull
  public final View mineSettingPrivacy;

  @NonNull
  public final View moreFunc;

  @NonNull
  public final ImageView myFileArrow;

  @NonNull
  public final TextView myFileCountTv;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView myFileRv;

  @NonNull
  public final TextView myFileTv;

  @NonNull
  public final MyIconTitleViewGroup myTitleLayout;

  @NonNull
  public final View networkDebug;

  @NonNull
  public final View pwdProtect;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout settingGroup;

  @NonNull
  public final View suggestionFeedback;

  @NonNull
  public final View sysMsg;

  @NonNull
  public final CommonTitle title;

  @NonNull
  public final View upgradeDot;

  @NonNull
  public final View userCard;

  /**
   * Only bind calls this, and only after every lookup and both nested binds have returned, so no
   * argument is null.
   */
  private UniSettingLayoutDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull View about,
      @NonNull LayoutSpliteLineBinding alarmOperationDivider,
      @NonNull LinearLayout alarmOperationLl,
      @NonNull ImageView arrorwNextIv,
      @NonNull ImageView backIv,
      @NonNull CheckBox checkTool,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout createDeviceCardLl,
      @NonNull LinearLayout deviceMultiDepositLl,
      @NonNull LinearLayout deviceShareLl,
      @NonNull LinearLayout favoriteLl,
      @NonNull View generalSetting,
      @NonNull View help,
      @NonNull TextView helpTitle,
      @NonNull LinearLayout llMaintainService,
      @NonNull View localConfig,
      @NonNull ImageView loginedIcon,
      @NonNull LinearLayout loginedLayout,
      @NonNull TextView loginedName,
      @NonNull Button loginingBtn,
      @NonNull LinearLayout loginingLayout,
      @NonNull LayoutSpliteLineBinding maintainServiceDivider,
      @NonNull View mineSettingPrivacy,
      @NonNull View moreFunc,
      @NonNull ImageView myFileArrow,
      @NonNull TextView myFileCountTv,
      @NonNull RecyclerView myFileRv,
      @NonNull TextView myFileTv,
      @NonNull MyIconTitleViewGroup myTitleLayout,
      @NonNull View networkDebug,
      @NonNull View pwdProtect,
      @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout settingGroup,
      @NonNull View suggestionFeedback,
      @NonNull View sysMsg,
      @NonNull CommonTitle title,
      @NonNull View upgradeDot,
      @NonNull View userCard) {
    // The assignments carry no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.about = about;
    this.alarmOperationDivider = alarmOperationDivider;
    this.alarmOperationLl = alarmOperationLl;
    this.arrorwNextIv = arrorwNextIv;
    this.backIv = backIv;
    this.checkTool = checkTool;
    this.contentLayout = contentLayout;
    this.createDeviceCardLl = createDeviceCardLl;
    this.deviceMultiDepositLl = deviceMultiDepositLl;
    this.deviceShareLl = deviceShareLl;
    this.favoriteLl = favoriteLl;
    this.generalSetting = generalSetting;
    this.help = help;
    this.helpTitle = helpTitle;
    this.llMaintainService = llMaintainService;
    this.localConfig = localConfig;
    this.loginedIcon = loginedIcon;
    this.loginedLayout = loginedLayout;
    this.loginedName = loginedName;
    this.loginingBtn = loginingBtn;
    this.loginingLayout = loginingLayout;
    this.maintainServiceDivider = maintainServiceDivider;
    this.mineSettingPrivacy = mineSettingPrivacy;
    this.moreFunc = moreFunc;
    this.myFileArrow = myFileArrow;
    this.myFileCountTv = myFileCountTv;
    this.myFileRv = myFileRv;
    this.myFileTv = myFileTv;
    this.myTitleLayout = myTitleLayout;
    this.networkDebug = networkDebug;
    this.pwdProtect = pwdProtect;
    this.scrollView = scrollView;
    this.settingGroup = settingGroup;
    this.suggestionFeedback = suggestionFeedback;
    this.sysMsg = sysMsg;
    this.title = title;
    this.upgradeDot = upgradeDot;
    this.userCard = userCard;
  }

  /**
   * Gives back the same object bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniSettingLayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniSettingLayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the drawer's own root, which bind needs to
    // search from. The parent, if any, only supplies layout params.
    View root = inflater.inflate(LayoutIds.uni_setting_layout_drawer, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniSettingLayoutDrawerBinding bind(@NonNull View rootView) {
    // Updated before each lookup. After a break it holds the id that was not found.
    int id;
    // A null at any lookup breaks out to the throw after this block, skipping construction.
    // Lookups run in field order, so the first absent id is the one reported, even if several are
    // missing.
    missingId: {
      id = ViewIds.about;
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      // If this id is absent, the break comes before LayoutSpliteLineBinding.bind, so no nested
      // binding is made. For example, with about present and alarm_operation_divider missing, the
      // message names alarm_operation_divider.
      id = ViewIds.alarm_operation_divider;
      View alarmOperationDivider = ViewBindings.findChildViewById(rootView, id);
      if (alarmOperationDivider == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null. Any exception it
      // throws propagates out of this method before the later lookups run.
      LayoutSpliteLineBinding binding_alarmOperationDivider = LayoutSpliteLineBinding.bind(alarmOperationDivider);

      // Lookups do not depend on one another. Reordering them changes only which missing id gets
      // reported first.
      id = ViewIds.alarm_operation_ll;
      LinearLayout alarmOperationLl = ViewBindings.findChildViewById(rootView, id);
      if (alarmOperationLl == null) {
        break missingId;
      }

      id = ViewIds.arrorw_next_iv;
      ImageView arrorwNextIv = ViewBindings.findChildViewById(rootView, id);
      if (arrorwNextIv == null) {
        break missingId;
      }

      id = ViewIds.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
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

      id = ViewIds.help_title;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = ViewIds.ll_maintain_service;
      LinearLayout llMaintainService = ViewBindings.findChildViewById(rootView, id);
      if (llMaintainService == null) {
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

      // findChildViewById is generic in its return type, so each assignment to a declared widget
      // type casts. A view of another type under logining_btn throws ClassCastException here, not
      // the missing-view NullPointerException.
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

      id = ViewIds.maintain_service_divider;
      View maintainServiceDivider = ViewBindings.findChildViewById(rootView, id);
      if (maintainServiceDivider == null) {
        break missingId;
      }
      // Like the alarm divider: bound right after its null check, so a failure inside the nested
      // bind escapes before mine_setting_privacy and the later ids are tried.
      LayoutSpliteLineBinding binding_maintainServiceDivider = LayoutSpliteLineBinding.bind(maintainServiceDivider);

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

      id = ViewIds.my_file_count_tv;
      TextView myFileCountTv = ViewBindings.findChildViewById(rootView, id);
      if (myFileCountTv == null) {
        break missingId;
      }

      id = ViewIds.my_file_rv;
      RecyclerView myFileRv = ViewBindings.findChildViewById(rootView, id);
      if (myFileRv == null) {
        break missingId;
      }

      id = ViewIds.my_file_tv;
      TextView myFileTv = ViewBindings.findChildViewById(rootView, id);
      if (myFileTv == null) {
        break missingId;
      }

      id = ViewIds.my_title_layout;
      MyIconTitleViewGroup myTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTitleLayout == null) {
        break missingId;
      }

      id = ViewIds.network_debug;
      View networkDebug = ViewBindings.findChildViewById(rootView, id);
      if (networkDebug == null) {
        break missingId;
      }

      id = ViewIds.pwd_protect;
      View pwdProtect = ViewBindings.findChildViewById(rootView, id);
      if (pwdProtect == null) {
        break missingId;
      }

      // The declared type NestedScrollView is enforced by the cast on assignment. The lookup
      // itself only matches the id.
      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.setting_group;
      LinearLayout settingGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingGroup == null) {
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

      // Found by the id named title and narrowed to CommonTitle on assignment.
      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.upgrade_dot;
      View upgradeDot = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDot == null) {
        break missingId;
      }

      // Last lookup. The constructor runs only once this one also succeeds.
      id = ViewIds.user_card;
      View userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      // The two divider arguments are the nested bindings built above, not the raw views. Argument
      // order must match the constructor's parameters. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new UniSettingLayoutDrawerBinding((LinearLayout) rootView, about,
          binding_alarmOperationDivider, alarmOperationLl, arrorwNextIv, backIv, checkTool,
          contentLayout, createDeviceCardLl, deviceMultiDepositLl, deviceShareLl, favoriteLl,
          generalSetting, help, helpTitle, llMaintainService, localConfig, loginedIcon,
          loginedLayout, loginedName, loginingBtn, loginingLayout, binding_maintainServiceDivider,
          mineSettingPrivacy, moreFunc, myFileArrow, myFileCountTv, myFileRv, myFileTv,
          myTitleLayout, networkDebug, pwdProtect, scrollView, settingGroup, suggestionFeedback,
          sysMsg, title, upgradeDot, userCard);
    }
    // Reached only by a break. getResourceName turns the stored int id into its
    // "package:type/entry" name; an id with no resource entry would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the failing id can be
    // read directly from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
