/*
 * Shows a fixed screen for a failed network search of a detector. It lists three numbered reasons
 * and offers a back arrow, a more-options menu and a restart button. The layout is inflated once
 * into rootView, and initPresenter, initView and initData then run in that order; later
 * onCreateView calls return the same view. Back pops the back stack, the menu opens an OPTION4
 * pop-up window, and restart posts a RESTART DeviceAddEvent on the default EventBus.
 * AddDetectorNetSearchFragment navigates here when its countdown finishes.
 */
package com.mm.android.deviceaddphone.p_detector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mm.android.deviceaddphone.views.popwindow.PopWindowFactory;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import event.DeviceAddEvent;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import org.greenrobot.eventbus.EventBus;

public class AddDetectorNetSearchFailedFragment extends BaseMvpFragment implements View.OnClickListener {
    /**
     * Cached root view, reused across onCreateView calls so that setup runs only once per fragment
     * instance.
     */
    private View rootView;

    public static Fragment newInstance() {
        AddDetectorNetSearchFailedFragment fragment = new AddDetectorNetSearchFailedFragment();
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Skips popping when no FragmentManager is available, so a late click after detaching does not
     * throw.
     */
    private void goBack() {
        if (this.getFragmentManager() != null) {
            this.getFragmentManager().popBackStack();
        }
    }

    @Override
    protected void initView(View rootView) {

        final TextView titleView = (TextView) rootView.findViewById(ViewIds.title_center);
        titleView.setText(StringResourceIds.add_detector);

        final ImageView backBtn = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        backBtn.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        backBtn.setOnClickListener(this);

        ImageView moreBtn = (ImageView) rootView.findViewById(ViewIds.title_right_image);
        moreBtn.setVisibility(View.VISIBLE);
        moreBtn.setOnClickListener(this);
        moreBtn.setBackgroundResource(DrawableRes2.common_nav_more_selector);

        // Restart leaves this screen in the back stack; it only triggers the RESTART event posted
        // in onClick.
        rootView.findViewById(ViewIds.add_detector_restart).setOnClickListener(this);

        ((TextView) rootView.findViewById(ViewIds.step1_tip1)).setText("1. " + getString(StringResourceIds.net_search_failed_resaon_has1));
        ((TextView) rootView.findViewById(ViewIds.step1_tip2)).setText("2. " + getString(StringResourceIds.net_search_failed_resaon_has2));
        ((TextView) rootView.findViewById(ViewIds.step1_tip3)).setText("3. " + getString(StringResourceIds.net_search_failed_resaon_has3));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on the clicked view's id; no other ids have an action.
        if (id == ViewIds.title_left_image) {
            goBack();

        } else if (id == ViewIds.title_right_image) {
            if (getActivity() != null) {
                PopWindowFactory winFactory = new PopWindowFactory();
                winFactory.createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION4);
            }
        } else if (id == ViewIds.add_detector_restart) {
            // Posted on the default bus with no direct receiver, so nothing happens here if no
            // subscriber is registered.
            EventBus.getDefault().post(new DeviceAddEvent(DeviceAddEvent.RESTART));
        }

    }

    /**
     * Overridden with an empty body and no super call, so the base class's onViewCreated does not
     * run.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isDestoryView = false;
        // A cached view still attached to a previous parent is removed from it first, since
        // returning a view that already has a parent would fail when the framework attaches it.
        if (rootView != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (null != group) {
                group.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.add_detector_net_search_failed, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }
}
