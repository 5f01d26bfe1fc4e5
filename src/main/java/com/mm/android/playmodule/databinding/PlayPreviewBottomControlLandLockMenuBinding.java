/*
 * Binds a lock menu layout whose root is a LinearLayout, exposing two LinearLayout children, a
 * close ImageView, and the root itself again as rootLayout. bind finds the three children in order
 * and reports the first absent one by its resource name.
 */
package com.mm.android.playmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class PlayPreviewBottomControlLandLockMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout lock1;

  @NonNull
  public final LinearLayout lock2;

  @NonNull
  public final ImageView vtoLockClose;

  @NonNull
  public final LinearLayout rootLayout;

  private PlayPreviewBottomControlLandLockMenuBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout lock1, @NonNull LinearLayout lock2, @NonNull ImageView vtoLockClose,
      @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.lock1 = lock1;
    this.lock2 = lock2;
    this.vtoLockClose = vtoLockClose;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayPreviewBottomControlLandLockMenuBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path after the block reports the id that was not
    // found.
    int id;
    missingId: {
      id = ViewIds.lock1;
      LinearLayout lock1 = ViewBindings.findChildViewById(rootView, id);
      if (lock1 == null) {
        break missingId;
      }

      id = ViewIds.lock2;
      LinearLayout lock2 = ViewBindings.findChildViewById(rootView, id);
      if (lock2 == null) {
        break missingId;
      }

      id = ViewIds.vto_lock_close;
      ImageView vtoLockClose = ViewBindings.findChildViewById(rootView, id);
      if (vtoLockClose == null) {
        break missingId;
      }

      // This is a cast, not a lookup: rootView itself must be a LinearLayout or this throws
      // ClassCastException, and rootLayout is the same object as root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new PlayPreviewBottomControlLandLockMenuBinding((LinearLayout) rootView, lock1, lock2,
          vtoLockClose, rootLayout);
    }
    // Turns the missing id into its resource name; for example, if only vto_lock_close is absent,
    // the message names vto_lock_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
