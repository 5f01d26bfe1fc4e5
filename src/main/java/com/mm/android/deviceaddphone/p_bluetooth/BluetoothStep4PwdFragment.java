/*
 * Password step of the Bluetooth flow. It collects a filtered password and passes it, trimmed, to
 * a SecurityCodePresenter through NicknamePresenter.saveNickname. The next button saves, pops this
 * fragment and then posts a TYPE_PWD_SAVED DeviceAddEvent. The title save text saves without
 * leaving, but it starts hidden. The back arrow only pops the back stack and saves nothing.
 */
package com.mm.android.deviceaddphone.p_bluetooth;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.WordInputFilter;
import com.mm.android.mobilecommon.widget.ClearPasswordEditTextNew;

import app.adddevice.contract.NicknamePresenter;
import app.adddevice.contract.EmptyView2;

import event.DeviceAddEvent;

import app.deviceadd.presenter.SecurityCodePresenter;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

public class BluetoothStep4PwdFragment<T extends NicknamePresenter> extends BaseMvpFragment<T> implements EmptyView2, View.OnClickListener {
    private ImageView titleRightImage;
    private TextView mSaveText;
    private TextView mNextText;
    private ClearPasswordEditTextNew passwordEdit;

    public static Fragment newInstance() {
        BluetoothStep4PwdFragment fragment = new BluetoothStep4PwdFragment();
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        // The unchecked cast is checked only against NicknamePresenter, the erasure of T.
        mPresenter = (T)new SecurityCodePresenter(this);
    }

    @Override
    protected void initView(View view) {
        TextView titileText = view.findViewById(ViewIds.title_center);
        titileText.setText(StringResourceIds.device_add_title);
        ImageView titileImageLeft = view.findViewById(ViewIds.title_left_image);
        titileImageLeft.setOnClickListener(this);
        titileImageLeft.setBackgroundResource(DrawableRes2.title_btn_back);
        titleRightImage = view.findViewById(ViewIds.title_right_image);
        titleRightImage.setVisibility(View.GONE);

        mSaveText = view.findViewById(ViewIds.title_right_text);
        // Hidden at start, but still wired to onClick, where it saves without navigating.
        mSaveText.setVisibility(View.GONE);
        mSaveText.setOnClickListener(this);
        mSaveText.setText(StringResourceIds.common_save);

        mNextText = view.findViewById(ViewIds.bluetooth_step4_next);
        mNextText.setOnClickListener(this);

        passwordEdit = view.findViewById(ViewIds.pwd_et);
        // Tells the view to discard touches that arrive while another window covers it.
        passwordEdit.setFilterTouchesWhenObscured(true);
        passwordEdit.setCopyAble(true);
        passwordEdit.setNeedEye(true);
        // The first filter is given a pattern matching any run of characters that are not ASCII
        // letters, digits or the listed punctuation. The second filter caps the field at 32
        // characters.
        passwordEdit.setFilters(new InputFilter[]{
                new WordInputFilter("[^a-zA-Z0-9\\!\\#\\$\\%\\(\\)\\*\\+\\,\\-\\.\\/\\<\\=\\>\\?\\@\\[\\\\\\]" +
                        "\\^\\_\\`\\{\\|\\}\\~]*"),
                new InputFilter.LengthFilter(32)});
        passwordEdit.setRightMarginLeft(DisplayUtil.dp2px(mActivity, 14));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        }else if(id == ViewIds.bluetooth_step4_next){
            // Nothing checks the text, so an all-space entry is trimmed and saved as an empty
            // string. The save happens before the pop, and the event is posted after it.
            mPresenter.saveNickname(passwordEdit.getText().toString().trim());
            getFragmentManager().popBackStack();
            new DeviceAddEvent(DeviceAddEvent.TYPE_PWD_SAVED).notifyEvent();
        } else if (id == ViewIds.title_right_text) {
            mPresenter.saveNickname(passwordEdit.getText().toString().trim());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bluetooth_step4_pwd_tip, container, false);
        return view;
    }
}
