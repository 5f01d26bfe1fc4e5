/*
 * Binds the fragment_device_base_info layout: a LinearLayout root with aciv device detail
 * close, aciv device detail ext, aciv device detail icon and tv device detail desc, reached as
 * typed fields. inflate creates the tree from the layout resource and hands the root to bind;
 * bind looks each view up by id and throws naming the first one that is absent.
 */
package com.ralrevel.home.databinding;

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
 * Holds the root and four views of the device detail header as final fields. bind is the only path
 * to the private constructor, so every field is non-null.
 */
public final class FragmentDeviceBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View acivDeviceDetailClose;

  /**
   * The field is a TextView, and bind requires a TextView under that id or throws a
   * ClassCastException at the assignment.
   */
  @NonNull
  public final TextView acivDeviceDetailExt;

  @NonNull
  public final ImageView acivDeviceDetailIcon;

  @NonNull
  public final TextView tvDeviceDetailDesc;

  private FragmentDeviceBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View acivDeviceDetailClose,
      @NonNull TextView acivDeviceDetailExt,
      @NonNull ImageView acivDeviceDetailIcon,
      @NonNull TextView tvDeviceDetailDesc) {
    this.rootView = rootView;
    this.acivDeviceDetailClose = acivDeviceDetailClose;
    this.acivDeviceDetailExt = acivDeviceDetailExt;
    this.acivDeviceDetailIcon = acivDeviceDetailIcon;
    this.tvDeviceDetailDesc = tvDeviceDetailDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned. Attaching happens on the
    // next lines only when asked, and it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_device_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBaseInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the throw names it.
    int id;
    // Lookups run close, ext, icon, then desc. The first null breaks here to the throw and skips
    // the construction.
    missingId: {
      id = ViewIds.aciv_device_detail_close;
      View acivDeviceDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (acivDeviceDetailClose == null) {
        break missingId;
      }

      id = ViewIds.aciv_device_detail_ext;
      TextView acivDeviceDetailExt = ViewBindings.findChildViewById(rootView, id);
      if (acivDeviceDetailExt == null) {
        break missingId;
      }

      id = ViewIds.aciv_device_detail_icon;
      ImageView acivDeviceDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivDeviceDetailIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_device_detail_desc;
      TextView tvDeviceDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetailDesc == null) {
        break missingId;
      }

      // Reached only with all four views found; the root is cast to LinearLayout without a check.
      return new FragmentDeviceBaseInfoBinding((LinearLayout) rootView, acivDeviceDetailClose,
          acivDeviceDetailExt, acivDeviceDetailIcon, tvDeviceDetailDesc);
    }
    // For example, when only the desc text is absent, id is ViewIds.tv_device_detail_desc and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
