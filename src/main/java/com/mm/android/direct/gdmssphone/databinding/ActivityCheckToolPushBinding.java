/*
 * Binds the activity_check_tool_push layout: a LinearLayout root with complete layout,
 * complete text, dev tree title, frequency image, frequency text and 8 more views, reached as
 * typed fields (dev tree title wrapped in its own binding). inflate creates the tree from the
 * layout resource and hands the root to bind; bind looks each view up by id and throws naming
 * the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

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

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so a binding keeps one fixed set of views for the tree it was built on.
 */
public final class ActivityCheckToolPushBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout there; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final TextView completeText;

  /**
   * Holds the TitleBinding built over the included title view rather than the view itself, so the
   * title's inner views are reached through this object.
   */
  @NonNull
  public final TitleBinding devTreeTitle;

  @NonNull
  public final ImageView frequencyImage;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout problemsLayout;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView subscribeImage;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final ImageView timeImage;

  @NonNull
  public final TextView timeText;

  /**
   * Only stores references; every null check has already been made in bind before this is called.
   */
  private ActivityCheckToolPushBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout completeLayout,
      @NonNull TextView completeText,
      @NonNull TitleBinding devTreeTitle,
      @NonNull ImageView frequencyImage,
      @NonNull TextView frequencyText,
      @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout problemsLayout,
      @NonNull ImageView resultImage,
      @NonNull TextView resultText,
      @NonNull ImageView subscribeImage,
      @NonNull TextView subscribeText,
      @NonNull ImageView timeImage,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.completeLayout = completeLayout;
    this.completeText = completeText;
    this.devTreeTitle = devTreeTitle;
    this.frequencyImage = frequencyImage;
    this.frequencyText = frequencyText;
    this.headerLayout = headerLayout;
    this.problemsLayout = problemsLayout;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.subscribeImage = subscribeImage;
    this.subscribeText = subscribeText;
    this.timeImage = timeImage;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckToolPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and comes
    // back detached; the caller is responsible for placing getRoot in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckToolPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so layout params can be built from it; attach is always
    // false here so that the inflater returns the inflated root itself, which bind needs, and not
    // the parent it would return when attaching.
    View root = inflater.inflate(LayoutIds.activity_check_tool_push, parent, false);
    // Precondition: with attachToParent true, parent must be non-null, or addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckToolPushBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the message below names.
    int id;
    // Every failed lookup breaks out of this block; reaching the return inside means all thirteen
    // views were found.
    missingId: {
      id = ViewIds.complete_layout;
      // findChildViewById has a generic return type, so this assignment casts to LinearLayout; a
      // view of another class under this id throws ClassCastException instead of breaking out.
      LinearLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = ViewIds.complete_text;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = ViewIds.dev_tree_title;
      View devTreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (devTreeTitle == null) {
        break missingId;
      }
      // The included view found above is passed to TitleBinding.bind, and that binding, not the
      // raw view, goes to the constructor; it runs before frequency_image is looked up.
      TitleBinding binding_devTreeTitle = TitleBinding.bind(devTreeTitle);

      id = ViewIds.frequency_image;
      ImageView frequencyImage = ViewBindings.findChildViewById(rootView, id);
      if (frequencyImage == null) {
        break missingId;
      }

      id = ViewIds.frequency_text;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so if both header_layout and
      // time_image are absent, only header_layout is reported.
      id = ViewIds.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.problems_layout;
      LinearLayout problemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemsLayout == null) {
        break missingId;
      }

      id = ViewIds.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = ViewIds.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = ViewIds.subscribe_image;
      ImageView subscribeImage = ViewBindings.findChildViewById(rootView, id);
      if (subscribeImage == null) {
        break missingId;
      }

      id = ViewIds.subscribe_text;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      id = ViewIds.time_image;
      ImageView timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root throws ClassCastException
      // here, only after every lookup has succeeded.
      return new ActivityCheckToolPushBinding((LinearLayout) rootView, completeLayout, completeText,
          binding_devTreeTitle, frequencyImage, frequencyText, headerLayout, problemsLayout,
          resultImage, resultText, subscribeImage, subscribeText, timeImage, timeText);
    }
    // Reached only through a break; if complete_text were absent, id would still hold its value
    // and getResourceName would give a name of the form package:id/complete_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported at bind time instead of being left as a null field to fail on
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
