/*
 * Binds the activity_part_channel_status layout: a LinearLayout root with channel chime icon,
 * channel chime layout, channel entry delay layout, channel entry delay value, channel exit
 * delay layout and 15 more views, reached as typed fields (title wrapped in its own binding).
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds twenty child views plus the root. Most rows come as a LinearLayout container and a
 * TextView whose names match, for example channelEntryDelayLayout and channelEntryDelayValue, and
 * some rows have only the TextView. Only the names link the two; the code here sets up no link.
 */
public final class ActivityPartChannelStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView among the fields; every other child is a LinearLayout, a TextView, the
   * refresh layout or the nested title binding.
   */
  @NonNull
  public final ImageView channelChimeIcon;

  @NonNull
  public final LinearLayout channelChimeLayout;

  @NonNull
  public final LinearLayout channelEntryDelayLayout;

  @NonNull
  public final TextView channelEntryDelayValue;

  @NonNull
  public final LinearLayout channelExitDelayLayout;

  @NonNull
  public final TextView channelExitDelayValue;

  /**
   * channelForbidStateValue, channelIndexValue, channelPartNameValue and channelTypeValue have no
   * matching container field; only the TextView is bound for those rows.
   */
  @NonNull
  public final TextView channelForbidStateValue;

  @NonNull
  public final LinearLayout channelFullDayAlarmLayout;

  @NonNull
  public final TextView channelFullDayAlarmValue;

  @NonNull
  public final TextView channelIndexValue;

  @NonNull
  public final LinearLayout channelInputStateLayout;

  @NonNull
  public final TextView channelInputStateValue;

  @NonNull
  public final LinearLayout channelOutputStateLayout;

  @NonNull
  public final TextView channelOutputStateValue;

  @NonNull
  public final TextView channelPartNameValue;

  @NonNull
  public final LinearLayout channelSideStateLayout;

  @NonNull
  public final TextView channelSideStateValue;

  @NonNull
  public final TextView channelTypeValue;

  /**
   * The refresh layout is looked up under the same id name as in the other bindings, and any view
   * found under refresh_layout must be a SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding, so the title's own children are reached through this field and not looked up
   * here.
   */
  @NonNull
  public final AlarmgatewayModuleTitleBinding title;

  /**
   * Private, with twenty-one parameters that bind must pass in exactly this order. Many are the
   * same type (seven LinearLayouts and eleven TextViews), so the compiler cannot catch two swapped
   * arguments. A swap would put one row's text into another row's view. When adding a view, change
   * the field, this parameter list, these assignments and the call in bind together.
   */
  private ActivityPartChannelStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView channelChimeIcon,
      @NonNull LinearLayout channelChimeLayout,
      @NonNull LinearLayout channelEntryDelayLayout,
      @NonNull TextView channelEntryDelayValue,
      @NonNull LinearLayout channelExitDelayLayout,
      @NonNull TextView channelExitDelayValue,
      @NonNull TextView channelForbidStateValue,
      @NonNull LinearLayout channelFullDayAlarmLayout,
      @NonNull TextView channelFullDayAlarmValue,
      @NonNull TextView channelIndexValue,
      @NonNull LinearLayout channelInputStateLayout,
      @NonNull TextView channelInputStateValue,
      @NonNull LinearLayout channelOutputStateLayout,
      @NonNull TextView channelOutputStateValue,
      @NonNull TextView channelPartNameValue,
      @NonNull LinearLayout channelSideStateLayout,
      @NonNull TextView channelSideStateValue,
      @NonNull TextView channelTypeValue,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AlarmgatewayModuleTitleBinding title) {
    this.rootView = rootView;
    this.channelChimeIcon = channelChimeIcon;
    this.channelChimeLayout = channelChimeLayout;
    this.channelEntryDelayLayout = channelEntryDelayLayout;
    this.channelEntryDelayValue = channelEntryDelayValue;
    this.channelExitDelayLayout = channelExitDelayLayout;
    this.channelExitDelayValue = channelExitDelayValue;
    this.channelForbidStateValue = channelForbidStateValue;
    this.channelFullDayAlarmLayout = channelFullDayAlarmLayout;
    this.channelFullDayAlarmValue = channelFullDayAlarmValue;
    this.channelIndexValue = channelIndexValue;
    this.channelInputStateLayout = channelInputStateLayout;
    this.channelInputStateValue = channelInputStateValue;
    this.channelOutputStateLayout = channelOutputStateLayout;
    this.channelOutputStateValue = channelOutputStateValue;
    this.channelPartNameValue = channelPartNameValue;
    this.channelSideStateLayout = channelSideStateLayout;
    this.channelSideStateValue = channelSideStateValue;
    this.channelTypeValue = channelTypeValue;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartChannelStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartChannelStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand if asked, so the view that reaches bind
    // is the layout's own root in either case.
    View root = inflater.inflate(LayoutIds.activity_part_channel_status, parent, false);
    // Needs a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartChannelStatusBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the return and reaches the throw, with id still set to the
    // view that failed, so later ids are never looked up.
    missingId: {
      // The twenty lookups run in this fixed order. If channel_index_value and title are both
      // missing, only channel_index_value is reported, because the search stops at the first null.
      id = ViewIds.channel_chime_icon;
      // The result is cast to the local's declared type, so a view of the wrong class under this
      // id throws ClassCastException, not the missing-view exception.
      ImageView channelChimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelChimeIcon == null) {
        break missingId;
      }

      id = ViewIds.channel_chime_layout;
      LinearLayout channelChimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelChimeLayout == null) {
        break missingId;
      }

      id = ViewIds.channel_entry_delay_layout;
      LinearLayout channelEntryDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelEntryDelayLayout == null) {
        break missingId;
      }

      id = ViewIds.channel_entry_delay_value;
      TextView channelEntryDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (channelEntryDelayValue == null) {
        break missingId;
      }

      id = ViewIds.channel_exit_delay_layout;
      LinearLayout channelExitDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelExitDelayLayout == null) {
        break missingId;
      }

      id = ViewIds.channel_exit_delay_value;
      TextView channelExitDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (channelExitDelayValue == null) {
        break missingId;
      }

      // channel_forbid_state_value is looked up without a container, unlike the entry and exit
      // delay rows before it.
      id = ViewIds.channel_forbid_state_value;
      TextView channelForbidStateValue = ViewBindings.findChildViewById(rootView, id);
      if (channelForbidStateValue == null) {
        break missingId;
      }

      id = ViewIds.channel_full_day_alarm_layout;
      LinearLayout channelFullDayAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelFullDayAlarmLayout == null) {
        break missingId;
      }

      id = ViewIds.channel_full_day_alarm_value;
      TextView channelFullDayAlarmValue = ViewBindings.findChildViewById(rootView, id);
      if (channelFullDayAlarmValue == null) {
        break missingId;
      }

      id = ViewIds.channel_index_value;
      TextView channelIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (channelIndexValue == null) {
        break missingId;
      }

      id = ViewIds.channel_input_state_layout;
      LinearLayout channelInputStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelInputStateLayout == null) {
        break missingId;
      }

      id = ViewIds.channel_input_state_value;
      TextView channelInputStateValue = ViewBindings.findChildViewById(rootView, id);
      if (channelInputStateValue == null) {
        break missingId;
      }

      id = ViewIds.channel_output_state_layout;
      LinearLayout channelOutputStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelOutputStateLayout == null) {
        break missingId;
      }

      id = ViewIds.channel_output_state_value;
      TextView channelOutputStateValue = ViewBindings.findChildViewById(rootView, id);
      if (channelOutputStateValue == null) {
        break missingId;
      }

      id = ViewIds.channel_part_name_value;
      TextView channelPartNameValue = ViewBindings.findChildViewById(rootView, id);
      if (channelPartNameValue == null) {
        break missingId;
      }

      id = ViewIds.channel_side_state_layout;
      LinearLayout channelSideStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelSideStateLayout == null) {
        break missingId;
      }

      id = ViewIds.channel_side_state_value;
      TextView channelSideStateValue = ViewBindings.findChildViewById(rootView, id);
      if (channelSideStateValue == null) {
        break missingId;
      }

      id = ViewIds.channel_type_value;
      TextView channelTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (channelTypeValue == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The last lookup. It is read as a plain View because it is wrapped whole into a binding
      // below, not cast to a widget class.
      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binds the title's own children; the wrapper, not the raw view, is what gets stored.
      AlarmgatewayModuleTitleBinding binding_title = AlarmgatewayModuleTitleBinding.bind(title);

      // Reached only when all twenty lookups returned views. The arguments follow the
      // constructor's parameter order, and the root cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityPartChannelStatusBinding((LinearLayout) rootView, channelChimeIcon,
          channelChimeLayout, channelEntryDelayLayout, channelEntryDelayValue,
          channelExitDelayLayout, channelExitDelayValue, channelForbidStateValue,
          channelFullDayAlarmLayout, channelFullDayAlarmValue, channelIndexValue,
          channelInputStateLayout, channelInputStateValue, channelOutputStateLayout,
          channelOutputStateValue, channelPartNameValue, channelSideStateLayout,
          channelSideStateValue, channelTypeValue, refreshLayout, binding_title);
    }
    // getResourceName maps the failing numeric id back to its "package:id/entry" name. For
    // example, a missing channel_type_value gives a message ending in "id/channel_type_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
