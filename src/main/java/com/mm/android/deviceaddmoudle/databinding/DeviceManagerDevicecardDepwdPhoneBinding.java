/*
 * Implements ViewBinding with only a root reference; getRoot returns the stored LinearLayout as
 * is, so callers receive the typed container rather than a generic View.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class DeviceManagerDevicecardDepwdPhoneBinding implements ViewBinding {
	@NonNull
	private LinearLayout rootView;
	
	/**
	 * Gets the root view of this class.
	 *
	 * @return The #rootView.
	 */
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}
}
