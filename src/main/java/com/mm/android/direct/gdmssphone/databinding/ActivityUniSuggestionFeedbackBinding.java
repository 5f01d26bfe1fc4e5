/*
 * Builds a typed holder for the suggestion-and-feedback screen, whose root is a LinearLayout.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing view
 * to bind. Both routes end in bind, which looks up each required child by id and fails fast if any
 * is absent. The result keeps direct references to three item rows and a nested TitleBinding, so
 * callers do not have to search the view tree again.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityUniSuggestionFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonItemView feedbackSuggestion;

  @NonNull
  public final CommonItemView settingSystemLog;

  @NonNull
  public final TitleBinding titleBinding;

  @NonNull
  public final CommonItemView uploadLog;

  /**
   * Only bind calls this constructor, after it has checked that every argument was found.
   */
  private ActivityUniSuggestionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CommonItemView feedbackSuggestion, @NonNull CommonItemView settingSystemLog,
      @NonNull TitleBinding titleBinding, @NonNull CommonItemView uploadLog) {
    this.rootView = rootView;
    this.feedbackSuggestion = feedbackSuggestion;
    this.settingSystemLog = settingSystemLog;
    this.titleBinding = titleBinding;
    this.uploadLog = uploadLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniSuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniSuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the parent only supplies layout params; attaching is
    // done separately below.
    View root = inflater.inflate(LayoutIds.activity_uni_suggestion_feedback, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniSuggestionFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id set to the
    // first child that was not found.
    missingId: {
      id = ViewIds.feedback_suggestion;
      CommonItemView feedbackSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSuggestion == null) {
        break missingId;
      }

      id = ViewIds.setting_system_log;
      CommonItemView settingSystemLog = ViewBindings.findChildViewById(rootView, id);
      if (settingSystemLog == null) {
        break missingId;
      }

      id = ViewIds.title;
      // The title is found as a plain View and then wrapped in its own binding instead of being
      // stored directly.
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      TitleBinding binding_titleBinding = TitleBinding.bind(titleBinding);

      id = ViewIds.upload_log;
      CommonItemView uploadLog = ViewBindings.findChildViewById(rootView, id);
      if (uploadLog == null) {
        break missingId;
      }

      return new ActivityUniSuggestionFeedbackBinding((LinearLayout) rootView, feedbackSuggestion,
          settingSystemLog, binding_titleBinding, uploadLog);
    }
    // For example, if title is missing, id still equals ViewIds.title here and upload_log is never
    // searched, so the message names the title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
