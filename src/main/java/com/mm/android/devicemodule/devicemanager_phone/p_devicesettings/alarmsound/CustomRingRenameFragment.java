/*
 * The second step of the custom ring recording: the uploaded take (its download url in the "url"
 * argument) gets a name and is added to the device. Confirm checks the name against the rings of
 * the "config" argument and saves it through RingtoneUploadPresenter; back returns to the
 * recording step. After a save the page closes with RESULT_OK, so the ring list reloads.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.RingtoneUploadPresenter;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.widget.CommonTitle;

import app.contract.FileUploadPresenter;
import app.contract.RingtoneSelectView;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;

public class CustomRingRenameFragment extends BaseMvpFragment<FileUploadPresenter>
        implements RingtoneSelectView, CommonTitle.OnTitleClickListener {

    private EditText mNameInput;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.dialog_custom_ring_rename, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RingtoneUploadPresenter(this);
    }

    @Override
    protected void initView(View root) {
        CommonTitle title = root.findViewById(ViewIds.title);
        title.initView(DrawableRes2.mobile_common_title_back, StringResourceIds.mobile_common_confirm, StringResourceIds.device_manager_ring_name);
        title.setOnTitleClickListener(this);
        mNameInput = root.findViewById(ViewIds.name_input);
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getActivity().getIntent());
    }

    @Override
    public void onCommonTitleClick(int index) {
        if (index == 0) {
            getFragmentManager().popBackStack();
        } else if (index == 2) {
            String name = mNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToastInfo(StringResourceIds.device_manager_ring_name);
                return;
            }
            if (!mPresenter.isFileValid(name)) {
                mPresenter.uploadFileNamed(name, getArguments().getString("url"));
            }
        }
    }

    @Override
    public void showRingtoneList() {
        showToastInfo(StringResourceIds.emap_save_success);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void applyRingtone(String url, RingstoneConfig config) {
    }
}
