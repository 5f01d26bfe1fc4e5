/*
 * Binds the activity_glass_break_external_input layout: a LinearLayout root with c4, d4, g4,
 * h4, i4 and 152 more views, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Binding for one large LinearLayout tree, with one field per id that bind requires. The
 * constructor is private, so every instance comes from bind after all ids were found, and no field
 * is ever null. Each field's type matches the cast in its lookup: CommonItemView, EditText,
 * TextView, ImageView or LinearLayout where bind asks for them, plain View elsewhere.
 */
public final class ActivityGlassBreakExternalInputBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns; bind casts the passed view to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six CommonItemView fields, C4 through J4. Their ids are looked up before any other,
   * so a missing c4 is reported ahead of everything else.
   */
  @NonNull
  public final CommonItemView C4;

  @NonNull
  public final CommonItemView D4;

  @NonNull
  public final CommonItemView G4;

  @NonNull
  public final CommonItemView H4;

  @NonNull
  public final CommonItemView I4;

  /**
   * Last of the CommonItemView group; the fields K4 and L4 that follow are only plain View.
   */
  @NonNull
  public final CommonItemView J4;

  /**
   * Plain View, so any widget class under the k4 id passes bind; only its presence is checked.
   */
  @NonNull
  public final View K4;

  @NonNull
  public final View L4;

  /**
   * Plain View, unlike alarmModeText2 next to it, which bind requires to be a TextView.
   */
  @NonNull
  public final View alarmModeLayout2;

  /**
   * Looked up as a TextView. The generic lookup casts on assignment, so a non-TextView under
   * alarm_mode_text2 throws ClassCastException, not the missing-view NullPointerException.
   */
  @NonNull
  public final TextView alarmModeText2;

  /**
   * Divider and item fields come in One/Two pairs. Each member of a pair has its own id, and both
   * ids must be present for bind to succeed.
   */
  @NonNull
  public final View alarmSettingDividerOne;

  @NonNull
  public final View alarmSettingDividerTwo;

  @NonNull
  public final View alarmSettingItemOne;

  @NonNull
  public final View alarmSettingItemTwo;

  /**
   * The bottom dividers are plain View, so bind does not care what class draws them.
   */
  @NonNull
  public final View bottomDividerOne;

  @NonNull
  public final View bottomDividerTwo;

  @NonNull
  public final View bypassDividerOne;

  @NonNull
  public final View bypassDividerTwo;

  @NonNull
  public final View bypassItemOne;

  @NonNull
  public final View bypassItemTwo;

  /**
   * The control-area items are plain View here, while itemControlMode and itemControlType further
   * down are CommonItemView.
   */
  @NonNull
  public final View controlAreaItemOne;

  @NonNull
  public final View controlAreaItemTwo;

  @NonNull
  public final View controlModeItemOne;

  @NonNull
  public final View controlModeItemTwo;

  @NonNull
  public final View controlTypeItemOne;

  @NonNull
  public final View controlTypeItemTwo;

  /**
   * The counting-period pair is plain View, unlike the TextView fields tvPeriod1 and tvPeriod2.
   */
  @NonNull
  public final View countingPeriodItemOne;

  @NonNull
  public final View countingPeriodItemTwo;

  /**
   * Single-letter field, filled from ViewIds.d, which bind checks between the counting-period pair
   * and d4.
   */
  @NonNull
  public final View d;

  /**
   * Lowercase d4, a field distinct from the uppercase D4 above and declared only as View.
   */
  @NonNull
  public final View d4;

  /**
   * The defence-area pair of dividers and pair of items are all plain View fields.
   */
  @NonNull
  public final View defenceAreaDividerOne;

  @NonNull
  public final View defenceAreaDividerTwo;

  @NonNull
  public final View defenceAreaItemOne;

  @NonNull
  public final View defenceAreaItemTwo;

  /**
   * The delay-setting dividers and items follow the same One/Two pattern, each pair with two ids.
   */
  @NonNull
  public final View delaySettingDividerOne;

  @NonNull
  public final View delaySettingDividerTwo;

  @NonNull
  public final View delaySettingItemOne;

  @NonNull
  public final View delaySettingItemTwo;

  /**
   * The detector delay, mode and recovery sections each have a divider, a layout and a tip, in an
   * unsuffixed form and a form with suffix 2.
   */
  @NonNull
  public final View detectorDelayDivider;

  @NonNull
  public final View detectorDelayDivider2;

  /**
   * Typed LinearLayout, one of four such child fields. If a view of another class sits under
   * detector_delay_layout, the cast in bind fails.
   */
  @NonNull
  public final LinearLayout detectorDelayLayout;

  /**
   * The counterpart with suffix 2 is only a View, so code that needs LinearLayout methods on it
   * must cast it itself.
   */
  @NonNull
  public final View detectorDelayLayout2;

  /**
   * A TextView, while its counterpart detectorDelayTip2 is a plain View.
   */
  @NonNull
  public final TextView detectorDelayTip;

  @NonNull
  public final View detectorDelayTip2;

  @NonNull
  public final View detectorModeDivider;

  @NonNull
  public final View detectorModeDivider2;

  /**
   * LinearLayout like detectorDelayLayout, with the same cast rule in bind.
   */
  @NonNull
  public final LinearLayout detectorModeLayout;

  @NonNull
  public final View detectorModeLayout2;

  /**
   * A TextView; detectorModeTip2 below is plain View.
   */
  @NonNull
  public final TextView detectorModeTip;

  @NonNull
  public final View detectorModeTip2;

  @NonNull
  public final View detectorRecoveryDivider;

  @NonNull
  public final View detectorRecoveryDivider2;

  /**
   * The third LinearLayout-typed child field; its counterpart detectorRecoveryLayout2 is plain
   * View.
   */
  @NonNull
  public final LinearLayout detectorRecoveryLayout;

  @NonNull
  public final View detectorRecoveryLayout2;

  /**
   * A TextView, checked for its class in bind, unlike detectorRecoveryTip2.
   */
  @NonNull
  public final TextView detectorRecoveryTip;

  @NonNull
  public final View detectorRecoveryTip2;

  /**
   * Single-letter field, filled from ViewIds.e, which bind checks right after the
   * detector-recovery ids.
   */
  @NonNull
  public final View e;

  /**
   * enableSwitch and enableSwitch2 are plain View, so the binding offers no switch-specific
   * methods on them.
   */
  @NonNull
  public final View enableSwitch;

  @NonNull
  public final View enableSwitch2;

  /**
   * The extra rows are plain View, and bind checks only that each id exists.
   */
  @NonNull
  public final View extraRowFirst;

  @NonNull
  public final View extraRowSecond;

  /**
   * footerItem1 and footerItem2 use numeric suffixes rather than One/Two, but bind resolves them
   * in the same way.
   */
  @NonNull
  public final View footerItem1;

  @NonNull
  public final View footerItem2;

  /**
   * The force-arm divider and item pairs are all plain View.
   */
  @NonNull
  public final View forceArmDividerOne;

  @NonNull
  public final View forceArmDividerTwo;

  @NonNull
  public final View forceArmItemOne;

  @NonNull
  public final View forceArmItemTwo;

  /**
   * Single-letter field, filled from ViewIds.h, which bind checks between force_arm_item_two and
   * home_mode_layout_one.
   */
  @NonNull
  public final View h;

  @NonNull
  public final View homeModeLayoutOne;

  @NonNull
  public final View homeModeLayoutTwo;

  /**
   * homeModeSwitch and homeModeSwitch2 are plain View, like the enable switches.
   */
  @NonNull
  public final View homeModeSwitch;

  @NonNull
  public final View homeModeSwitch2;

  /**
   * An EditText checked before input1Item1, because input1_input_type_item sorts ahead of
   * input1_item1.
   */
  @NonNull
  public final EditText input1InputTypeItem;

  /**
   * First of seventeen EditText fields, input1Item1 through input1Item17. bind visits their ids in
   * string order, so input1_item10 through input1_item17 are checked before input1_item2.
   */
  @NonNull
  public final EditText input1Item1;

  @NonNull
  public final EditText input1Item10;

  @NonNull
  public final EditText input1Item11;

  @NonNull
  public final EditText input1Item12;

  @NonNull
  public final EditText input1Item13;

  @NonNull
  public final EditText input1Item14;

  @NonNull
  public final EditText input1Item15;

  @NonNull
  public final EditText input1Item16;

  @NonNull
  public final EditText input1Item17;

  /**
   * Declared after input1Item17, matching the string order of the ids; the constructor and bind
   * use the same order.
   */
  @NonNull
  public final EditText input1Item2;

  @NonNull
  public final EditText input1Item3;

  @NonNull
  public final EditText input1Item4;

  @NonNull
  public final EditText input1Item5;

  @NonNull
  public final EditText input1Item6;

  @NonNull
  public final EditText input1Item7;

  @NonNull
  public final EditText input1Item8;

  @NonNull
  public final EditText input1Item9;

  /**
   * Same pattern as the input1 group: an input-type EditText, then seventeen EditText items for
   * input2, looked up in the same string order.
   */
  @NonNull
  public final EditText input2InputTypeItem;

  /**
   * The input2 items follow the order of the input1 group: item1, item10 through item17, then
   * item2 through item9.
   */
  @NonNull
  public final EditText input2Item1;

  @NonNull
  public final EditText input2Item10;

  @NonNull
  public final EditText input2Item11;

  @NonNull
  public final EditText input2Item12;

  @NonNull
  public final EditText input2Item13;

  @NonNull
  public final EditText input2Item14;

  @NonNull
  public final EditText input2Item15;

  @NonNull
  public final EditText input2Item16;

  @NonNull
  public final EditText input2Item17;

  @NonNull
  public final EditText input2Item2;

  @NonNull
  public final EditText input2Item3;

  @NonNull
  public final EditText input2Item4;

  @NonNull
  public final EditText input2Item5;

  @NonNull
  public final EditText input2Item6;

  @NonNull
  public final EditText input2Item7;

  @NonNull
  public final EditText input2Item8;

  @NonNull
  public final EditText input2Item9;

  /**
   * Also an EditText, checked after both numbered groups, because the underscore in
   * input_type_item_one sorts above the digits 1 and 2.
   */
  @NonNull
  public final EditText inputTypeItemOne;

  /**
   * CommonItemView, so bind casts the view under item_control_mode; controlModeItemOne and
   * controlModeItemTwo stay plain View.
   */
  @NonNull
  public final CommonItemView itemControlMode;

  @NonNull
  public final CommonItemView itemControlType;

  /**
   * An ImageView. bind casts on assignment, so another class under iv_sensor_enable1 throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivSensorEnable1;

  @NonNull
  public final ImageView ivSensorEnable2;

  /**
   * Single-letter field, filled from ViewIds.k, which bind checks right after iv_sensor_enable2.
   */
  @NonNull
  public final View k;

  /**
   * The key-switch layouts are plain View, not LinearLayout.
   */
  @NonNull
  public final View keySwitchLayoutOne;

  @NonNull
  public final View keySwitchLayoutTwo;

  /**
   * The linkage divider and item pairs are all plain View.
   */
  @NonNull
  public final View linkageDividerOne;

  @NonNull
  public final View linkageDividerTwo;

  @NonNull
  public final View linkageItemOne;

  @NonNull
  public final View linkageItemTwo;

  /**
   * The fields o, p and p3 are plain View and are resolved in that order.
   */
  @NonNull
  public final View o;

  @NonNull
  public final View p;

  @NonNull
  public final View p3;

  /**
   * The pulse items are plain View, resolved right after p3.
   */
  @NonNull
  public final View pulseItemOne;

  @NonNull
  public final View pulseItemTwo;

  @NonNull
  public final View q;

  @NonNull
  public final View s;

  /**
   * A TextView label; secondInputSection beside it is plain View.
   */
  @NonNull
  public final TextView secondInputLabel;

  @NonNull
  public final View secondInputSection;

  /**
   * Only a form with suffix 2 exists for the sensor-setting layout and tip, and both are plain
   * View.
   */
  @NonNull
  public final View sensorSettingLayout2;

  @NonNull
  public final View sensorSettingTip2;

  @NonNull
  public final View shareSettingDividerOne;

  /**
   * Of the three share-setting fields, only the divider is plain View; both items are
   * CommonItemView.
   */
  @NonNull
  public final CommonItemView shareSettingItemOne;

  @NonNull
  public final CommonItemView shareSettingItemTwo;

  /**
   * A TextView label paired with the plain View singleInputSection.
   */
  @NonNull
  public final TextView singleInputLabel;

  @NonNull
  public final View singleInputSection;

  /**
   * Single-letter field, filled from ViewIds.t, which bind checks between single_input_section and
   * tamper_mode_divider.
   */
  @NonNull
  public final View t;

  @NonNull
  public final View tamperModeDivider;

  @NonNull
  public final View tamperModeDivider2;

  /**
   * The last of the four LinearLayout-typed child fields; its counterpart with suffix 2 is plain
   * View.
   */
  @NonNull
  public final LinearLayout tamperModeLayout;

  @NonNull
  public final View tamperModeLayout2;

  /**
   * A TextView; tamperModeTip2 is only a View.
   */
  @NonNull
  public final TextView tamperModeTip;

  @NonNull
  public final View tamperModeTip2;

  /**
   * Every field from here through tvPeriod2 is a TextView, so bind requires that class under each
   * tv_ id.
   */
  @NonNull
  public final TextView tvAlarmDesc2;

  @NonNull
  public final TextView tvAlarmName2;

  @NonNull
  public final TextView tvDelayOne;

  @NonNull
  public final TextView tvDelayTwo;

  /**
   * tvDetectorType and tvDetectorType2 are separate TextViews, each with its own id.
   */
  @NonNull
  public final TextView tvDetectorType;

  @NonNull
  public final TextView tvDetectorType2;

  @NonNull
  public final TextView tvInputType;

  @NonNull
  public final TextView tvInputType2;

  /**
   * tvInputTypeOne is a TextView distinct from tvInputType and tvInputType2, with its own id.
   */
  @NonNull
  public final TextView tvInputTypeOne;

  @NonNull
  public final TextView tvPeriod1;

  @NonNull
  public final TextView tvPeriod2;

  /**
   * u, v and w are the last three lookups in bind. A layout that lacks only w still passes every
   * check before it.
   */
  @NonNull
  public final View u;

  @NonNull
  public final View v;

  @NonNull
  public final View w;

  /**
   * Private: it only copies references that bind has already checked, and its parameter order
   * matches bind's argument list exactly.
   */
  private ActivityGlassBreakExternalInputBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView C4,
      @NonNull CommonItemView D4,
      @NonNull CommonItemView G4,
      @NonNull CommonItemView H4,
      @NonNull CommonItemView I4,
      @NonNull CommonItemView J4,
      @NonNull View K4,
      @NonNull View L4,
      @NonNull View alarmModeLayout2,
      @NonNull TextView alarmModeText2,
      @NonNull View alarmSettingDividerOne,
      @NonNull View alarmSettingDividerTwo,
      @NonNull View alarmSettingItemOne,
      @NonNull View alarmSettingItemTwo,
      @NonNull View bottomDividerOne,
      @NonNull View bottomDividerTwo,
      @NonNull View bypassDividerOne,
      @NonNull View bypassDividerTwo,
      @NonNull View bypassItemOne,
      @NonNull View bypassItemTwo,
      @NonNull View controlAreaItemOne,
      @NonNull View controlAreaItemTwo,
      @NonNull View controlModeItemOne,
      @NonNull View controlModeItemTwo,
      @NonNull View controlTypeItemOne,
      @NonNull View controlTypeItemTwo,
      @NonNull View countingPeriodItemOne,
      @NonNull View countingPeriodItemTwo,
      @NonNull View d,
      @NonNull View d4,
      @NonNull View defenceAreaDividerOne,
      @NonNull View defenceAreaDividerTwo,
      @NonNull View defenceAreaItemOne,
      @NonNull View defenceAreaItemTwo,
      @NonNull View delaySettingDividerOne,
      @NonNull View delaySettingDividerTwo,
      @NonNull View delaySettingItemOne,
      @NonNull View delaySettingItemTwo,
      @NonNull View detectorDelayDivider,
      @NonNull View detectorDelayDivider2,
      @NonNull LinearLayout detectorDelayLayout,
      @NonNull View detectorDelayLayout2,
      @NonNull TextView detectorDelayTip,
      @NonNull View detectorDelayTip2,
      @NonNull View detectorModeDivider,
      @NonNull View detectorModeDivider2,
      @NonNull LinearLayout detectorModeLayout,
      @NonNull View detectorModeLayout2,
      @NonNull TextView detectorModeTip,
      @NonNull View detectorModeTip2,
      @NonNull View detectorRecoveryDivider,
      @NonNull View detectorRecoveryDivider2,
      @NonNull LinearLayout detectorRecoveryLayout,
      @NonNull View detectorRecoveryLayout2,
      @NonNull TextView detectorRecoveryTip,
      @NonNull View detectorRecoveryTip2,
      @NonNull View e,
      @NonNull View enableSwitch,
      @NonNull View enableSwitch2,
      @NonNull View extraRowFirst,
      @NonNull View extraRowSecond,
      @NonNull View footerItem1,
      @NonNull View footerItem2,
      @NonNull View forceArmDividerOne,
      @NonNull View forceArmDividerTwo,
      @NonNull View forceArmItemOne,
      @NonNull View forceArmItemTwo,
      @NonNull View h,
      @NonNull View homeModeLayoutOne,
      @NonNull View homeModeLayoutTwo,
      @NonNull View homeModeSwitch,
      @NonNull View homeModeSwitch2,
      @NonNull EditText input1InputTypeItem,
      @NonNull EditText input1Item1,
      @NonNull EditText input1Item10,
      @NonNull EditText input1Item11,
      @NonNull EditText input1Item12,
      @NonNull EditText input1Item13,
      @NonNull EditText input1Item14,
      @NonNull EditText input1Item15,
      @NonNull EditText input1Item16,
      @NonNull EditText input1Item17,
      @NonNull EditText input1Item2,
      @NonNull EditText input1Item3,
      @NonNull EditText input1Item4,
      @NonNull EditText input1Item5,
      @NonNull EditText input1Item6,
      @NonNull EditText input1Item7,
      @NonNull EditText input1Item8,
      @NonNull EditText input1Item9,
      @NonNull EditText input2InputTypeItem,
      @NonNull EditText input2Item1,
      @NonNull EditText input2Item10,
      @NonNull EditText input2Item11,
      @NonNull EditText input2Item12,
      @NonNull EditText input2Item13,
      @NonNull EditText input2Item14,
      @NonNull EditText input2Item15,
      @NonNull EditText input2Item16,
      @NonNull EditText input2Item17,
      @NonNull EditText input2Item2,
      @NonNull EditText input2Item3,
      @NonNull EditText input2Item4,
      @NonNull EditText input2Item5,
      @NonNull EditText input2Item6,
      @NonNull EditText input2Item7,
      @NonNull EditText input2Item8,
      @NonNull EditText input2Item9,
      @NonNull EditText inputTypeItemOne,
      @NonNull CommonItemView itemControlMode,
      @NonNull CommonItemView itemControlType,
      @NonNull ImageView ivSensorEnable1,
      @NonNull ImageView ivSensorEnable2,
      @NonNull View k,
      @NonNull View keySwitchLayoutOne,
      @NonNull View keySwitchLayoutTwo,
      @NonNull View linkageDividerOne,
      @NonNull View linkageDividerTwo,
      @NonNull View linkageItemOne,
      @NonNull View linkageItemTwo,
      @NonNull View o,
      @NonNull View p,
      @NonNull View p3,
      @NonNull View pulseItemOne,
      @NonNull View pulseItemTwo,
      @NonNull View q,
      @NonNull View s,
      @NonNull TextView secondInputLabel,
      @NonNull View secondInputSection,
      @NonNull View sensorSettingLayout2,
      @NonNull View sensorSettingTip2,
      @NonNull View shareSettingDividerOne,
      @NonNull CommonItemView shareSettingItemOne,
      @NonNull CommonItemView shareSettingItemTwo,
      @NonNull TextView singleInputLabel,
      @NonNull View singleInputSection,
      @NonNull View t,
      @NonNull View tamperModeDivider,
      @NonNull View tamperModeDivider2,
      @NonNull LinearLayout tamperModeLayout,
      @NonNull View tamperModeLayout2,
      @NonNull TextView tamperModeTip,
      @NonNull View tamperModeTip2,
      @NonNull TextView tvAlarmDesc2,
      @NonNull TextView tvAlarmName2,
      @NonNull TextView tvDelayOne,
      @NonNull TextView tvDelayTwo,
      @NonNull TextView tvDetectorType,
      @NonNull TextView tvDetectorType2,
      @NonNull TextView tvInputType,
      @NonNull TextView tvInputType2,
      @NonNull TextView tvInputTypeOne,
      @NonNull TextView tvPeriod1,
      @NonNull TextView tvPeriod2,
      @NonNull View u,
      @NonNull View v,
      @NonNull View w) {
    // Plain assignments with no checks of their own; they rely on bind having found every view
    // first.
    this.rootView = rootView;
    this.C4 = C4;
    this.D4 = D4;
    this.G4 = G4;
    this.H4 = H4;
    this.I4 = I4;
    this.J4 = J4;
    this.K4 = K4;
    this.L4 = L4;
    this.alarmModeLayout2 = alarmModeLayout2;
    this.alarmModeText2 = alarmModeText2;
    this.alarmSettingDividerOne = alarmSettingDividerOne;
    this.alarmSettingDividerTwo = alarmSettingDividerTwo;
    this.alarmSettingItemOne = alarmSettingItemOne;
    this.alarmSettingItemTwo = alarmSettingItemTwo;
    this.bottomDividerOne = bottomDividerOne;
    this.bottomDividerTwo = bottomDividerTwo;
    this.bypassDividerOne = bypassDividerOne;
    this.bypassDividerTwo = bypassDividerTwo;
    this.bypassItemOne = bypassItemOne;
    this.bypassItemTwo = bypassItemTwo;
    this.controlAreaItemOne = controlAreaItemOne;
    this.controlAreaItemTwo = controlAreaItemTwo;
    this.controlModeItemOne = controlModeItemOne;
    this.controlModeItemTwo = controlModeItemTwo;
    this.controlTypeItemOne = controlTypeItemOne;
    this.controlTypeItemTwo = controlTypeItemTwo;
    this.countingPeriodItemOne = countingPeriodItemOne;
    this.countingPeriodItemTwo = countingPeriodItemTwo;
    this.d = d;
    this.d4 = d4;
    this.defenceAreaDividerOne = defenceAreaDividerOne;
    this.defenceAreaDividerTwo = defenceAreaDividerTwo;
    this.defenceAreaItemOne = defenceAreaItemOne;
    this.defenceAreaItemTwo = defenceAreaItemTwo;
    this.delaySettingDividerOne = delaySettingDividerOne;
    this.delaySettingDividerTwo = delaySettingDividerTwo;
    this.delaySettingItemOne = delaySettingItemOne;
    this.delaySettingItemTwo = delaySettingItemTwo;
    this.detectorDelayDivider = detectorDelayDivider;
    this.detectorDelayDivider2 = detectorDelayDivider2;
    this.detectorDelayLayout = detectorDelayLayout;
    this.detectorDelayLayout2 = detectorDelayLayout2;
    this.detectorDelayTip = detectorDelayTip;
    this.detectorDelayTip2 = detectorDelayTip2;
    this.detectorModeDivider = detectorModeDivider;
    this.detectorModeDivider2 = detectorModeDivider2;
    this.detectorModeLayout = detectorModeLayout;
    this.detectorModeLayout2 = detectorModeLayout2;
    this.detectorModeTip = detectorModeTip;
    this.detectorModeTip2 = detectorModeTip2;
    this.detectorRecoveryDivider = detectorRecoveryDivider;
    this.detectorRecoveryDivider2 = detectorRecoveryDivider2;
    this.detectorRecoveryLayout = detectorRecoveryLayout;
    this.detectorRecoveryLayout2 = detectorRecoveryLayout2;
    this.detectorRecoveryTip = detectorRecoveryTip;
    this.detectorRecoveryTip2 = detectorRecoveryTip2;
    this.e = e;
    this.enableSwitch = enableSwitch;
    this.enableSwitch2 = enableSwitch2;
    this.extraRowFirst = extraRowFirst;
    this.extraRowSecond = extraRowSecond;
    this.footerItem1 = footerItem1;
    this.footerItem2 = footerItem2;
    this.forceArmDividerOne = forceArmDividerOne;
    this.forceArmDividerTwo = forceArmDividerTwo;
    this.forceArmItemOne = forceArmItemOne;
    this.forceArmItemTwo = forceArmItemTwo;
    this.h = h;
    this.homeModeLayoutOne = homeModeLayoutOne;
    this.homeModeLayoutTwo = homeModeLayoutTwo;
    this.homeModeSwitch = homeModeSwitch;
    this.homeModeSwitch2 = homeModeSwitch2;
    // The input groups are assigned in the same string order as the fields: item1, item10 through
    // item17, then item2 through item9.
    this.input1InputTypeItem = input1InputTypeItem;
    this.input1Item1 = input1Item1;
    this.input1Item10 = input1Item10;
    this.input1Item11 = input1Item11;
    this.input1Item12 = input1Item12;
    this.input1Item13 = input1Item13;
    this.input1Item14 = input1Item14;
    this.input1Item15 = input1Item15;
    this.input1Item16 = input1Item16;
    this.input1Item17 = input1Item17;
    this.input1Item2 = input1Item2;
    this.input1Item3 = input1Item3;
    this.input1Item4 = input1Item4;
    this.input1Item5 = input1Item5;
    this.input1Item6 = input1Item6;
    this.input1Item7 = input1Item7;
    this.input1Item8 = input1Item8;
    this.input1Item9 = input1Item9;
    this.input2InputTypeItem = input2InputTypeItem;
    this.input2Item1 = input2Item1;
    this.input2Item10 = input2Item10;
    this.input2Item11 = input2Item11;
    this.input2Item12 = input2Item12;
    this.input2Item13 = input2Item13;
    this.input2Item14 = input2Item14;
    this.input2Item15 = input2Item15;
    this.input2Item16 = input2Item16;
    this.input2Item17 = input2Item17;
    this.input2Item2 = input2Item2;
    this.input2Item3 = input2Item3;
    this.input2Item4 = input2Item4;
    this.input2Item5 = input2Item5;
    this.input2Item6 = input2Item6;
    this.input2Item7 = input2Item7;
    this.input2Item8 = input2Item8;
    this.input2Item9 = input2Item9;
    // Assigned after both numbered input groups, in the same position as in bind's lookup order.
    this.inputTypeItemOne = inputTypeItemOne;
    this.itemControlMode = itemControlMode;
    this.itemControlType = itemControlType;
    this.ivSensorEnable1 = ivSensorEnable1;
    this.ivSensorEnable2 = ivSensorEnable2;
    this.k = k;
    this.keySwitchLayoutOne = keySwitchLayoutOne;
    this.keySwitchLayoutTwo = keySwitchLayoutTwo;
    this.linkageDividerOne = linkageDividerOne;
    this.linkageDividerTwo = linkageDividerTwo;
    this.linkageItemOne = linkageItemOne;
    this.linkageItemTwo = linkageItemTwo;
    this.o = o;
    this.p = p;
    this.p3 = p3;
    this.pulseItemOne = pulseItemOne;
    this.pulseItemTwo = pulseItemTwo;
    this.q = q;
    this.s = s;
    this.secondInputLabel = secondInputLabel;
    this.secondInputSection = secondInputSection;
    this.sensorSettingLayout2 = sensorSettingLayout2;
    this.sensorSettingTip2 = sensorSettingTip2;
    this.shareSettingDividerOne = shareSettingDividerOne;
    this.shareSettingItemOne = shareSettingItemOne;
    this.shareSettingItemTwo = shareSettingItemTwo;
    this.singleInputLabel = singleInputLabel;
    this.singleInputSection = singleInputSection;
    this.t = t;
    this.tamperModeDivider = tamperModeDivider;
    this.tamperModeDivider2 = tamperModeDivider2;
    this.tamperModeLayout = tamperModeLayout;
    this.tamperModeLayout2 = tamperModeLayout2;
    this.tamperModeTip = tamperModeTip;
    this.tamperModeTip2 = tamperModeTip2;
    this.tvAlarmDesc2 = tvAlarmDesc2;
    this.tvAlarmName2 = tvAlarmName2;
    this.tvDelayOne = tvDelayOne;
    this.tvDelayTwo = tvDelayTwo;
    this.tvDetectorType = tvDetectorType;
    this.tvDetectorType2 = tvDetectorType2;
    this.tvInputType = tvInputType;
    this.tvInputType2 = tvInputType2;
    this.tvInputTypeOne = tvInputTypeOne;
    this.tvPeriod1 = tvPeriod1;
    this.tvPeriod2 = tvPeriod2;
    this.u = u;
    this.v = v;
    // Last assignment. bind hands the binding out only after the constructor has filled every
    // field.
    this.w = w;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind; no view is created here.
    return rootView;
  }

  @NonNull
  public static ActivityGlassBreakExternalInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlassBreakExternalInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout's root and not the parent; a
    // parent, when present, only supplies layout params.
    View root = inflater.inflate(LayoutIds.activity_glass_break_external_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Every way of getting a binding ends in bind, so inflated trees and trees passed in from
    // elsewhere get the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityGlassBreakExternalInputBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id whose lookup returned
    // null.
    int id;
    // Labelled block: any break skips the return and falls through to the error at its end.
    missingId: {
      // The lookup order decides which id the exception names when several are missing. The ids c4
      // through l4 come first, ahead of the alphabetical run that follows.
      id = ViewIds.c4;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null if nothing matches. If rootView is not a ViewGroup, every lookup returns null
      // and the error names c4.
      CommonItemView C4 = ViewBindings.findChildViewById(rootView, id);
      if (C4 == null) {
        break missingId;
      }

      // Still a CommonItemView cast, so a view of the wrong class here throws instead of breaking.
      id = ViewIds.d4;
      CommonItemView D4 = ViewBindings.findChildViewById(rootView, id);
      if (D4 == null) {
        break missingId;
      }

      id = ViewIds.g4;
      CommonItemView G4 = ViewBindings.findChildViewById(rootView, id);
      if (G4 == null) {
        break missingId;
      }

      id = ViewIds.h4;
      CommonItemView H4 = ViewBindings.findChildViewById(rootView, id);
      if (H4 == null) {
        break missingId;
      }

      id = ViewIds.i4;
      CommonItemView I4 = ViewBindings.findChildViewById(rootView, id);
      if (I4 == null) {
        break missingId;
      }

      id = ViewIds.j4;
      CommonItemView J4 = ViewBindings.findChildViewById(rootView, id);
      if (J4 == null) {
        break missingId;
      }

      // From k4 on, many lookups assign to a plain View, so only presence is checked, not class.
      id = ViewIds.k4;
      View K4 = ViewBindings.findChildViewById(rootView, id);
      if (K4 == null) {
        break missingId;
      }

      id = ViewIds.l4;
      View L4 = ViewBindings.findChildViewById(rootView, id);
      if (L4 == null) {
        break missingId;
      }

      // After the ids with a letter and a number, the lookups follow the alphabetical order of the
      // id names, starting with alarm_mode_layout2 and ending with w.
      id = ViewIds.alarm_mode_layout2;
      View alarmModeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeLayout2 == null) {
        break missingId;
      }

      id = ViewIds.alarm_mode_text2;
      // A TextView lookup: the view must both exist and be a TextView.
      TextView alarmModeText2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeText2 == null) {
        break missingId;
      }

      id = ViewIds.alarm_setting_divider_one;
      View alarmSettingDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingDividerOne == null) {
        break missingId;
      }

      id = ViewIds.alarm_setting_divider_two;
      View alarmSettingDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingDividerTwo == null) {
        break missingId;
      }

      // The alarm-setting items come after their dividers because "divider" sorts before "item".
      id = ViewIds.alarm_setting_item_one;
      View alarmSettingItemOne = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingItemOne == null) {
        break missingId;
      }

      id = ViewIds.alarm_setting_item_two;
      View alarmSettingItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingItemTwo == null) {
        break missingId;
      }

      id = ViewIds.bottom_divider_one;
      View bottomDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerOne == null) {
        break missingId;
      }

      id = ViewIds.bottom_divider_two;
      View bottomDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerTwo == null) {
        break missingId;
      }

      // The bypass ids follow the bottom dividers alphabetically; all four are presence-only
      // checks.
      id = ViewIds.bypass_divider_one;
      View bypassDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (bypassDividerOne == null) {
        break missingId;
      }

      id = ViewIds.bypass_divider_two;
      View bypassDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (bypassDividerTwo == null) {
        break missingId;
      }

      id = ViewIds.bypass_item_one;
      View bypassItemOne = ViewBindings.findChildViewById(rootView, id);
      if (bypassItemOne == null) {
        break missingId;
      }

      id = ViewIds.bypass_item_two;
      View bypassItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (bypassItemTwo == null) {
        break missingId;
      }

      // The control area, mode and type pairs are checked in that order, as their names sort.
      id = ViewIds.control_area_item_one;
      View controlAreaItemOne = ViewBindings.findChildViewById(rootView, id);
      if (controlAreaItemOne == null) {
        break missingId;
      }

      id = ViewIds.control_area_item_two;
      View controlAreaItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (controlAreaItemTwo == null) {
        break missingId;
      }

      id = ViewIds.control_mode_item_one;
      View controlModeItemOne = ViewBindings.findChildViewById(rootView, id);
      if (controlModeItemOne == null) {
        break missingId;
      }

      id = ViewIds.control_mode_item_two;
      View controlModeItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (controlModeItemTwo == null) {
        break missingId;
      }

      id = ViewIds.control_type_item_one;
      View controlTypeItemOne = ViewBindings.findChildViewById(rootView, id);
      if (controlTypeItemOne == null) {
        break missingId;
      }

      id = ViewIds.control_type_item_two;
      View controlTypeItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (controlTypeItemTwo == null) {
        break missingId;
      }

      // The counting-period pair comes just before the single-letter id d, which "counting" sorts
      // ahead of.
      id = ViewIds.counting_period_item_one;
      View countingPeriodItemOne = ViewBindings.findChildViewById(rootView, id);
      if (countingPeriodItemOne == null) {
        break missingId;
      }

      id = ViewIds.counting_period_item_two;
      View countingPeriodItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (countingPeriodItemTwo == null) {
        break missingId;
      }

      // Because plain "d" sorts before "d4" and "defence", this check falls between the
      // counting-period pair and d4.
      id = ViewIds.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = ViewIds.d4;
      View d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      // The defence-area ids come after d4 because the letter "e" sorts above the digit 4.
      id = ViewIds.defence_area_divider_one;
      View defenceAreaDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (defenceAreaDividerOne == null) {
        break missingId;
      }

      id = ViewIds.defence_area_divider_two;
      View defenceAreaDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (defenceAreaDividerTwo == null) {
        break missingId;
      }

      id = ViewIds.defence_area_item_one;
      View defenceAreaItemOne = ViewBindings.findChildViewById(rootView, id);
      if (defenceAreaItemOne == null) {
        break missingId;
      }

      id = ViewIds.defence_area_item_two;
      View defenceAreaItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (defenceAreaItemTwo == null) {
        break missingId;
      }

      // The delay-setting ids come after the defence-area ones, since "del" sorts above "def".
      id = ViewIds.delay_setting_divider_one;
      View delaySettingDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (delaySettingDividerOne == null) {
        break missingId;
      }

      id = ViewIds.delay_setting_divider_two;
      View delaySettingDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (delaySettingDividerTwo == null) {
        break missingId;
      }

      id = ViewIds.delay_setting_item_one;
      View delaySettingItemOne = ViewBindings.findChildViewById(rootView, id);
      if (delaySettingItemOne == null) {
        break missingId;
      }

      id = ViewIds.delay_setting_item_two;
      View delaySettingItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (delaySettingItemTwo == null) {
        break missingId;
      }

      // Start of the detector ids: delay, then mode, then recovery, each with divider, divider2,
      // layout, layout2, tip and tip2.
      id = ViewIds.detector_delay_divider;
      View detectorDelayDivider = ViewBindings.findChildViewById(rootView, id);
      if (detectorDelayDivider == null) {
        break missingId;
      }

      id = ViewIds.detector_delay_divider2;
      View detectorDelayDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (detectorDelayDivider2 == null) {
        break missingId;
      }

      // A LinearLayout cast: a view that exists but has another class throws ClassCastException
      // rather than breaking to the error.
      id = ViewIds.detector_delay_layout;
      LinearLayout detectorDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (detectorDelayLayout == null) {
        break missingId;
      }

      id = ViewIds.detector_delay_layout2;
      View detectorDelayLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (detectorDelayLayout2 == null) {
        break missingId;
      }

      // A TextView lookup; the tip2 lookup that follows accepts any view class.
      id = ViewIds.detector_delay_tip;
      TextView detectorDelayTip = ViewBindings.findChildViewById(rootView, id);
      if (detectorDelayTip == null) {
        break missingId;
      }

      id = ViewIds.detector_delay_tip2;
      View detectorDelayTip2 = ViewBindings.findChildViewById(rootView, id);
      if (detectorDelayTip2 == null) {
        break missingId;
      }

      id = ViewIds.detector_mode_divider;
      View detectorModeDivider = ViewBindings.findChildViewById(rootView, id);
      if (detectorModeDivider == null) {
        break missingId;
      }

      id = ViewIds.detector_mode_divider2;
      View detectorModeDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (detectorModeDivider2 == null) {
        break missingId;
      }

      // The same LinearLayout cast rule as detector_delay_layout.
      id = ViewIds.detector_mode_layout;
      LinearLayout detectorModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (detectorModeLayout == null) {
        break missingId;
      }

      id = ViewIds.detector_mode_layout2;
      View detectorModeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (detectorModeLayout2 == null) {
        break missingId;
      }

      id = ViewIds.detector_mode_tip;
      TextView detectorModeTip = ViewBindings.findChildViewById(rootView, id);
      if (detectorModeTip == null) {
        break missingId;
      }

      id = ViewIds.detector_mode_tip2;
      View detectorModeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (detectorModeTip2 == null) {
        break missingId;
      }

      id = ViewIds.detector_recovery_divider;
      View detectorRecoveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (detectorRecoveryDivider == null) {
        break missingId;
      }

      id = ViewIds.detector_recovery_divider2;
      View detectorRecoveryDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (detectorRecoveryDivider2 == null) {
        break missingId;
      }

      // The third LinearLayout-typed lookup; the layout2 lookup after it is presence-only.
      id = ViewIds.detector_recovery_layout;
      LinearLayout detectorRecoveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (detectorRecoveryLayout == null) {
        break missingId;
      }

      id = ViewIds.detector_recovery_layout2;
      View detectorRecoveryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (detectorRecoveryLayout2 == null) {
        break missingId;
      }

      id = ViewIds.detector_recovery_tip;
      TextView detectorRecoveryTip = ViewBindings.findChildViewById(rootView, id);
      if (detectorRecoveryTip == null) {
        break missingId;
      }

      id = ViewIds.detector_recovery_tip2;
      View detectorRecoveryTip2 = ViewBindings.findChildViewById(rootView, id);
      if (detectorRecoveryTip2 == null) {
        break missingId;
      }

      // Plain "e" sorts after every "detector" id and before "enable", which places it here.
      id = ViewIds.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = ViewIds.enable_switch;
      View enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = ViewIds.enable_switch2;
      View enableSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch2 == null) {
        break missingId;
      }

      // The extra rows, footers and force-arm ids follow alphabetically; all are presence-only
      // checks.
      id = ViewIds.extra_row_first;
      View extraRowFirst = ViewBindings.findChildViewById(rootView, id);
      if (extraRowFirst == null) {
        break missingId;
      }

      id = ViewIds.extra_row_second;
      View extraRowSecond = ViewBindings.findChildViewById(rootView, id);
      if (extraRowSecond == null) {
        break missingId;
      }

      id = ViewIds.footer_item1;
      View footerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem1 == null) {
        break missingId;
      }

      id = ViewIds.footer_item2;
      View footerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem2 == null) {
        break missingId;
      }

      id = ViewIds.force_arm_divider_one;
      View forceArmDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (forceArmDividerOne == null) {
        break missingId;
      }

      id = ViewIds.force_arm_divider_two;
      View forceArmDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (forceArmDividerTwo == null) {
        break missingId;
      }

      id = ViewIds.force_arm_item_one;
      View forceArmItemOne = ViewBindings.findChildViewById(rootView, id);
      if (forceArmItemOne == null) {
        break missingId;
      }

      id = ViewIds.force_arm_item_two;
      View forceArmItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (forceArmItemTwo == null) {
        break missingId;
      }

      // Plain "h" sorts before "home", so this check precedes the home-mode ids.
      id = ViewIds.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = ViewIds.home_mode_layout_one;
      View homeModeLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (homeModeLayoutOne == null) {
        break missingId;
      }

      id = ViewIds.home_mode_layout_two;
      View homeModeLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (homeModeLayoutTwo == null) {
        break missingId;
      }

      id = ViewIds.home_mode_switch;
      View homeModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homeModeSwitch == null) {
        break missingId;
      }

      id = ViewIds.home_mode_switch2;
      View homeModeSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (homeModeSwitch2 == null) {
        break missingId;
      }

      // The input1 group starts here; "input1_input_type_item" sorts before "input1_item1" because
      // "in" sorts below "it".
      id = ViewIds.input1_input_type_item;
      EditText input1InputTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (input1InputTypeItem == null) {
        break missingId;
      }

      id = ViewIds.input1_item1;
      EditText input1Item1 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item1 == null) {
        break missingId;
      }

      // input1_item10 is checked right after item1 and before item2, because the order is by
      // string, not by number. If both input1_item2 and input1_item10 are missing, the exception
      // names input1_item10.
      id = ViewIds.input1_item10;
      EditText input1Item10 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item10 == null) {
        break missingId;
      }

      id = ViewIds.input1_item11;
      EditText input1Item11 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item11 == null) {
        break missingId;
      }

      id = ViewIds.input1_item12;
      EditText input1Item12 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item12 == null) {
        break missingId;
      }

      id = ViewIds.input1_item13;
      EditText input1Item13 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item13 == null) {
        break missingId;
      }

      id = ViewIds.input1_item14;
      EditText input1Item14 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item14 == null) {
        break missingId;
      }

      id = ViewIds.input1_item15;
      EditText input1Item15 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item15 == null) {
        break missingId;
      }

      id = ViewIds.input1_item16;
      EditText input1Item16 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item16 == null) {
        break missingId;
      }

      id = ViewIds.input1_item17;
      EditText input1Item17 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item17 == null) {
        break missingId;
      }

      // input1_item2 comes only after input1_item17, continuing the string order.
      id = ViewIds.input1_item2;
      EditText input1Item2 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item2 == null) {
        break missingId;
      }

      id = ViewIds.input1_item3;
      EditText input1Item3 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item3 == null) {
        break missingId;
      }

      id = ViewIds.input1_item4;
      EditText input1Item4 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item4 == null) {
        break missingId;
      }

      id = ViewIds.input1_item5;
      EditText input1Item5 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item5 == null) {
        break missingId;
      }

      id = ViewIds.input1_item6;
      EditText input1Item6 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item6 == null) {
        break missingId;
      }

      id = ViewIds.input1_item7;
      EditText input1Item7 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item7 == null) {
        break missingId;
      }

      id = ViewIds.input1_item8;
      EditText input1Item8 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item8 == null) {
        break missingId;
      }

      id = ViewIds.input1_item9;
      EditText input1Item9 = ViewBindings.findChildViewById(rootView, id);
      if (input1Item9 == null) {
        break missingId;
      }

      // The input2 group repeats the same order: input-type item, item1, item10 through item17,
      // then item2 through item9.
      id = ViewIds.input2_input_type_item;
      EditText input2InputTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (input2InputTypeItem == null) {
        break missingId;
      }

      id = ViewIds.input2_item1;
      EditText input2Item1 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item1 == null) {
        break missingId;
      }

      id = ViewIds.input2_item10;
      EditText input2Item10 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item10 == null) {
        break missingId;
      }

      id = ViewIds.input2_item11;
      EditText input2Item11 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item11 == null) {
        break missingId;
      }

      id = ViewIds.input2_item12;
      EditText input2Item12 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item12 == null) {
        break missingId;
      }

      id = ViewIds.input2_item13;
      EditText input2Item13 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item13 == null) {
        break missingId;
      }

      id = ViewIds.input2_item14;
      EditText input2Item14 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item14 == null) {
        break missingId;
      }

      id = ViewIds.input2_item15;
      EditText input2Item15 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item15 == null) {
        break missingId;
      }

      id = ViewIds.input2_item16;
      EditText input2Item16 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item16 == null) {
        break missingId;
      }

      // The last of the two-digit input2 ids; input2_item2 through input2_item9 follow.
      id = ViewIds.input2_item17;
      EditText input2Item17 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item17 == null) {
        break missingId;
      }

      id = ViewIds.input2_item2;
      EditText input2Item2 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item2 == null) {
        break missingId;
      }

      id = ViewIds.input2_item3;
      EditText input2Item3 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item3 == null) {
        break missingId;
      }

      id = ViewIds.input2_item4;
      EditText input2Item4 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item4 == null) {
        break missingId;
      }

      id = ViewIds.input2_item5;
      EditText input2Item5 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item5 == null) {
        break missingId;
      }

      id = ViewIds.input2_item6;
      EditText input2Item6 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item6 == null) {
        break missingId;
      }

      id = ViewIds.input2_item7;
      EditText input2Item7 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item7 == null) {
        break missingId;
      }

      id = ViewIds.input2_item8;
      EditText input2Item8 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item8 == null) {
        break missingId;
      }

      id = ViewIds.input2_item9;
      EditText input2Item9 = ViewBindings.findChildViewById(rootView, id);
      if (input2Item9 == null) {
        break missingId;
      }

      // Checked after all input2 ids, because the underscore character sorts above the digit 2.
      id = ViewIds.input_type_item_one;
      EditText inputTypeItemOne = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeItemOne == null) {
        break missingId;
      }

      // CommonItemView casts for item_control_mode and item_control_type; a plain view under
      // either id throws ClassCastException.
      id = ViewIds.item_control_mode;
      CommonItemView itemControlMode = ViewBindings.findChildViewById(rootView, id);
      if (itemControlMode == null) {
        break missingId;
      }

      id = ViewIds.item_control_type;
      CommonItemView itemControlType = ViewBindings.findChildViewById(rootView, id);
      if (itemControlType == null) {
        break missingId;
      }

      // ImageView casts for both sensor-enable ids; the "iv" prefix sorts after "item".
      id = ViewIds.iv_sensor_enable1;
      ImageView ivSensorEnable1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorEnable1 == null) {
        break missingId;
      }

      id = ViewIds.iv_sensor_enable2;
      ImageView ivSensorEnable2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorEnable2 == null) {
        break missingId;
      }

      // Plain "k" sorts before "key", so this check precedes the key-switch layouts.
      id = ViewIds.k;
      View k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = ViewIds.key_switch_layout_one;
      View keySwitchLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (keySwitchLayoutOne == null) {
        break missingId;
      }

      id = ViewIds.key_switch_layout_two;
      View keySwitchLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (keySwitchLayoutTwo == null) {
        break missingId;
      }

      // The linkage ids come after the key-switch layouts, since "li" sorts above "ke".
      id = ViewIds.linkage_divider_one;
      View linkageDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (linkageDividerOne == null) {
        break missingId;
      }

      id = ViewIds.linkage_divider_two;
      View linkageDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (linkageDividerTwo == null) {
        break missingId;
      }

      id = ViewIds.linkage_item_one;
      View linkageItemOne = ViewBindings.findChildViewById(rootView, id);
      if (linkageItemOne == null) {
        break missingId;
      }

      id = ViewIds.linkage_item_two;
      View linkageItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (linkageItemTwo == null) {
        break missingId;
      }

      // The ids o, p and p3 follow in that order, then the pulse items, since "p3" sorts before
      // "pulse".
      id = ViewIds.o;
      View o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = ViewIds.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = ViewIds.p3;
      View p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = ViewIds.pulse_item_one;
      View pulseItemOne = ViewBindings.findChildViewById(rootView, id);
      if (pulseItemOne == null) {
        break missingId;
      }

      id = ViewIds.pulse_item_two;
      View pulseItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (pulseItemTwo == null) {
        break missingId;
      }

      // The ids q and s are presence-only checks of any view class.
      id = ViewIds.q;
      View q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = ViewIds.s;
      View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      // A TextView lookup; second_input_section right after it is presence-only.
      id = ViewIds.second_input_label;
      TextView secondInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLabel == null) {
        break missingId;
      }

      id = ViewIds.second_input_section;
      View secondInputSection = ViewBindings.findChildViewById(rootView, id);
      if (secondInputSection == null) {
        break missingId;
      }

      // The sensor-setting ids with suffix 2 sort between "second" and "share".
      id = ViewIds.sensor_setting_layout2;
      View sensorSettingLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (sensorSettingLayout2 == null) {
        break missingId;
      }

      id = ViewIds.sensor_setting_tip2;
      View sensorSettingTip2 = ViewBindings.findChildViewById(rootView, id);
      if (sensorSettingTip2 == null) {
        break missingId;
      }

      id = ViewIds.share_setting_divider_one;
      View shareSettingDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (shareSettingDividerOne == null) {
        break missingId;
      }

      // Both share-setting items are cast to CommonItemView, while their divider above was a plain
      // View.
      id = ViewIds.share_setting_item_one;
      CommonItemView shareSettingItemOne = ViewBindings.findChildViewById(rootView, id);
      if (shareSettingItemOne == null) {
        break missingId;
      }

      id = ViewIds.share_setting_item_two;
      CommonItemView shareSettingItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (shareSettingItemTwo == null) {
        break missingId;
      }

      // A TextView lookup for the single-input label, followed by its presence-only section.
      id = ViewIds.single_input_label;
      TextView singleInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (singleInputLabel == null) {
        break missingId;
      }

      id = ViewIds.single_input_section;
      View singleInputSection = ViewBindings.findChildViewById(rootView, id);
      if (singleInputSection == null) {
        break missingId;
      }

      // Plain "t" sorts before "tamper", so this check precedes the tamper-mode ids.
      id = ViewIds.t;
      View t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = ViewIds.tamper_mode_divider;
      View tamperModeDivider = ViewBindings.findChildViewById(rootView, id);
      if (tamperModeDivider == null) {
        break missingId;
      }

      id = ViewIds.tamper_mode_divider2;
      View tamperModeDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tamperModeDivider2 == null) {
        break missingId;
      }

      // The last LinearLayout-typed lookup among the children.
      id = ViewIds.tamper_mode_layout;
      LinearLayout tamperModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tamperModeLayout == null) {
        break missingId;
      }

      id = ViewIds.tamper_mode_layout2;
      View tamperModeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tamperModeLayout2 == null) {
        break missingId;
      }

      id = ViewIds.tamper_mode_tip;
      TextView tamperModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tamperModeTip == null) {
        break missingId;
      }

      id = ViewIds.tamper_mode_tip2;
      View tamperModeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tamperModeTip2 == null) {
        break missingId;
      }

      // From tv_alarm_desc2 through tv_period2, every lookup assigns to a TextView, so both
      // presence and class matter.
      id = ViewIds.tv_alarm_desc2;
      TextView tvAlarmDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDesc2 == null) {
        break missingId;
      }

      id = ViewIds.tv_alarm_name2;
      TextView tvAlarmName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName2 == null) {
        break missingId;
      }

      id = ViewIds.tv_delay_one;
      TextView tvDelayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayOne == null) {
        break missingId;
      }

      id = ViewIds.tv_delay_two;
      TextView tvDelayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTwo == null) {
        break missingId;
      }

      id = ViewIds.tv_detector_type;
      TextView tvDetectorType = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectorType == null) {
        break missingId;
      }

      id = ViewIds.tv_detector_type2;
      TextView tvDetectorType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectorType2 == null) {
        break missingId;
      }

      id = ViewIds.tv_input_type;
      TextView tvInputType = ViewBindings.findChildViewById(rootView, id);
      if (tvInputType == null) {
        break missingId;
      }

      id = ViewIds.tv_input_type2;
      TextView tvInputType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInputType2 == null) {
        break missingId;
      }

      id = ViewIds.tv_input_type_one;
      TextView tvInputTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTypeOne == null) {
        break missingId;
      }

      // The period TextViews end the tv_ run; u, v and w follow.
      id = ViewIds.tv_period1;
      TextView tvPeriod1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod1 == null) {
        break missingId;
      }

      id = ViewIds.tv_period2;
      TextView tvPeriod2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod2 == null) {
        break missingId;
      }

      id = ViewIds.u;
      View u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = ViewIds.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The final lookup. If it succeeds, every id that bind requires is present in the tree.
      id = ViewIds.w;
      View w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      // The root cast can still throw ClassCastException here, after all lookups pass, if rootView
      // is not a LinearLayout. The arguments must follow the constructor's parameter order
      // exactly: many neighbours share the type View, so a swapped pair would compile and store
      // views in the wrong fields.
      return new ActivityGlassBreakExternalInputBinding((LinearLayout) rootView, C4, D4, G4, H4, I4,
          J4, K4, L4, alarmModeLayout2, alarmModeText2, alarmSettingDividerOne,
          alarmSettingDividerTwo, alarmSettingItemOne, alarmSettingItemTwo, bottomDividerOne,
          bottomDividerTwo, bypassDividerOne, bypassDividerTwo, bypassItemOne, bypassItemTwo,
          controlAreaItemOne, controlAreaItemTwo, controlModeItemOne, controlModeItemTwo,
          controlTypeItemOne, controlTypeItemTwo, countingPeriodItemOne, countingPeriodItemTwo, d,
          d4, defenceAreaDividerOne, defenceAreaDividerTwo, defenceAreaItemOne, defenceAreaItemTwo,
          delaySettingDividerOne, delaySettingDividerTwo, delaySettingItemOne, delaySettingItemTwo,
          detectorDelayDivider, detectorDelayDivider2, detectorDelayLayout, detectorDelayLayout2,
          detectorDelayTip, detectorDelayTip2, detectorModeDivider, detectorModeDivider2,
          detectorModeLayout, detectorModeLayout2, detectorModeTip, detectorModeTip2,
          detectorRecoveryDivider, detectorRecoveryDivider2, detectorRecoveryLayout,
          detectorRecoveryLayout2, detectorRecoveryTip, detectorRecoveryTip2, e, enableSwitch,
          enableSwitch2, extraRowFirst, extraRowSecond, footerItem1, footerItem2,
          forceArmDividerOne, forceArmDividerTwo, forceArmItemOne, forceArmItemTwo, h,
          homeModeLayoutOne, homeModeLayoutTwo, homeModeSwitch, homeModeSwitch2,
          input1InputTypeItem, input1Item1, input1Item10, input1Item11, input1Item12, input1Item13,
          input1Item14, input1Item15, input1Item16, input1Item17, input1Item2, input1Item3,
          input1Item4, input1Item5, input1Item6, input1Item7, input1Item8, input1Item9,
          input2InputTypeItem, input2Item1, input2Item10, input2Item11, input2Item12, input2Item13,
          input2Item14, input2Item15, input2Item16, input2Item17, input2Item2, input2Item3,
          input2Item4, input2Item5, input2Item6, input2Item7, input2Item8, input2Item9,
          inputTypeItemOne, itemControlMode, itemControlType, ivSensorEnable1, ivSensorEnable2, k,
          keySwitchLayoutOne, keySwitchLayoutTwo, linkageDividerOne, linkageDividerTwo,
          linkageItemOne, linkageItemTwo, o, p, p3, pulseItemOne, pulseItemTwo, q, s,
          secondInputLabel, secondInputSection, sensorSettingLayout2, sensorSettingTip2,
          shareSettingDividerOne, shareSettingItemOne, shareSettingItemTwo, singleInputLabel,
          singleInputSection, t, tamperModeDivider, tamperModeDivider2, tamperModeLayout,
          tamperModeLayout2, tamperModeTip, tamperModeTip2, tvAlarmDesc2, tvAlarmName2, tvDelayOne,
          tvDelayTwo, tvDetectorType, tvDetectorType2, tvInputType, tvInputType2, tvInputTypeOne,
          tvPeriod1, tvPeriod2, u, v, w);
    }
    // Reached only through a break. getResourceName turns the id left in id into its
    // "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view. For example, if only tv_period2 is absent, the
    // text ends with ":id/tv_period2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
