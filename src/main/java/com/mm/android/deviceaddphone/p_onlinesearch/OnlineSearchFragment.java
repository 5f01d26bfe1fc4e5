/*
 * Shows the devices found by an online search and sends the user on to the next add-device step.
 * On its first onCreateView the fragment builds a DeviceSearchPresenter3 and then its views; the
 * presenter calls back through the DeviceSearchResultView methods. showSearchCount and
 * hideSearchLoading switch between the result and empty layouts, showSearchList fills the list,
 * and the other callbacks hand off to DeviceAddNavigator, the device-login route or a login
 * prompt. A tapped row goes back to the presenter as the matching DeviceSearchInfo.
 */
package com.mm.android.deviceaddphone.p_onlinesearch;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.fendarel.RouterProviders;
import com.ralrevel.extensions.RouteBuilder;
import com.galtedex.core.base.BaseActivity;

import app.adddevice.contract.DeviceSearchResultView;
import app.adddevice.contract.SearchPresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.DeviceSearchPresenter3;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import java.util.List;

import adapter.DeviceSearchAdapter;

/**
 * Generic only so the presenter field can be typed; instances come from newInstance as a raw type,
 * and the presenter is always a DeviceSearchPresenter3 cast to T.
 */
public class OnlineSearchFragment<T extends SearchPresenter> extends BaseMvpFragment<T> implements DeviceSearchResultView, View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Set in initView and reused across view recreations because rootView is kept.
	 */
	private ListView listView;
	/**
	 * Replaced on every showSearchList call; onItemClick reads positions from this field, so taps
	 * always resolve against the latest list.
	 */
	private DeviceSearchAdapter adapter;
	/**
	 * Exactly one of these two is visible after showSearchCount, and neither after
	 * hideSearchLoading.
	 */
	private View okLayout, errorLayout;
	/**
	 * Inflated once and kept for the fragment's lifetime, so list state and the presenter survive
	 * view recreation.
	 */
	private View rootView;

	/**
	 * The right title image is made INVISIBLE rather than GONE, so it still takes its space in the
	 * title bar.
	 */
	private void initTitleBar(View parent) {
		ImageView iv_leftImage = (ImageView) parent
				.findViewById(ViewIds.title_left_image);
		iv_leftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn);
		iv_leftImage.setOnClickListener(this);
		ImageView title_right_image = (ImageView) parent.findViewById(ViewIds.title_right_image);
		title_right_image.setVisibility(View.INVISIBLE);

		TextView tv_title = parent.findViewById(ViewIds.title_center);
		tv_title.setText(StringResourceIds.son_SelectDevice);
	}

	public static Fragment newInstance(){
		return new OnlineSearchFragment();
	}

	/**
	 * Returns early unless the host activity is alive and is a BaseActivity, because the login
	 * route needs a live BaseActivity to start from.
	 */
	@Override
	public void showDeviceCredentials(String deviceId, String userName,
			String password) {
		Activity activity = getActivity();
		if (activity == null
				|| activity.isDestroyed()
				|| activity.isFinishing()) {
			return;
		}

		if (!(activity instanceof BaseActivity)){
			return;
		}

		RouterProviders.getDeviceAddProvider().checkDevicePassword(
				(BaseActivity) activity,
				deviceId,
				userName,
				password,
				"",
				isLoginSuccess -> {
					// The result is not used here.
					return null;
				}
		);
	}

	@Override
	public void showSearchList(List<DeviceSearchInfo> searchList) {
		if (getActivity() == null) {
			return;
		}
		// A fresh adapter is built on each call instead of updating the old one, so the shown list
		// is always exactly searchList.
		adapter = new DeviceSearchAdapter(getActivity(), searchList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void showSearchLoading() {
		DeviceAddNavigator.showDeviceDetail(this);
	}

	@Override
	public void showSearchCount(int count){
		// Only a count of exactly 0 shows the error layout; any other value, negative included,
		// shows the result layout.
		if (count == 0) {
			okLayout.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
		} else {
			okLayout.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initPresenter() {
		mPresenter = (T) new DeviceSearchPresenter3(this, getContext(), this);
	}

	@Override
	protected void initView(View view) {
		initTitleBar(view);
		listView = (ListView) view.findViewById(ViewIds.device_listview);
		okLayout = view.findViewById(ViewIds.search_ok_layout);
		errorLayout = view.findViewById(ViewIds.search_error_layout);
		// initView runs only on the first onCreateView, so this toast appears once per fragment
		// instance, not on every return to the screen.
		showToastInfo(StringResourceIds.device_init_searching);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Views are set up once in onCreateView.
	}

	@Override
	public void showProgress(final int errorType) {
		// Posted to the UI thread so the presenter may call this from any thread; the dialog must
		// be built on the main thread.
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
				// Each known error type picks its message; any other value shows the dialog with
				// no message set here.
				switch (errorType){
				case 1:
					builder.setMessage(StringResourceIds.add_device_only_account_unlogined_tips);
					break;
				case 2:
					builder.setMessage(StringResourceIds.add_device_type_error_unlogined_tips);
					break;
				case 0:
					builder.setMessage(StringResourceIds.add_device_only_p2p_way_unlogined_tips);
					break;
				}
				// Not cancelable, so the user must choose either Login or Cancel to close it.
				builder.setCancelable(false)
						.setPositiveButton(StringResourceIds.common_login, new CommonAlertDialog.OnClickListener() {
							@Override
							public void onClick(CommonAlertDialog dialog, int which) {
								// Checked again because the button may be pressed after the
								// fragment has been detached from its activity.
								if(getActivity() != null){
									RouteBuilder.build("/UserModule/activity/LoginActivity")
											.withInt("from",11).prepare().navigation(getActivity());
								}
							}
						})
						.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
							@Override
							public void onClick(CommonAlertDialog dialog, int which) {
								dialog.cancel();
							}
						}).show();
			}

		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.title_left_image) {
			getActivity().finish();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Reset here because the base class flag is otherwise left set from the previous
		// onDestroyView.
		isDestoryView = false;
		// On a later creation the cached view may still be attached to its old container;
		// detaching it first avoids the "child already has a parent" error when the fragment adds
		// it again.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			// attachToRoot is false because the fragment manager adds the returned view itself.
			rootView = inflater.inflate(
					LayoutIds.device_online_layout_phone, container,
					false);
			// The presenter must exist before initView, and views before initData, since later
			// steps may use what earlier ones set up.
			initPresenter();
			initView(rootView);
			initData();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		mPresenter.stopSearch();
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions map one to one onto the adapter's items, because the list has no header or
		// footer views.
		mPresenter.selectSearchedDevice((DeviceSearchInfo) adapter.getItem(position));
	}

	@Override
	public void onResume() {
		super.onResume();
		mPresenter.startSearch();
	}

	@Override
	public void showSearchMessage(String message) {
		DeviceAddNavigator.showBindByOther(this, message);
	}

	@Override
	public void hideSearchLoading() {
		// Hides both layouts, so neither the result list nor the empty notice shows until the next
		// showSearchCount.
		okLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	@Override
	public void showSearchNetInfo(DEVICE_NET_INFO_EX deviceNetInfo) {
		DeviceAddNavigator.showInitPwd(this, deviceNetInfo);
	}

	@Override
	public void showSearchDone() {
		DeviceAddNavigator.showDeviceTypeSelect(this);
	}

}
