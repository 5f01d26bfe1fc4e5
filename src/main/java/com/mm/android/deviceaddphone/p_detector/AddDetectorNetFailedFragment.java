/*
 * Shows a fixed failure screen in the detector-adding flow. It lists two numbered reasons and
 * offers a back arrow, a more-options menu and a restart button. onCreateView inflates the layout
 * only once and keeps it in rootView, running initPresenter, initView and initData in that order.
 * Later calls hand back the same view. Back pops the fragment back stack, the menu opens an
 * OPTION4 pop-up window, and restart posts a RESTART DeviceAddEvent on the default EventBus.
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

public class AddDetectorNetFailedFragment extends BaseMvpFragment implements View.OnClickListener {
    /**
     * Cached root view, kept for the life of this fragment instance so the widgets and listeners
     * are wired only once even when the view is requested again.
     */
    private View rootView;

    public static Fragment newInstance() {
        AddDetectorNetFailedFragment fragment = new AddDetectorNetFailedFragment();
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Does nothing when no FragmentManager is reachable, for example once the fragment is
     * detached, instead of throwing a NullPointerException.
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

        // Restart does not leave this screen itself; it only posts the event in onClick and leaves
        // the rest to subscribers.
        rootView.findViewById(ViewIds.add_detector_restart).setOnClickListener(this);

        ((TextView) rootView.findViewById(ViewIds.step1_tip1)).setText("1. " + getString(StringResourceIds.net_search_failed_resaon_has2));
        ((TextView) rootView.findViewById(ViewIds.step1_tip2)).setText("2. " + getString(StringResourceIds.net_connect_failed_reason));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on the clicked view's id; clicks from any other id are ignored.
        if (id == ViewIds.title_left_image) {
            goBack();

        } else if (id == ViewIds.title_right_image) {
            if (getActivity() != null) {
                PopWindowFactory winFactory = new PopWindowFactory();
                winFactory.createPopWindow(getActivity(), PopWindowFactory.PopWindowType.OPTION4);
            }
        } else if (id == ViewIds.add_detector_restart) {
            EventBus.getDefault().post(new DeviceAddEvent(DeviceAddEvent.RESTART));
        }

    }

    /**
     * Overridden with an empty body and no super call, so no onViewCreated logic from
     * BaseMvpFragment runs for this screen.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isDestoryView = false;
        // A reused view may still be attached to the container from the earlier creation. It is
        // detached first because a View can have only one parent, and returning it while still
        // attached would make the framework throw when adding it again.
        if (rootView != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            if (null != group) {
                group.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.add_detector_net_failed, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }
}
