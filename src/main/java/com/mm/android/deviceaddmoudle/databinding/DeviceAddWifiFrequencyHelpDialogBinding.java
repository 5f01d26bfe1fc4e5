/*
 * Implements ViewBinding for a layout rooted in a LinearLayout; getRoot returns the held field
 * directly, typed narrowly so callers can use LinearLayout methods without casting.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class DeviceAddWifiFrequencyHelpDialogBinding implements ViewBinding {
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
