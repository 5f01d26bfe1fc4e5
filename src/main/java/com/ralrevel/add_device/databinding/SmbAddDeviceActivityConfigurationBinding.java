/*
 * Binds the smb_add_device_activity_configuration layout: a LinearLayout root with ddns
 * layout, ddns text, finish button, first setting divider, first setting layout and 20 more
 * views, reached as typed fields. inflate creates the tree from the layout resource and hands
 * the root to bind; bind looks each view up by id and throws naming the first one that is
 * absent.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Exposes the twenty-five child views of smb_add_device_activity_configuration as public final
 * fields, each non-null once bind returns. A caller gets an instance from an inflate overload,
 * which loads the layout and forwards its root to bind, or by calling bind on a root it already
 * holds. bind runs one lookup per view and stops at the first that fails. Only after all
 * twenty-five succeed does it pass them by position to the private constructor. Nothing is cached
 * between instances, so every bind call searches the tree again.
 */
public final class SmbAddDeviceActivityConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ddnsLayout;

  @NonNull
  public final TextView ddnsText;

  @NonNull
  public final Button finishButton;

  /**
   * The divider fields are typed as plain View, so any view class carrying that id satisfies the
   * lookup and cannot cause a cast failure.
   */
  @NonNull
  public final View firstSettingDivider;

  @NonNull
  public final LinearLayout firstSettingLayout;

  /**
   * The lookup for nameEdit accepts an EditText or any subclass; a view of another class under
   * name_edit fails with ClassCastException inside bind.
   */
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final LinearLayout nameTagLayout;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final Button nextButton;

  /**
   * The three switch fields (optionSwitch, settingSwitch, summerTimeSwitch) are CheckBox, so the
   * view found under each id must be a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox optionSwitch;

  @NonNull
  public final View secondSettingDivider;

  @NonNull
  public final LinearLayout secondSettingLayout;

  @NonNull
  public final CheckBox settingSwitch;

  @NonNull
  public final LinearLayout simLayout;

  @NonNull
  public final LinearLayout simSignalLayout;

  @NonNull
  public final TextView simSignalText;

  @NonNull
  public final View summerTimeDivider;

  @NonNull
  public final LinearLayout summerTimeLayout;

  @NonNull
  public final CheckBox summerTimeSwitch;

  @NonNull
  public final LinearLayout summerTimeSwitchLayout;

  @NonNull
  public final TextView summerTimeText;

  @NonNull
  public final View timeZoneDivider;

  @NonNull
  public final LinearLayout timeZoneLayout;

  @NonNull
  public final TextView timeZoneText;

  @NonNull
  public final LinearLayout upnpLayout;

  /**
   * Parameters arrive in the same alphabetical order that bind looks them up. Several share a
   * type, such as the LinearLayout and View groups, so a swapped argument would still compile and
   * would silently bind the wrong view to a field.
   */
  private SmbAddDeviceActivityConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ddnsLayout,
      @NonNull TextView ddnsText,
      @NonNull Button finishButton,
      @NonNull View firstSettingDivider,
      @NonNull LinearLayout firstSettingLayout,
      @NonNull EditText nameEdit,
      @NonNull LinearLayout nameTagLayout,
      @NonNull LinearLayout networkLayout,
      @NonNull Button nextButton,
      @NonNull CheckBox optionSwitch,
      @NonNull View secondSettingDivider,
      @NonNull LinearLayout secondSettingLayout,
      @NonNull CheckBox settingSwitch,
      @NonNull LinearLayout simLayout,
      @NonNull LinearLayout simSignalLayout,
      @NonNull TextView simSignalText,
      @NonNull View summerTimeDivider,
      @NonNull LinearLayout summerTimeLayout,
      @NonNull CheckBox summerTimeSwitch,
      @NonNull LinearLayout summerTimeSwitchLayout,
      @NonNull TextView summerTimeText,
      @NonNull View timeZoneDivider,
      @NonNull LinearLayout timeZoneLayout,
      @NonNull TextView timeZoneText,
      @NonNull LinearLayout upnpLayout) {
    this.rootView = rootView;
    this.ddnsLayout = ddnsLayout;
    this.ddnsText = ddnsText;
    this.finishButton = finishButton;
    this.firstSettingDivider = firstSettingDivider;
    this.firstSettingLayout = firstSettingLayout;
    this.nameEdit = nameEdit;
    this.nameTagLayout = nameTagLayout;
    this.networkLayout = networkLayout;
    this.nextButton = nextButton;
    this.optionSwitch = optionSwitch;
    this.secondSettingDivider = secondSettingDivider;
    this.secondSettingLayout = secondSettingLayout;
    this.settingSwitch = settingSwitch;
    this.simLayout = simLayout;
    this.simSignalLayout = simSignalLayout;
    this.simSignalText = simSignalText;
    this.summerTimeDivider = summerTimeDivider;
    this.summerTimeLayout = summerTimeLayout;
    this.summerTimeSwitch = summerTimeSwitch;
    this.summerTimeSwitchLayout = summerTimeSwitchLayout;
    this.summerTimeText = summerTimeText;
    this.timeZoneDivider = timeZoneDivider;
    this.timeZoneLayout = timeZoneLayout;
    this.timeZoneText = timeZoneText;
    this.upnpLayout = upnpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmbAddDeviceActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView. Inflating
   * detached and then adding keeps the inflated root, not the parent, as the value handed to bind.
   */
  @NonNull
  public static SmbAddDeviceActivityConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.smb_add_device_activity_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmbAddDeviceActivityConfigurationBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // was not found. This is what lets one shared exception path name the missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from ddns_layout to upnp_layout. When
      // several views are missing, only the first in that order is reported. For example, with
      // summer_time_switch and upnp_layout both absent, the message names summer_time_switch and
      // upnp_layout is never searched.
      id = ViewIds.ddns_layout;
      LinearLayout ddnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ddnsLayout == null) {
        break missingId;
      }

      id = ViewIds.ddns_text;
      TextView ddnsText = ViewBindings.findChildViewById(rootView, id);
      if (ddnsText == null) {
        break missingId;
      }

      id = ViewIds.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = ViewIds.first_setting_divider;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // cast.
      View firstSettingDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstSettingDivider == null) {
        break missingId;
      }

      id = ViewIds.first_setting_layout;
      LinearLayout firstSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstSettingLayout == null) {
        break missingId;
      }

      // A found view that is not an EditText throws ClassCastException at this assignment, which
      // escapes bind instead of reaching the missing-id message.
      id = ViewIds.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = ViewIds.name_tag_layout;
      LinearLayout nameTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTagLayout == null) {
        break missingId;
      }

      id = ViewIds.network_layout;
      LinearLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = ViewIds.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // optionSwitch is the first CheckBox lookup; settingSwitch and summerTimeSwitch below follow
      // the same rule for their declared type.
      id = ViewIds.option_switch;
      CheckBox optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = ViewIds.second_setting_divider;
      View secondSettingDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondSettingDivider == null) {
        break missingId;
      }

      id = ViewIds.second_setting_layout;
      LinearLayout secondSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondSettingLayout == null) {
        break missingId;
      }

      id = ViewIds.setting_switch;
      CheckBox settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = ViewIds.sim_layout;
      LinearLayout simLayout = ViewBindings.findChildViewById(rootView, id);
      if (simLayout == null) {
        break missingId;
      }

      id = ViewIds.sim_signal_layout;
      LinearLayout simSignalLayout = ViewBindings.findChildViewById(rootView, id);
      if (simSignalLayout == null) {
        break missingId;
      }

      id = ViewIds.sim_signal_text;
      TextView simSignalText = ViewBindings.findChildViewById(rootView, id);
      if (simSignalText == null) {
        break missingId;
      }

      id = ViewIds.summer_time_divider;
      View summerTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (summerTimeDivider == null) {
        break missingId;
      }

      id = ViewIds.summer_time_layout;
      LinearLayout summerTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (summerTimeLayout == null) {
        break missingId;
      }

      id = ViewIds.summer_time_switch;
      CheckBox summerTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (summerTimeSwitch == null) {
        break missingId;
      }

      id = ViewIds.summer_time_switch_layout;
      LinearLayout summerTimeSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (summerTimeSwitchLayout == null) {
        break missingId;
      }

      id = ViewIds.summer_time_text;
      TextView summerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (summerTimeText == null) {
        break missingId;
      }

      id = ViewIds.time_zone_divider;
      View timeZoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneDivider == null) {
        break missingId;
      }

      id = ViewIds.time_zone_layout;
      LinearLayout timeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLayout == null) {
        break missingId;
      }

      id = ViewIds.time_zone_text;
      TextView timeZoneText = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneText == null) {
        break missingId;
      }

      // Last of the twenty-five lookups; falling through it means every field is non-null.
      id = ViewIds.upnp_layout;
      LinearLayout upnpLayout = ViewBindings.findChildViewById(rootView, id);
      if (upnpLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree passed to bind is not rooted in a
      // LinearLayout. That check comes after all twenty-five child lookups have already run.
      return new SmbAddDeviceActivityConfigurationBinding((LinearLayout) rootView, ddnsLayout,
          ddnsText, finishButton, firstSettingDivider, firstSettingLayout, nameEdit, nameTagLayout,
          networkLayout, nextButton, optionSwitch, secondSettingDivider, secondSettingLayout,
          settingSwitch, simLayout, simSignalLayout, simSignalText, summerTimeDivider,
          summerTimeLayout, summerTimeSwitch, summerTimeSwitchLayout, summerTimeText,
          timeZoneDivider, timeZoneLayout, timeZoneText, upnpLayout);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name so the exception text shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
