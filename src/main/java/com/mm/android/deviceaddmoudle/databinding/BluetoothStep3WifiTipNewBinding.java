/*
 * Gives a screen's top-level container to callers through the ViewBinding interface; getRoot
 * returns the stored rootView field with the narrower ConstraintLayout type, so callers need no
 * cast.
 */
package com.mm.android.deviceaddmoudle.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class BluetoothStep3WifiTipNewBinding implements ViewBinding {
	@NonNull
	private ConstraintLayout rootView;
	
	/**
	 * Gets the root view of this class.
	 *
	 * @return The #rootView.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
