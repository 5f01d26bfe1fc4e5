/*
 * Implements ViewBinding by keeping one LinearLayout root field and returning it from getRoot,
 * which narrows the interface's View return type to LinearLayout for callers.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class DeviceAddManualBluetoothDialogBinding implements ViewBinding {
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
