/*
 * Holds only the root RelativeLayout of one layout and returns it from getRoot as the ViewBinding
 * interface requires; this binding stores no child views.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class DeviceSoftApStep2ManualWifiPhoneBinding implements ViewBinding {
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
