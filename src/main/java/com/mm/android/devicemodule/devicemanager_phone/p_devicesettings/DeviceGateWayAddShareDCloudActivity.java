/*
 * Lets the user share a gateway device with another account, entered as a phone number or email
 * address either by typing or by scanning a QR code, and lists the accounts it is already shared
 * with. The presenter, built as DeviceSharePresenter2 in initPresenter, calls back through the
 * ShareView methods: showShareRooms fills the area list, showShareFriends refreshes the
 * shared-user list, setShareLoading switches the account input mode, and showShareCloud clears the
 * input after a share. Each permission is held only as the selected flag of its icon, and these
 * flags are read once, when confirm builds a ShareInfo for shareToFriend. The pendingRequests
 * counter, changed by those callbacks, decides whether leaving the screen posts refresh events on
 * EventBus. initData uses views that initView looks up (allAreaIcon, countryTip, areaListView), so
 * initView must run first.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import session.AppManager2;

import com.lechange.opensdk.api.client.ClientEnvironment;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceSharePresenter2;
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceSharedDCloudListAdapter;
import com.mm.android.devicemodule.devicemanager_phone.adapter.AreaRoomAdapter;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.AreaCodeUtilsKt;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.ToastUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.AccountTypeChangeView;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenu;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuBridge;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res5.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;
import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import app.contract.ShareFriendPresenter2;
import app.contract.ShareView;

import org.greenrobot.eventbus.EventBus;

/**
 * T is bounded by ShareFriendPresenter2, but initPresenter always builds a DeviceSharePresenter2
 * and initSharedUserAdapter casts mPresenter back to it, so both casts must change together.
 */
public class DeviceGateWayAddShareDCloudActivity<T extends ShareFriendPresenter2> extends BaseMvpActivity<T> implements ShareView, View.OnClickListener, TextWatcher, AdapterView.OnItemClickListener {

    /**
     * The selected state of each icon field below is the permission value that confirm copies into
     * ShareDCloudItem.
     */
    private ImageView armIcon;
    private ImageView disarmIcon;
    private ImageView captureIcon;
    private ClearPasswordEditText accountEdit;
    private View confirmButton;
    private ImageView videoAlarmIcon;
    private ImageView allAreaIcon;
    private ListView areaListView;
    private LinearLayout roomLayout;
    private ImageView videoShareIcon;
    private ImageView adminIcon;
    private AreaRoomAdapter areaRoomAdapter;
    private TextView countryTip;
    private View countryTipDivider;
    private ImageView emergencyAlarmIcon;
    private ImageView switchControlIcon;
    private ImageView bypassIcon;
    private ImageView alarmNotifyIcon;
    private ImageView faultNotifyIcon;
    private ImageView bcfNotifyIcon;
    private ImageView operationNotifyIcon;
    private AccountTypeChangeView accountTypeView;
    private TextView emailTip;
    /**
     * Set to true by showShareRooms and afterwards follows bcfNotifyIcon whenever that icon is
     * toggled.
     */
    boolean bcfEnabled = false;
    /**
     * Passed as the third ShareDCloudItem constructor argument; nothing in this class changes it.
     */
    boolean defaultShareFlag = true;
    /**
     * Filled once in initData from presenter.isShareEnabled().
     */
    boolean adminPermission = false;

