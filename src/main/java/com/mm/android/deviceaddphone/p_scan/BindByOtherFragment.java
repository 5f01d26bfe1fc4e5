/*
 * Screen shown when the scanned device is already bound to another account, offering a button that
 * requests unbinding by the device serial from the shared DeviceAddModel. DeviceUnbindPresenter
 * reports back through the DeviceAddStatusView callbacks, each of which either navigates to an
 * appeal or add step or writes a message into the bind text. The "toastStr" argument set by
 * newInstance is handed to the presenter in initData.
 */
package com.mm.android.deviceaddphone.p_scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import app.adddevice.contract.DeviceAddStatusView;
import app.adddevice.contract.SavePresenter;

import app.deviceadd.presenter.DeviceUnbindPresenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import app.deviceadd.navigation.DeviceAddNavigator;

import session.AppManager2;

public class BindByOtherFragment<T extends SavePresenter> extends BaseMvpFragment<T> implements DeviceAddStatusView, View.OnClickListener {



    private TextView bindText;

    private View appealArea;


    /**
     * The string is stored under the key "toastStr"; initData passes the whole arguments bundle to
     * the presenter.
     */
    public static Fragment newInstance(String toastStr) {
        Fragment fragment = new BindByOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("toastStr",toastStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showAddResult(boolean result, String msg, boolean online) {
        // Closes the wait dialog that the unbind click opened.
        dismissProgressDialog();
        // Only result true with online false opens the appeal-unbind screen. For example, result
        // true and online true goes to dispatchNextStep, as does any false result.
        if (result && !online) {
            DeviceAddNavigator.showAppealUnbind(this,result, msg, online);
        } else {
            mPresenter.dispatchNextStep();

        }
    }

    @Override
    public void showTip(String msg) {
        // The message is ignored; the add-edit screen is opened with false.
        DeviceAddNavigator.showAddEdit(this,false);
    }

    @Override
    protected void initData() {
        // This reads appealArea, which initView assigns, so it depends on initView having already
        // run.
        mPresenter.dispatchBundleData(getArguments());
        if (AppManager2.getAppService().getAppType() == 100){
            appealArea.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPresenter() {
        // requireContext throws if the fragment is not attached when the presenter is created.
        mPresenter = (T) new DeviceUnbindPresenter(this, requireContext());
    }

    @Override
    protected void initView(View view) {
        TextView title_tv = view.findViewById(ViewIds.title_center);
        title_tv.setText(StringResourceIds.device_add_title);
        ImageView imageView = view.findViewById(ViewIds.title_left_image);
        imageView.setBackgroundResource(DrawableRes2.title_btn_back);
        imageView.setOnClickListener(this);
        bindText = view.findViewById(ViewIds.bind_text);
        appealArea = view.findViewById(ViewIds.appeal_area);
        view.findViewById(ViewIds.appeal_cancel_btn).setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.bind_by_other_layout, container, false);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (i == ViewIds.appeal_cancel_btn) {
            // The dialog is not cancelable; showAddResult dismisses it.
            showProgressDialog(StringResourceIds.common_msg_wait,false);
            mPresenter.requestUnbind(DeviceAddModel.getDeviceInfo().getSn());
        }
    }

    @Override
    public void showErrorToast(String errMsg) {
        // Errors replace the bind text in place rather than appearing as a toast.
        bindText.setText(errMsg);
    }

    @Override
    public void showEmptyView() {
        // Both this callback and dismissDialog move on to appeal-unbind steps, passing 0.
        DeviceAddNavigator.showAppealUnbindStep1(this,0);
    }

    @Override
    public void dismissDialog() {
        DeviceAddNavigator.showAppealUnbindStep2(this, 0);
    }

}
