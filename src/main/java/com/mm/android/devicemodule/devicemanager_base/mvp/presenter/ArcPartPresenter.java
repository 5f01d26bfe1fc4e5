/*
 * Manages the areas on an alarm device and decides which area a detector part's zone belongs to.
 * The device and part arrive through dispatchBundleData or dispatchIntentData and must be set
 * before any device call, because each background task reads mDevice and, for zone moves, mPartSn.
 * loadAreas fills areaRooms with every area and displayAreas with the enabled ones, marking the
 * part's current area as selected; updateAreaZone then rewrites the zone lists inside those same
 * beans. Each device call runs in doTask through RxThread with a 15000 timeout and posts its
 * outcome to a handler. The handler hides the progress dialog, then updates the view, shows a
 * toast with the error, or fires the refresh_arc_area_action event.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

import app.contract.AreaRoomListView;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

public class ArcPartPresenter<T extends AreaRoomListView> extends BasePresenter<T> implements IBasePresenter {
    /**
     * When true, loadAreas preselects the area whose id equals externalArea minus one instead of
     * the area holding the part's zone; only the bundle path sets it.
     */
    public boolean externalSetting = false;
    /**
     * Paired with externalSetting and compared after subtracting one, e.g. 3 preselects the area
     * with id 2.
     */
    public int externalArea = 0;
    private DeviceEntity mDevice;
    private AlarmPartEntity mPartSn;
    private ArrayList<AreaRoomBean> areaRooms = new ArrayList<>();// reload全部的区域，用于操作区域
    /**
     * Holds the same bean objects that areaRooms holds, so selection flags and zone edits made
     * through either list show in both.
     */
    private ArrayList<AreaRoomBean> displayAreas = new ArrayList<>();// 过滤已经被禁用的区域
    /**
     * Starts as an empty bean so updateAreaZone always has something to compare against; loadAreas
     * replaces it with the part's current area.
     */
    private AreaRoomBean selectedArea = new AreaRoomBean();// 防区所属的旧区域

    public ArcPartPresenter(T view) {
        super(view);
    }

    /**
     * Creates an area named name on mDevice and does nothing when no device has been dispatched.
     * The device returns the new area id, which the handler packs into an enabled bean under the
     * bundle key areaRoomBean for the view.
     */
    public void addArea(final String name) {
        if (mDevice != null) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final LCBusinessHandler handler = new LCBusinessHandler(mView.get().getContextInfo()) {

                @Override
                public void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    if (msg.what == 1) {
                        // On success msg.obj is the int area id that doTask posted, boxed as
                        // Integer; the else branch treats it as a BusinessException instead.
                        int id = (Integer) msg.obj;
                        AreaRoomBean areaRoomBean = new AreaRoomBean();
                        areaRoomBean.setId(id);
                        areaRoomBean.setName(name);
                        areaRoomBean.setEnable(true);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("areaRoomBean", areaRoomBean);
                        new DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent();// 通知列表刷新
                        mView.get().showBundle(bundle);
                    } else {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }

            };
            BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    String realPwd = mDevice.getRealPwd();
                    com.mm.android.mobilecommon.entity.arc.AreaRoomBean area = AppManager2.getDeviceService().addArea(mDevice.getSN(), mDevice.getUserName(), realPwd, name, 15000);
                    int areaId = area == null ? -1 : area.getId();
                    handler.obtainMessage(1, areaId).sendToTarget();
                }
            };
            new RxThread().createThread(task);
        }
    }

    /**
     * Moves the part's zone from its current area to the area flagged as selected in displayAreas.
     * The argument only decides whether anything is sent: when it is null or equal to
     * selectedArea, the view list is simply cleared and the device is not called.
     */
    public void updateAreaZone(final AreaRoomBean areaRoomBean) {
        if (areaRoomBean != null && !areaRoomBean.equals(selectedArea)) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final LCBusinessHandler handler = new LCBusinessHandler(mView.get().getContextInfo()) {

                @Override
                public void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    if (msg.what == 1) {// 修改成功
                        mView.get().clearList();
                        new DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent();// 通知列表刷新
                    } else if (msg.obj instanceof BusinessException) {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo()), Toast.LENGTH_SHORT);
                    }
                }

            };
            BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
                @Override
                public void doTask() throws BusinessException {
                    String sn = mDevice.getSN();
                    String userName = mDevice.getUserName();
                    String pwd = mDevice.getRealPwd();
                    // Zone lists hold the part's short address minus one, e.g. short address 5 is
                    // looked up as zone 4.
                    int shortAdd = mPartSn.getShortAddr() - 1;
                    boolean success = false;
                    AreaRoomBean oldArea = null;
                    // Scans every area, disabled ones included. The break below leaves only the
                    // inner loop, so the scan continues through the later areas.
                    for (int i = 0; i < areaRooms.size(); i++) {
                        if (areaRooms.get(i).getZone() != null && areaRooms.get(i).getZone().size() > 0)
                            for (Integer zone : areaRooms.get(i).getZone()
                                    ) {
                                // zone unboxes here, so the values are compared rather than
                                // Integer identities.
                                if (zone == shortAdd) {
                                    oldArea = areaRooms.get(i);
                                    LogUtil.d("blue", "find old Area, belong Area = " + areaRooms.get(i).getName() + ", id = " + areaRooms.get(i).getId());
                                    LogUtil.d("blue", "find old zone = " + oldArea.getZone().toString());
                                    // zone is an Integer, so List.remove(Object) runs and drops
                                    // the element equal to it, not the element at that index. This
                                    // edits the loaded bean in place, and the break right after
                                    // stops the for-each from touching the changed list again.
                                    oldArea.getZone().remove(zone);
                                    LogUtil.d("blue", "find old zone after remove = " + oldArea.getZone().toString());
                                    break;
                                }
                            }
                    }
                    if (oldArea == null) { //原区域为空，无法转移，修改失败。
                        // With no old area found, nothing is sent to the device.
                        handler.obtainMessage(2, success).sendToTarget();
                    } else {
                        AreaRoomBean newSelectedArea = new AreaRoomBean();
                        // The target is the first display entry whose selected flag is set, not
                        // the argument; if none is flagged, a new empty bean stands in.
                        for (int i = 0; i < displayAreas.size(); i++) {
                            if (displayAreas.get(i).isSelected()) {
                                newSelectedArea = displayAreas.get(i);
                                break;
                            }
                        }
                        // Appends the zone to the target's list and creates the list when the bean
                        // has none, e.g. a fresh bean gets [4] for short address 5.
                        if (newSelectedArea.getZone() != null) {
                            newSelectedArea.getZone().add(shortAdd);
                        } else {
                            List<Integer> list = new ArrayList<>();
                            list.add(shortAdd);
                            newSelectedArea.setZone(list);
                        }
                        // The old area goes first and the new area second; both are sent in one
                        // modifyAreaZone call together with mPartSn.
                        List<AreaRoomBean> areaRoomBeans = new ArrayList<>();
                        areaRoomBeans.add(oldArea);
                        areaRoomBeans.add(newSelectedArea);
                        try {
                            success = AppManager2.getDeviceService().modifyAreaZone(sn, userName, pwd, areaRoomBeans, mPartSn, 15000);
                        } finally {
                            if (!success) {
                                newSelectedArea.getZone().remove(Integer.valueOf(shortAdd));
                                oldArea.getZone().add(shortAdd);
                            }
                        }
                        handler.obtainMessage(1, success).sendToTarget();
                    }
                }
            };
            new RxThread().createThread(task);
        } else {
            mView.get().clearList();
        }
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (null != bundle) {
            mDevice = (DeviceEntity) bundle.getSerializable("device");
            mPartSn = (AlarmPartEntity) bundle.getSerializable("device_part");
            if (bundle.containsKey("external_setting")) {
                externalSetting = bundle.getBoolean("external_setting");
            }
            if (bundle.containsKey("external_area")) {
                externalArea = bundle.getInt("external_area");
            }
            LogUtil.d("ArcPartPresenter", "mPartSn:" + mPartSn + "--mDevice:" + mDevice + "--isExternalArea =" + externalSetting);
        }
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (null != intent) {
            mDevice = (DeviceEntity) intent.getSerializableExtra("device");
            mPartSn = (AlarmPartEntity) intent.getSerializableExtra("device_part");
            LogUtil.d("ArcPartPresenter", "mPartSn:" + mPartSn + "--mDevice:" + mDevice);
        }
    }

    /**
     * Fetches the device's area list and splits it for display; does nothing when no device has
     * been dispatched.
     */
    public void loadAreas() {
        if (mDevice != null) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            final LCBusinessHandler businessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
                @Override
                public void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    if (msg.what == 1) {
                        ArrayList<AreaRoomBean> areas = (ArrayList<AreaRoomBean>) msg.obj;
                        if (areas != null) {
                            // areaRooms is replaced by the full fetched list, disabled areas
                            // included, and updateAreaZone later scans this list.
                            areaRooms = areas;
                            displayAreas.clear();
                            for (AreaRoomBean area : areas) {
                                if (area.isEnable()) {
                                    // Only enabled areas with a non-null zone list can become
                                    // selected, and each match overwrites selectedArea, so the
                                    // last match wins.
                                    if (externalSetting) {
                                        if (area.getZone() != null && area.getId() == externalArea - 1) {
                                            area.setSelected(true);
                                            selectedArea = area;
                                        }
                                    } else {
                                        if (area.getZone() != null && area.getZone().contains(mPartSn.getShortAddr() - 1)) {   // 使区域处于选择状态
                                            area.setSelected(true);
                                            selectedArea = area;
                                        }
                                    }
                                    displayAreas.add(area);
                                }
                            }
                            // With no enabled areas the view is not updated at all; showEmpty is
                            // reached only when the fetch fails.
                            if (displayAreas.size() > 0) {
                                mView.get().showAreaRooms(displayAreas);
                            }
                        }
                    } else {    // 获取失败
                        mView.get().showEmpty();
                    }
                }

            };
            BaseRxOnSubscribe task = new BaseRxOnSubscribe(businessHandler) {
                @Override
                public void doTask() throws BusinessException {
                    String sn = mDevice.getSN();
                    String userName = mDevice.getUserName();
                    String pwd = mDevice.getRealPwd();
                    ArrayList<AreaRoomBean> xmlList = AppManager2.getDeviceCloudApi().listAreaRooms(sn, userName, pwd, 15000);
                    businessHandler.obtainMessage(1, xmlList).sendToTarget();
                }
            };
            new RxThread().createThread(task);
        }
    }

    /**
     * Adds the bean to both lists locally, without contacting the device, and redraws the
     * displayed areas.
     */
    public void addRoom(AreaRoomBean areaRoomBean) {
        areaRooms.add(areaRoomBean);
        displayAreas.add(areaRoomBean);
        mView.get().showAreaRooms(displayAreas);
    }

    /**
     * Deletes the area on the device by its id; a device must already be dispatched, because
     * doTask reads mDevice directly. On success the bean is removed from both lists, matched by
     * equals, before the view is redrawn.
     */
    public void deleteArea(final AreaRoomBean area) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler businessHandler = new LCBusinessHandler(mView.get().getContextInfo()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    areaRooms.remove(area);
                    displayAreas.remove(area);
                    new DeviceManagerCommonEvent("refresh_arc_area_action").notifyEvent();// 通知列表刷新
                    mView.get().showAreaRooms(displayAreas);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, mView.get().getContextInfo()), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String sn = mDevice.getSN();
                String userName = mDevice.getUserName();
                String pwd = mDevice.getRealPwd();
                boolean success = AppManager2.getDeviceService().deleteArea(sn, userName, pwd, area.getId(), 15000);
                businessHandler.obtainMessage(1, success).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }
}
