/*
 * Binds the dialog_choose_record_type_land layout: a LinearLayout root with btn close, rv
 * record type and tv title, reached as typed fields. inflate creates the tree from the layout
 * resource and hands the root to bind; bind looks each view up by id and throws naming the
 * first one that is absent.
 */
package com.mm.android.playmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives typed access to the three required children of a dialog_choose_record_type_land tree.
 * Since bind refuses to build an instance when any of them is missing, every field is non-null.
 */
public final class DialogChooseRecordTypeLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Looked up under rv_record_type, so a layout that gives its list a different id fails bind.
   */
  @NonNull
  public final RecyclerView rvRecordType;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private constructor; it keeps the references bind hands it and does no checking of its own.
   */
  private DialogChooseRecordTypeLandBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose,
      @NonNull RecyclerView rvRecordType,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvRecordType = rvRecordType;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override returning LinearLayout, the class bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static DialogChooseRecordTypeLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRecordTypeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns this layout's root, not the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(LayoutIds.dialog_choose_record_type_land, parent, false);
    // Only valid with a non-null parent; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRecordTypeLandBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the missing view.
    int id;
    // A break out of this block jumps past the return to the error path below it.
    missingId: {
      // findChildViewById searches beneath rootView, and its generic result is cast to Button, so
      // a non-Button with this id throws ClassCastException.
      id = ViewIds.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.rv_record_type;
      RecyclerView rvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordType == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogChooseRecordTypeLandBinding((LinearLayout) rootView, btnClose, rvRecordType,
          tvTitle);
    }
    // getResourceName yields the package-qualified name of the id, which becomes the tail of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
