/*
 * Renders a two-level device list in which top-level rows can expand and child rows are devices
 * with a status icon. Each row gets a right-hand checkbox that reflects the element's select
 * state; tapping it asks the presenter to toggle that element. The presenter, given through
 * initPresenter, supplies the checked mode and the selected indexes. chooseMode decides whether
 * the checkbox is shown, and setChooseMode redraws the list when it changes.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceListPresenter;
import com.mm.android.mobilecommon.common.ViewHolder;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mvp.BaseMvpAdapter;
import com.mm.android.mobilecommon.utils.ConstantHelper;
import com.mm.android.mobilecommon.utils.StringHelper;

import java.util.List;

import session.AppManager2;
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;

public class DeviceListAdapter extends BaseMvpAdapter<DeviceListPresenter, ListElement> {
	/**
	 * Stores an ordinal of ConstantHelper.DeviceListChooseMode; the checkbox is shown only when it
	 * equals the ordinal of multiple.
	 */
	int chooseMode = ConstantHelper.DeviceListChooseMode.multiple.ordinal();
	private int arrowRightIcon = DrawableRes2.selector_rightopen_icon;
	private int arrowDownIcon = DrawableRes2.selector_downopen_icon;
	private int onlineIcon = DrawableRes2.ic_device_online;
	private int offlineIcon = DrawableRes2.ic_device_offline;
	private int localIcon = DrawableRes2.ic_device_local;
	private int checkedIcon = DrawableRes2.common_body_check_h;
	private int halfCheckedIcon = DrawableRes2.common_body_checkhalf_n;
	private int uncheckedIcon = DrawableRes2.common_body_check_n;

	public DeviceListAdapter(int layoutId, List data, Context context) {
		super(layoutId, data, context);
	}

	@Override
	public void convert(ViewHolder viewHolder, final ListElement item, int position, ViewGroup arg2) {
		View root = viewHolder.findViewById(ViewIds.root);
		ImageView leftArrowIv = (ImageView) viewHolder.findViewById(ViewIds.device_left_arrow);
		ImageView iconIv = (ImageView) viewHolder.findViewById(ViewIds.device_icon);
		TextView nameTv = (TextView) viewHolder.findViewById(ViewIds.device_item_desc);
		ImageView rightArrow = (ImageView) viewHolder.findViewById(ViewIds.device_arrow);
		TextView infoTv = (TextView) viewHolder.findViewById(ViewIds.device_item_desc_ex);
		View divider = viewHolder.findViewById(ViewIds.line);
		// The element is fetched from the adapter's own list by position rather than taken from
		// the item parameter, and the click listener below captures this copy.
		final ListElement mItem = this.list.get(position);
		leftArrowIv.setVisibility(View.GONE);
		// The last row has no divider beneath it.
		if (position == this.list.size() - 1) {
			divider.setVisibility(View.GONE);
		} else {
			divider.setVisibility(View.VISIBLE);
		}

		nameTv.setText(mItem.getName());
		// The listener is attached on every bind, replacing the previous one on a reused view, so
		// a tap always toggles the element currently shown.
		rightArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPresenter.toggleElementSelection(mItem);
			}
		});
		// Everything the branches below may change is reset here first, so each bind starts from
		// the same defaults whatever the view showed before.
		iconIv.setVisibility(View.VISIBLE);
		iconIv.setPadding(0, iconIv.getPaddingTop(), 0, iconIv.getPaddingBottom());
		rightArrow.setVisibility(View.VISIBLE);
		nameTv.setTextColor(mContext.getResources().getColorStateList(ColorRes.color_common_all_tabbar_text_n));
		infoTv.setVisibility(View.GONE);
		nameTv.setPadding(0, 0, 0, 0);
		nameTv.setTextSize(18f);
		root.setBackgroundResource(DrawableRes2.cameralist_list_bg_selector);

		// Rows without a parent are group rows: they show no device icon and may show an expand
		// arrow and an info line.
		if (!mItem.isMhasParent()) {
			if (chooseMode == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
				rightArrow.setVisibility(View.VISIBLE);
			} else {
				rightArrow.setVisibility(View.GONE);
			}

			// While the presenter reports checked, group rows show no expand arrow; otherwise the
			// arrow points down when expanded and right when collapsed.
			if (mPresenter.isChecked()) {
				leftArrowIv.setVisibility(View.GONE);
			} else {
				leftArrowIv.setVisibility(View.VISIBLE);
				if (mItem.isExpanded()) {
					leftArrowIv.setImageResource(arrowDownIcon);
				} else {
					leftArrowIv.setImageResource(arrowRightIcon);
				}
			}

			// Only group rows whose parent value is -5 show the info line; all other group rows
			// keep it hidden.
			if (mItem.getParent() == -5) {
				infoTv.setVisibility(View.VISIBLE);
				String infoStr = "";
				if (mItem.isShared()) {
					infoStr = mContext.getResources().getString(StringResourceIds.device_moudle_clouddev_othershare);
				} else {
					// Unless the group is shared, the info line is the prefix string filled with
					// the current user's account, passed through StringHelper.getSecretEmail.
					infoStr = String.format(mContext.getResources().getString(StringResourceIds.device_moudle_clouddev_prefiex), StringHelper.getSecretEmail(AppManager2.getAccountService().getUserAccount()));
				}
				infoTv.setText(infoStr);
			} else {
				infoTv.setVisibility(View.GONE);
			}
			iconIv.setVisibility(View.GONE);
		} else {
			if (chooseMode == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
				rightArrow.setVisibility(View.VISIBLE);
			} else {
				rightArrow.setVisibility(View.GONE);
			}
			leftArrowIv.setVisibility(View.GONE);
			// A device with no cloud device gets the local icon; otherwise an online flag of
			// exactly 1 gives the online icon and any other value gives the offline icon.
			if (mItem.getDevice().getCloudDevice() == null) {
				iconIv.setImageResource(localIcon);
			} else {
				if (item.getIsOnline() == 1) {
					iconIv.setImageResource(onlineIcon);
				} else {
					iconIv.setImageResource(offlineIcon);
				}
			}
		}

		// Any select state other than all or half selected, including an unknown one, shows the
		// unchecked icon.
		switch (mItem.getSelectState()) {
			case ALL_SELECTED:
				rightArrow.setImageResource(checkedIcon);
				break;
			case HALF_SELECTED:
				rightArrow.setImageResource(halfCheckedIcon);
				break;
			case NO_SELECTED:
				rightArrow.setImageResource(uncheckedIcon);
				break;
			default:
				rightArrow.setImageResource(uncheckedIcon);
				break;
		}
	}

	/**
	 * Delegates to the presenter, so initPresenter must have run before this is called.
	 */
	public List<Integer> getSelectedIds() {
		return this.mPresenter.getSelectedIndexes();
	}

	/**
	 * Redraws the whole list at once, because checkbox visibility is decided only inside convert.
	 */
	public void setChooseMode(int chooseMode) {
		this.chooseMode = chooseMode;
		this.notifyDataSetChanged();
	}

	@Override
	public void initPresenter(DeviceListPresenter presenter) {
		mPresenter = presenter;
	}
}
