/*
 * Binds the activity_lens_name layout: a LinearLayout root with et fixed lens name, et
 * rotating lens name, title and tv save, reached as typed fields (title wrapped in its own
 * binding). inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityLensNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFixedLensName;

  @NonNull
  public final EditText etRotatingLensName;

  @NonNull
  public final DeviceModuleTitleBinding title;

  @NonNull
  public final TextView tvSave;

  private ActivityLensNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFixedLensName,
      @NonNull EditText etRotatingLensName,
      @NonNull DeviceModuleTitleBinding title,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etFixedLensName = etFixedLensName;
    this.etRotatingLensName = etRotatingLensName;
    this.title = title;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLensNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLensNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_lens_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLensNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.et_fixed_lens_name;
      EditText etFixedLensName = ViewBindings.findChildViewById(rootView, id);
      if (etFixedLensName == null) {
        break missingId;
      }

      id = ViewIds.et_rotating_lens_name;
      EditText etRotatingLensName = ViewBindings.findChildViewById(rootView, id);
      if (etRotatingLensName == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityLensNameBinding((LinearLayout) rootView, etFixedLensName,
          etRotatingLensName, binding_title, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
