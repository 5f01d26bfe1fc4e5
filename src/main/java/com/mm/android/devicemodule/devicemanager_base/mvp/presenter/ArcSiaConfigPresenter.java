/*
 * Presenter for a screen that reads and writes SIA protocol settings on an alarm box.
 * dispatchIntentData must run first: it loads the device by serial number, reads the optional
 * center index and fills the connect-type list from the device capabilities. The view pushes the
 * heartbeat, encryption and connect-type choices through the setter methods, which store them in
 * fields. refreshDetail fetches the protocol list and loadDetail saves two protocol entries, each
 * on a background task that reports back through a handler. Both use the center-based provider
 * call when centerIndex is non-zero and the account-credential call otherwise.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.contract.ArcProtocolView;
import app.contract.DeviceDetailPresenter3;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ArcSiaConfigPresenter<T extends ArcProtocolView> extends BasePresenter<T> implements DeviceDetailPresenter3 {
    /**
     * Heartbeat split into hours, minutes and seconds; loadDetail joins them back into one total
     * of seconds.
     */
    private int heartHours;
    private int heartMinutes;
    private int heartSeconds;
    /**
     * Currently chosen entry of encryptionTypes; getStreamType turns it back into an index.
     */
    private String encryptionType;
    private String connectType;
    /**
     * encryptionTypes has a fixed order with "None" at index 0, which the setters treat as "not
     * encrypted"; connectTypes stays empty until dispatchIntentData fills it.
     */
    private ArrayList<String> encryptionTypes, connectTypes;
    private String deviceSn;
    private DeviceEntity device;
    private Context context;
    private RxThread rxThread;
    /**
     * Zero selects the provider calls that take the device user name and password; any other value
     * selects the center-based calls and is also written into the first saved entry.
     */
    private int centerIndex = 0;

    public ArcSiaConfigPresenter(T view, Context context) {
        super(view);
        this.context = context;
        rxThread = new RxThread();
        encryptionTypes = new ArrayList<>();
        encryptionTypes.add("None");
        encryptionTypes.add("AES128");

        connectTypes = new ArrayList<>();
    }

    @Override
    public int getChannelNum() {
        // An unset connect type maps to index 0, so the first entry of connectTypes is the
        // default.
        if (TextUtils.isEmpty(connectType)) {
            return 0;
        }

        int i;
        // Linear search with exact equals; a value not in the list also falls back to 0. With
        // connectTypes ["TCP", "UDP"] and connectType "UDP" the result is 1.
        for (i = 0; i < connectTypes.size(); i++) {
            if (connectTypes.get(i).equals(connectType)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getAlarmInputNum() {
        // Returns the center index read from the intent, or 0 when the intent had none.
        return centerIndex;
    }

    @Override
    public int getAlarmOutputNum() {
        // Returns the stored heartbeat minutes.
        return heartMinutes;
    }

    @Override
    public int getChannelIndex(String s) {
        // Maps a period key to a multiple of 1440, the value for "one_day"; for example "one_week"
        // gives 7 × 1440 = 10080. getChannelName is the exact inverse, and an unknown key gives 0.
        switch (s) {
            case "one_day":
                return 1440;
            case "two_day":
                return 2880;
            case "three_day":
                return 4320;
            case "one_week":
                return 10080;
            case "two_week":
                return 20160;
            case "three_week":
                return 30240;
            case "one_month":
                return 43200;
            case "two_month":
                return 86400;
            case "three_month":
                return 129600;
            default:
                return 0;
        }
    }

    @Override
    public String getChannelName(int i) {
        // Inverse of getChannelIndex: 43200 gives "one_month", and any value outside the nine
        // listed ones gives an empty string.
        switch (i) {
            case 1440:
                return "one_day";
            case 2880:
                return "two_day";
            case 4320:
                return "three_day";
            case 10080:
                return "one_week";
            case 20160:
                return "two_week";
            case 30240:
                return "three_week";
            case 43200:
                return "one_month";
            case 86400:
                return "two_month";
            case 129600:
                return "three_month";
            default:
                return "";
        }
    }

    @Override
    public String getDeviceName(String s) {
        // Builds a label of the form count, space, localized unit text; for example "two_week"
        // becomes "2 " followed by the week string. An unknown key leaves the empty initial value.
        String tmpString = "";
        switch (s) {
            case "one_day":
                tmpString = "1 " + mView.get().getContextInfo().getResources().getString(StringResourceIds.deposit_day);
                break;
            case "two_day":
                tmpString = "2 " + mView.get().getContextInfo().getResources().getString(StringResourceIds.deposit_day);
                break;
            case "three_day":
                tmpString = "3 " + mView.get().getContextInfo().getResources().getString(StringResourceIds.deposit_day);
                break;
            case "one_week":
                tmpString = "1 " + mView.get().getContextInfo().getResources().getString(StringResourceIds.common_title_week);
                break;
            case "two_week":
                tmpString = "2 " + mView.get().getContextInfo().getResources().getString(StringResourceIds.common_title_week);
                break;
            case "three_week":
                tmpString = "3 " + mView.get().getContextInfo().getResources().getString(StringResourceIds.common_title_week);
                break;
            case "one_month":
                tmpString = "1 " + mView.get().getContextInfo().getResources().getString(StringResourceIds.common_title_month);
                break;
            case "two_month":
                tmpString = "2 " + mView.get().getContextInfo().getResources().getString(StringResourceIds.common_title_month);
                break;
            case "three_month":
                tmpString = "3 " + mView.get().getContextInfo().getResources().getString(StringResourceIds.common_title_month);
                break;
            default:
                break;
        }
        return tmpString;

    }


    @Override
    public void setRecordMode(int hours, int minutes, int seconds) {
        // Only stores the parts. They are not checked here, and loadDetail combines them without
        // bounding them.
        heartHours = hours;
        heartMinutes = minutes;
        heartSeconds = seconds;
    }

    @Override
    public void setDeviceName(String name) {
        // A null or empty name falls back to "None". The comparison with index 0 ignores case, so
        // "none" also turns encryption off in the view.
        if (!TextUtils.isEmpty(name)) {
            encryptionType = name;
        } else {
            encryptionType = "None";
        }
        if (encryptionType.equalsIgnoreCase(encryptionTypes.get(0))) {
            mView.get().setEncrypted(false);
        } else {
            mView.get().setEncrypted(true);
        }
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return device;
    }

    @Override
    public void refreshDetail() {
        // The progress dialog stays up until the handler receives a reply. The handler hides it
        // first, whatever the outcome.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // what == 1 carries the list posted at the end of doTask. Any other code is
                // treated as holding a BusinessException, which is turned into a readable tip.
                if (msg.what == 1) {
                    List<ArcSIAProtocolBean> tmpList = (List<ArcSIAProtocolBean>) msg.obj;
                    mView.get().showProtocols(tmpList);
                } else {
                    BusinessException businessException = (BusinessException) msg.obj;
                    mView.get().showToastInfo(
                            UniBusinessErrorTip.getErrorTip(
                                    businessException, context), Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<ArcSIAProtocolBean> tmpList = null;

                // Credentials are read only from the DeviceEntity loaded in dispatchIntentData, so
                // that method must have run before this one.
                String userName = device.getUserName();
                String password = device.getRealPwd();

                if (centerIndex != 0) {
                    tmpList = AppManager2.getDeviceApi().listSiaProtocolsByType(deviceSn, centerIndex, 15000);
                } else {
                    tmpList = AppManager2.getDeviceApi().listSiaProtocols(deviceSn, userName, password, 15000);

                }

                // Hands the result back to the handler, which then updates the view.
                handler.obtainMessage(1, tmpList).sendToTarget();
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }


    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            // The serial number is used both to look up the stored device and as the identifier
            // for every provider call.
            deviceSn = intent.getStringExtra("deviceSN");
            device = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(deviceSn);

            // When the extra is absent, centerIndex keeps its previous value, 0 by default, and
            // the view's port is left unchanged.
            if (intent.hasExtra("centerIndex")) {
                centerIndex = intent.getIntExtra("centerIndex", 0);

                mView.get().setPort(centerIndex);
            }
            // The device's caps JSON is parsed into DeviceCaps and passed to the view before the
            // connect-type list is built.
            DeviceCaps deviceCaps = Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class);
            mView.get().showDeviceCaps(deviceCaps);
            if (deviceCaps.getSupSIAFeatures() != null && deviceCaps.getSupSIAFeatures().SupConnectType != null && deviceCaps.getSupSIAFeatures().SupConnectType.size() > 0) {
                LogUtil.d("hsv", "connecttype1 = " + deviceCaps.getSupSIAFeatures().SupConnectType);
                List<String> type = deviceCaps.getSupSIAFeatures().SupConnectType;
                // TCP is always added before UDP, whatever order the capability list uses, so
                // index 0 is TCP whenever TCP is supported.
                if (type.contains("TCP")) {
                    connectTypes.add("TCP");
                }
                if (type.contains("UDP")) {
                    connectTypes.add("UDP");
                }
            } else {
                // With no capability data, both connect types are offered in the same TCP, UDP
                // order.
                LogUtil.d("hsv", "connecttype2 = " + deviceCaps.getSupSIAFeatures());
                connectTypes.add("TCP");
                connectTypes.add("UDP");
            }
        }
    }

    @Override
    public ArrayList<String> getChannelNames() {
        // Returns the live encryption list, which getStreamType and setPtzType index into.
        return encryptionTypes;
    }

    @Override
    public int getStreamType() {
        // Despite its name, this returns the index of the current encryption type. Unset or
        // unknown values give 0, which is "None".
        if (TextUtils.isEmpty(encryptionType)) {
            return 0;
        }

        int i;
        for (i = 0; i < encryptionTypes.size(); i++) {
            if (encryptionTypes.get(i).equals(encryptionType)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void setStreamType(int i) {
        // Stores a connect type chosen by index into connectTypes; the index must be within the
        // list built in dispatchIntentData.
        connectType = connectTypes.get(i);

    }

    @Override
    public ArrayList<String> getSerialNames() {

        // Returns the live connect-type list, in the same order getChannelNum uses.
        return connectTypes;
    }

    @Override
    public void uninit() {
        // Releases the background thread helper used by refreshDetail and loadDetail.
        if (rxThread != null) {
            rxThread.uninit();
        }
    }

    @Override
    public int getPtzType() {
        // Returns the stored heartbeat hours.
        return heartHours;
    }

    @Override
    public void setPtzType(int i) {
        // Selects an encryption type by index. As in setDeviceName, index 0 ("None") marks the
        // view as not encrypted and any other index marks it as encrypted.
        encryptionType = encryptionTypes.get(i);
        if (encryptionType.equalsIgnoreCase(encryptionTypes.get(0))) {
            mView.get().setEncrypted(false);
        } else {
            mView.get().setEncrypted(true);
        }
    }

    @Override
    public int getVideoQuality() {
        // Returns the stored heartbeat seconds.
        return heartSeconds;
    }

    @Override
    public void loadDetail() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();

                // A true result shows the success toast and asks the view to restore its protocol
                // display. False shows the save-failed toast. Any other message code carries a
                // BusinessException.
                if (msg.what == 1) {
                    Boolean result = (Boolean) msg.obj;
                    if (result) {
                        mView.get().showToastInfo(StringResourceIds.emap_save_success, Toast.LENGTH_SHORT);
                        mView.get().showProtocolDefault();
                    } else {
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, Toast.LENGTH_SHORT);
                    }
                } else {
                    BusinessException businessException = (BusinessException) msg.obj;
                    mView.get().showToastInfo(
                            UniBusinessErrorTip.getErrorTip(
                                    businessException, context), Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Two entries are always sent. The first is built from the main fields and carries
                // centerIndex. The second is built from the host and server-name fields and has no
                // center index set.
                List<ArcSIAProtocolBean> protocolBeans = new ArrayList<>();
                ArcSIAProtocolBean protocolBean = new ArcSIAProtocolBean();
                protocolBean.setCenterIndex(centerIndex);
                protocolBean.setEnable(mView.get().isProtocolSupported());
                // 是否启用
                protocolBean.setIp(mView.get().getSecretKey());
                protocolBean.setPort(mView.get().getPort());
                // 端口
                protocolBean.setIpEnable(mView.get().isRegistered());
                protocolBean.setAccount(mView.get().getAccount());
                // Heartbeat total in seconds: 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
                protocolBean.setHeart(heartHours * 3600 + heartMinutes * 60 + heartSeconds);
                // 心跳

                protocolBean.setEncryption(getChannelNames().get(getStreamType()));
                // 加密类型

                protocolBean.setKey(mView.get().getKey());
                // The connect type and the encryption above are read back through the index
                // getters, so unset values send the first entry of each list.
                protocolBean.setConnectType(getSerialNames().get(getChannelNum()));
                // 连接类型

                protocolBean.setRetransmissionDeadline(mView.get().getRetryCount());
                protocolBean.setEventVerification(mView.get().isChecked());

                protocolBean.setPeriodicTestEnable(mView.get().isConnected());
                // 是否启用周期测试
                protocolBean.setPeriodicTestPeriod(mView.get().getProtocolType());
                // 周期测试时间
                protocolBean.setProtocolType(mView.get().getProtocolName());
                // 协议类型

                List<String> event = new ArrayList<>();
                // Each checked event group adds a fixed tag. The same list object is reused for
                // the second entry, so both report the same events.
                if (mView.get().isSecure()) {
                    event.add("AlarmEvents");
                }
                if (mView.get().isEnabled()) {
                    event.add("SystemEvents");
                }
                if (mView.get().isValid()) {
                    event.add("OperationEvents");
                }
                if (mView.get().isEncrypted()) {
                    event.add("ArmModeEvents");
                }
                protocolBean.setReportEvents(event);
                protocolBeans.add(protocolBean);

                // Starts the second entry, which replaces the local reference only after the first
                // entry has been added.
                protocolBean = new ArcSIAProtocolBean();
                protocolBean.setIp(mView.get().getHost());
                // The port is 0 whenever the server name is empty; otherwise it comes from
                // getTimeout.
                protocolBean.setPort(TextUtils.isEmpty(mView.get().getServerName()) ? 0 : mView.get().getTimeout());
                boolean enable = mView.get().isProtocolSupported();
                // This entry is enabled only when host and server name are both non-empty and the
                // protocol switch is on. An empty host therefore saves it as disabled.
                protocolBean.setEnable(!TextUtils.isEmpty(mView.get().getHost()) && !TextUtils.isEmpty(mView.get().getServerName()) && enable);
                protocolBean.setIpEnable(mView.get().isOnline());
                protocolBean.setAccount(mView.get().getAccount());
                protocolBean.setHeart(heartHours * 3600 + heartMinutes * 60 + heartSeconds);
                // 心跳
                protocolBean.setEncryption(getChannelNames().get(getStreamType()));
                // 加密类型
                protocolBean.setKey(mView.get().getKey());
                protocolBean.setConnectType(getSerialNames().get(getChannelNum()));
                // 连接类型
                protocolBean.setRetransmissionDeadline(mView.get().getRetryCount());
                protocolBean.setReportEvents(event);

                protocolBean.setEventVerification(mView.get().isChecked());
                protocolBean.setPeriodicTestEnable(mView.get().isConnected());
                // 是否启用周期测试
                protocolBean.setPeriodicTestPeriod(mView.get().getProtocolType());
                // 周期测试时间
                protocolBean.setProtocolType(mView.get().getProtocolName());
                // 协议类型
                protocolBeans.add(protocolBean);

                // The credentials come from the stored device, as in refreshDetail, and are used
                // only by the zero-center branch.
                String userName = device.getUserName();
                String password = device.getRealPwd();

                boolean result;
                if (centerIndex != 0) {
                    result = AppManager2.getDeviceApi().uploadSiaProtocol(deviceSn, protocolBeans, 15000);
                } else {

                    result = AppManager2.getDeviceApi().saveSiaProtocolList(deviceSn, userName, password, protocolBeans, 15000);
                }

                // The Boolean from the provider goes back as message 1. The handler unboxes it, so
                // a null result would not reach the toast branches.
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        // Runs the save on the RxThread that uninit later releases.
        rxThread.createThread(baseRxOnSubscribe);
    }
}
