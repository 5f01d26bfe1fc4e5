/*
 * Lists the users a device is shared with, each in a row of fixed height. Tapping a row opens a
 * popup anchored to it. The popup offers cancelling the share through removeFriend and, for one
 * device type only, a setting entry that opens DeviceGateWayChangeShareDCloudActivity for a
 * result. While the popup is up the window is dimmed to 0.7 alpha, and any dismissal sets it back
 * to 1. A successful result from the change screen calls setShareEnabled(true) again, as the first
 * setup does. Most ShareView callbacks are left empty because this screen only uses the friend
 * list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lechange.opensdk.api.client.ClientEnvironment;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceSharePresenter2;
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceSharedDCloudListAdapter;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.List;

import app.ids.ViewIds;
import app.resources3.ResourceIds2;

import app.contract.ShareFriendPresenter2;
import app.contract.ShareView;

public class DeviceShareUserActivity<T extends ShareFriendPresenter2> extends BaseMvpActivity<T> implements ShareView, View.OnClickListener {
    private RecyclerView shareList;
    private DeviceSharedDCloudListAdapter shareAdapter;
    /**
     * A new popup is created for each tap; the button handlers dismiss whichever popup this field
     * holds.
     */
    private PopupWindow popupWindow;

    @Override
    public void setShareLoading(boolean loading) {

    }

    @Override
    public void showShareFriends(List<ShareFriendInfo> list) {
        // The list height is set to 60dp per user, so three users give 180dp and an empty list
        // gives height 0.
        shareList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, list.size() * UIUtils.dp2px(ClientEnvironment.getContext(), 60)));
        shareAdapter.refreshDatas(list);
        shareList.setAdapter(shareAdapter);
    }

    @Override
    public void showShareCount(int floor, int roomSize) {

    }

    @Override
    public void showShareRooms(List<AreaRoomBean> list) {

    }

    @Override
    public void showShareCloud(int floor, String room, String device, ShareDCloudItem shareDCloudItem) {

    }

    @Override
    public void showShareDialog() {

    }

    @Override
    public void hideShareDialog() {

    }


    /**
     * Always sets the window alpha. Only when the manufacturer string is exactly "huawei" or
     * "HUAWEI" is FLAG_DIM_BEHIND also switched: cleared when bgAlpha is exactly 1, added for any
     * other value. setAttributes at the end applies the alpha change.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        String model = android.os.Build.MANUFACTURER;
        if ("huawei".equals(model) || "HUAWEI".equals(model)) {
            if (bgAlpha == 1) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        initShareAdapter();
    }

    private void initShareAdapter() {
        // Row taps are routed to showSharePopup with the tapped user. The cast to
        // DeviceSharePresenter holds because initPresenter always creates that type.
        shareAdapter = new DeviceSharedDCloudListAdapter(ResourceIds2.device_module_device_function_share_dcloud_list_item, (DeviceSharePresenter2) mPresenter, new DeviceSharedDCloudListAdapter.DCloudShareMoreListener() {
            @Override
            public void onMoreClick(View view, ShareFriendInfo shareFriendInfo) {
                showSharePopup(view, shareFriendInfo);
            }
        });
        // The same call is made again in onActivityResult after a successful change.
        mPresenter.setShareEnabled(true);
    }

    /**
     * Returns true when the space below the anchor is smaller than the popup's measured height.
     * That space is screen height minus the anchor's top in window coordinates minus the anchor
     * height. For example, with a 1920 screen, top 1700 and height 150, the space is 70; a
     * 200-high popup then goes above. The measure call also sets the height that showSharePopup
     * uses to place the popup.
     */
    private boolean shouldShowAbove(View anchorView, View contentView) {
        int[] location = getWindowLocation(anchorView);
        int anchorViewHeight = anchorView.getHeight();
        int screenHeight = DisplayUtil.getScreenHeight(this);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popHeight = contentView.getMeasuredHeight();
        int availableHeight = screenHeight - location[1] - anchorViewHeight;
        return availableHeight < popHeight;
    }

    private void showSharePopup(View view, final ShareFriendInfo info) {
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(this);
        View pop = inflater.inflate(ResourceIds2.device_module_device_share_setting, null);
        popupWindow.setContentView(pop);
        // A transparent background together with outside touchability lets a touch outside the
        // popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Restores full alpha however the popup is closed: a button press, an outside touch, or
        // another dismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        pop.findViewById(ViewIds.device_manager_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup before removing, so removeFriend runs with the window already
                // back at full alpha; info is the user captured when the row was tapped.
                popupWindow.dismiss();
                mPresenter.removeFriend(info);
            }
        });
        View settingView = pop.findViewById(ViewIds.device_manager_setting);
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startChangeShareActivity(info);
            }
        });
        View lineView = pop.findViewById(ViewIds.line);
        // The setting entry and its divider show only when the device and its cloud device exist
        // and the type is 11; otherwise both are hidden.
        if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null
                && mPresenter.getDevice().getCloudDevice().getDeviceType() == 11) {
            settingView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            settingView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        int[] location = getWindowLocation(view);
        int xpos = location[0];
        int ypos = location[1];
        // The window is dimmed before the popup appears; the dismiss listener undoes this.
        setWindowAlpha(0.7f);
        if (shouldShowAbove(view, pop)) {
            pop.findViewById(ViewIds.pop_bg_arrow).setVisibility(View.GONE);
            pop.findViewById(ViewIds.pop_bg_arrow_down).setVisibility(View.VISIBLE);
            // Placed above: y is the anchor's top minus the popup's measured height, so the
            // popup's bottom meets the anchor's top, and the downward arrow is shown.
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, xpos, ypos - pop.getMeasuredHeight());
        } else {
            // Placed below, shifted up 7dp so it overlaps the row slightly, with the upward arrow
            // shown.
            popupWindow.showAsDropDown(view, 0, -UIUtils.dip2px(this, 7));
            pop.findViewById(ViewIds.pop_bg_arrow).setVisibility(View.VISIBLE);
            pop.findViewById(ViewIds.pop_bg_arrow_down).setVisibility(View.GONE);
        }
    }

    /**
     * Returns the view's x and y in window coordinates, at indexes 0 and 1.
     */
    private int[] getWindowLocation(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        return location;
    }

    @Override
    protected void initLayout() {
        setContentView(ResourceIds2.device_module_share_user);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceSharePresenter2(this, this);
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.title_left_image)).setOnClickListener(this);
        shareList = findViewById(ViewIds.share_list);
        shareList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 222 is the request code used in startChangeShareActivity; only a RESULT_OK result
        // repeats setShareEnabled(true).
        if (requestCode == 222 && resultCode == RESULT_OK) {
            mPresenter.setShareEnabled(true);
        }
    }

    private void startChangeShareActivity(ShareFriendInfo shareUser) {
        Intent intent = new Intent();
        intent.setClass(DeviceShareUserActivity.this, DeviceGateWayAddShareDCloudActivity.class);
        // The "deviceSN" extra is filled from the device's getIp(). The receiving screen also gets
        // the full friend list, the selected user and the device itself.
        intent.putExtra("deviceSN", mPresenter.getDevice().getIp());
        intent.putExtra("shareUsers", mPresenter.getFriendList());
        intent.putExtra("shareUser", shareUser);
        intent.putExtra("shareDevice", mPresenter.getDevice());
        goToActivityForResult(intent, 222);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == ViewIds.title_left_image) {
            // Only the title back arrow is handled; it closes the screen.
            finish();
        }
    }
}
