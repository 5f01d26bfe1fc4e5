/*
 * Wraps the fragment_land_history_record layout: previous and next controls, a record-type icon, a
 * date label, a record timeline view and a no-record layout. inflate creates the view and passes
 * it to bind, which finds each child by id in a fixed order and either returns a complete binding
 * or throws naming the first view it could not find. The root is a LinearLayout reached only
 * through getRoot.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.StateImageView;
import com.galtedex.core.ui.timebar.RecordTimeLineView;

import app.res5.LayoutIds;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public final class FragmentLandHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;
  @NonNull
  public final StateImageView nextButton;
  @NonNull
  public final AppCompatImageView previousButton;
  @NonNull
  public final AppCompatImageView recordTypeImage;
  @NonNull
  public final LinearLayout layoutNoRecord;
  @NonNull
  public final RecordTimeLineView recordView;
  @NonNull
  public final TextView dateText;

  private FragmentLandHistoryRecordBinding(@NonNull LinearLayout root,
                                           @NonNull StateImageView nextButton,
                                           @NonNull AppCompatImageView previousButton,
                                           @NonNull AppCompatImageView recordTypeImage,
                                           @NonNull LinearLayout layoutNoRecord,
                                           @NonNull RecordTimeLineView recordView,
                                           @NonNull TextView dateText) {
    this.root = root;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.recordTypeImage = recordTypeImage;
    this.layoutNoRecord = layoutNoRecord;
    this.recordView = recordView;
    this.dateText = dateText;
  }

  @NonNull
  public static FragmentLandHistoryRecordBinding bind(@NonNull View rootView) {
    // Set before every lookup so that the throw after the block can report which id failed.
    int id;
    // A failed lookup breaks to the shared throw; reaching the return means all six children were
    // found.
    missingId: {
      id = ViewIds.iv_next;
      // The generic result of findChildViewById is cast to StateImageView by this assignment, so a
      // view of another class throws ClassCastException instead of breaking.
      StateImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Example: if iv_next exists but iv_previous does not, the break happens with id equal to
      // ResourceIds.iv_previous, and that name goes into the message.
      id = ViewIds.iv_previous;
      AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = ViewIds.iv_record_type;
      AppCompatImageView recordTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (recordTypeImage == null) {
        break missingId;
      }

      id = ViewIds.layout_no_record;
      LinearLayout layoutNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecord == null) {
        break missingId;
      }

      id = ViewIds.record_view;
      RecordTimeLineView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException after all children were found.
      return new FragmentLandHistoryRecordBinding((LinearLayout) rootView, nextButton,
          previousButton, recordTypeImage, layoutNoRecord, recordView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLandHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    // attachToRoot false lets parent provide layout parameters; attaching is left to the check
    // below.
    View view = inflater.inflate(LayoutIds.fragment_land_history_record, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
