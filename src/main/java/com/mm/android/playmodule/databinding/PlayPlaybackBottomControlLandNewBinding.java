/*
 * Binds the views of a landscape playback bottom-control layout to typed fields, so callers reach
 * them without repeated lookups. Callers either pass an existing view tree to bind, or let inflate
 * add the layout to a parent and then bind that parent. bind looks up twenty required children in
 * a fixed order and builds the binding only when all of them are found. The first absent child
 * stops the search and raises an exception that names it. Every field is final and set once in the
 * private constructor, so a binding never changes after it is created.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.playphone.playback.camera.controlviews.PBLandRecordView;
import com.mm.android.playphone.playback.camera.controlviews.RecordTypeView;
import com.mm.android.playphone.playback.camera.controlviews.land.PBCalendarLand;
import com.mm.android.playphone.playback.camera.controlviews.land.PBTimeSelectView;
import com.mm.android.playphone.views.AlphaImageView;
import com.mm.android.playphone.views.PlayOperationView;
import com.mm.android.playphone.views.SeekbarViewOnPlayback;
import com.galtedex.core.ui.timebar.RecordTimeLineView;

import app.ui.res.ResourceIds;
import app.ids.ViewIds;

public final class PlayPlaybackBottomControlLandNewBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns; after inflate this is the parent group rather
   * than a newly created child.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AlphaImageView streamSize;

  @NonNull
  public final PBCalendarLand calendarView;

  @NonNull
  public final PBLandRecordView landRecordView;

  @NonNull
  public final PBTimeSelectView timeSelector;

  @NonNull
  public final RecordTypeView typeSelector;

  @NonNull
  public final LinearLayout operationBottom;

  @NonNull
  public final LinearLayout operationBottomContainer;

  @NonNull
  public final LinearLayout seekbarLayout;

  @NonNull
  public final PlayOperationView leftOperationView;

  @NonNull
  public final RecordTimeLineView playBackSeekBarHor;

  @NonNull
  public final ImageView playbackCalendarHor;

  @NonNull
  public final ImageView playbackMenuCloseHor;

  @NonNull
  public final ImageView playbackRecordInfo;

  @NonNull
  public final PlayOperationView rightOperationView;

  @NonNull
  public final SeekbarViewOnPlayback seekBarInTopBottomMode;

  @NonNull
  public final ImageView showPlaybackSeekbarIv;

  @NonNull
  public final ImageView speedClose;

  @NonNull
  public final RecyclerView speedRl;

  @NonNull
  public final LinearLayout speedView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several parameters share a type (ImageView, LinearLayout, PlayOperationView), so a change to
   * their order here or in bind would still compile but would wire the wrong view to a field.
   */
  private PlayPlaybackBottomControlLandNewBinding(@NonNull View rootView,
      @NonNull FrameLayout container, @NonNull AlphaImageView streamSize,
      @NonNull PBCalendarLand calendarView, @NonNull PBLandRecordView landRecordView,
      @NonNull PBTimeSelectView timeSelector, @NonNull RecordTypeView typeSelector,
      @NonNull LinearLayout operationBottom, @NonNull LinearLayout operationBottomContainer,
      @NonNull LinearLayout seekbarLayout, @NonNull PlayOperationView leftOperationView,
      @NonNull RecordTimeLineView playBackSeekBarHor, @NonNull ImageView playbackCalendarHor,
      @NonNull ImageView playbackMenuCloseHor, @NonNull ImageView playbackRecordInfo,
      @NonNull PlayOperationView rightOperationView,
      @NonNull SeekbarViewOnPlayback seekBarInTopBottomMode, @NonNull ImageView showPlaybackSeekbarIv,
      @NonNull ImageView speedClose, @NonNull RecyclerView speedRl,
      @NonNull LinearLayout speedView) {
    this.rootView = rootView;
    this.container = container;
    this.streamSize = streamSize;
    this.calendarView = calendarView;
    this.landRecordView = landRecordView;
    this.timeSelector = timeSelector;
    this.typeSelector = typeSelector;
    this.operationBottom = operationBottom;
    this.operationBottomContainer = operationBottomContainer;
    this.seekbarLayout = seekbarLayout;
    this.leftOperationView = leftOperationView;
    this.playBackSeekBarHor = playBackSeekBarHor;
    this.playbackCalendarHor = playbackCalendarHor;
    this.playbackMenuCloseHor = playbackMenuCloseHor;
    this.playbackRecordInfo = playbackRecordInfo;
    this.rightOperationView = rightOperationView;
    this.seekBarInTopBottomMode = seekBarInTopBottomMode;
    this.showPlaybackSeekbarIv = showPlaybackSeekbarIv;
    this.speedClose = speedClose;
    this.speedRl = speedRl;
    this.speedView = speedView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayPlaybackBottomControlLandNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is assigned before each search so that, after a break, it
    // names the view that was missing.
    int id;
    // Labeled block: any break skips the return and falls through to the error path, so the
    // constructor runs only when every lookup succeeded.
    missingId: {
      id = ViewIds.container;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; the generic assignment casts the result, so a view of another type under this id
      // fails with ClassCastException instead of null.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Example: if container was found but this lookup returns null, id stays iv_stream_size and
      // the exception names that resource, even if later views are also absent.
      id = ViewIds.iv_stream_size;
      AlphaImageView streamSize = ViewBindings.findChildViewById(rootView, id);
      if (streamSize == null) {
        break missingId;
      }

      id = ViewIds.land_calendar_view;
      PBCalendarLand calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.land_record_view;
      PBLandRecordView landRecordView = ViewBindings.findChildViewById(rootView, id);
      if (landRecordView == null) {
        break missingId;
      }

      id = ViewIds.land_time_selector;
      PBTimeSelectView timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      id = ViewIds.land_type_selector;
      RecordTypeView typeSelector = ViewBindings.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }

      id = ViewIds.layout_operation_bottom;
      LinearLayout operationBottom = ViewBindings.findChildViewById(rootView, id);
      if (operationBottom == null) {
        break missingId;
      }

      id = ViewIds.layout_operation_bottom_container;
      LinearLayout operationBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationBottomContainer == null) {
        break missingId;
      }

      id = ViewIds.layout_seekbar;
      LinearLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = ViewIds.left_operation_view;
      PlayOperationView leftOperationView = ViewBindings.findChildViewById(rootView, id);
      if (leftOperationView == null) {
        break missingId;
      }

      id = ViewIds.playBackSeekBar_hor;
      RecordTimeLineView playBackSeekBarHor = ViewBindings.findChildViewById(rootView, id);
      if (playBackSeekBarHor == null) {
        break missingId;
      }

      id = ViewIds.playback_calendar_hor;
      ImageView playbackCalendarHor = ViewBindings.findChildViewById(rootView, id);
      if (playbackCalendarHor == null) {
        break missingId;
      }

      id = ViewIds.playback_menuclose_hor;
      ImageView playbackMenuCloseHor = ViewBindings.findChildViewById(rootView, id);
      if (playbackMenuCloseHor == null) {
        break missingId;
      }

      id = ViewIds.playback_record_info;
      ImageView playbackRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (playbackRecordInfo == null) {
        break missingId;
      }

      id = ViewIds.right_operation_view;
      PlayOperationView rightOperationView = ViewBindings.findChildViewById(rootView, id);
      if (rightOperationView == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_in_top_bottom_mode;
      SeekbarViewOnPlayback seekBarInTopBottomMode = ViewBindings.findChildViewById(rootView, id);
      if (seekBarInTopBottomMode == null) {
        break missingId;
      }

      id = ViewIds.show_playback_seekbar_iv;
      ImageView showPlaybackSeekbarIv = ViewBindings.findChildViewById(rootView, id);
      if (showPlaybackSeekbarIv == null) {
        break missingId;
      }

      id = ViewIds.speed_close;
      ImageView speedClose = ViewBindings.findChildViewById(rootView, id);
      if (speedClose == null) {
        break missingId;
      }

      id = ViewIds.speed_rl;
      RecyclerView speedRl = ViewBindings.findChildViewById(rootView, id);
      if (speedRl == null) {
        break missingId;
      }

      id = ViewIds.speed_view;
      LinearLayout speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views, so every @NonNull field is
      // filled.
      return new PlayPlaybackBottomControlLandNewBinding(rootView, container, streamSize,
          calendarView, landRecordView, timeSelector, typeSelector, operationBottom,
          operationBottomContainer, seekbarLayout, leftOperationView, playBackSeekBarHor,
          playbackCalendarHor, playbackMenuCloseHor, playbackRecordInfo, rightOperationView,
          seekBarInTopBottomMode, showPlaybackSeekbarIv, speedClose, speedRl, speedView);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayPlaybackBottomControlLandNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // here with a clear message instead of failing inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's views into parent, which
    // is why bind then runs on parent itself.
    inflater.inflate(ResourceIds.play_playback_bottom_control_land_new, parent);
    // The resulting binding's root is parent, and the lookups in bind search the whole subtree of
    // parent, not only the views just inflated.
    return bind(parent);
  }
}
