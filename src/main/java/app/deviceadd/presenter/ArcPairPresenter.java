/*
 * Drives the screen shown while a wireless sub-device pairs with its gateway. showInitLoading
 * starts a once-per-second countdown on the Handler built in the constructor. On every even tick,
 * a background RxThread asks DeviceConfigApi whether the sub-device is already registered under
 * the gateway, and refreshHandler then updates the view and broadcasts refresh events. setInitStep
 * cancels the pairing in the background and then toggles the channel loading view, cancelInit
 * stops the countdown, and initData picks the illustration for the device type. All device data
 * comes from the shared DeviceAddModel.getDeviceInfo() state, whose getAboutGateDevice() entity is
 * the gateway.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;

import app.adddevice.contract.ChannelView;
import app.adddevice.contract.InitPresenter;
import app.api.legacy.DeviceConfigApi;
import session.AppManager2;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;

import java.util.HashMap;

public class ArcPairPresenter<T extends ChannelView> extends BasePresenter<T> implements InitPresenter {
    private Context context;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that built the
     * presenter; both the countdown and cancelInit's removal go through this instance.
     */
    private Handler handler;
    /**
     * Number of one-second ticks already run by countdownTask; showInitLoading resets it to 0, and
     * it stops growing at TIMEOUT.
     */
    private int elapsedSeconds = 0;
    /**
     * 每隔几秒执行一次刷新请求，单位秒
     */
    private static final int TIME_GAP = 2;
    /**
     * 总共刷新秒数，单位秒
     */
    private final static int TIMEOUT = 60;

    /**
     * Receives results of the polling task; message 1 is sent only when the sub-device is found
     * under the gateway, and any other code is ignored.
     */
    LCBusinessHandler refreshHandler;

    private LCBusinessHandler createRefreshHandler() {
        return new LCBusinessHandler(context) {
        @Override
        public void handleBusiness(Message msg) {
                switch (msg.what) {
                    case 1:
                        mView.get().showChannelEmpty();
                        // Clears the channel view, then puts the gateway, converted by toDevice(),
                        // in a Bundle under AppConstant.DEVICE so listeners of the
                        // refresh_arc_area_from_net_action event receive it.
                        Bundle refreshBundle = new Bundle();
                        refreshBundle.putSerializable(AppConstant.DEVICE, DeviceAddModel.getDeviceInfo().getAboutGateDevice().toDevice());
                        DeviceManagerCommonEvent refreshEvent = new DeviceManagerCommonEvent("refresh_arc_area_from_net_action", refreshBundle);
                        refreshEvent.notifyEvent();
                        // A second, separate notification through the app event provider, with an
                        // empty parameter map.
                        AppManager2.getEventProvider().sendEvent("RefreshArcPartList", new HashMap<>());
                        break;
                    default:
                        break;
                }
        }
        };
    }

    /**
     * Runs once per second on handler: with TIME_GAP 2 and TIMEOUT 60 it polls at elapsedSeconds
     * 0, 2, …, 60, that is 31 checks over about 60 seconds, and after the tick at 60 it no longer
     * reposts. Finding the sub-device does not end it; only reaching TIMEOUT or cancelInit does.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (elapsedSeconds % TIME_GAP == 0) {
                BaseRxOnSubscribe<Void> task = new BaseRxOnSubscribe<Void>(refreshHandler) {
                    @Override
                    public void doTask() throws BusinessException {
                        DeviceEntity arcDeviceEntity = DeviceAddModel.getDeviceInfo().getAboutGateDevice();
                        // The null check on the sub-device serial keeps the API call from running
                        // without it; a false result sends nothing, so the next even tick simply
                        // asks again.
                        if(DeviceAddModel.getDeviceInfo().getSn()!=null && DeviceConfigApi.isSubDeviceAdded(arcDeviceEntity.getSN(),DeviceAddModel.getDeviceInfo().getSn())){
                            refreshHandler.obtainMessage(1).sendToTarget();
                        }
                    }
                };
                // Each poll gets its own RxThread so the network call stays off the handler's
                // thread.
                RxThread rxThread = new RxThread();
                rxThread.createThread(task);
            }
            // Because of the != test, the tick at TIMEOUT is the last one; only showInitLoading
            // sets elapsedSeconds back.
            if (elapsedSeconds != TIMEOUT) {
                elapsedSeconds++;
                handler.postDelayed(this, 1000);
            }
        }
    };

    public ArcPairPresenter(T view, Context context) {
        super(view);
        this.context = context;
        this.refreshHandler = createRefreshHandler();
        this.handler = new Handler();
    }


    @Override
    public void showInitLoading() {
        // Resetting before posting restarts the full TIMEOUT window from zero.
        elapsedSeconds = 0;
        handler.post(countdownTask);
    }

    @Override
    public void setInitStep(final int step) {
        // handleBusiness closes this dialog first for every message it receives.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // This local handler shadows the field of the same name, so the task below reports to it
        // and not to the countdown Handler.
        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // Message 1 carries the boolean returned by cancelPair; only a false result is
                    // reported, as cancel_pair_failed.
                    if (!(boolean) msg.obj) {
                        mView.get().showToastInfo(StringResourceIds.cancel_pair_failed, Toast.LENGTH_SHORT);
                    }
                } else {
                    // Any other message is treated as carrying a BusinessException; error code
                    // 20030 gets no toast, while all others show the tip from UniBusinessErrorTip.
                    BusinessException e = (BusinessException) msg.obj;
                    if (e.errorCode != 20030) {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                    }
                }

                // Runs after success and failure alike: step 1 shows the channel loading view,
                // step 2 hides it, and any other value changes nothing.
                if (step == 1) {
                    mView.get().showChannelLoading();
                } else if (step == 2) {
                    mView.get().hideChannelLoading();
                }
            }
        };
        BaseRxOnSubscribe<Void> task = new BaseRxOnSubscribe<Void>(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The gateway serial and credentials come from the gateway entity, and the
                // sub-device serial from the top-level device info; all are read on the background
                // thread at call time.
                String hostDeviceSn = DeviceAddModel.getDeviceInfo().getAboutGateDevice().getSN();
                String username = DeviceAddModel.getDeviceInfo().getAboutGateDevice().getUserName();
                String password = DeviceAddModel.getDeviceInfo().getAboutGateDevice().getRealPwd();
                String subDeviceSn = DeviceAddModel.getDeviceInfo().getSn();
                // Blocking call with 15000 as its last argument; it runs inside doTask, so it
                // stays off the handler's thread.
                boolean result = AppManager2.getDeviceProvider().cancelPair(hostDeviceSn, username, password, subDeviceSn, 15000);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(task);
    }

    @Override
    public void cancelInit() {
        mView.get().hideChannel();
        // Passing null removes every pending post and message on this handler, which is what stops
        // countdownTask; a poll already started in an RxThread can still deliver to
        // refreshHandler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData() {
        // The first matching type wins, and the control picture stays when none match. Order
        // matters: isDoorMagnetismL is tested before isDoorMagnetism, and isDual and
        // isDoorMagnetismPro reuse the PIR and door pictures.
        int pic = DrawableRes2.devicemanager_adddevice_detector_control;

        String type = DeviceAddModel.getDeviceInfo().getDeviceType();
        if (DeviceAddModel.getDeviceInfo().isDoorMagnetismL()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_gatemagnetism_l;
        } else if(DeviceAddModel.getDeviceInfo().isDoorMagnetism()){
            pic = DrawableRes2.devicemanager_adddevice_detector_gatemagnetism;
        } else if (DeviceAddModel.getDeviceInfo().isPir()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_pir;
        } else if (DeviceAddModel.getDeviceInfo().isWarning()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_warning;
        }else if (DeviceAddModel.getDeviceInfo().isControl()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_control;
        } else if (DeviceAddModel.getDeviceInfo().isOutWarning()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_piroutdoor;
        } else if (DeviceAddModel.getDeviceInfo().isTalkWarning()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_linkagesiren;
        }else if (DeviceAddModel.getDeviceInfo().isRepeater()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_reprater;
        } else if (DeviceAddModel.getDeviceInfo().isSingleChannel()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_inputmodule;
        } else if (type.contains(DeviceAddModel.MODEL_ARO_CURTAIN)) {
            pic = DrawableRes2.devicemanager_adddevice_detector_curtain;
        } else if (type.contains(DeviceAddModel.MODEL_ARO_WIN2PIR)) {
            pic = DrawableRes2.devicemanager_adddevice_detector_winpir;
        } else if (DeviceAddModel.getDeviceInfo().isSingleCheckButton()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_emergencybutton_single;
        } else if (DeviceAddModel.getDeviceInfo().isKeyBoard()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_wireless_keyboard;
        } else if (DeviceAddModel.getDeviceInfo().isLCDKeyBoard()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_keyboard2_n;
        } else if (DeviceAddModel.getDeviceInfo().isSmoke()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_smoke_detector;
        } else if (DeviceAddModel.getDeviceInfo().isCo()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_co;
        } else if (DeviceAddModel.getDeviceInfo().isDoubleCheckButton()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_emergencybutton_double;
        } else if (DeviceAddModel.getDeviceInfo().isPircam()){
            pic = DrawableRes2.devicemanager_adddevice_detector_pircam;
        } else if (DeviceAddModel.getDeviceInfo().isOutPircam()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_out_pir;
        } else if (DeviceAddModel.getDeviceInfo().isWallSwitch()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_wallswitch2;
        } else if (DeviceAddModel.getDeviceInfo().isSmartSwitch()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_switch;
        } else if (DeviceAddModel.getDeviceInfo().isSmartSwitch2()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_outlet;
        } else if (DeviceAddModel.getDeviceInfo().isRelay()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_relay2;
        } else if (DeviceAddModel.getDeviceInfo().isWater()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_immersion;
        } else if (DeviceAddModel.getDeviceInfo().isDual()){
            pic = DrawableRes2.devicemanager_adddevice_detector_pir;
        } else if (DeviceAddModel.getDeviceInfo().isDoorMagnetismPro()){
            pic = DrawableRes2.devicemanager_adddevice_detector_gatemagnetism;
        } else if (DeviceAddModel.getDeviceInfo().isGlassBreak()){
            pic = DrawableRes2.devicemanager_adddevice_detector_brokenglass;
        } else if (DeviceAddModel.getDeviceInfo().isSingleChannelPro()){
            pic = DrawableRes2.devicemanager_adddevice_detector_wireles_board;
        } else if (DeviceAddModel.getDeviceInfo().isMultiChannelP()
                && TextUtils.equals(DeviceAddModel.getDeviceInfo().getArcAddWay(), "net")) {
            // Reached only for isMultiChannelP with getArcAddWay() exactly "net"; a P device added
            // any other way falls through to the isMultiChannel test below.
            pic = DrawableRes2.devicemanager_adddevice_detector_inoutput_net_n;
        } else if (DeviceAddModel.getDeviceInfo().isMultiChannel()) {
            pic = DrawableRes2.devicemanager_adddevice_detector_inoutput_tip;
        }

        mView.get().showChannel(pic);
    }
}
