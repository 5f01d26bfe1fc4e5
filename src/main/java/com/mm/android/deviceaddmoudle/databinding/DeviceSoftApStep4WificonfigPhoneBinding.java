/*
 * Implements ViewBinding for a layout rooted in a RelativeLayout; getRoot hands back the private
 * rootView field as is, with no lookups or child view references.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class DeviceSoftApStep4WificonfigPhoneBinding implements ViewBinding {
	@NonNull
	private RelativeLayout rootView;
	
	/**
	 * Gets the root view of this class.
	 *
	 * @return The #rootView.
	 */
	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}
}
