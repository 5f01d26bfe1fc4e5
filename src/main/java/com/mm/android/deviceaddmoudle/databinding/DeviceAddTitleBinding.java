/*
 * Binds the child views of a title bar layout into final fields, so callers reach them without
 * looking each one up again. The static bind method searches the given root for each child id from
 * IdRes2, then passes every result to the private constructor, which only bind calls. If any
 * lookup returns null, control leaves the labeled block and a NullPointerException names that id's
 * resource. rootLayout is not looked up: it is the root view itself, so rootLayout and rootView
 * refer to the same object.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

/**
 * This class holds a reference to the {@link #getRoot()} type.
 */
public final class DeviceAddTitleBinding implements ViewBinding {
	/**
	 * Same object as rootLayout; it is kept private and exposed only through getRoot.
	 */
	@NonNull
	private final RelativeLayout rootView;
	
	@NonNull
	public final RelativeLayout rootLayout;
	
	@NonNull
	public final TextView titleCenter;
	
	@NonNull
	public final ImageView titleCenterImage;
	
	@NonNull
	public final RelativeLayout titleCenterLayout;
	
	@NonNull
	public final LinearLayout titleCenterParent;
	
	@NonNull
	public final View titleDivider;
	
	@NonNull
	public final ImageView titleLeftImage;
	
	@NonNull
	public final ImageView titleLeftImage2;
	
	@NonNull
	public final TextView titleLeftText;
	
	@NonNull
	public final ImageView titleRightImage;
	
	@NonNull
	public final ImageView titleRightImage2;
	
	@NonNull
	public final TextView titleRightText;
	
	/**
	 * The parameter order differs from the field declaration order, since rootLayout comes after
	 * titleLeftText, so the call in bind must pass the arguments in exactly this sequence.
	 */
	private DeviceAddTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleCenter,
	                              @NonNull ImageView titleCenterImage,
	                              @NonNull RelativeLayout titleCenterLayout,
	                              @NonNull LinearLayout titleCenterParent,
	                              @NonNull View titleDivider,
	                              @NonNull ImageView titleLeftImage,
	                              @NonNull ImageView titleLeftImage2, @NonNull TextView titleLeftText,
	                              @NonNull RelativeLayout rootLayout,
	                              @NonNull ImageView titleRightImage,
	                              @NonNull ImageView titleRightImage2,
	                              @NonNull TextView titleRightText) {
		this.rootView = rootView;
		this.titleCenter = titleCenter;
		this.titleCenterImage = titleCenterImage;
		this.titleCenterLayout = titleCenterLayout;
		this.titleCenterParent = titleCenterParent;
		this.titleDivider = titleDivider;
		this.titleLeftImage = titleLeftImage;
		this.titleLeftImage2 = titleLeftImage2;
		this.titleLeftText = titleLeftText;
		this.rootLayout = rootLayout;
		this.titleRightImage = titleRightImage;
		this.titleRightImage2 = titleRightImage2;
		this.titleRightText = titleRightText;
	}
	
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
	
	/**
	 * Expects rootView to be the inflated title layout. The lookups run in a fixed order, and the
	 * first missing child ends the search, so children after it are never checked.
	 */
	@NonNull
	public static DeviceAddTitleBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block sends every failed lookup to one shared error path. Because id holds
		// the last id tried, the message names the first absent view: if title_center is found but
		// title_center_image is not, id still equals IdRes2.title_center_image when the break
		// runs.
		missingId:
		{
			id = ViewIds.title_center;
			TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
			if (titleCenter == null) {
				break missingId;
			}
			
			id = ViewIds.title_center_image;
			ImageView titleCenterImage = ViewBindings.findChildViewById(rootView, id);
			if (titleCenterImage == null) {
				break missingId;
			}
			
			id = ViewIds.title_center_layout;
			RelativeLayout titleCenterLayout = ViewBindings.findChildViewById(rootView, id);
			if (titleCenterLayout == null) {
				break missingId;
			}
			
			id = ViewIds.title_center_parent;
			LinearLayout titleCenterParent = ViewBindings.findChildViewById(rootView, id);
			if (titleCenterParent == null) {
				break missingId;
			}
			
			id = ViewIds.title_divider;
			View titleDivider = ViewBindings.findChildViewById(rootView, id);
			if (titleDivider == null) {
				break missingId;
			}
			
			id = ViewIds.title_left_image;
			ImageView titleLeftImage = ViewBindings.findChildViewById(rootView, id);
			if (titleLeftImage == null) {
				break missingId;
			}
			
			id = ViewIds.title_left_image2;
			ImageView titleLeftImage2 = ViewBindings.findChildViewById(rootView, id);
			if (titleLeftImage2 == null) {
				break missingId;
			}
			
			id = ViewIds.title_left_text;
			TextView titleLeftText = ViewBindings.findChildViewById(rootView, id);
			if (titleLeftText == null) {
				break missingId;
			}
			
			// The root is cast rather than searched for, so this step cannot trigger the
			// missing-id path; a root that is not a RelativeLayout throws ClassCastException here
			// instead.
			RelativeLayout rootLayout = (RelativeLayout) rootView;
			
			id = ViewIds.title_right_image;
			ImageView titleRightImage = ViewBindings.findChildViewById(rootView, id);
			if (titleRightImage == null) {
				break missingId;
			}
			
			id = ViewIds.title_right_image2;
			ImageView titleRightImage2 = ViewBindings.findChildViewById(rootView, id);
			if (titleRightImage2 == null) {
				break missingId;
			}
			
			id = ViewIds.title_right_text;
			TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
			if (titleRightText == null) {
				break missingId;
			}
			
			return new DeviceAddTitleBinding((RelativeLayout) rootView, titleCenter,
			                                 titleCenterImage, titleCenterLayout, titleCenterParent,
			                                 titleDivider, titleLeftImage, titleLeftImage2, titleLeftText,
			                                 rootLayout, titleRightImage, titleRightImage2,
			                                 titleRightText);
		}
		// Reached only through a break. getResourceName turns the numeric id into its resource
		// name for the message, and it throws Resources.NotFoundException if the id has no name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
