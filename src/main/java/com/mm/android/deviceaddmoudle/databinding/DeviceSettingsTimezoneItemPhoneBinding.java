/*
 * Implements ViewBinding for a layout rooted in a RelativeLayout; getRoot returns the stored
 * rootView field unchanged, with no child views bound or checked here.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class DeviceSettingsTimezoneItemPhoneBinding implements ViewBinding {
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
