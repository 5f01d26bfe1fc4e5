/*
 * Holds typed references to the views of the activity_uni_general_setting layout, so screen code
 * can reach each row, switch, label and progress bar without its own lookups. A caller either
 * calls inflate, which builds the tree and passes its root to bind, or calls bind directly on a
 * tree it already has. bind finds every required child by ID, wraps the three split-line includes
 * and the title include in their own binding objects, and only then calls the private constructor.
 * An instance therefore exists only when every view was found; otherwise bind throws and names the
 * first missing ID.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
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
 * Every reference is final and assigned once in the constructor, and all of them point into the
 * single tree under rootView, so one instance belongs to one inflated layout.
 */
public final class ActivityUniGeneralSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's outermost element must be one or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is non-null because bind builds no instance until the
   * lookup for it has returned a view.
   */
  @NonNull
  public final CommonItemView alarmSoundItemView;

  @NonNull
  public final ImageView autoPlaybackImg;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final ProgressBar clearCachePb;

  @NonNull
  public final LinearLayout countrySelectChange;

  @NonNull
  public final TableRow darkThemeLayout;

  @NonNull
  public final TextView darkThemeTv;

  @NonNull
  public final ImageView defaultPreviewImg;

  @NonNull
  public final TableRow defaultPreviewLayout;

  @NonNull
  public final TextView defaultPreviewName;

  @NonNull
  public final TextView defaultPreviewText;

  /**
   * Holds the binding that LayoutSpliteLineBinding.bind built over the included split-line view,
   * not the view itself; the included layout's views are reached through this object, and
   * pictureInPictureSwitchSplite and remindLayoutSplite work the same way.
   */
  @NonNull
  public final LayoutSpliteLineBinding devideLineBelowAutoplay;

  @NonNull
  public final LinearLayout disturbMessageRemindContianer;

  @NonNull
  public final LinearLayout disturbMessageRemindLayout;

  @NonNull
  public final TextView disturbMessageRemindName;

  @NonNull
  public final TextView disturbMessageRemindTip;

  @NonNull
  public final ImageView ivDarkTheme;

  @NonNull
  public final ImageView memoryPlayback;

  @NonNull
  public final CommonItemView phoneCallItemView;

  @NonNull
  public final ImageView pictureInPictureSwitch;

  @NonNull
  public final TextView pictureInPictureSwitchName;

  @NonNull
  public final LayoutSpliteLineBinding pictureInPictureSwitchSplite;

  @NonNull
  public final TextView pictureInPictureSwitchTip;

  /**
   * pictureInPictureTipTr and pictureInPictureTr are two distinct rows with IDs
   * picture_in_picture_tip_tr and picture_in_picture_tr; the names differ only by Tip, so check
   * which one a change targets.
   */
  @NonNull
  public final TableRow pictureInPictureTipTr;

  @NonNull
  public final TableRow pictureInPictureTr;

  @NonNull
  public final TextView pushConfigDeviceName;

  @NonNull
  public final TableRow pushConfigSwitchLayout;

  @NonNull
  public final LayoutSpliteLineBinding remindLayoutSplite;

  @NonNull
  public final ImageView remindSwitch;

  @NonNull
  public final TextView selectCountryNameTv;

  @NonNull
  public final ImageView timeSectionImg;

  @NonNull
  public final TableRow timeSectionLayout;

  /**
   * timeSectionName, timeSectionTip and timeSectionValue are three separate TextViews, bound from
   * time_section_name, time_section_tip and time_section_value.
   */
  @NonNull
  public final TextView timeSectionName;

  @NonNull
  public final TextView timeSectionTip;

  @NonNull
  public final TextView timeSectionValue;

  /**
   * The binding of the title include, found under ViewIds.title; the stored object is the
   * TitleBinding, and its views belong to the included layout.
   */
  @NonNull
  public final TitleBinding titleInclude;

  /**
   * Private, so bind is the only way to get an instance; it stores the already-checked references
   * and looks nothing up. Many parameters share a type, such as the TextViews and TableRows, so a
   * swapped argument in the call from bind would still compile and attach the wrong view to a
   * field.
   */
  private ActivityUniGeneralSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView alarmSoundItemView, @NonNull ImageView autoPlaybackImg,
      @NonNull TextView cacheText,
      @NonNull LinearLayout clearCache, @NonNull ProgressBar clearCachePb,
      @NonNull LinearLayout countrySelectChange, @NonNull TableRow darkThemeLayout,
      @NonNull TextView darkThemeTv, @NonNull ImageView defaultPreviewImg,
      @NonNull TableRow defaultPreviewLayout, @NonNull TextView defaultPreviewName,
      @NonNull TextView defaultPreviewText, @NonNull LayoutSpliteLineBinding devideLineBelowAutoplay,
      @NonNull LinearLayout disturbMessageRemindContianer,
      @NonNull LinearLayout disturbMessageRemindLayout, @NonNull TextView disturbMessageRemindName,
      @NonNull TextView disturbMessageRemindTip, @NonNull ImageView ivDarkTheme,
      @NonNull ImageView memoryPlayback, @NonNull CommonItemView phoneCallItemView,
      @NonNull ImageView pictureInPictureSwitch, @NonNull TextView pictureInPictureSwitchName,
      @NonNull LayoutSpliteLineBinding pictureInPictureSwitchSplite,
      @NonNull TextView pictureInPictureSwitchTip, @NonNull TableRow pictureInPictureTipTr,
      @NonNull TableRow pictureInPictureTr, @NonNull TextView pushConfigDeviceName,
      @NonNull TableRow pushConfigSwitchLayout, @NonNull LayoutSpliteLineBinding remindLayoutSplite,
      @NonNull ImageView remindSwitch, @NonNull TextView selectCountryNameTv,
      @NonNull ImageView timeSectionImg, @NonNull TableRow timeSectionLayout,
      @NonNull TextView timeSectionName, @NonNull TextView timeSectionTip,
      @NonNull TextView timeSectionValue, @NonNull TitleBinding titleInclude) {
    this.rootView = rootView;
    this.alarmSoundItemView = alarmSoundItemView;
    this.autoPlaybackImg = autoPlaybackImg;
    this.cacheText = cacheText;
    this.clearCache = clearCache;
    this.clearCachePb = clearCachePb;
    this.countrySelectChange = countrySelectChange;
    this.darkThemeLayout = darkThemeLayout;
    this.darkThemeTv = darkThemeTv;
    this.defaultPreviewImg = defaultPreviewImg;
    this.defaultPreviewLayout = defaultPreviewLayout;
    this.defaultPreviewName = defaultPreviewName;
    this.defaultPreviewText = defaultPreviewText;
    this.devideLineBelowAutoplay = devideLineBelowAutoplay;
    this.disturbMessageRemindContianer = disturbMessageRemindContianer;
    this.disturbMessageRemindLayout = disturbMessageRemindLayout;
    this.disturbMessageRemindName = disturbMessageRemindName;
    this.disturbMessageRemindTip = disturbMessageRemindTip;
    this.ivDarkTheme = ivDarkTheme;
    this.memoryPlayback = memoryPlayback;
    this.phoneCallItemView = phoneCallItemView;
    this.pictureInPictureSwitch = pictureInPictureSwitch;
    this.pictureInPictureSwitchName = pictureInPictureSwitchName;
    this.pictureInPictureSwitchSplite = pictureInPictureSwitchSplite;
    this.pictureInPictureSwitchTip = pictureInPictureSwitchTip;
    this.pictureInPictureTipTr = pictureInPictureTipTr;
    this.pictureInPictureTr = pictureInPictureTr;
    this.pushConfigDeviceName = pushConfigDeviceName;
    this.pushConfigSwitchLayout = pushConfigSwitchLayout;
    this.remindLayoutSplite = remindLayoutSplite;
    this.remindSwitch = remindSwitch;
    this.selectCountryNameTv = selectCountryNameTv;
    this.timeSectionImg = timeSectionImg;
    this.timeSectionLayout = timeSectionLayout;
    this.timeSectionName = timeSectionName;
    this.timeSectionTip = timeSectionTip;
    this.timeSectionValue = timeSectionValue;
    this.titleInclude = titleInclude;
  }

  /**
   * Returns the LinearLayout passed to bind, narrowing the View type that ViewBinding declares so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
   * parent, which bind needs as its LinearLayout; a non-null parent still supplies the root's
   * layout parameters, and attaching is done afterwards by addView.
   */
  @NonNull
  public static ActivityUniGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_uni_general_setting, parent, false);
    // parent is only dereferenced on this branch, so it must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout that lacks a required ID fails here, before the
    // caller holds any binding, and after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Finds views only and creates none, so it also works on a tree inflated elsewhere, as long as
   * the root is a LinearLayout carrying every required ID; each successful call returns a new
   * binding.
   */
  @NonNull
  public static ActivityUniGeneralSettingBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // id is declared outside the labeled block so it still holds the last ID tried after a break;
    // each step sets it before its lookup, which lets the code after the block name exactly the
    // view that was missing.
    missingId: {
      // The lookups run in alphabetical order of the IDs, ending with title, so that order, not
      // the layout's, decides which view is reported when several are absent.
      id = ViewIds.alarm_sound_item_view;
      // findChildViewById yields null when none of rootView's children carries the ID; this and
      // every later null check break out of the block, skipping the constructor.
      CommonItemView alarmSoundItemView = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundItemView == null) {
        break missingId;
      }

      id = ViewIds.auto_playback;
      ImageView autoPlaybackImg = ViewBindings.findChildViewById(rootView, id);
      if (autoPlaybackImg == null) {
        break missingId;
      }

      id = ViewIds.cache_text;
      TextView cacheText = ViewBindings.findChildViewById(rootView, id);
      if (cacheText == null) {
        break missingId;
      }

      id = ViewIds.clear_cache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      // Checked after clear_cache, so a layout missing both views reports clear_cache, the ID set
      // at the earlier break.
      id = ViewIds.clear_cache_pb;
      ProgressBar clearCachePb = ViewBindings.findChildViewById(rootView, id);
      if (clearCachePb == null) {
        break missingId;
      }

      id = ViewIds.country_select_change;
      LinearLayout countrySelectChange = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectChange == null) {
        break missingId;
      }

      id = ViewIds.dark_theme_layout;
      TableRow darkThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeLayout == null) {
        break missingId;
      }

      id = ViewIds.dark_theme_tv;
      TextView darkThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeTv == null) {
        break missingId;
      }

      id = ViewIds.default_preview_img;
      ImageView defaultPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultPreviewImg == null) {
        break missingId;
      }

      id = ViewIds.default_preview_layout;
      TableRow defaultPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultPreviewLayout == null) {
        break missingId;
      }

      id = ViewIds.default_preview_name;
      TextView defaultPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (defaultPreviewName == null) {
        break missingId;
      }

      id = ViewIds.default_preview_text;
      TextView defaultPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (defaultPreviewText == null) {
        break missingId;
      }

      id = ViewIds.devide_line_below_autoplay;
      // Fetched as a plain View because only the include's root is needed here;
      // LayoutSpliteLineBinding.bind then builds the nested binding over it, as happens again for
      // the two other split lines.
      View devideLineBelowAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (devideLineBelowAutoplay == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so if
      // LayoutSpliteLineBinding.bind throws, none of the later IDs are looked up.
      LayoutSpliteLineBinding binding_devideLineBelowAutoplay = LayoutSpliteLineBinding.bind(devideLineBelowAutoplay);

      id = ViewIds.disturb_message_remind_contianer;
      LinearLayout disturbMessageRemindContianer = ViewBindings.findChildViewById(rootView, id);
      if (disturbMessageRemindContianer == null) {
        break missingId;
      }

      id = ViewIds.disturb_message_remind_layout;
      LinearLayout disturbMessageRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (disturbMessageRemindLayout == null) {
        break missingId;
      }

      id = ViewIds.disturb_message_remind_name;
      TextView disturbMessageRemindName = ViewBindings.findChildViewById(rootView, id);
      if (disturbMessageRemindName == null) {
        break missingId;
      }

      id = ViewIds.disturb_message_remind_tip;
      TextView disturbMessageRemindTip = ViewBindings.findChildViewById(rootView, id);
      if (disturbMessageRemindTip == null) {
        break missingId;
      }

      id = ViewIds.iv_dark_theme;
      ImageView ivDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkTheme == null) {
        break missingId;
      }

      id = ViewIds.memory_playback;
      ImageView memoryPlayback = ViewBindings.findChildViewById(rootView, id);
      if (memoryPlayback == null) {
        break missingId;
      }

      id = ViewIds.phone_call_item_view;
      CommonItemView phoneCallItemView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallItemView == null) {
        break missingId;
      }

      id = ViewIds.picture_in_picture_switch;
      ImageView pictureInPictureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureSwitch == null) {
        break missingId;
      }

      id = ViewIds.picture_in_picture_switch_name;
      TextView pictureInPictureSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureSwitchName == null) {
        break missingId;
      }

      id = ViewIds.picture_in_picture_switch_splite;
      View pictureInPictureSwitchSplite = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureSwitchSplite == null) {
        break missingId;
      }
      LayoutSpliteLineBinding binding_pictureInPictureSwitchSplite = LayoutSpliteLineBinding.bind(pictureInPictureSwitchSplite);

      id = ViewIds.picture_in_picture_switch_tip;
      TextView pictureInPictureSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureSwitchTip == null) {
        break missingId;
      }

      id = ViewIds.picture_in_picture_tip_tr;
      TableRow pictureInPictureTipTr = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureTipTr == null) {
        break missingId;
      }

      id = ViewIds.picture_in_picture_tr;
      TableRow pictureInPictureTr = ViewBindings.findChildViewById(rootView, id);
      if (pictureInPictureTr == null) {
        break missingId;
      }

      id = ViewIds.push_config_device_name;
      TextView pushConfigDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (pushConfigDeviceName == null) {
        break missingId;
      }

      id = ViewIds.push_config_switch_layout;
      TableRow pushConfigSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushConfigSwitchLayout == null) {
        break missingId;
      }

      id = ViewIds.remind_layout_splite;
      View remindLayoutSplite = ViewBindings.findChildViewById(rootView, id);
      if (remindLayoutSplite == null) {
        break missingId;
      }
      LayoutSpliteLineBinding binding_remindLayoutSplite = LayoutSpliteLineBinding.bind(remindLayoutSplite);

      id = ViewIds.remind_switch;
      ImageView remindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (remindSwitch == null) {
        break missingId;
      }

      id = ViewIds.select_country_name_tv;
      TextView selectCountryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryNameTv == null) {
        break missingId;
      }

      id = ViewIds.time_section_img;
      ImageView timeSectionImg = ViewBindings.findChildViewById(rootView, id);
      if (timeSectionImg == null) {
        break missingId;
      }

      id = ViewIds.time_section_layout;
      TableRow timeSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSectionLayout == null) {
        break missingId;
      }

      id = ViewIds.time_section_name;
      TextView timeSectionName = ViewBindings.findChildViewById(rootView, id);
      if (timeSectionName == null) {
        break missingId;
      }

      id = ViewIds.time_section_tip;
      TextView timeSectionTip = ViewBindings.findChildViewById(rootView, id);
      if (timeSectionTip == null) {
        break missingId;
      }

      id = ViewIds.time_section_value;
      TextView timeSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (timeSectionValue == null) {
        break missingId;
      }

      id = ViewIds.title;
      // The title include is found by the ID title, and the view found is handed to
      // TitleBinding.bind; only the resulting binding is kept.
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      TitleBinding binding_titleInclude = TitleBinding.bind(titleInclude);

      // The cast to LinearLayout runs only after every lookup succeeded, so a tree with the wrong
      // root type and a missing child reports the missing child, not a ClassCastException.
      // Arguments follow the constructor's parameter order, with the four nested bindings in place
      // of their raw views.
      return new ActivityUniGeneralSettingBinding((LinearLayout) rootView, alarmSoundItemView,
          autoPlaybackImg, cacheText, clearCache, clearCachePb,
          countrySelectChange, darkThemeLayout, darkThemeTv, defaultPreviewImg,
          defaultPreviewLayout, defaultPreviewName, defaultPreviewText,
          binding_devideLineBelowAutoplay, disturbMessageRemindContianer, disturbMessageRemindLayout,
          disturbMessageRemindName, disturbMessageRemindTip, ivDarkTheme, memoryPlayback,
          phoneCallItemView, pictureInPictureSwitch, pictureInPictureSwitchName,
          binding_pictureInPictureSwitchSplite, pictureInPictureSwitchTip, pictureInPictureTipTr,
          pictureInPictureTr, pushConfigDeviceName, pushConfigSwitchLayout,
          binding_remindLayoutSplite, remindSwitch, selectCountryNameTv, timeSectionImg,
          timeSectionLayout, timeSectionName, timeSectionTip, timeSectionValue, binding_titleInclude);
    }
    // Reached only through a break. getResourceName turns the integer in id into a
    // package:type/entry name, so a missing cache_text yields a message ending in :id/cache_text
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate declare nothing, and a
    // layout that lost a required view fails when it is bound rather than when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
