/*
 * Collects the name and password for a detector found by network search, then hands them to the
 * presenter. newInstance puts the search response into the arguments under "searchResp".
 * onCreateView creates a DeviceInitPresenter, wires the widgets, and then initData passes those
 * arguments to the presenter. showSearchedDevice and showSearchEmpty are the SearchResultView
 * callbacks: one fills the form and chooses which password rows to show, the other saves the add
 * way and name in the DeviceAddModel singleton and moves on to pairing. Next sends the three typed
 * texts to submitDeviceInfo, and back closes the screen and posts CLOSE_ADD_FLOW.
 */
package com.mm.android.deviceaddphone.p_detector;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talberel.autonet.dhcorecommon.bean.ArcSearchSpecificDeviceResp;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.GateWayNameInputFilter;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.PwdStrengthBar;

import app.adddevice.contract.LoginPresenter;
import app.adddevice.contract.SearchResultView;

import app.deviceadd.navigation.DeviceAddNavigator;

import app.deviceadd.presenter.DeviceInitPresenter;

import event.DeviceAddEvent;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import org.greenrobot.eventbus.EventBus;

public class AddDetectorNetFragment<T extends LoginPresenter> extends BaseMvpFragment<T> implements SearchResultView,
        View.OnClickListener {
    private View rootView;

    private TextView snText;
    private ClearPasswordEditText deviceNameEdit;
    private TextView roomText;
    private TextView userNameText;
    private ClearPasswordEditText passwordEdit;
    private ClearPasswordEditText passwordConfirmEdit;
    private TextView nextButton;
    private PwdStrengthBar pwdStrengthBar;
    private RelativeLayout passwordConfirmRow;

    private TextView initTipText;


    /**
     * The response must be Serializable to go into the Bundle. It reaches the presenter only
     * through initData's dispatchBundleData(getArguments()) call.
     */
    public static Fragment newInstance(ArcSearchSpecificDeviceResp specificDeviceResp) {
        AddDetectorNetFragment fragment = new AddDetectorNetFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchResp",specificDeviceResp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Relies on onCreateView having called initPresenter first, so mPresenter is set before
        // this runs.
        mPresenter.dispatchBundleData(getArguments());
    }

    @Override
    protected void initPresenter() {
        // Passes this fragment and the host activity to the presenter; the unchecked cast assigns
        // it to the generic presenter type.
        mPresenter = (T) new DeviceInitPresenter(this, getActivity());
    }


    /**
     * Pops this screen and then posts CLOSE_ADD_FLOW. The event is sent even when there is no
     * FragmentManager, and AddDetectorNetSearchFragment reacts to it by popping itself as well.
     */
    private void closeAndNotify() {
        if (this.getFragmentManager() != null) {
            this.getFragmentManager().popBackStack();
        }
        EventBus.getDefault().post(new DeviceAddEvent(DeviceAddEvent.CLOSE_ADD_FLOW));
    }

    @Override
    protected void initView(View rootView) {

        final TextView titleView = (TextView) rootView.findViewById(ViewIds.title_center);
        titleView.setText(StringResourceIds.add_detector);

        final ImageView backBtn = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        backBtn.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        backBtn.setOnClickListener(this);

        ImageView moreBtn = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        moreBtn.setVisibility(View.GONE);
        moreBtn.setOnClickListener(this);
        moreBtn.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        nextButton = (TextView) rootView.findViewById(ViewIds.tv_next);
        nextButton.setOnClickListener(this);

        snText = (TextView) rootView.findViewById(ViewIds.device_edit_sn);
        deviceNameEdit = (ClearPasswordEditText) rootView.findViewById(ViewIds.device_edit_name);
        roomText = (TextView) rootView.findViewById(ViewIds.device_room);
        userNameText = (TextView) rootView.findViewById(ViewIds.device_edit_user_name);
        passwordEdit = (ClearPasswordEditText) rootView.findViewById(ViewIds.device_edit_password);
        passwordConfirmEdit = (ClearPasswordEditText) rootView.findViewById(ViewIds.device_edit_password_confirm);
        pwdStrengthBar = rootView.findViewById(ViewIds.device_new_pwd_strength);
        passwordConfirmRow = rootView.findViewById(ViewIds.password_confirm_row);
        initTipText = rootView.findViewById(ViewIds.ped_init_tip);

        deviceNameEdit.setNeedEye(false);
        // Both filters apply in order. The name passes GateWayNameInputFilter and is capped at 63
        // characters, while both password fields are capped at 32.
        deviceNameEdit.setFilters(new InputFilter[]{new GateWayNameInputFilter(), new InputFilter.LengthFilter(63)});

        passwordConfirmEdit.setNeedEye(true);
        passwordConfirmEdit.setFilters(new InputFilter[]{new GateWayNameInputFilter(), new InputFilter.LengthFilter(32)});

        passwordEdit.setNeedEye(true);
        passwordEdit.setFilters(new InputFilter[]{new GateWayNameInputFilter(), new InputFilter.LengthFilter(32)});
        // Only the first password field drives the strength bar; the confirm field has no watcher.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the strength after every edit from the whole current text, so pasting
                // and deleting both update the bar.
                pwdStrengthBar.updateBar(StringHelper.getPwdStrength(s.toString()));
            }
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            closeAndNotify();
        } else if (id == ViewIds.title_right_image) {
            if (getActivity() != null) {
                PopWindowFactory winFactory = new PopWindowFactory();
                winFactory.createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION4);
            }
        } else if (id == ViewIds.tv_next) {
            // The texts are read as typed, with no trimming or checks here. rePwd is still sent
            // when the confirm row is hidden, and comparing the values is left to
            // submitDeviceInfo.
            String name = deviceNameEdit.getText().toString();
            String pwd = passwordEdit.getText().toString();
            String rePwd = passwordConfirmEdit.getText().toString();

            mPresenter.submitDeviceInfo(name, pwd, rePwd);
        }
    }

    @Override
    public void showSearchedDevice(ArcSearchSpecificDeviceResp resp) {
        // The init code picks the layout. With 149 the strength bar and confirm row are shown and
        // the tip is hidden; with 151 it is the reverse. Any other value leaves the visibility as
        // it already is.
        int init = resp.data.init;
        if (init == 149){
            pwdStrengthBar.setVisibility(View.VISIBLE);
            passwordConfirmRow.setVisibility(View.VISIBLE);
            initTipText.setVisibility(View.GONE);
        }else if (init == 151){
            pwdStrengthBar.setVisibility(View.GONE);
            passwordConfirmRow.setVisibility(View.GONE);
            initTipText.setVisibility(View.VISIBLE);
        }
        snText.setText(resp.data.serialNo);

        // The name and room come from the DeviceAddModel singleton, not from resp. Setting the
        // name replaces whatever the user had typed so far.
        deviceNameEdit.setText(DeviceAddModel.getInstance().getArcDevName());
        roomText.setText(DeviceAddModel.getInstance().getArcRoomName());
    }

    @Override
    public void showSearchEmpty() {
        // Stores the add way "net" and the current name text in the shared model before
        // navigating, so they remain available after this screen is left.
        DeviceAddModel.getInstance().setArcAddWay("net");
        DeviceAddModel.getInstance().setArcDevName(deviceNameEdit.getText().toString());
        DeviceAddNavigator.showAddDetectorStep4Pairing(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isDestoryView = false;
        // A reused root view is detached from its old parent before it is returned, because a View
        // can have only one parent. The init methods run only on first inflation.
        if (rootView != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (null != group) {
                group.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.add_detector_net, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

}
