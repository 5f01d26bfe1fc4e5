/*
 * Gives access to a layout's LinearLayout root via ViewBinding; getRoot reads the stored field
 * directly and narrows the return type, sparing callers any casting.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class DeviceSoftApStep5ShowWifiListBinding implements ViewBinding {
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
