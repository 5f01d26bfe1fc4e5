/*
 * Lets the user type a name for a new area and passes the trimmed name to the presenter's
 * saveName. Input is filtered while typing and capped at 63 characters. A name that is empty after
 * trimming gets a toast instead. The screen is left by popping the back stack, either from the
 * back button or through exit.
 */
package com.mm.android.deviceaddphone.p_detector;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.WordInputFilter;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;

import app.adddevice.contract.EmptyView;
import app.adddevice.contract.NamePresenter;

import presenter.NamePresenterImpl;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

public class AddDetectorStep7CreateAreaFragment<T extends NamePresenter> extends BaseMvpFragment<T> implements
        View.OnClickListener, EmptyView {

    private View rootView;
    private ClearPasswordEditText nameEdit;

    /**
     * Takes no arguments; everything this screen needs comes from the user's input.
     */
    public static Fragment newInstance(){
        return new AddDetectorStep7CreateAreaFragment();
    }

    @Override
    public void exit() {
        getFragmentManager().popBackStack();
    }

    @Override
    protected void initView(View rootView) {
        TextView title = rootView.findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.allocation_area);
        ImageView left = rootView.findViewById(ViewIds.title_left_image);
        left.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        left.setOnClickListener(this);
        TextView rightText = rootView.findViewById(ViewIds.title_right_text);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(StringResourceIds.common_save);
        rightText.setOnClickListener(this);
        nameEdit = rootView.findViewById(ViewIds.area_name_edit);
        // The \x{...} syntax names a code point in hex. The whole pattern is one character class,
        // so each match is a single character from these ranges.
        final String regex = "[\\x{1F300}-\\x{1F5FF}\\x{1F600}-\\x{1F64F}\\x{1F900}-\\x{1F9FF}" +
                "\\x{1F680}-\\x{1F6FF}\\x{2600}-\\x{26FF}\\x{2700}-\\x{27BF}]";
        InputFilter wordInputFilter = new WordInputFilter(regex);
        // The filters run in array order on every edit. LengthFilter keeps only as much of an
        // insert as fits, so pasting 70 characters into an empty field keeps the first 63.
        nameEdit.setFilters(new InputFilter[]{wordInputFilter, new InputFilter.LengthFilter(63)});
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new NamePresenterImpl(this, getActivity());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.title_right_text) {
            // The text is trimmed before the check, so input of only spaces counts as empty.
            String areaStr = nameEdit.getText().toString().trim();
            if (areaStr.equals("")) {
                showToastInfo(StringResourceIds.device_soft_ap_step8_device_name_null, Toast.LENGTH_SHORT);
                return;
            }

            if (nameEdit.getText() != null && nameEdit.getText().toString().trim().length() > 0){
                // The name is passed in trimmed, so " Hall " is saved as "Hall".
                mPresenter.saveName(nameEdit.getText().toString().trim());
            } else {
                showToastInfo(StringResourceIds.device_soft_ap_step8_device_name_null, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached and detached from its old parent when reused, so the presenter and
        // filters are set up only once.
        isDestoryView = false;
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.add_detector_step7_create_area, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }
}
