/*
 * Lets the user pick one area from a list, create a new one, or remove one, and then reports the
 * pick back through an event. newInstance stores the list in the arguments. onCreateView first
 * builds the presenter, then wires the views, then runs initData, which hands the whole arguments
 * Bundle to the presenter; the presenter answers through showAreaList. Area selection changes
 * arrive as a DeviceAddEvent and are passed on to the presenter, and a swipe-delete reaches it as
 * a deselect. The confirm text posts the adapter's selected item in an EVENT_SELECTED_AREA_RESULT
 * event and then pops this screen.
 */
package com.mm.android.deviceaddphone.p_detector;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mm.android.deviceaddphone.adapter.AddDetectorAreaSelectAdapter;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import app.adddevice.contract.AreaRoomPresenter;
import app.adddevice.contract.AreaRoomView;

import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.AreaListPresenterImpl;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import event.DeviceAddEvent;

import java.util.ArrayList;
import java.util.List;

public class AddDetectorStep6DistributionAreaFragment<T extends AreaRoomPresenter> extends BaseMvpFragment<T> implements
        View.OnClickListener, AreaRoomView {

    private View rootView;
    private SwipeRecyclerView areaListView;
    private AddDetectorAreaSelectAdapter areaAdapter;

    /**
     * The list under the key areaRoomBeans is the only input this fragment gets; initData passes
     * the whole Bundle to the presenter rather than reading the key itself.
     */
    public static Fragment newInstance(ArrayList<AreaRoomBean> areaRoomBeans){
        Bundle bundle = new Bundle();
        bundle.putSerializable("areaRoomBeans", areaRoomBeans);
        AddDetectorStep6DistributionAreaFragment fragment = new AddDetectorStep6DistributionAreaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showAreaList(List<AreaRoomBean> datas) {
        areaAdapter.refreshDatas(datas);
        areaListView.setAdapter(areaAdapter);
        for (int i=0; i<datas.size(); i++) {
            if (datas.get(i).isSelected()) {
                areaAdapter.setSelectedPosition(i);
            }
        }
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
        rightText.setText(StringResourceIds.mobile_common_confirm);
        rightText.setOnClickListener(this);
        rootView.findViewById(ViewIds.add_detector_step6_create).setOnClickListener(this);
        areaListView = rootView.findViewById(ViewIds.area_list);
        areaListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both listener fields are assigned by field initializers, which run before initView, so
        // they are never null here.
        areaListView.setSwipeMenuCreator(swipeMenuCreator);
        areaListView.setOnItemMenuClickListener(itemMenuClickListener);
    }

    @Override
    protected void initData() {
        // The adapter is made here, after initView, so it exists before dispatchBundleData can
        // lead to showAreaList; the list view itself only gets the adapter inside showAreaList.
        areaAdapter = new AddDetectorAreaSelectAdapter(LayoutIds.add_detector_distribution_area_item);
        mPresenter.dispatchBundleData(getArguments());
    }

    @Override
    protected void initPresenter() {
        // Runs first in onCreateView, because initData already calls mPresenter.
        mPresenter = (T) new AreaListPresenterImpl(this, getActivity());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            getFragmentManager().popBackStack();
        } else if (id == ViewIds.add_detector_step6_create) {
            // Creating is blocked once the adapter holds 32 or more areas: with 32 areas a toast
            // is shown, and with 31 the create screen opens.
            if (areaAdapter.getDataSize() >= 32) {
                showToastInfo(StringResourceIds.area_is_max, Toast.LENGTH_SHORT);
                return;
            }
            DeviceAddNavigator.showAddDetectorStep7CreateArea(this);
        } else if (id == ViewIds.title_right_text) {
            Bundle bundle = new Bundle();
            // The adapter's selected item is sent under the key selectedArea, and the event is
            // posted before this screen is popped.
            bundle.putSerializable("selectedArea", areaAdapter.getSelectedItem());
            new DeviceAddEvent(DeviceAddEvent.EVENT_SELECTED_AREA_RESULT, bundle).notifyEvent();
            getFragmentManager().popBackStack();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view destruction. When the view is recreated, it is
        // detached from its old parent, because a View may have only one parent. Init is not run
        // again, so the presenter and adapter survive.
        isDestoryView = false;
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(LayoutIds.add_detector_step6_distribution_area, container, false);
            initPresenter();
            initView(rootView);
            initData();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // super runs first so the base class's own event handling still happens.
        super.onMessageEvent(event);
        if (event instanceof DeviceAddEvent) {
            if (DeviceAddEvent.EVENT_AREA_ROOM_SELECTED.equalsIgnoreCase(event.getCode())) {
                Bundle bundle = ((DeviceAddEvent)event).getBundle();
                if (bundle != null) {
                    // If the bundle has no areaRoomBean key, null is passed on to the presenter.
                    AreaRoomBean bean = (AreaRoomBean) bundle.getSerializable("areaRoomBean");
                    mPresenter.onAreaSelected(bean);
                }
            }
        }
    }

    /**
     * Gives every row a single right-side delete item that is 70dp wide (converted to pixels for
     * this device) and as tall as the row. The left menu stays empty.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            int width = UIUtils.dip2px(getActivity(), 70.0F);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(ColorRes.color_common_btn_delete_bg_h)
                    .setImage(DrawableRes2.common_body_leftslide_delete_n)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first, so the row slides back whether or not the delete goes
            // ahead.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // -1: the right-side swipe menu
            if (direction == -1) {
                LogHelper.d("blue", "list第" + adapterPosition + "; 右侧菜单第" + menuPosition, null);
                // The row that is currently selected cannot be removed; only other rows are sent
                // to the presenter as a deselect of the bean at that position.
                if (areaAdapter.getSelectedPosition() == adapterPosition) {
                    showToastInfo(StringResourceIds.delete_select, Toast.LENGTH_SHORT);
                } else {
                    mPresenter.onAreaDeselected(areaAdapter.getData(adapterPosition));
                }
            }
        }
    };
}
