/*
 * Drives the step that adds a detector to an alarm gateway. dispatchBundleData reads the gateway,
 * the detector SN and the detector type from DeviceAddModel's shared device info, then shows the
 * matching tip and image. logout asks the gateway for its areas. From the area modes, the
 * gateway's parsed capabilities and the detector type, it then starts pairing, first checks that
 * the gateway is online, or reports an error. Each network call runs on an RxThread worker and
 * returns a handler message whose what is 1 on success, and that message updates the view.
 * dispatchBundleData must run before the other methods, because they read gateDevice and
 * deviceType.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import app.adddevice.contract.LoginStatusPresenter;
import app.adddevice.contract.SearchStatusView;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.helper.DeviceTypeHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import session.AppManager2;

public class GateDetectorPresenter<T extends SearchStatusView> extends BasePresenter<T> implements LoginStatusPresenter {

    /**
     * The gateway the detector will be paired to, taken from the shared device info in
     * dispatchBundleData. It is null until then, which is what isRemembered reports.
     */
    private DeviceEntity gateDevice;
    private String deviceType;
    /**
     * SN of the device being added, read from the shared device info and passed to
     * showFoundDevice. The gateway's own SN always comes from gateDevice instead.
     */
    private String gateSn;
    private Context context;

    public GateDetectorPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public boolean isLoggedIn() {
        // Checks the alarm-part count against the gateway's SN, not the detector's. When the
        // gateway is full it shows a toast and returns true, so a true result means adding must
        // stop.
        if(new DeviceAddModel().hasExceededAlarmParts(gateDevice.getSN())){
            mView.get().showToastInfo(StringResourceIds.detector_max_limit, 0);
            return true;
        }
        return false;
    }

    public void checkGateOnline() {
        // The dialog is not cancelable; only handleBusiness hides it, on both the success and the
        // failure branch.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                ((SearchStatusView) mView.get()).hideProgressDialog();
                // what 1 carries the Boolean sent by doTask. Any other what is treated as a
                // failure: its obj is cast to BusinessException and turned into an error tip.
                if (1 == msg.what) {
                    Boolean isgateOnline = (Boolean) msg.obj;
                    // Online leads to showSearching, offline to showSearchError. Unboxing is sound
                    // because doTask always boxes a primitive boolean.
                    if (isgateOnline) {
                        ((SearchStatusView) mView.get()).showSearching();
                    } else {
                        ((SearchStatusView) mView.get()).showSearchError();
                    }
                } else {
                    ((SearchStatusView) mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), 0);
                }
            }
        };

        // The task posts its result back through this same handler, so handleBusiness receives the
        // online answer.
        final DHBaseHandler finalhandler = handler;

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(finalhandler) {
            @Override
            public void doTask() throws BusinessException {
                String devSN = gateDevice.getSN();
                // The worker thread waits here until the service call returns, and the result
                // message is sent only after that.
                boolean isGatewayOnline = AppManager2.getDeviceService().isGatewayOnline(devSN, 30000);
                finalhandler.obtainMessage(1, isGatewayOnline).sendToTarget();
            }
        };
        // Each call starts its own worker; doTask runs there, never on the caller's thread.
        RxThread rt = new RxThread();
        rt.createThread(task);
    }

    /**
     * Reached from logout only when the gateway's capability function version is 2 or lower.
     */
    public void pairGateDevice() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Unlike the other two handlers, this one is built from the Context rather than the view
        // reference. Its handleBusiness follows the same what-1 protocol.
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                ((SearchStatusView) mView.get()).hideProgressDialog();
                if (1 == msg.what) {
                    Boolean result = (Boolean) msg.obj;
                    if (result) {
                        // On success the gateway is written back into the shared device info
                        // before showSearchStopped, so later steps read the same gateway.
                        DeviceAddModel.getDeviceInfo().setAboutGateDevice(gateDevice);
                        ((SearchStatusView) mView.get()).showSearchStopped();
                    }else{
                        ((SearchStatusView) mView.get()).showToastInfo(StringResourceIds.start_pair_failed, 0);
                    }
                } else {
                    ((SearchStatusView) mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), 0);
                }
            }
        };
        final LCBusinessHandler finalhandler = handler;

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(finalhandler) {
            @Override
            public void doTask() throws BusinessException {
                // Gateway credentials come from gateDevice, while the detector's SN and type come
                // from the shared device info. Both must be set before pairing.
                String gateWaysn = gateDevice.getSN();
                String userName = gateDevice.getUserName();
                String password = gateDevice.getRealPwd();

                String deviceSN = DeviceAddModel.getDeviceInfo().getSn();
                // DeviceTypeHelper turns the detector type string into the type, senseMethod and
                // model values that pairDetector takes.
                DeviceTypeHelper.DeviceTypeInfo typeinfo = DeviceTypeHelper.getTypeInfo(DeviceAddModel.getDeviceInfo().getDeviceType());
                String type = typeinfo.type;
                String sensemethod = typeinfo.senseMethod;
                String model = typeinfo.model;
                LogUtil.d("hsv", "type = " + type + ",senseMethod = " + sensemethod + ",model =" + model);

                // A false result leads to the start_pair_failed toast rather than
                // showSearchStopped.
                boolean result = AppManager2.getDeviceService().pairDetector(gateWaysn, userName, password, deviceSN, type, sensemethod, model, 15000);
                finalhandler.obtainMessage(1, result).sendToTarget();
            }
        };
        RxThread rt = new RxThread();
        rt.createThread(task);
    }

    @Override
    public void dispatchBundleData(Bundle data) {
        // After the base class handles the bundle, everything read here comes from
        // DeviceAddModel's shared device info, not from data.
        super.dispatchBundleData(data);
        gateDevice = DeviceAddModel.getDeviceInfo().getAboutGateDevice();
        gateSn = DeviceAddModel.getDeviceInfo().getSn();
        deviceType = DeviceAddModel.getDeviceInfo().getDeviceType();
        // The control tip and image are the defaults, so a type that matches none of the checks
        // below is shown as a control.
        String tipDetector = context.getString(StringResourceIds.add_detector_find_gatecontrol);
        int drawableId = DrawableRes2.devicemanager_adddevice_detector_control_n;
        // Only the first matching check wins, so order matters. For example, a type for which both
        // isDoorMagnetismL and isDoorMagnetism are true gets the gatemagnetism_l drawable, because
        // isDoorMagnetismL is tested first.
        if (DeviceAddModel.getDeviceInfo().isDoorMagnetismL()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_gatemagnetism);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_gatemagnetism_l_n;
        } else if (DeviceAddModel.getDeviceInfo().isDoorMagnetism()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_gatemagnetism);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_gatemagnetism_n;
        } else if (DeviceAddModel.getDeviceInfo().isPir()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_gatepir);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_pir_n;
        } else if (DeviceAddModel.getDeviceInfo().isWarning()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_gatewaring);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_warning_n;
        } else if (DeviceAddModel.getDeviceInfo().isControl()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_gatecontrol);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_control_n;
        } else if (DeviceAddModel.getDeviceInfo().isOutWarning()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_gateoutwarning);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_piroutdoor_n;
        } else if (DeviceAddModel.getDeviceInfo().isTalkWarning()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_gate_talk_warning);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_plinkagesirenlight_n;
        } else if (DeviceAddModel.getDeviceInfo().isRepeater()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_gaterepeter);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_reprater_n;
        } else if (DeviceAddModel.getDeviceInfo().isSingleChannel()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_single_channel);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_inputmodule_n;
        } else if (deviceType.contains(DeviceAddModel.MODEL_ARO_CURTAIN)) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_outdoor_curtain_detector);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_curtain_n;
        } else if (deviceType.contains(DeviceAddModel.MODEL_ARO_WIN2PIR)) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_outdoor_windows_detector);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_winpir_n;
        } else if (DeviceAddModel.getDeviceInfo().isSingleCheckButton()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_single_button);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_emergencybutton_single_n;
        } else if (DeviceAddModel.getDeviceInfo().isKeyBoard()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_keyboard);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_wireless_keyboard_n;
        } else if (DeviceAddModel.getDeviceInfo().isLCDKeyBoard()) {
            tipDetector = context.getString(StringResourceIds.Alarm_Add_Detector_Find_LCD_Keyboard);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_keyboard2_n;
        } else if (DeviceAddModel.getDeviceInfo().isSmoke()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_smoke);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_smoke_detector_n;
        } else if (DeviceAddModel.getDeviceInfo().isCo()) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_co);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_co_n;
        } else if (DeviceAddModel.getDeviceInfo().isDoubleCheckButton()) {
            tipDetector = context.getString(StringResourceIds.add_detector_double_botton);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_emergencybutton_double_n;
        }else if( DeviceAddModel.getDeviceInfo().isPircam() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_pircam);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_pircam_n;
        }else if( DeviceAddModel.getDeviceInfo().isOutPircam() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_out_pircam);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_out_pir_n;
        }else if( DeviceAddModel.getDeviceInfo().isWallSwitch() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_wallswitch);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_wallswitch_n;
        }else if( DeviceAddModel.getDeviceInfo().isSmartSwitch() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_smart_switch);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_switch_n;
        }else if( DeviceAddModel.getDeviceInfo().isSmartSwitch2() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_smart_switch);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_outlet_n;
        }else if( DeviceAddModel.getDeviceInfo().isRelay() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_relay);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_relay_n;
        }else if( DeviceAddModel.getDeviceInfo().isWater() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_water);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_immersion_n;
        }else if( DeviceAddModel.getDeviceInfo().isDual() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_dual);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_pir_n;
        }else if( DeviceAddModel.getDeviceInfo().isDoorMagnetismPro() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_door_lock_pro);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_gatemagnetism_n;
        }else if( DeviceAddModel.getDeviceInfo().isGlassBreak() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_glass_break);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_brokenglass_n;
        }else if ( DeviceAddModel.getDeviceInfo().isSingleChannelPro() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_single_channel_pro);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_wireles_board_n;
        }else if( DeviceAddModel.getDeviceInfo().isMultiChannelP() ) {
            tipDetector = context.getString(StringResourceIds.add_detector_find_multi_expansion_module);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_inoutput_n;
        }else if ( DeviceAddModel.getDeviceInfo().isMultiChannel() ){
            tipDetector = context.getString(StringResourceIds.add_detector_find_multi_expansion_module);
            drawableId = DrawableRes2.devicemanager_adddevice_detector_inoutput_n;
        }
        // Shows the detector SN held in gateSn, not the gateway's SN.
        mView.get().showFoundDevice(tipDetector, gateSn, drawableId);

        // Reads the locally stored ARC device list for the current account; the argument 3 is
        // passed unchanged to getUsername.
        DeviceDao deviceDao = DeviceDao.getInstance(AppManager2.getAppService().getAppContext(), AppManager2.getAccountService().getUsername(3));
        List<DeviceEntity> devices = deviceDao.getARCDeviceList();
        // The search button is enabled only when at least one ARC device is stored; an empty list
        // disables it.
        mView.get().setSearchButtonEnabled(devices.size() > 0 ? true : false);
    }

    @Override
    public boolean isRemembered() {
        // True once dispatchBundleData has found a gateway in the shared device info.
        return gateDevice != null ? true : false;
    }

    @Override
    public void logout() {
        // Starts the pairing decision: it fetches the gateway's area list, and handleBusiness
        // picks the next step from that list.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(this.mView) {
            @Override
            protected void handleBusiness(Message msg) {
                ((SearchStatusView) mView.get()).hideProgressDialog();
                if (1 == msg.what) {
                    List<AreaRoomBean> mList = (List<AreaRoomBean>) msg.obj;
                    // A null or empty area list is reported as a failed config read, and no
                    // pairing step runs.
                    if (mList != null && mList.size() > 0) {
                        List<AreaRoomBean> mContentList = new ArrayList<AreaRoomBean>();
                        // enabled areas in p1 or T mode block pairing
                        for (AreaRoomBean bean : mList) {
                            if (bean.isEnable() && ("p1".equalsIgnoreCase(bean.getMode()) || "T".equalsIgnoreCase(bean.getMode())))
                                mContentList.add(bean);
                        }
                        {
                            // Any enabled area in one of those modes stops the flow with a tip;
                            // pairing only continues when none is found.
                            if (mContentList.size() > 0) {
                                ((SearchStatusView) mView.get()).showToastInfo(StringResourceIds.web_cos_gateway_tip_xii, 0);
                            } else {
                                // Caps is a JSON string on the gateway entity, parsed with Gson
                                // into DeviceCaps; the branch below depends on its function
                                // version.
                                DeviceCaps bean=Gsoner.getInstance().fromJson(gateDevice.getCaps(), DeviceCaps.class);
                                // Example: function version 2 pairs directly. Version 3 with a
                                // deviceType containing MODEL_ARD1731 first checks that the
                                // gateway is online. Version 3 with any other type shows the
                                // search error.
                                if (bean.getFunctionVerison() <= 2) {
                                    pairGateDevice();
                                } else if (deviceType.contains(DeviceAddModel.MODEL_ARD1731) || deviceType.contains(DeviceAddModel.MODEL_ARD2251E)) {// only these detector types need the gateway online check
                                    checkGateOnline();
                                }
                                //新款的网关 跳过此步
                                else {
                                    ((SearchStatusView) mView.get()).showSearchError();
                                }
                            }
                        }
                    } else {
                        ((SearchStatusView) mView.get()).showToastInfo(StringResourceIds.common_msg_get_cfg_failed, 0);
                    }
                } else {
                    ((SearchStatusView) mView.get()).showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), 0);
                }
            }
        };
        final DHBaseHandler finalhandler = handler;

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(finalhandler) {
            @Override
            public void doTask() throws BusinessException {
                String devSN = gateDevice.getSN();
                String userName = gateDevice.getUserName();
                String password = gateDevice.getRealPwd();
                // Areas are read with the gateway's own user name and password, and the list
                // reaches handleBusiness unchanged as msg.obj.
                ArrayList<AreaRoomBean> result = AppManager2.getDeviceService().listAreaRooms(devSN, userName, password, 30000);
                finalhandler.obtainMessage(1, result).sendToTarget();
            }
        };
        RxThread rt = new RxThread();
        rt.createThread(task);
    }
}
