/*
 * Binds the activity_arc_network_setting_cellular layout: a LinearLayout root with cellular
 * setting layout, dbriv sim2 apn, dbriv sim2 auth mode, dbriv sim2 dial number, dbriv sim2
 * flux and 17 more views, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicRightInputView;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Binds twenty-two views of the cellular settings tree (input rows for two SIM slots, four text
 * rows, two reset buttons, a container and a title), each found once in bind.
 */
public final class ActivityArcNetworkSettingCellularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only container field; every other field is a row, button or title view.
   */
  @NonNull
  public final LinearLayout cellularSettingLayout;

  /**
   * The seven dbrivSim2 fields mirror the seven dbrivSim fields one for one (apn, auth mode, dial
   * number, flux, password, pin, user name), each a DHBasicRightInputView under its own id.
   */
  @NonNull
  public final DHBasicRightInputView dbrivSim2Apn;

  @NonNull
  public final DHBasicRightInputView dbrivSim2AuthMode;

  @NonNull
  public final DHBasicRightInputView dbrivSim2DialNumber;

  @NonNull
  public final DHBasicRightInputView dbrivSim2Flux;

  @NonNull
  public final DHBasicRightInputView dbrivSim2Password;

  @NonNull
  public final DHBasicRightInputView dbrivSim2Pin;

  @NonNull
  public final DHBasicRightInputView dbrivSim2UserName;

  /**
   * These are the dbriv_sim counterparts of the dbrivSim2 fields above; all fourteen share one
   * type, so a layout with a sim id and a sim2 id swapped binds without error.
   */
  @NonNull
  public final DHBasicRightInputView dbrivSimApn;

  @NonNull
  public final DHBasicRightInputView dbrivSimAuthMode;

  @NonNull
  public final DHBasicRightInputView dbrivSimDialNumber;

  @NonNull
  public final DHBasicRightInputView dbrivSimFlux;

  @NonNull
  public final DHBasicRightInputView dbrivSimPassword;

  @NonNull
  public final DHBasicRightInputView dbrivSimPin;

  @NonNull
  public final DHBasicRightInputView dbrivSimUserName;

  /**
   * Four DHBasicTextView rows; dbtvSimRoaming and dbtvSim2Roaming form a pair for the two slots,
   * while the other two have no counterpart.
   */
  @NonNull
  public final DHBasicTextView dbtvCellularEnable;

  @NonNull
  public final DHBasicTextView dbtvNetworkSwitch;

  @NonNull
  public final DHBasicTextView dbtvSim2Roaming;

  @NonNull
  public final DHBasicTextView dbtvSimRoaming;

  /**
   * resetSim1Btn and resetSim2Btn are separate Button views; nothing in this binding links either
   * one to the input rows.
   */
  @NonNull
  public final Button resetSim1Btn;

  @NonNull
  public final Button resetSim2Btn;

  /**
   * Looked up under ViewIds.title like the title views of the other bindings; the search stays
   * under this root, so it finds this tree's own view.
   */
  @NonNull
  public final CommonTitle title;

  /**
   * Takes twenty-three parameters, the root followed by the twenty-two views in the order bind
   * found them; many share a type, so a reordered call still compiles and silently swaps fields.
   */
  private ActivityArcNetworkSettingCellularBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellularSettingLayout,
      @NonNull DHBasicRightInputView dbrivSim2Apn,
      @NonNull DHBasicRightInputView dbrivSim2AuthMode,
      @NonNull DHBasicRightInputView dbrivSim2DialNumber,
      @NonNull DHBasicRightInputView dbrivSim2Flux,
      @NonNull DHBasicRightInputView dbrivSim2Password,
      @NonNull DHBasicRightInputView dbrivSim2Pin,
      @NonNull DHBasicRightInputView dbrivSim2UserName,
      @NonNull DHBasicRightInputView dbrivSimApn,
      @NonNull DHBasicRightInputView dbrivSimAuthMode,
      @NonNull DHBasicRightInputView dbrivSimDialNumber,
      @NonNull DHBasicRightInputView dbrivSimFlux,
      @NonNull DHBasicRightInputView dbrivSimPassword,
      @NonNull DHBasicRightInputView dbrivSimPin,
      @NonNull DHBasicRightInputView dbrivSimUserName,
      @NonNull DHBasicTextView dbtvCellularEnable,
      @NonNull DHBasicTextView dbtvNetworkSwitch,
      @NonNull DHBasicTextView dbtvSim2Roaming,
      @NonNull DHBasicTextView dbtvSimRoaming,
      @NonNull Button resetSim1Btn,
      @NonNull Button resetSim2Btn,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.cellularSettingLayout = cellularSettingLayout;
    this.dbrivSim2Apn = dbrivSim2Apn;
    this.dbrivSim2AuthMode = dbrivSim2AuthMode;
    this.dbrivSim2DialNumber = dbrivSim2DialNumber;
    this.dbrivSim2Flux = dbrivSim2Flux;
    this.dbrivSim2Password = dbrivSim2Password;
    this.dbrivSim2Pin = dbrivSim2Pin;
    this.dbrivSim2UserName = dbrivSim2UserName;
    this.dbrivSimApn = dbrivSimApn;
    this.dbrivSimAuthMode = dbrivSimAuthMode;
    this.dbrivSimDialNumber = dbrivSimDialNumber;
    this.dbrivSimFlux = dbrivSimFlux;
    this.dbrivSimPassword = dbrivSimPassword;
    this.dbrivSimPin = dbrivSimPin;
    this.dbrivSimUserName = dbrivSimUserName;
    this.dbtvCellularEnable = dbtvCellularEnable;
    this.dbtvNetworkSwitch = dbtvNetworkSwitch;
    this.dbtvSim2Roaming = dbtvSim2Roaming;
    this.dbtvSimRoaming = dbtvSimRoaming;
    this.resetSim1Btn = resetSim1Btn;
    this.resetSim2Btn = resetSim2Btn;
    this.title = title;
  }

  /**
   * Returns the root that bind was given, cast to LinearLayout; no new view is created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityArcNetworkSettingCellularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcNetworkSettingCellularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns the layout's own root rather than
    // parent; attachToParent then decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_arc_network_setting_cellular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcNetworkSettingCellularBinding bind(@NonNull View rootView) {
    // Twenty-two lookups run in a row; id is reassigned before each, so it always equals the id of
    // the view being checked when a break happens.
    int id;
    missingId: {
      id = ViewIds.cellular_setting_layout;
      LinearLayout cellularSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellularSettingLayout == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, so the sim2 ids come before the sim ids because '2'
      // sorts before '_'.
      id = ViewIds.dbriv_sim2_apn;
      DHBasicRightInputView dbrivSim2Apn = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSim2Apn == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim2_auth_mode;
      DHBasicRightInputView dbrivSim2AuthMode = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSim2AuthMode == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim2_dial_number;
      DHBasicRightInputView dbrivSim2DialNumber = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSim2DialNumber == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim2_flux;
      DHBasicRightInputView dbrivSim2Flux = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSim2Flux == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim2_password;
      DHBasicRightInputView dbrivSim2Password = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSim2Password == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim2_pin;
      DHBasicRightInputView dbrivSim2Pin = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSim2Pin == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim2_user_name;
      DHBasicRightInputView dbrivSim2UserName = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSim2UserName == null) {
        break missingId;
      }

      // The seven first-slot rows are looked up from here; if both dbriv_sim2_pin and
      // dbriv_sim_pin are absent, the earlier sim2 lookup breaks and the message names
      // dbriv_sim2_pin.
      id = ViewIds.dbriv_sim_apn;
      DHBasicRightInputView dbrivSimApn = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSimApn == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim_auth_mode;
      DHBasicRightInputView dbrivSimAuthMode = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSimAuthMode == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim_dial_number;
      DHBasicRightInputView dbrivSimDialNumber = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSimDialNumber == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim_flux;
      DHBasicRightInputView dbrivSimFlux = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSimFlux == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim_password;
      DHBasicRightInputView dbrivSimPassword = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSimPassword == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim_pin;
      DHBasicRightInputView dbrivSimPin = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSimPin == null) {
        break missingId;
      }

      id = ViewIds.dbriv_sim_user_name;
      DHBasicRightInputView dbrivSimUserName = ViewBindings.findChildViewById(rootView, id);
      if (dbrivSimUserName == null) {
        break missingId;
      }

      // Text rows use the DHBasicTextView type; a view with this id but of another class throws
      // ClassCastException at the assignment rather than breaking out.
      id = ViewIds.dbtv_cellular_enable;
      DHBasicTextView dbtvCellularEnable = ViewBindings.findChildViewById(rootView, id);
      if (dbtvCellularEnable == null) {
        break missingId;
      }

      id = ViewIds.dbtv_network_switch;
      DHBasicTextView dbtvNetworkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dbtvNetworkSwitch == null) {
        break missingId;
      }

      id = ViewIds.dbtv_sim2_roaming;
      DHBasicTextView dbtvSim2Roaming = ViewBindings.findChildViewById(rootView, id);
      if (dbtvSim2Roaming == null) {
        break missingId;
      }

      id = ViewIds.dbtv_sim_roaming;
      DHBasicTextView dbtvSimRoaming = ViewBindings.findChildViewById(rootView, id);
      if (dbtvSimRoaming == null) {
        break missingId;
      }

      // The two reset buttons are checked after all rows, so a layout that lacks only a button
      // still runs every earlier lookup before failing.
      id = ViewIds.reset_sim1_btn;
      Button resetSim1Btn = ViewBindings.findChildViewById(rootView, id);
      if (resetSim1Btn == null) {
        break missingId;
      }

      id = ViewIds.reset_sim2_btn;
      Button resetSim2Btn = ViewBindings.findChildViewById(rootView, id);
      if (resetSim2Btn == null) {
        break missingId;
      }

      // title is the last lookup; reaching the return below means all twenty-two views were found.
      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; a different root type fails here with
      // ClassCastException, after all lookups have passed.
      return new ActivityArcNetworkSettingCellularBinding((LinearLayout) rootView,
          cellularSettingLayout, dbrivSim2Apn, dbrivSim2AuthMode, dbrivSim2DialNumber,
          dbrivSim2Flux, dbrivSim2Password, dbrivSim2Pin, dbrivSim2UserName, dbrivSimApn,
          dbrivSimAuthMode, dbrivSimDialNumber, dbrivSimFlux, dbrivSimPassword, dbrivSimPin,
          dbrivSimUserName, dbtvCellularEnable, dbtvNetworkSwitch, dbtvSim2Roaming, dbtvSimRoaming,
          resetSim1Btn, resetSim2Btn, title);
    }
    // Reached only through a break; the name comes from the root's Resources, and an id without a
    // name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the prefix and the name; if reset_sim2_btn is the
    // first missing view, for example, the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
