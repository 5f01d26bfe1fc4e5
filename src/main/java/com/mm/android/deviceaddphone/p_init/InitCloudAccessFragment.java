/*
 * Shows a screen where the user opts into two cloud options, kept as the selected state of two
 * check images, before the add flow goes on. newInstance stores the MAC under "mac", initData
 * passes the arguments to the CloudAccessPresenter, and confirm sends both selections through
 * submitCloudAccess. The presenter answers through onCloudAccessFinished, which picks the next
 * step from the shared DeviceAddModel info, or through showEditDeviceInfo. Both checks start
 * selected. In a custom build the first check and its row are hidden but stay selected, so that
 * option is still submitted as true.
 */
package com.mm.android.deviceaddphone.p_init;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adddevice.contract.RefreshView;
import app.adddevice.contract.TogglePresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.CloudAccessPresenter;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.UIUtils;

public class InitCloudAccessFragment<T extends TogglePresenter> extends BaseMvpFragment<T> implements RefreshView, View.OnClickListener {

    private TextView confirmButton;

    private ImageView check1Box;

    private ImageView check2Box;

    /**
     * The close button gets a click handler but is hidden, so the title bar gives no way to leave
     * this screen. The title is forced to 240 dp wide, and the cast assumes its parent is a
     * LinearLayout.
     */
    private void setupTitleBar(View view) {
        ImageView backView = (ImageView) view.findViewById(ViewIds.title_left_image);
        backView.setBackgroundResource(DrawableRes2.common_title_close);
        backView.setOnClickListener(this);
        backView.setVisibility(View.GONE);

        TextView centerView = (TextView) view.findViewById(ViewIds.title_center);
        centerView.setText(StringResourceIds.device_cloud_update);
        ((LinearLayout.LayoutParams) centerView.getLayoutParams()).width = UIUtils.dip2px(getActivity(), 240.0f);
    }

    public static Fragment newInstance(String mac) {
        Fragment fragment = new InitCloudAccessFragment<>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mac", mac);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitDone() {
        // Add way 104 ends the whole flow: the presenter finishes the add, result code 301 is set
        // and the activity closes. Otherwise NVR devices go to the confirm-network step and all
        // other devices to the device detail screen.
        if (DeviceAddModel.getDeviceAddInfo().getAddWay() == 104) {
            mPresenter.initDevicePassword();
            getActivity().setResult(301);
            getActivity().finish();
        } else if (DeviceAddModel.getDeviceAddInfo().getIsNVR()) {
            DeviceAddNavigator.showSoftApStep7ConfirmNet(this);
        } else {
            DeviceAddNavigator.showDeviceDetail(this);
        }
    }

    @Override
    protected void initData() {
        mPresenter.dispatchBundleData(getArguments());
        // This is the same add-way test as in onCloudAccessFinished, so the button reads as done
        // exactly when confirming will finish the activity. It must run after initView, because
        // confirmButton is assigned there.
        if (DeviceAddModel.getDeviceAddInfo().getAddWay()== 104){
            confirmButton.setText(StringResourceIds.common_button_done);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new CloudAccessPresenter(this, getActivity());
    }

    @Override
    protected void initView(View view) {
        setupTitleBar(view);

        check1Box = (ImageView) view.findViewById(ViewIds.check1);
        check2Box = (ImageView) view.findViewById(ViewIds.check2);
        confirmButton = (TextView) view.findViewById(ViewIds.confirm);

        check1Box.setOnClickListener(this);
        check2Box.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        check1Box.setSelected(true);
        check2Box.setSelected(true);

        if (OEMMoudle.instance().isCustomVersion()) {
            view.findViewById(ViewIds.rel_check1).setVisibility(View.GONE);
            view.findViewById(ViewIds.cloud_tag).setVisibility(View.GONE);
            check1Box.setVisibility(View.GONE);
        } else {
            view.findViewById(ViewIds.rel_check1).setVisibility(View.VISIBLE);
            view.findViewById(ViewIds.cloud_tag).setVisibility(View.VISIBLE);
            check1Box.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSoftApInitDone() {
        DeviceAddNavigator.showSoftApStep3EditInfo(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == ViewIds.check1) {
            // The selected state is the checkbox's whole state, and confirm reads isSelected on
            // both boxes directly.
            view.setSelected(!view.isSelected());
        } else if (viewId == ViewIds.check2) {
            view.setSelected(!view.isSelected());
        } else if (viewId == ViewIds.confirm) {
            mPresenter.startCloudInit(check1Box.isSelected(), check2Box.isSelected());
        } else if (viewId == ViewIds.title_left_image) {
            mPresenter.close();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.activity_device_cloud_update_phone, container, false);
    }
}
