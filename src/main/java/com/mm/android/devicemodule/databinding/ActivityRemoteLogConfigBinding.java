/*
 * Maps the remote-log configuration layout to typed fields. These are an info icon, three custom
 * text views, a plain text view and a nested title binding. inflate creates the tree and hands the
 * root to bind. bind resolves each ID one at a time and builds the holder only after all of them
 * are found. The first ID that cannot be found aborts binding with an exception naming it.
 */
package com.mm.android.devicemodule.databinding;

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

import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityRemoteLogConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final DHBasicTextView logLevel;

  @NonNull
  public final TextView logCollectionTime;

  @NonNull
  public final DHBasicTextView logcatCollection;

  @NonNull
  public final DHBasicTextView setTime;

  @NonNull
  public final DeviceModuleTitleBinding titleBinding;

  /**
   * The parameter order follows the field order, not the order bind checks the views in. Callers
   * outside bind never build this directly because the constructor is private.
   */
  private ActivityRemoteLogConfigBinding(@NonNull LinearLayout root, @NonNull ImageView infoIcon,
      @NonNull DHBasicTextView logLevel, @NonNull TextView logCollectionTime,
      @NonNull DHBasicTextView logcatCollection, @NonNull DHBasicTextView setTime,
      @NonNull DeviceModuleTitleBinding titleBinding) {
    this.root = root;
    this.infoIcon = infoIcon;
    this.logLevel = logLevel;
    this.logCollectionTime = logCollectionTime;
    this.logcatCollection = logcatCollection;
    this.setTime = setTime;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRemoteLogConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteLogConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is done by hand so
    // the root returned to bind is the inflated layout itself.
    View root = inflater.inflate(LayoutIds.activity_remote_log_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteLogConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID in id, so the exception after this block can report
      // exactly which one came back null.
      id = ViewIds.iv_info;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = ViewIds.log_level;
      DHBasicTextView logLevel = (DHBasicTextView) ViewBindings.findChildViewById(rootView, id);
      if (logLevel == null) {
        break missingId;
      }

      id = ViewIds.logcat_collection;
      DHBasicTextView logcatCollection = (DHBasicTextView) ViewBindings.findChildViewById(rootView, id);
      if (logcatCollection == null) {
        break missingId;
      }

      id = ViewIds.set_time;
      DHBasicTextView setTime = (DHBasicTextView) ViewBindings.findChildViewById(rootView, id);
      if (setTime == null) {
        break missingId;
      }

      id = ViewIds.title;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // The title view is bound as a nested binding before the last lookup. A title binding
      // therefore exists even when the final view turns out to be missing and the method throws.
      DeviceModuleTitleBinding binding_titleBinding = DeviceModuleTitleBinding.bind(titleBinding);

      // The collection-time view is checked last, after the title. If both it and the info icon
      // were missing, the error would name iv_info, because that lookup fails first.
      id = ViewIds.tv_log_collection_time;
      TextView logCollectionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logCollectionTime == null) {
        break missingId;
      }

      return new ActivityRemoteLogConfigBinding((LinearLayout) rootView, infoIcon, logLevel,
          logCollectionTime, logcatCollection, setTime, binding_titleBinding);
    }
    // Reached only through a break. Every successful path returns from inside the block, so this
    // code runs only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
