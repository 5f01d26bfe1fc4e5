/*
 * Binds the activity_uni_default_preview layout to typed fields: groups of ImageView and
 * LinearLayout views for alarm, door, door access, home and preview, a tips TextView, and an
 * included title. inflate creates the layout from LayoutIds.activity_uni_default_preview and
 * passes its root to bind. bind resolves the children one by one in a fixed order, takes the root
 * itself as previewLayout, and builds a TitleBinding from the title view. The first missing child
 * aborts with a NullPointerException naming its resource. The root is reachable both through
 * getRoot and through the public previewLayout field, which hold the same object.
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

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class ActivityUniDefaultPreviewBinding implements ViewBinding {
  /**
   * Same instance as previewLayout, since bind passes one cast root for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultAlarm;

  /**
   * Names ending in 111 are separate views with their own IDs, looked up independently of the
   * unsuffixed ones.
   */
  @NonNull
  public final ImageView defaultAlarm111;

  @NonNull
  public final ImageView defaultAlarmImg;

  @NonNull
  public final ImageView defaultAlarmImg111;

  /**
   * Each group has an ImageView, an image ImageView and a LinearLayout, and each is looked up on
   * its own. The class does not check that a view sits inside its layout.
   */
  @NonNull
  public final LinearLayout defaultAlarmLayout;

  @NonNull
  public final LinearLayout defaultAlarmLayout111;

  @NonNull
  public final ImageView defaultDoor;

  @NonNull
  public final ImageView defaultDoorAccess;

  @NonNull
  public final ImageView defaultDoorAccessImg;

  @NonNull
  public final LinearLayout defaultDoorAccessLayout;

  @NonNull
  public final ImageView defaultDoorImg;

  @NonNull
  public final LinearLayout defaultDoorLayout;

  @NonNull
  public final ImageView defaultHome;

  @NonNull
  public final ImageView defaultHomeImg;

  @NonNull
  public final LinearLayout defaultHomeLayout;

  /**
   * The only TextView here. A view of another class under default_page_tips throws
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView defaultPageTips;

  @NonNull
  public final ImageView defaultPreview;

  @NonNull
  public final ImageView defaultPreviewImg;

  @NonNull
  public final LinearLayout defaultPreviewLayout;

  /**
   * Refers to the layout root itself, not a descendant, so changing it changes the view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout previewLayout;

  /**
   * A nested binding built from the title view, through which the title's children are reached.
   */
  @NonNull
  public final TitleBinding title;

  /**
   * Private and unchecked. It receives the root twice, as rootView and as previewLayout.
   */
  private ActivityUniDefaultPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView defaultAlarm, @NonNull ImageView defaultAlarm111,
      @NonNull ImageView defaultAlarmImg, @NonNull ImageView defaultAlarmImg111,
      @NonNull LinearLayout defaultAlarmLayout, @NonNull LinearLayout defaultAlarmLayout111,
      @NonNull ImageView defaultDoor, @NonNull ImageView defaultDoorAccess,
      @NonNull ImageView defaultDoorAccessImg, @NonNull LinearLayout defaultDoorAccessLayout,
      @NonNull ImageView defaultDoorImg, @NonNull LinearLayout defaultDoorLayout,
      @NonNull ImageView defaultHome, @NonNull ImageView defaultHomeImg,
      @NonNull LinearLayout defaultHomeLayout, @NonNull TextView defaultPageTips,
      @NonNull ImageView defaultPreview, @NonNull ImageView defaultPreviewImg,
      @NonNull LinearLayout defaultPreviewLayout, @NonNull LinearLayout previewLayout,
      @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.defaultAlarm = defaultAlarm;
    this.defaultAlarm111 = defaultAlarm111;
    this.defaultAlarmImg = defaultAlarmImg;
    this.defaultAlarmImg111 = defaultAlarmImg111;
    this.defaultAlarmLayout = defaultAlarmLayout;
    this.defaultAlarmLayout111 = defaultAlarmLayout111;
    this.defaultDoor = defaultDoor;
    this.defaultDoorAccess = defaultDoorAccess;
    this.defaultDoorAccessImg = defaultDoorAccessImg;
    this.defaultDoorAccessLayout = defaultDoorAccessLayout;
    this.defaultDoorImg = defaultDoorImg;
    this.defaultDoorLayout = defaultDoorLayout;
    this.defaultHome = defaultHome;
    this.defaultHomeImg = defaultHomeImg;
    this.defaultHomeLayout = defaultHomeLayout;
    this.defaultPageTips = defaultPageTips;
    this.defaultPreview = defaultPreview;
    this.defaultPreviewImg = defaultPreviewImg;
    this.defaultPreviewLayout = defaultPreviewLayout;
    this.previewLayout = previewLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniDefaultPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniDefaultPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attach stays false so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(LayoutIds.activity_uni_default_preview, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniDefaultPreviewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the first missing view.
    int id;
    // Lookups follow the field order, and any miss jumps to the throw after the block. For
    // example, if default_alarm and default_alarm111 exist but default_alarm_img is missing, id
    // ends as ViewIds.default_alarm_img.
    missingId: {
      id = ViewIds.default_alarm;
      // findChildViewById searches descendants of rootView and returns null when none has the ID.
      ImageView defaultAlarm = ViewBindings.findChildViewById(rootView, id);
      if (defaultAlarm == null) {
        break missingId;
      }

      id = ViewIds.default_alarm111;
      ImageView defaultAlarm111 = ViewBindings.findChildViewById(rootView, id);
      if (defaultAlarm111 == null) {
        break missingId;
      }

      id = ViewIds.default_alarm_img;
      ImageView defaultAlarmImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultAlarmImg == null) {
        break missingId;
      }

      id = ViewIds.default_alarm_img111;
      ImageView defaultAlarmImg111 = ViewBindings.findChildViewById(rootView, id);
      if (defaultAlarmImg111 == null) {
        break missingId;
      }

      id = ViewIds.default_alarm_layout;
      LinearLayout defaultAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultAlarmLayout == null) {
        break missingId;
      }

      id = ViewIds.default_alarm_layout111;
      LinearLayout defaultAlarmLayout111 = ViewBindings.findChildViewById(rootView, id);
      if (defaultAlarmLayout111 == null) {
        break missingId;
      }

      id = ViewIds.default_door;
      ImageView defaultDoor = ViewBindings.findChildViewById(rootView, id);
      if (defaultDoor == null) {
        break missingId;
      }

      id = ViewIds.default_door_access;
      ImageView defaultDoorAccess = ViewBindings.findChildViewById(rootView, id);
      if (defaultDoorAccess == null) {
        break missingId;
      }

      id = ViewIds.default_door_access_img;
      ImageView defaultDoorAccessImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultDoorAccessImg == null) {
        break missingId;
      }

      id = ViewIds.default_door_access_layout;
      LinearLayout defaultDoorAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultDoorAccessLayout == null) {
        break missingId;
      }

      id = ViewIds.default_door_img;
      ImageView defaultDoorImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultDoorImg == null) {
        break missingId;
      }

      id = ViewIds.default_door_layout;
      LinearLayout defaultDoorLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultDoorLayout == null) {
        break missingId;
      }

      id = ViewIds.default_home;
      ImageView defaultHome = ViewBindings.findChildViewById(rootView, id);
      if (defaultHome == null) {
        break missingId;
      }

      id = ViewIds.default_home_img;
      ImageView defaultHomeImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultHomeImg == null) {
        break missingId;
      }

      id = ViewIds.default_home_layout;
      LinearLayout defaultHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultHomeLayout == null) {
        break missingId;
      }

      id = ViewIds.default_page_tips;
      TextView defaultPageTips = ViewBindings.findChildViewById(rootView, id);
      if (defaultPageTips == null) {
        break missingId;
      }

      id = ViewIds.default_preview;
      ImageView defaultPreview = ViewBindings.findChildViewById(rootView, id);
      if (defaultPreview == null) {
        break missingId;
      }

      id = ViewIds.default_preview_img;
      ImageView defaultPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultPreviewImg == null) {
        break missingId;
      }

      id = ViewIds.default_preview_layout;
      LinearLayout defaultPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultPreviewLayout == null) {
        // findChildViewById only looks below rootView and never at the root itself, so the preview
        // layout that is the root is obtained by casting rather than by lookup.
        break missingId;
      }

      // The root view itself is also exposed as its own field.
      LinearLayout previewLayout = (LinearLayout) rootView;

      // The root cast has already run by here, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing title could be reported.
      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Builds the nested binding from the found title view, so any checks on the title's children
      // happen inside TitleBinding.bind.
      TitleBinding binding_title = TitleBinding.bind(title);

      // The first argument and previewLayout are the same object, so getRoot() == previewLayout
      // holds for every instance.
      return new ActivityUniDefaultPreviewBinding(previewLayout, defaultAlarm,
          defaultAlarm111, defaultAlarmImg, defaultAlarmImg111, defaultAlarmLayout,
          defaultAlarmLayout111, defaultDoor, defaultDoorAccess, defaultDoorAccessImg,
          defaultDoorAccessLayout, defaultDoorImg, defaultDoorLayout, defaultHome, defaultHomeImg,
          defaultHomeLayout, defaultPageTips, defaultPreview, defaultPreviewImg,
          defaultPreviewLayout, previewLayout, binding_title);
    }
    // Turns the int ID into its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
