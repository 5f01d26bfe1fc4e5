/*
 * Binds the activity_arc_area_detail layout: a LinearLayout root with add sensor, content
 * layout, empty view, input recycler view, output recycler view and 3 more views, reached as
 * typed fields. inflate creates the tree from the layout resource and hands the root to bind;
 * bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds eight views of one inflated tree, built only by bind because the constructor is private.
 */
public final class ActivityArcAreaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addSensor is typed as a plain View, so the layout may use any view class under add_sensor.
   */
  @NonNull
  public final View addSensor;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * The two RecyclerViews are told apart only by their ids, input_recycler_view and
   * output_recycler_view.
   */
  @NonNull
  public final RecyclerView inputRecyclerView;

  @NonNull
  public final RecyclerView outputRecyclerView;

  @NonNull
  public final TextView outputTip;

  @NonNull
  public final TextView sensorCount;

  @NonNull
  public final CommonTitle title;

  private ActivityArcAreaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View addSensor,
      @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout emptyView,
      @NonNull RecyclerView inputRecyclerView,
      @NonNull RecyclerView outputRecyclerView,
      @NonNull TextView outputTip,
      @NonNull TextView sensorCount,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.addSensor = addSensor;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.inputRecyclerView = inputRecyclerView;
    this.outputRecyclerView = outputRecyclerView;
    this.outputTip = outputTip;
    this.sensorCount = sensorCount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcAreaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout parameters on the layout's root are dropped, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcAreaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself, so the returned view is its root; attaching
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_arc_area_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcAreaDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so once the labelled block is left by a break it still holds
    // the id that failed.
    int id;
    missingId: {
      id = ViewIds.add_sensor;
      // findChildViewById searches only the children of rootView, so an id set on the root itself
      // is not found here.
      View addSensor = ViewBindings.findChildViewById(rootView, id);
      if (addSensor == null) {
        break missingId;
      }

      // The id constant is ViewIds.contentLayout, spelled like the field, unlike the snake-case
      // ids around it.
      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.empty_view;
      // The lookup's result is cast to ConstraintLayout on assignment, so another view class under
      // empty_view throws ClassCastException rather than reaching the missing-view message.
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.input_recycler_view;
      RecyclerView inputRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inputRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.output_recycler_view;
      RecyclerView outputRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (outputRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.output_tip;
      TextView outputTip = ViewBindings.findChildViewById(rootView, id);
      if (outputTip == null) {
        break missingId;
      }

      id = ViewIds.sensor_count;
      TextView sensorCount = ViewBindings.findChildViewById(rootView, id);
      if (sensorCount == null) {
        break missingId;
      }

      // title is looked up last: if empty_view and title are both absent, the exception names
      // empty_view only.
      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the lookup order, and the root cast fails with ClassCastException for a
      // root other than LinearLayout.
      return new ActivityArcAreaDetailBinding((LinearLayout) rootView, addSensor, contentLayout,
          emptyView, inputRecyclerView, outputRecyclerView, outputTip, sensorCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the resource in package:type/entry form, from getResourceName above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
