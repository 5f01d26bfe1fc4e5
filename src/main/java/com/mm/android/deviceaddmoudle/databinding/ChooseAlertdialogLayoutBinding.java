/*
 * Implements ViewBinding with only a root field; getRoot returns that stored container as a
 * LinearLayout, which narrows the interface's View return type for callers.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class ChooseAlertdialogLayoutBinding implements ViewBinding {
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
