/*
 * Exposes a layout's top-level RelativeLayout through ViewBinding; getRoot reads the private field
 * unchanged, and no child views are bound or checked by this class.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class DeviceSoftApStep2SetwifiPhoneBinding implements ViewBinding {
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
