/*
 * Implements ViewBinding with one RelativeLayout root reference; getRoot returns it unchanged,
 * typed narrowly so callers can use RelativeLayout methods without a cast.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class DeviceSoftApStep5ShowWifiListItemPhoneBinding implements ViewBinding {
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
