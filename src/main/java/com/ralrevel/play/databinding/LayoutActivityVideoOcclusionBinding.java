/*
 * Binds the layout_activity_video_occlusion layout: a LinearLayout root with bt add, bt clear,
 * bt delete, bt save, choose area layout and 4 more views, reached as typed fields. inflate
 * creates the tree from the layout resource and hands the root to bind; bind looks each view
 * up by id and throws naming the first one that is absent.
 */
package com.ralrevel.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;

import com.ralrevel.play.ui.video.occlusion.view.ChooseAreaFrameLayout;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * All fields are final and set once in the constructor, so a binding always describes the one tree
 * that bind was given.
 */
public final class LayoutActivityVideoOcclusionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four bt fields are typed as plain View, so any View subclass may sit under those ids and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View btAdd;

  @NonNull
  public final View btClear;

  @NonNull
  public final View btDelete;

  @NonNull
  public final View btSave;

  @NonNull
  public final ChooseAreaFrameLayout chooseAreaLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPtz;

  @NonNull
  public final PlayWindow playWindow;

  @NonNull
  public final Button ptzBtn;

  @NonNull
  public final RecyclerView rvAreaList;

  /**
   * Private, so instances come only from bind, which passes it only non-null views.
   */
  private LayoutActivityVideoOcclusionBinding(@NonNull LinearLayout rootView,
      @NonNull View btAdd,
      @NonNull View btClear,
      @NonNull View btDelete,
      @NonNull View btSave,
      @NonNull ChooseAreaFrameLayout chooseAreaLayout,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPtz,
      @NonNull PlayWindow playWindow,
      @NonNull Button ptzBtn,
      @NonNull RecyclerView rvAreaList) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btClear = btClear;
    this.btDelete = btDelete;
    this.btSave = btSave;
    this.chooseAreaLayout = chooseAreaLayout;
    this.ivBack = ivBack;
    this.ivPtz = ivPtz;
    this.playWindow = playWindow;
    this.ptzBtn = ptzBtn;
    this.rvAreaList = rvAreaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityVideoOcclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityVideoOcclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for the root from it
    // without attaching; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.layout_activity_video_occlusion, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityVideoOcclusionBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = ViewIds.bt_add;
      // findChildViewById searches only beneath rootView and returns null when rootView is not a
      // ViewGroup, so the root's own id never matches; the result is cast to the variable's type,
      // so another view class under this id throws ClassCastException here.
      View btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = ViewIds.bt_clear;
      View btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = ViewIds.bt_delete;
      View btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = ViewIds.bt_save;
      View btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = ViewIds.choose_area_layout;
      ChooseAreaFrameLayout chooseAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseAreaLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_ptz;
      AppCompatImageView ivPtz = ViewBindings.findChildViewById(rootView, id);
      if (ivPtz == null) {
        break missingId;
      }

      id = ViewIds.play_window;
      PlayWindow playWindow = ViewBindings.findChildViewById(rootView, id);
      if (playWindow == null) {
        break missingId;
      }

      id = ViewIds.ptz_btn;
      Button ptzBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzBtn == null) {
        break missingId;
      }

      id = ViewIds.rv_area_list;
      RecyclerView rvAreaList = ViewBindings.findChildViewById(rootView, id);
      if (rvAreaList == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException rather than the missing-view error.
      return new LayoutActivityVideoOcclusionBinding((LinearLayout) rootView, btAdd, btClear,
          btDelete, btSave, chooseAreaLayout, ivBack, ivPtz, playWindow, ptzBtn, rvAreaList);
    }
    // Reached only through a break. Example: if bt_add and bt_clear are found but bt_delete is
    // not, id is ViewIds.bt_delete and the message ends with its full resource name, such as
    // package:id/bt_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
