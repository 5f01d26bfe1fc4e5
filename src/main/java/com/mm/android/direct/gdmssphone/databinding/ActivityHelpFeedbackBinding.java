/*
 * Binds the activity_help_feedback layout: a LinearLayout root with miv feedback, miv help,
 * title binding and user manual, reached as typed fields (title binding wrapped in its own
 * binding). inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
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

import com.mm.android.mobilecommon.widget.itemview.MultiItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Holds the views of one inflated activity_help_feedback tree. The constructor is private, so
 * instances come only from bind, and every field is non-null once an instance exists.
 */
public final class ActivityHelpFeedbackBinding implements ViewBinding {
  /**
   * The layout's root, stored already cast to LinearLayout and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiItemView mivFeedback;

  @NonNull
  public final MultiItemView mivHelp;

  /**
   * Holds the binding that TitleBinding.bind built from the view found under title_binding, not
   * that view itself.
   */
  @NonNull
  public final TitleBinding titleBinding;

  @NonNull
  public final View userManual;

  private ActivityHelpFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MultiItemView mivFeedback,
      @NonNull MultiItemView mivHelp,
      @NonNull TitleBinding titleBinding,
      @NonNull View userManual) {
    this.rootView = rootView;
    this.mivFeedback = mivFeedback;
    this.mivHelp = mivHelp;
    this.titleBinding = titleBinding;
    this.userManual = userManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout params against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(LayoutIds.activity_help_feedback, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the code that reports the current value of id, so id must
    // be set before each lookup.
    missingId: {
      id = ViewIds.miv_feedback;
      MultiItemView mivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (mivFeedback == null) {
        break missingId;
      }

      id = ViewIds.miv_help;
      MultiItemView mivHelp = ViewBindings.findChildViewById(rootView, id);
      if (mivHelp == null) {
        break missingId;
      }

      id = ViewIds.title_binding;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      TitleBinding binding_titleBinding = TitleBinding.bind(titleBinding);

      id = ViewIds.user_manual;
      View userManual = ViewBindings.findChildViewById(rootView, id);
      if (userManual == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if bind was
      // given a root that is not a LinearLayout.
      return new ActivityHelpFeedbackBinding((LinearLayout) rootView, mivFeedback, mivHelp,
          binding_titleBinding, userManual);
    }
    // Lookups stop at the first null, so if miv_help and user_manual were both absent, the message
    // would name only miv_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