    private TextView sharedUserTitle;
    /**
     * Integer.MIN_VALUE means showShareCount has not run yet; showShareFriends checks for
     * this before it touches the title.
     */
    private int sharedUserTotal = Integer.MIN_VALUE;
    private DeviceSharedDCloudListAdapter sharedUserAdapter;
    private PopupWindow popupWindow;
    private Observer<AreaCodeBean> areaCodeObserver;
    /**
     * Incremented by showShareFriends and decremented by showShareCloud and showShareCount; a
     * nonzero value when the user goes back triggers the refresh events.
     */
    private AtomicInteger pendingRequests = new AtomicInteger(0);
    /**
     * Builds one delete item, 70dp wide, on the right-hand menu of each swiped shared-user row. It
     * is the only item, so it sits at menu position 0.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = UIUtils.dip2px(DeviceGateWayAddShareDCloudActivity.this, 70.0F);
            rightMenu.addMenuItem(new SwipeMenuItem(DeviceGateWayAddShareDCloudActivity.this)
                    .setBackground(ColorRes.color_common_btn_delete_bg_h)
                    .setImage(DrawableRes2.common_body_leftslide_delete_n)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };
    private OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu closes before the removal request, so the row is not left open if the list
            // refreshes.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // Acts only on direction -1 and menu position 0, which is the single item the creator
            // adds; any other combination does nothing.
            if (direction == -1 && menuPosition == 0) {
                // adapterPosition indexes the adapter's current data, so the friend removed is the
                // one in the row at the moment of the tap.
                mPresenter.removeFriend(sharedUserAdapter.getData(adapterPosition));
            }
        }
    };

    /**
     * Wires the title bar: parent view 0 acts as back and parent view 2 as confirm. confirm is
     * disabled and dimmed until updateConfirmButton sees non-blank text.
     */
    private void initTitle() {
        CommonTitle title = findViewById(ViewIds.common_title);
        title.setTitleRight(StringResourceIds.hd_str_keyboard_sure);
        title.findParentViewById(0).setOnClickListener(v -> {
            // Any nonzero count, negative included, posts the home-list refresh and the current
            // sharedNum before the screen finishes. A zero count finishes without posting
            // anything.
            if (pendingRequests.get() != 0) {
                DeviceManagerCommonEvent event = new DeviceManagerCommonEvent("device_refresh_home_list");
                event.notifyEvent(true);
                Bundle bundle = new Bundle();
                bundle.putInt("device_shared_num", sharedNum);
                DeviceManagerCommonEvent deviceManagerCommonEvent = new DeviceManagerCommonEvent("device_share_num", bundle);
                EventBus.getDefault().post(deviceManagerCommonEvent);
            }
            finish();
        });
        confirmButton = title.findParentViewById(2);
        title.setTextColorRight(ColorRes.color_common_default_main_bg);
        confirmButton.setEnabled(false);
        confirmButton.setAlpha(0.5f);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the text again and refreshes the button state, so a blank or
                // whitespace-only account stops here even if a stale enabled state let the click
                // through.
                if (!updateConfirmButton()) {
                    return;
                }
                ShareInfo shareInfo = new ShareInfo();
                List<String> areaIds = new ArrayList<>();
                String areaId = "";
                String viewAreaId = "";
                // Collects the selected area ids twice: as a list only to count them, and as
                // comma-joined strings for the item.
                List<AreaRoomBean> list = areaRoomAdapter.getData();
                if (list != null && list.size() > 0) {
                    for (AreaRoomBean areaRoomBean : list) {
                        if (areaRoomBean.isSelected()) {
                            areaIds.add(areaRoomBean.getId() + "");
                            areaId += areaRoomBean.getId() + ",";
                            viewAreaId += areaRoomBean.getId() + ",";
                        }
                    }
                    // Example: ids 5, 7, 9 with 5 and 9 selected gives "5,9" after the trailing
                    // comma is cut; if all three are selected the value is "-1" instead. If none
                    // are selected or the list is empty, both strings stay "".
                    if (areaIds.size() > 0) {
                        if (list.size() != areaIds.size()) {
                            areaId = areaId.substring(0, areaId.length() - 1);
                            viewAreaId = viewAreaId.substring(0, viewAreaId.length() - 1);
                        } else {
                            areaId = "-1";
                            viewAreaId = areaId;
                        }
                    }
                }
                // areaId and viewAreaId always hold the same value here.
                ShareDCloudItem shareDCloudItem = new ShareDCloudItem(areaId, viewAreaId, defaultShareFlag);
                shareDCloudItem.setSos(emergencyAlarmIcon.isSelected());
                shareDCloudItem.setSwitchControl(switchControlIcon.isSelected());
                shareDCloudItem.setConfigure(false);

                // Each selected notification type adds its code and a comma, and the trailing
                // comma is kept. With alarm and bcf selected the value is "1,3,", and with none
                // selected it is "".
                String eventType = "";
                if (alarmNotifyIcon.isSelected()) {
                    eventType += "1,";
                }
                if (faultNotifyIcon.isSelected()) {
                    eventType += "2,";
                }
                if (bcfNotifyIcon.isSelected()) {
                    eventType += "3,";
                }
                if (operationNotifyIcon.isSelected()) {
                    eventType += "4,";
                }
                shareDCloudItem.setEventTypes(eventType);
                shareDCloudItem.setArmP(armIcon.isSelected());
                shareDCloudItem.setArmD(disarmIcon.isSelected());
                shareDCloudItem.setPircam(captureIcon.isSelected());
                shareDCloudItem.setSmartDevStatus(false);
                shareDCloudItem.setLinkageShare(videoShareIcon.isSelected());
                shareDCloudItem.setByPass(bypassIcon.isSelected());
                shareDCloudItem.setAlarmVideo(videoAlarmIcon.isSelected());
                shareInfo.setShareDCloudItem(shareDCloudItem);
                // The manager flag comes from adminIcon. When admin is on, updateAllAreaSelection
                // has already marked every area selected, so areaId is "-1".
                shareInfo.setManager(adminIcon.isSelected());

                String account = accountEdit.getText().toString().trim();
                // Validation follows the type selected in accountTypeView. A phone account sends
                // the current area code from AreaCodeManager, and an email account sends "" as the
                // area code. On failure only a toast is shown and nothing is sent.
                if (validateAccount(DeviceGateWayAddShareDCloudActivity.this, account)) {
                    mPresenter.shareToFriend(account, accountTypeView.isSelectPhone() ? AreaCodeManager.INSTANCE.getAreaCode() : "", DeviceGateWayAddShareDCloudActivity.this, shareInfo);
                }
            }
        });
    }

    /**
     * Tapping a row's view in the shared-user list opens the action popup anchored to that view.
     */
    private void initSharedUserAdapter() {
        sharedUserAdapter = new DeviceSharedDCloudListAdapter(LayoutIds.device_module_device_function_share_dcloud_list_item, (DeviceSharePresenter2) mPresenter,
                (view, shareUser) -> showSharePopup(view, shareUser));
    }

    private int[] getViewLocation(final View v) {
        int[] location = new int[2];
        // Coordinates are relative to the window, not the screen; shouldShowPopupAbove compares
        // them with the screen height.
        v.getLocationInWindow(location);
        return location;
    }

    /**
     * Looks up the friend by account in the presenter's current list so the extra is the
     * presenter's own instance. It stays null when the argument is null or no account matches. The
     * result comes back to onActivityResult with request code 222.
     */
    private void openChangeShareActivity(ShareFriendInfo shareFriendInfo) {
        ShareFriendInfo shareUser = null;
        if (shareFriendInfo != null) {
            List<ShareFriendInfo> friendInfoList = mPresenter.getFriendList();
            for (ShareFriendInfo friendTemp : friendInfoList) {
                if (friendTemp.getAccount().equals(shareFriendInfo.getAccount())) {
                    shareUser = friendTemp;
                    break;
                }
            }
        }
        Intent intent = new Intent();
        intent.setClass(this, DeviceGateWayAddShareDCloudActivity.class);
        // The deviceSN extra is filled from the device's getIp() value.
        intent.putExtra("deviceSN", mPresenter.getDevice().getIp());
        intent.putExtra("shareUsers", mPresenter.getFriendList());
        intent.putExtra("shareUser", shareUser);
        intent.putExtra("shareDevice", mPresenter.getDevice());
        goToActivityForResult(intent, 222);
    }

    private int sharedNum = 0;

    /**
     * Trims before checking length, so an input of spaces counts as empty. Returns the state it
     * applied so the confirm handler can use it as a guard.
     */
    private boolean updateConfirmButton() {
        boolean enabled = !(accountEdit.getText().toString().trim().length() == 0);
        if (enabled) {
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1.0f);
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.5f);
        }
        return enabled;
    }

    /**
     * Shows a toast that matches the selected type and returns false when the account does not fit
     * that type's format.
     */
    private boolean validateAccount(Context context, String account) {
        if (accountTypeView.isSelectPhone()) {
            if (!StringHelper.isPhone(account)) {
                ToastUtil.Companion.show(context, context.getString(StringResourceIds.mobile_common_bec_account_phone_error));
                return false;
            }
        } else {
            if (!StringHelper.isEmail(account)) {
                ToastUtil.Companion.show(context, context.getString(StringResourceIds.mobile_common_bec_account_email_error));
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true when the room below the anchor is less than the popup's height. Example: screen
     * height 2000, anchor top 1800 and anchor height 100 leave 100 pixels below, so a popup 300
     * pixels tall goes above. The measure call also fills in the measured height that
     * showSharePopup uses to place it.
     */
    private boolean shouldShowPopupAbove(View anchor, View popupContent) {
        int[] loc = getViewLocation(anchor);
        int anchor_h = anchor.getHeight();
        int screen_h = DisplayUtil.getScreenHeight(this);
        popupContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popup_h = popupContent.getMeasuredHeight();
        return screen_h - loc[1] - anchor_h < popup_h; // 不够向上显示
    }

    private void onAccountTypeChanged(String type) {
        updateTipVisibility(type);
    }

    /**
     * Builds a new PopupWindow on each call and stores it in the field, which the button listeners
     * then dismiss. The popup is as wide as the parent and as tall as its content.
     */
    private void showSharePopup(View view, ShareFriendInfo shareFriendInfo) {
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(LayoutIds.device_module_device_share_setting, null);
        popupWindow.setContentView(popupView);

        // The transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it, and that dismissal runs the alpha restore below.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming applied before the popup is shown, whichever way it was
                // dismissed.
                setWindowAlpha(1f);
            }
        });

        popupView.findViewById(ViewIds.device_manager_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first so the window alpha is restored before the removal request runs.
                popupWindow.dismiss();
                mPresenter.removeFriend(shareFriendInfo);
            }
        });

        View shareSettingTv = popupView.findViewById(ViewIds.device_manager_setting);
        shareSettingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                openChangeShareActivity(shareFriendInfo);
            }
        });

        View line = popupView.findViewById(ViewIds.line);
        // The settings entry and its divider appear only when the device has a cloud device of
        // type 11. Otherwise the popup offers only cancel sharing.
        if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getCloudDevice().getDeviceType() == 11) {
            shareSettingTv.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            shareSettingTv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        int[] loc = getViewLocation(view);
        int x = loc[0];
        int y = loc[1];
        // Dims the activity window while the popup is open.
        setWindowAlpha(0.7f);
        if (shouldShowPopupAbove(view, popupView)) {
            popupView.findViewById(ViewIds.pop_bg_arrow).setVisibility(View.GONE);
            popupView.findViewById(ViewIds.pop_bg_arrow_down).setVisibility(View.VISIBLE);
            // When there is not enough room below, the popup is drawn above the anchor at the
            // anchor's y minus the popup height measured in shouldShowPopupAbove, with the
            // down-pointing arrow shown.
            popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, x, y - popupView.getMeasuredHeight());
        } else {
            // Below the anchor the popup is moved up by 7dp, and the up-pointing arrow is shown.
            popupWindow.showAsDropDown(view, 0, -UIUtils.dip2px(this, 7));
            popupView.findViewById(ViewIds.pop_bg_arrow).setVisibility(View.VISIBLE);
            popupView.findViewById(ViewIds.pop_bg_arrow_down).setVisibility(View.GONE);
        }
    }

    /**
     * Both branches end with every area selected, so toggling admin in either direction drops any
     * areas the user picked by hand. In admin mode the list is also dimmed, disabled and hidden,
     * and the adapter is marked disabled.
     */
    private void updateAllAreaSelection() {
        List<AreaRoomBean> areaRoomlist = areaRoomAdapter.getData();
        boolean isAdmin = adminIcon.isSelected();
        if (isAdmin) {
            areaListView.setAlpha(0.5f);
            areaListView.setEnabled(false);
            areaRoomAdapter.enabled = false;
            roomLayout.setVisibility(View.GONE);
            for (AreaRoomBean areaRoomBean : areaRoomlist) {
                areaRoomBean.setSelected(true);
            }
        } else {
            areaListView.setAlpha(1f);
            areaListView.setEnabled(true);
            roomLayout.setVisibility(View.VISIBLE);
            // Leaving admin mode forces all-area back on and pushes that to the adapter before
            // each item is marked.
            allAreaIcon.setSelected(true);
            areaRoomAdapter.setAllSelected(allAreaIcon.isSelected());
            for (int i = 0; i < areaRoomlist.size(); i++) {
                AreaRoomBean areaRoomBean = areaRoomlist.get(i);
                areaRoomBean.setSelected(true);
            }
        }
        areaRoomAdapter.notifyDataSetChanged();
    }

    /**
     * Only "email" and "phone" change the country-code tip; any other type leaves its visibility
     * as it was.
     */
    private void updateTipVisibility(String accountType) {
        accountEdit.postInvalidate();
        if ("email".equals(accountType)) {
            countryTip.setVisibility(View.GONE);
            countryTipDivider.setVisibility(View.GONE);
        } else if ("phone".equals(accountType)) {
            countryTip.setVisibility(View.VISIBLE);
            countryTipDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showShareDialog() {
    }

    @Override
    public void hideShareDialog() {
    }

    /**
     * Called after a share request; clearing the text makes afterTextChanged disable confirm
     * again.
     */
    @Override
    public void showShareCloud(int i, String s, String s1, ShareDCloudItem shareDCloudItem) {
        pendingRequests.getAndDecrement();
        accountEdit.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateConfirmButton();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Every area arrives selected, to match the all-area default. A null or empty list still shows
     * the room section but gives the list a height of zero.
     */
    @Override
    public void showShareRooms(List<AreaRoomBean> list) {
        int size = 0;
        if (list != null && !list.isEmpty()) {
            for (AreaRoomBean areaRoomBean : list) {
                areaRoomBean.setSelected(true);
            }
            size = list.size();
        }

        bcfEnabled = true;

        roomLayout.setVisibility(View.VISIBLE);

        // The list is sized to 50dp per row so that every area shows at once. Example: 4 areas
        // give 200dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size * UIUtils.dp2px(ClientEnvironment.getContext(), 50));
        areaListView.setLayoutParams(lp);
        areaRoomAdapter.setData(list);
        areaListView.setAdapter(areaRoomAdapter);
        areaRoomAdapter.notifyDataSetChanged();
        updateConfirmButton();
        // Runs last so that admin mode, if it is on, overrides the selection and enabled state
        // just set.
        updateAllAreaSelection();
    }

    /**
     * true shows the type switcher with email preselected and the current area code placed in the
     * tip. false hides the switcher and the country tip and shows only the email hint.
     */
    @Override
    public void setShareLoading(boolean b) {
        if (b) {
            countryTip.setText(AreaCodeUtilsKt.getDisplayAreaCode());
            accountTypeView.setAccountTypeSelected("email");
            updateTipVisibility("email");
            emailTip.setVisibility(View.GONE);
            accountTypeView.setVisibility(View.VISIBLE);
        } else {
            countryTip.setVisibility(View.GONE);
            countryTipDivider.setVisibility(View.GONE);
            emailTip.setVisibility(View.VISIBLE);
            accountTypeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 222 comes back from the change-share screen, and code 124 comes back from the QR
        // scanner.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            mPresenter.setShareEnabled(true);
        } else if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String qrCodeString = data.getStringExtra("result");
                // A scanned email address goes straight into the field as an email account.
                if (StringHelper.isEmail(qrCodeString)) {
                    accountTypeView.selectType("email");
                    accountEdit.setText(qrCodeString);
                    updateTipVisibility("email");
                } else {
                    // A value with exactly one space splitting it into two parts is read as area
                    // code then number. Example: "44 7000" broadcasts area code "44" and fills in
                    // "7000". Two spaces or more give three parts or more and fall through to the
                    // last branch.
                    String[] qrCodeStringArray = qrCodeString.split(" ");
                    if (qrCodeString.contains(" ") && qrCodeStringArray.length == 2) {
                        accountTypeView.selectType("phone");
                        AreaCodeManager.INSTANCE.broadAreaCodeByCode(qrCodeStringArray[0]);
                        accountEdit.setText(qrCodeStringArray[1]);
                        updateTipVisibility("phone");
                    } else {
                        accountTypeView.selectType("email");
                        accountEdit.setText(qrCodeString);
                        updateTipVisibility("email");
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Handles every icon and button registered in initView. Most branches only flip an icon's
        // selected flag, which confirm reads later.
        int id = view.getId();
        if (id == ViewIds.scan_btn) {
            // Without camera permission an explanation dialog is shown first, and the permission
            // is requested only after its button. The scanner opens with request code 124 whether
            // the permission is granted or denied; a denial adds a toast.
            if (!HiPermission.checkPermission(this, Manifest.permission.CAMERA)) {
                String mAppName = "";
                try {
                    ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
                    // The app name comes from the "app_name" meta-data entry and stays "" if the
                    // package lookup fails.
                    mAppName = applicationInfo.metaData.getString("app_name");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String message = String.format(this.getString(StringResourceIds.permission_camera_tips), mAppName);
                new CommonAlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton(StringResourceIds.nextToCouse, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                HiPermission.create(DeviceGateWayAddShareDCloudActivity.this)
                                        .checkSinglePermission(Manifest.permission.CAMERA, new PermissionCallback() {
                                            @Override
                                            public void onDeny(String permission, int position) {
                                                Toast.makeText(DeviceGateWayAddShareDCloudActivity.this, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
                                                Intent scanIntent = new Intent(DeviceGateWayAddShareDCloudActivity.this, AppManager2.getAppProvider().getScanActivityClass());
                                                scanIntent.putExtra("type", "homeDeviceShare");
                                                startActivityForResult(scanIntent, 124);
                                            }

                                            @Override
                                            public void onGuarantee(String permission, int position) {
                                                Intent scanIntent = new Intent(DeviceGateWayAddShareDCloudActivity.this, AppManager2.getAppProvider().getScanActivityClass());
                                                scanIntent.putExtra("type", "homeDeviceShare");
                                                startActivityForResult(scanIntent, 124);
                                            }

                                            @Override
                                            public void onClose() {

                                            }

                                            @Override
                                            public void onFinish() {

                                            }
                                        });
                            }
                        })
                        .show();
            } else {
                Intent scanIntent = new Intent(this, AppManager2.getAppProvider().getScanActivityClass());
                scanIntent.putExtra("type", "homeDeviceShare");
                startActivityForResult(scanIntent, 124);
            }
            return;
        }
        if (id == ViewIds.share_arm) {
            armIcon.setSelected(!armIcon.isSelected());
            return;
        }
        if (id == ViewIds.iv_emergency_alarm) {
            emergencyAlarmIcon.setSelected(!emergencyAlarmIcon.isSelected());
            return;
        }
        if (id == ViewIds.iv_switch_control) {
            switchControlIcon.setSelected(!switchControlIcon.isSelected());
            return;
        }
        if (id == ViewIds.iv_bypass) {
            bypassIcon.setSelected(!bypassIcon.isSelected());
            return;
        }
        if (id == ViewIds.share_admin) {
            // Toggling admin also resets the area list through updateAllAreaSelection.
            adminIcon.setSelected(!adminIcon.isSelected());
            updateAllAreaSelection();
            return;
        }
        if (id == ViewIds.iv_alarm_notification_type_alarm) {
            alarmNotifyIcon.setSelected(!alarmNotifyIcon.isSelected());
            return;
        }
        if (id == ViewIds.iv_alarm_notification_type_fault) {
            faultNotifyIcon.setSelected(!faultNotifyIcon.isSelected());
            return;
        }
        if (id == ViewIds.iv_alarm_notification_type_bcf) {
            bcfNotifyIcon.setSelected(!bcfNotifyIcon.isSelected());
            // Keeps bcfEnabled in step with the bcf notification icon.
            bcfEnabled = bcfNotifyIcon.isSelected();
            return;
        }
        if (id == ViewIds.iv_alarm_notification_type_operation) {
            operationNotifyIcon.setSelected(!operationNotifyIcon.isSelected());
            return;
        }
        if (id == ViewIds.dh_basic_view_shared_user) {
            // Opens the full shared-user list, passing the same device extras as
            // openChangeShareActivity but without a selected user.
            Intent intent = new Intent();
            intent.putExtra("deviceSN", mPresenter.getDevice().getIp());
            intent.putExtra("shareUsers", mPresenter.getFriendList());
            intent.putExtra("shareDevice", mPresenter.getDevice());
            intent.setClass(this, DeviceShareUserActivity.class);
            goToActivity(intent);
            return;
        }
        if (id == ViewIds.share_disarm) {
            disarmIcon.setSelected(!disarmIcon.isSelected());
            return;
        }
        if (id == ViewIds.share_capture) {
            captureIcon.setSelected(!captureIcon.isSelected());
            return;
        }
        if (id == ViewIds.share_video_alarm) {
            videoAlarmIcon.setSelected(!videoAlarmIcon.isSelected());
            return;
        }
        if (id == ViewIds.all_area) {
            boolean selected = allAreaIcon.isSelected();
            // Flips all-area and pushes the new state to the adapter, which decides how the
            // individual areas follow.
            allAreaIcon.setSelected(!selected);
            areaRoomAdapter.setAllSelected(allAreaIcon.isSelected());
            return;
        }
        if (id == ViewIds.video_share_together) {
            boolean selected = videoShareIcon.isSelected();
            videoShareIcon.setSelected(!selected);
            return;
        }
        if (id == ViewIds.country_tip) {
            // Opens the area-code picker preset to the code shown in the tip. The chosen code
            // comes back through AreaCodeManager to the observer registered in initData.
            AreaCodeUtilsKt.launchAreaCodeActivity(this, AreaCodeUtilsKt.wrapAreaCode(countryTip.getText().toString()), "select_area_code", false);
            return;
        }
    }

    @Override
    public void showShareFriends(List<ShareFriendInfo> list) {
        // Every delivery of the friend list increments pendingRequests, and sharedNum keeps the
        // latest count for the event posted on back.
        sharedUserAdapter.refreshDatas(list);
        pendingRequests.getAndIncrement();
        sharedNum = list.size();
        // The title is set only after showShareCount has stored a real total.
        if (sharedUserTotal != Integer.MIN_VALUE) {
            sharedUserTitle.setText(getString(StringResourceIds.device_function_shared_user));
        }
    }

    @Override
    protected void initData() {
        // Intent data goes to the presenter before anything reads the device or the friend list
        // from it.
        mPresenter.dispatchIntentData(getIntent());
        initSharedUserAdapter();
        // Any change to the area selection re-evaluates confirm and hides the soft keyboard.
        areaRoomAdapter = new AreaRoomAdapter(this, LayoutIds.device_module_device_function_share_item, new AreaRoomAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                updateConfirmButton();
                InputMethodManager imm = (InputMethodManager) ClientEnvironment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(areaListView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        allAreaIcon.setSelected(true);
        // Loading friends leads back to showShareFriends.
        mPresenter.loadFriends();
        adminPermission = mPresenter.isShareEnabled();
        // Each new area code from AreaCodeManager is shown in the country tip as a formatted
        // dialing code. The observer is tied to this activity's lifecycle.
        areaCodeObserver = areaCode -> countryTip.setText(AreaCodeUtilsKt.appendAreaCode(areaCode.getInternationalDialingCode()));
        AreaCodeManager.INSTANCE.observeAreaCode(this, areaCodeObserver);
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_device_gateway_add_share_dcloud);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceSharePresenter2(this, this);
    }

    /**
     * Sets the defaults: arm, disarm, emergency, switch control, bypass and all four notification
     * types start selected, video share starts off, and capture and video alarm are left as the
     * layout has them.
     */
    @Override
    protected void initView() {
        initTitle();
        accountEdit = findViewById(ViewIds.device_function_add_share_edittext);
        // Limits the account to 50 characters.
        accountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        accountEdit.setHint(getResources().getString(StringResourceIds.device_function_add_share_hint));
        accountEdit.addTextChangedListener(this);
        areaListView = findViewById(ViewIds.test_mode_area_list);
        areaListView.setOnItemClickListener(this);
        findViewById(ViewIds.scan_btn).setOnClickListener(this);

        roomLayout = findViewById(ViewIds.room);
        adminIcon = findViewById(ViewIds.share_admin);
        adminIcon.setOnClickListener(this);
        armIcon = findViewById(ViewIds.share_arm);
        armIcon.setOnClickListener(this);
        // Arm is selected and disabled, so taps do not toggle it and it is always sent as true.
        armIcon.setSelected(true);
        armIcon.setEnabled(false);
        armIcon.setAlpha(0.5f);
        disarmIcon = findViewById(ViewIds.share_disarm);
        disarmIcon.setOnClickListener(this);
        disarmIcon.setSelected(true);
        emergencyAlarmIcon = findViewById(ViewIds.iv_emergency_alarm);
        emergencyAlarmIcon.setOnClickListener(this);
        emergencyAlarmIcon.setSelected(true);
        switchControlIcon = findViewById(ViewIds.iv_switch_control);
        switchControlIcon.setOnClickListener(this);
        switchControlIcon.setSelected(true);
        bypassIcon = findViewById(ViewIds.iv_bypass);
        bypassIcon.setOnClickListener(this);
        bypassIcon.setSelected(true);
        alarmNotifyIcon = findViewById(ViewIds.iv_alarm_notification_type_alarm);
        alarmNotifyIcon.setOnClickListener(this);
        alarmNotifyIcon.setSelected(true);
        faultNotifyIcon = findViewById(ViewIds.iv_alarm_notification_type_fault);
        faultNotifyIcon.setOnClickListener(this);
        faultNotifyIcon.setSelected(true);
        bcfNotifyIcon = findViewById(ViewIds.iv_alarm_notification_type_bcf);
        bcfNotifyIcon.setOnClickListener(this);
        bcfNotifyIcon.setSelected(true);
        operationNotifyIcon = findViewById(ViewIds.iv_alarm_notification_type_operation);
        operationNotifyIcon.setOnClickListener(this);
        operationNotifyIcon.setSelected(true);
        armIcon = findViewById(ViewIds.share_arm);
        armIcon.setEnabled(false);
        armIcon.setSelected(true);
        armIcon.setAlpha(0.5f);
        disarmIcon = findViewById(ViewIds.share_disarm);
        disarmIcon.setOnClickListener(this);
        disarmIcon.setSelected(true);
        captureIcon = findViewById(ViewIds.share_capture);
        captureIcon.setOnClickListener(this);
        videoAlarmIcon = findViewById(ViewIds.share_video_alarm);
        videoAlarmIcon.setOnClickListener(this);
        allAreaIcon = findViewById(ViewIds.all_area);
        allAreaIcon.setOnClickListener(this);
        videoShareIcon = findViewById(ViewIds.video_share_together);
        videoShareIcon.setOnClickListener(this);
        videoShareIcon.setSelected(false);
        emailTip = findViewById(ViewIds.tv_email_tip);
        accountTypeView = findViewById(ViewIds.atcv_account_type_change);
        // The type view is bound to the account field and calls onAccountTypeChanged whenever the
        // type switches.
        accountTypeView.setType(AccountTypeChangeView.getGATEWAY_SHARE_TYPE());
        accountTypeView.attachEditText(accountEdit);
        countryTip = findViewById(ViewIds.country_tip);
        countryTipDivider = findViewById(ViewIds.v_country_tip_divider);
        sharedUserTitle = findViewById(ViewIds.dh_basic_view_shared_user);
        accountTypeView.setAccountTypeChangeListener(this::onAccountTypeChanged);
        countryTip.setOnClickListener(this);

        // Selects these icons again after all lookups, so they start on whatever happened above.
        emergencyAlarmIcon.setSelected(true);
        alarmNotifyIcon.setSelected(true);
        faultNotifyIcon.setSelected(true);
        bcfNotifyIcon.setSelected(true);
        operationNotifyIcon.setSelected(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared AreaCodeManager to the signed-in user's country, since the picker or a
        // scanned QR code may have changed it while this screen was open.
        AreaCodeManager.INSTANCE.broadAreaCodeByShortName(AppManager2.getUserProvider().getCountryShortName());
    }

    @Override
    public void onMessageEvent(BaseEvent baseEvent) {
        super.onMessageEvent(baseEvent);
    }

    /**
     * Changes the alpha of the whole activity window; 1.0 restores it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        String manufacturer = Build.MANUFACTURER;
        // For the manufacturer names checked here, window flag 2 is added while dimmed and cleared
        // when alpha returns to 1.0.
        if ("huawei".equals(manufacturer) || "HUAWEI".equals(manufacturer)) {
            if (alpha == 1.0F) {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        this.getWindow().setAttributes(attributes);
    }

    @Override
    public void showShareCount(int code, int total) {
        // Stores the total so that later showShareFriends calls update the title, and decrements
        // pendingRequests.
        sharedUserTitle.setText(getString(StringResourceIds.device_function_shared_user));
        sharedUserTotal = total;
        pendingRequests.getAndDecrement();
    }
}
