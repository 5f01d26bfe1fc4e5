/*
 * Binds the rows of an alarm-message list that holds two kinds of item: unified message summaries
 * (UniChannelLatestMessageInfo) and push records (PushMsgHolder). convert checks each item's
 * runtime type. A unified item gets its time, title and message text formatted, then an icon
 * chosen through the per-user DeviceDao and AlarmPartDao and the device-type and sensor-model
 * tables. A push item resolves a device and channel through DeviceManager, ChannelManager or
 * AlarmPartManager to find a local thumbnail, and its text is built from alarm, part, object and
 * value strings. Both DAOs are bound to the user name read at construction, so reloadDaos must run
 * whenever that user changes before rows are bound again.
 */
package com.mm.android.messagemodulephone.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.ext.HwidExtKt;
import com.mm.android.mobilecommon.login.GlobalCommonProviderData;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.db.PushMsgHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralrevel.extensions.ImageExtensionsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import session.AppManager2;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import alarm.AlarmPartManager;

/**
 * Items are typed as Object so one list can mix both message kinds. Any item that is not a
 * UniChannelLatestMessageInfo is cast to PushMsgHolder in convert, so any other type in the data
 * throws ClassCastException while binding.
 */
public class MessageAlarmAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Object, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    /**
     * The layout must contain every view id that convert looks up: icon_badge_view, badge_tv,
     * channel_name_tv, message_tv, time_tv and cloud_msg_tag.
     */
    public MessageAlarmAdapter() {
        this(LayoutResources.message_module_listitem_alarm_msg_channel_new);
    }

    /**
     * Built once per adapter and shared by every push-row thumbnail load, so all rows get the same
     * placeholder and caching behaviour.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Evaluated once, when the field is initialised. A change of app mode after the adapter is
     * created is not picked up, and reloadDaos does not recompute it. It is true only when
     * getAppMode returns 1, and it decides how unified message types become display keys in
     * convert.
     */
    private boolean legacyMode = AppManager2.getAppProvider().getAppMode() == 1;
    /**
     * Scoped to the user name read when the adapter is built or when reloadDaos runs. convert uses
     * it to find a DeviceEntity by serial number.
     */
    private DeviceDao deviceDao;
    /**
     * Scoped per user in the same way as deviceDao. It resolves sensor entries by sensor SN or by
     * short address, for the icons of type-11 messages.
     */
    private AlarmPartDao alarmPartDao;

    /**
     * Field initialisers, including legacyMode, run after super and before this body, so they are
     * already set here. Both DAOs are fetched for whichever user name GlobalCommonProviderData
     * reports at this moment.
     */
    public MessageAlarmAdapter(int layoutResId) {
        super(layoutResId);
        imageOptions = buildImageOptions();
        deviceDao = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(),
                GlobalCommonProviderData.getInstance().getUsername());
        alarmPartDao = AlarmPartDao.getInstance(AppManager2.getAppProvider().getAppContext(),
                GlobalCommonProviderData.getInstance().getUsername());
    }



    /**
     * Fallback icon lookup keyed only on the message's own device type. convert calls it only when
     * no stored DeviceEntity was found. Several types share an icon (13 and 14, 25 and 32, 37 and
     * 38), and any unlisted type falls through to the wired-camera icon. For example, type 14
     * returns message_list_f46f.
     */
    private int getDeviceIconRes(UniChannelLatestMessageInfo message, DeviceEntity deviceEntity) {
        if (message.getDeviceType() == 3) {
            return DrawableRes2.message_list_nvr; // NVR
        } else if (message.getDeviceType() == 2) {
            return DrawableRes2.message_list_wiredcam; // IPC
        } else if (message.getDeviceType() == 17) {
            return DrawableRes2.message_list_access; // ACCESS
        } else if (message.getDeviceType() == 20) {
            return DrawableRes2.message_list_asc; // ASC
        } else if (message.getDeviceType() == 7) {
            return DrawableRes2.message_list_ball; // BALL
        } else if (message.getDeviceType() == 8) {
            return DrawableRes2.message_list_c26; // C26
        } else if (message.getDeviceType() == 14 || message.getDeviceType() == 13) {
            return DrawableRes2.message_list_f46f; // F46F
        } else if (message.getDeviceType() == 15) {
            return DrawableRes2.message_list_2kdoorbell; // DOORBELL
        } else if (message.getDeviceType() == 6) {
            return DrawableRes2.message_list_ds11; // DS11
        } else if (message.getDeviceType() == 24) {
            return DrawableRes2.message_list_ds21; // DS21
        } else if (message.getDeviceType() == 9) {
            return DrawableRes2.message_list_l26; // L26
        } else if (message.getDeviceType() == 21) {
            return DrawableRes2.message_list_l46; // L46
        } else if (message.getDeviceType() == 16) {
            return DrawableRes2.message_list_smoke; // SMOKE
        } else if (message.getDeviceType() == 19) {
            return DrawableRes2.message_list_vth; // VTH
        } else if (message.getDeviceType() == 12) {
            return DrawableRes2.message_list_vto; // VTO
        } else if (message.getDeviceType() == 11) {
            // With no entity the hwid passed on is empty, so the choice between the two alarm-box
            // icons then depends only on how isARC3800H treats that input.
            String hwid = deviceEntity!=null?deviceEntity.getHwid():"";
            return HwidExtKt.isARC3800H(hwid) ? DrawableRes2.message_list_alarmbox2 : DrawableRes2.message_list_alarmbox;
        } else if (message.getDeviceType() == 25) {
            return DrawableRes2.message_list_a42; // A42
        } else if (message.getDeviceType() == 32) {
            return DrawableRes2.message_list_a42; // A42
        } else if (message.getDeviceType() == 26) {
            return DrawableRes2.message_list_h2c; // H2C
        } else if (message.getDeviceType() == 27) {
            return DrawableRes2.message_list_h3b; // H3B
        } else if (message.getDeviceType() == 28) {
            return DrawableRes2.message_list_p3b; // P3B
        } else if (message.getDeviceType() == 29) {
            return DrawableRes2.message_list_c3a; // C3A
        } else if (message.getDeviceType() == 31) {
            return DrawableRes2.message_list_t3d; // T3D
        } else if (message.getDeviceType() == 33) {
            return DrawableRes2.message_list_h3d; // H3D
        } else if (message.getDeviceType() == 34) {
            return DrawableRes2.message_list_p3d; // P3D
        } else if (message.getDeviceType() == 35) {
            return DrawableRes2.message_list_c2k_c4k; // C2K/C4K
        } else if (message.getDeviceType() == 36) {
            return DrawableRes2.message_list_p2ae_p4ae; // P2AE/P4AE
        }  else if (message.getDeviceType() == 39) {
            return DrawableRes2.message_list_hfw; //HFW
        } else if (message.getDeviceType() == 37) {
            return DrawableRes2.message_list_p4b_p2b; // P4B/P2B
        } else if (message.getDeviceType() == 38) {
            return DrawableRes2.message_list_p4b_p2b; // P4B/P2B
        }
        else {
            // Default for every device type not listed above, including negative or unknown
            // values.
            return DrawableRes2.message_list_wiredcam;
        }
    }

    /**
     * Picks the icon for a type-11 message. A child id of -1 with a known gateway gives the
     * gateway icon. Otherwise a sensor entry is looked up, by sensor SN if one is present or else
     * by short address and gateway SN, and its model string is mapped to an icon. Any failure
     * along the way leaves the wired-camera default.
     */
    private int getAlarmPartIconRes(UniChannelLatestMessageInfo message, DeviceEntity deviceEntity) {
        // Default that is returned whenever no later branch assigns an icon, including when an
        // exception is caught below.
        int iconId = DrawableRes2.message_list_wiredcam;
        LogUtil.d("V1.99.700","mAlarmPartDao =="+alarmPartDao);
        try {
            String sChannelId = message.getChildId();
            // A null or non-numeric child id throws NumberFormatException here. The catch below
            // swallows it, so the default icon is returned.
            int id = Integer.parseInt(sChannelId);
            // The gateway shortcut needs both the -1 id and a non-null entity. With a null entity,
            // -1 falls through to the sensor lookups.
            if(id==-1&&deviceEntity!=null){
                LogUtil.d("V1.99.700","id = "+id+"gateway");
                return getGatewayIconRes(deviceEntity);
            }
            AlarmPartEntity alarmPartEntity = null;
            // A sensor SN takes precedence over the child id, so the id is used only for messages
            // that carry no SN.
            if(!TextUtils.isEmpty(message.getSensorSN())){
                LogUtil.d("V1.99.700","message.getSensorSN() = "+message.getSensorSN());
                alarmPartEntity = alarmPartDao.getAlarmPartBySn(message.getSensorSN());
            }else if(deviceEntity!=null){
                // The DAO is queried with id + 1. For example, child id 4 on gateway SN X looks up
                // short address 5 under X. With no SN and no entity, alarmPartEntity stays null.
                alarmPartEntity = alarmPartDao.getAlarmPartByShortAddAndId(id+1,deviceEntity.getSN());
                LogUtil.d("V1.99.700","deviceEntity.getSN() = "+deviceEntity.getSN()+"id +1 == "+id+"1");
            }
            LogUtil.d("V1.99.700","alarmPartEntity = "+alarmPartEntity);
            // When the sensor is unknown but the gateway is known, the row shows the gateway's
            // icon instead of a generic one.
            if(alarmPartEntity==null&&deviceEntity!=null){
                return getGatewayIconRes(deviceEntity);
            }
            // Reached only with no sensor entry and no gateway entity.
            if(alarmPartEntity==null){
                return iconId;
            }
            // Models are compared case-insensitively, in this order. Several models share an icon:
            // ARD323-W2 and ARD324-W2, ARD1233-W2 and ARD2231-W2, and both ARM9A4 variants. Any
            // model not listed, including a null one, gets the wired-camera icon.
            String model = alarmPartEntity.getModel();
            LogUtil.d("blue", "sensor type = " + alarmPartEntity.getType() + ", mode = " + model);
            if ("ARD323-W2".equalsIgnoreCase(model)) { //门磁
                iconId = DrawableRes2.message_list_gatemagnetism;
            } else if ("ARD1233-W2".equalsIgnoreCase(model)) { //红外
                iconId = DrawableRes2.message_list_pir;
            } else if ("ARA12-W2".equalsIgnoreCase(model)) { //警号
                iconId = DrawableRes2.message_list_warning;
            } else if ("ARA13-W2".equalsIgnoreCase(model)) { //户外警笛
                iconId = DrawableRes2.message_list_piroutdoor;
            } else if ("ARA14-W2".equalsIgnoreCase(model)) { //联动警笛
                iconId = DrawableRes2.message_list_linkagesiren;
            } else if ("ARA24-W2".equalsIgnoreCase(model)) { //智能RF遥控
                iconId = DrawableRes2.message_list_control;
            } else if ("ARA43-W2".equalsIgnoreCase(model)) { //RF中继器
                iconId = DrawableRes2.message_list_prorepeater;
            } else if ("ARM310-W2".equalsIgnoreCase(model)) { //RF输入模块
                iconId = DrawableRes2.message_list_inputmodule;
            } else if ("ARO-CURTAIN-W2".equalsIgnoreCase(model)) { //窗帘
                iconId = DrawableRes2.message_list_curtain;
            } else if ("ARO-WIN2PIR-W2".equalsIgnoreCase(model)) { //玻璃破碎模块
                iconId = DrawableRes2.message_list_winpir;
            } else if ("ARM320-W2".equalsIgnoreCase(model)) { //扩展器（扫地机）
                iconId = DrawableRes2.message_list_wirelessboard;
            } else if ("ARD821-W2".equalsIgnoreCase(model)) { //单按钮紧急按钮
                iconId = DrawableRes2.message_list_emergencybuttonsingle;
            } else if ("ARD822-W2".equalsIgnoreCase(model)) { //双按钮紧急防卫
                iconId = DrawableRes2.message_list_emergencybuttondouble;
            } else if ("HY-SA21A".equalsIgnoreCase(model)) { //烟感
                iconId = DrawableRes2.message_list_smokedetector;
            } else if ("HY-GC21B-W2".equalsIgnoreCase(model)) { //CO感应
                iconId = DrawableRes2.message_list_co;
            } else if ("ARK30T-W2".equalsIgnoreCase(model)) { //无线键盘
                iconId = DrawableRes2.message_list_wirelesskeyboard;
            }  else if ("ARD1731-W2".equalsIgnoreCase(model)) { //红外
                iconId = DrawableRes2.message_list_pircam;
            }else if ("ARD2251E-W2".equalsIgnoreCase(model)) { //户外红外
                // A camera status equal to 2 selects the camera variant of the outdoor icon. Any
                // other value selects the plain outdoor icon.
                int cameraStatus = alarmPartEntity.getCameraStatus();
                if(cameraStatus==2){
                    iconId = DrawableRes2.message_list_outpircamera;
                }else{
                    iconId = DrawableRes2.message_list_outpir;
                }
            }else if ("ARM7012-W2".equalsIgnoreCase(model)) { //墙壁开关
                iconId = DrawableRes2.message_list_wallswitch;
            }else if ("ARM7011-W2".equalsIgnoreCase(model)) { //无线继电器
                iconId = DrawableRes2.message_list_relay;
            }else if ("ARD912-W2".equalsIgnoreCase(model)) { //水浸
                iconId = DrawableRes2.message_list_immersion;
            }else if ("ARD2231-W2".equalsIgnoreCase(model)) { //幕帘
                iconId = DrawableRes2.message_list_pir;
            }else if ("ARD324-W2".equalsIgnoreCase(model)) { //无线复合式门磁
                iconId = DrawableRes2.message_list_gatemagnetism;
            }else if ("ARD512-W2".equalsIgnoreCase(model)) { //玻璃破碎感应
                iconId = DrawableRes2.message_list_brokenglass;
            }else if ("DHI-ICS1-W2".equalsIgnoreCase(model)) { //双按钮智能开关(线控)
                iconId = DrawableRes2.message_list_smart_switch;
            }else if ("DHI-ICS2-W2".equalsIgnoreCase(model)) { //智能插座
                iconId = DrawableRes2.message_list_outlet;
            }else if ("IPC".equalsIgnoreCase(model)) { //IPC
                iconId = DrawableRes2.message_list_ipc;
            } else if("ARM9A4-P-W2".equalsIgnoreCase(model)){ //有线输入输出模块
                iconId = DrawableRes2.message_list_inoutput;
            }else if("ARM9A4-W2".equalsIgnoreCase(model)){ //无线输入输出模块
                iconId = DrawableRes2.message_list_inoutput;
            }else {
                iconId = DrawableRes2.message_list_wiredcam;
            }
        } catch (Exception e) {
            // Exceptions are only logged. iconId keeps the value it had when the exception was
            // thrown, which is the default because every assignment comes last in its branch.
            LogUtil.d("blue", "e = " + e);
        }
        return iconId;
    }

    /**
     * Callers must pass a non-null entity, because getHwid is called without a check. Both call
     * sites in getAlarmPartIconRes test for null first.
     */
    private int getGatewayIconRes(DeviceEntity deviceEntity) {
        String hwid = deviceEntity.getHwid();
        return HwidExtKt.isARC3800H(hwid) ? DrawableRes2.message_list_alarmbox2 : DrawableRes2.message_list_alarmbox;
    }

    /**
     * The loading, empty-URI and failure states all show the same small default background. A push
     * row whose thumbnail file is missing therefore ends up showing that placeholder.
     */
    private DisplayImageOptions buildImageOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableRes2.menu_list_default_small_bg)
                .showImageForEmptyUri(DrawableRes2.menu_list_default_small_bg)
                .showImageOnFail(DrawableRes2.menu_list_default_small_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    /**
     * Joins up to four pieces in a fixed order: part text, object text, a space followed by the
     * raw value, then alarm-type text. Null or empty fields are skipped. For example, an object
     * type with value "30" and nothing else gives objectText + " 30". If every field is empty the
     * result is "". convert appends the result to the type label.
     */
    private String buildPushMessageText(PushMsgHolder holder) {
        String message = "";
        if (holder.mPartName != null && !holder.mPartName.equals("")) {
            message = message + StringUtility.getPartByType(getContext(), holder.mPartName);
        }

        if (holder.objectType != null && !holder.objectType.equals("")) {
            message = message + StringUtility.getObjectStringByType(getContext(), holder.objectType);
        }

        if (holder.value != null && !holder.value.equals("")) {
            message = message + " " + holder.value;
        }

        if (holder.mAlarmType != null && !holder.mAlarmType.equals("")) {
            message = message + StringUtility.getAlarmTypeStringByType(getContext(), holder.mAlarmType);
        }

        return message;
    }

    /**
     * Local variables collect the thumbnail-lookup inputs for the push branch. The unified branch
     * returns before any of them is used.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        ImageView iconView = helper.getView(ViewIds.icon_badge_view);
        TextView badgeView = helper.getView(ViewIds.badge_tv);
        TextView channelName = helper.getView(ViewIds.channel_name_tv);
        TextView pushMessageView = helper.getView(ViewIds.message_tv);
        TextView time = helper.getView(ViewIds.time_tv);
        ImageView cloudTagView = helper.getView(ViewIds.cloud_msg_tag);
        String deviceIP = "";
        int channelNumber = 0;
        boolean ipType = false;
        String port = "";
        String strAlarmType = "";
        // Set to 1 only when a device, channel or alarm part is resolved. While it stays 0 the
        // push row shows the placeholder instead of a thumbnail.
        int pushType = 0;

        //check which type of item
        if (item instanceof UniChannelLatestMessageInfo) {
            //unified push message type
            UniChannelLatestMessageInfo channelLatestMessageInfo = ((UniChannelLatestMessageInfo)item);
            // strAlarmType keeps the raw server type before msgType is remapped below. That raw
            // value is what goes into the notification bean for type-11 messages.
            String msgType = channelLatestMessageInfo.getAlarmMessageType();
            strAlarmType = msgType;

            //cloud storage
            cloudTagView.setVisibility(View.GONE);

            // Formats the message timestamp with the supplied patterns, and the same string is
            // logged below. TimeUtils decides which of the patterns applies.
            String displayTime = TimeUtils.displayTime(getContext(), channelLatestMessageInfo.getTime(), "HH:mm:ss", "dd/MMM/yyyy HH:mm:ss", "dd/MMM/yyyy HH:mm:ss");
            time.setText(displayTime);
            // For type-11 messages this title is overwritten with the device name a few lines
            // below.
            channelName.setText(channelLatestMessageInfo.getName());

            // Outside legacy mode, the mapping is delegated entirely to getMessageType. In legacy
            // mode, known enum names are matched case-insensitively to display keys, and any type
            // not matched keeps its raw value. For example, callNoAnswered becomes "DoorbellCall".
            if (!legacyMode) {
                msgType = sj.BindThirdAccountPresenter.getMessageType(getContext(), channelLatestMessageInfo);
            } else {
                //get type
                if (UniAlarmMessageType.videoMotion.name().equalsIgnoreCase(msgType)
                        || UniAlarmMessageType.mobileDetect.name().equalsIgnoreCase(msgType)) {
                    msgType = "VideoMotion";
                } else if (UniAlarmMessageType.human.name().equalsIgnoreCase(msgType)) {
                    msgType = "HumanDetection";
                } else if (UniAlarmMessageType.callBellEvent.name().equalsIgnoreCase(msgType)
                        || UniAlarmMessageType.callEvent.name().equalsIgnoreCase(msgType)
                        || UniAlarmMessageType.callNoAnswered.name().equalsIgnoreCase(msgType)) {
                    msgType = "DoorbellCall";
                } else if (UniAlarmMessageType.electricity.name().equalsIgnoreCase(msgType)) {
                    msgType = "LowBattery";
                } else if (UniAlarmMessageType.magnetomerAlarm.name().equalsIgnoreCase(msgType)) {
                    msgType = "IntrusionAlarm";
                } else if (UniAlarmMessageType.videoBlind.name().equalsIgnoreCase(msgType)){
                    msgType = "VideoBlind";
                } else if (UniAlarmMessageType.alarmPIR.name().equalsIgnoreCase(msgType)){
                    msgType = "AlarmPIR";
                } else if (UniAlarmMessageType.transfer_AccessControl_VTO.name().equalsIgnoreCase(msgType)){
                    // For a door-access transfer the outcome comes from the status field. Status 1
                    // maps to DoorOpenSuccess and every other value to DoorOpenFail.
                    int status = channelLatestMessageInfo.getStatus();
                    msgType = status == 1 ? "DoorOpenSuccess" : "DoorOpenFail";
                }
            }

            // This check reads the device type the message arrived with. The overwrite from the
            // stored DeviceEntity happens further down, so the text is chosen by the message's
            // type while the icon is chosen by the stored one.
            if (channelLatestMessageInfo.getDeviceType() == 11) {
                AppNotificationBean appNotificationBean = new AppNotificationBean();

                appNotificationBean.setMsgDeviceName(channelLatestMessageInfo.getDeviceName());
                appNotificationBean.setMsgType(strAlarmType);
                appNotificationBean.setMsgNickName(channelLatestMessageInfo.getNickName());
                appNotificationBean.setMsgSensorName(channelLatestMessageInfo.getSensorName());
                appNotificationBean.setMsgSensorSN(channelLatestMessageInfo.getSensorSN());
                appNotificationBean.setMsgAreaName(channelLatestMessageInfo.getAreaName());
                appNotificationBean.setMsgDesc(channelLatestMessageInfo.getDesc());
                appNotificationBean.setMsgChannelId(channelLatestMessageInfo.getChildId());
                appNotificationBean.setAlarmType(channelLatestMessageInfo.getMsgAlarmType());
                appNotificationBean.setMsgTalkInfo(channelLatestMessageInfo.getTalkBackInfo());
                appNotificationBean.setMsgServerTime(channelLatestMessageInfo.getMsgServerTime());
                appNotificationBean.setExChannel(channelLatestMessageInfo.getExChannel());
                // arcMsgStr builds the whole sentence from the sensor, area, channel and talk
                // details copied into the bean above, instead of from the mapped msgType.
                pushMessageView.setText(StringUtility.arcMsgStr(getContext(), appNotificationBean, false));
                channelName.setText(channelLatestMessageInfo.getDeviceName());
            } else {
                // Uses the mapped msgType together with the message's own description.
                pushMessageView.setText(StringUtility.getAlarmStringByType(getContext(), msgType, channelLatestMessageInfo.getDesc()));
            }


            // Only the badge's visibility is toggled here. No unread count text is written into
            // it.
            if (channelLatestMessageInfo.getUnReadCount() > 0) {
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(channelLatestMessageInfo.getCloudPwd())) {
                channelLatestMessageInfo.getDeviceId();
            }

            LogUtil.i("blue", "MessageAlarmAdapter messageType = " + channelLatestMessageInfo.getAlarmMessageType() + ", time = " + displayTime);
            LogUtil.d("blue", "MessageAlarmAdapter url = " + channelLatestMessageInfo.getThumbUrl());
            LogUtil.d("blue", "MessageAlarmAdapter sensorSN = " + channelLatestMessageInfo.getSensorSN());
            // getDeviceId is used as the serial number key. A device found here also overwrites
            // the message's device type, which changes the item itself, so later binds of the same
            // item see the stored type.
            DeviceEntity deviceEntity = deviceDao.getDeviceBySN(channelLatestMessageInfo.getDeviceId());
            if (deviceEntity != null){
                channelLatestMessageInfo.setDeviceType(deviceEntity.getDeviceType());
            }
            int deviceIcon;
            // The icon source is tried in this order: the sensor-model table for type 11, then the
            // device provider when an entity exists, then the type table as a last resort.
            if (channelLatestMessageInfo.getDeviceType() == 11){
                deviceIcon = getAlarmPartIconRes(channelLatestMessageInfo,deviceEntity);
            }else if (deviceEntity != null) {
                deviceIcon = AppManager2.getDeviceProvider().getDeviceIcon(deviceEntity.toDevice());
            } else {
                deviceIcon = getDeviceIconRes(channelLatestMessageInfo, deviceEntity);
            }

            // Without a stored device the computed deviceIcon is shown. A non-empty model-image
            // URL is loaded at a 40dp by 40dp size, and a failed load shows the abnormal-picture
            // drawable. An empty URL falls back to the computed deviceIcon.
            String imageUrl = deviceEntity == null ? null : DeviceExtensionKt.getDeviceImageUrlByType(deviceEntity.toDevice(), DeviceModelImageType.v2CommonList);
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageExtensionsKt.loadImage(getContext(), iconView, imageUrl, UIUtils.dip2px(getContext(),40), UIUtils.dip2px(getContext(), 40), () -> {
                    iconView.setImageResource(DrawableRes2.smb_img_common_abnormalpicture_n);
                    return null;
                });
            } else {
                iconView.setImageResource(deviceIcon);
            }

            // The early return keeps the push-message handling below from running for unified
            // items.
            return;
        } else {
            //push type
            PushMsgHolder pushMsg = (PushMsgHolder)item;

            // Push rows never show the cloud tag either.
            cloudTagView.setVisibility(View.GONE);

            String strDateTime = "";
            long displayTimestamp = 0;

            try {
                strDateTime = pushMsg.getmStrDateTime();
                // The stored time string is parsed with the default locale and time zone. If a
                // ParseException occurs, displayTimestamp stays 0 and is still formatted and
                // shown.
                displayTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDateTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String displayTime = TimeUtils.displayTime(getContext(), displayTimestamp, "HH:mm:ss", "dd/MMM/yyyy HH:mm:ss", "dd/MMM/yyyy HH:mm:ss");
            time.setText(displayTime);


            LogUtil.i("blue", "MessageAlarmAdapter mStrAlarmType = " + pushMsg.mStrAlarmType + ", time = " + displayTime);

            // The belong type decides how the owning device and channel are found. Type 0 uses the
            // channel number or the linked-alarm table, types 1 and 4 use channel 0 of the device,
            // types 2 and 3 use the alarm-part table when mMeans is null, and any other type only
            // sets the title.
            if (pushMsg.getmBelongType() == 0) {
                // The channel number "-10000" sends the lookup through the device's linked-alarm
                // JSON, shaped as {alarmType: {realChannel: [channel, ...]}}. For example,
                // {"VideoMotion":{"2":[5]}} with alarm type VideoMotion and real channel 2 gives
                // channelNumber 5. Only the first array element is used, and pushType becomes 1
                // only when both keys are present.
                if (pushMsg.getmStrChnNum().equals("-10000")) {
                    Device device = DeviceManager.instance().getDeviceByUID(pushMsg.getmStrUID());
                    if (device != null) {
                        if (CommonHelper.isIPType(device)) {
                            ipType = true;
                            port = device.getPort();
                        }
                        String strInfo = DeviceManager.instance().getLinkAlarmChannel(device.getId());
                        if (!TextUtils.isEmpty(strInfo)) {
                            try {
                                JSONObject jsonObject = new JSONObject(strInfo);
                                if (jsonObject.has(pushMsg.getmStrAlarmType())) {
                                    jsonObject = jsonObject.getJSONObject(pushMsg.getmStrAlarmType());
                                    if (jsonObject.has(String.valueOf(pushMsg.getmRealChannelNum()))) {
                                        pushType = 1;
                                        deviceIP = device.getIp();
                                        JSONArray array = jsonObject.getJSONArray(String.valueOf(pushMsg.getmRealChannelNum()));
                                        channelNumber = array.getInt(0);
                                        LogUtil.d("blue", "array channelNum = " + channelNumber);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The title is always the plain device name in this case, even when no device
                    // or JSON match is found.
                    channelName.setText(pushMsg.getmStrDevName());
                } else {
                    String part = "";
                    // Integer.valueOf throws on a channel number that is not numeric, and nothing
                    // here catches that.
                    Channel channel = ChannelManager.instance().getChannelByDIDAndNum(pushMsg.getmDeviceId(), Integer.valueOf(pushMsg.getmStrChnNum()));
                    if (channel != null) {
                        if (!TextUtils.isEmpty(channel.getName())) {
                            part = "-" + channel.getName();
                        }
                        Device device = DeviceManager.instance().getDeviceByChannelID(channel.getId());
                        if (device != null) {
                            pushType = 1;
                            if (device != null && CommonHelper.isIPType(device)) {
                                ipType = true;
                                port = device.getPort();
                            }
                            // A single-channel device drops the "-channelName" suffix, so the
                            // title is just the device name. A multi-channel device shows, for
                            // example, "Dev-Front".
                            if (device.getChannelCount() <= 1) {
                                part = "";
                            }
                            deviceIP = device.getIp();
                            channelNumber = channel.getNum();
                        }
                    }
                    channelName.setText(pushMsg.getmStrDevName() + part);
                }
            } else if (pushMsg.getmBelongType() == 1) {
                // Types 1 and 4 always resolve through channel 0 of the device, whatever channel
                // the push names.
                Channel channel = ChannelManager.instance().getChannelByDIDAndNum(pushMsg.getmDeviceId(), 0);
                if (channel != null) {
                    Device device = DeviceManager.instance().getDeviceByChannelID(channel.getId());
                    if (device != null) {
                        pushType = 1;
                        if (CommonHelper.isIPType(device)) {
                            ipType = true;
                            port = device.getPort();
                        }
                        deviceIP = device.getIp();
                        channelNumber = channel.getNum();
                    }
                }
                channelName.setText(pushMsg.getmStrDevName());
            } else if (pushMsg.getmBelongType() == 2 || pushMsg.getmBelongType() == 3) {
                // Only when mMeans is null is the sensor resolved by device SN and real channel
                // number. The thumbnail then comes from the sensor's associated channel. deviceIP
                // can stay "" while pushType is 1 if that channel's device is not found.
                if (pushMsg.mMeans == null) {
                    int commChannel = pushMsg.getmRealChannelNum();
                    String deviceSN = DeviceManager.instance().getDeviceSN(pushMsg.getmStrUID());
                    AlarmPart alarmPart = AlarmPartManager.getInstance().getAlarmPart(deviceSN, commChannel);
                    if (alarmPart != null) {
                        pushType = 1;
                        Device device = DeviceManager.instance().getDeviceByChannelID(alarmPart.getAssDeviceChannelId());
                        if (device != null) {
                            deviceIP = device.getIp();
                        }
                        Channel channel = ChannelManager.instance().getChannelByID(alarmPart.getAssDeviceChannelId());
                        if (channel != null) {
                            channelNumber = channel.getNum();
                        }
                    }
                }
                String part = "";
                channelName.setText(pushMsg.getmStrDevName() + part);
            } else if (pushMsg.getmBelongType() == 4) {
                Channel channel = ChannelManager.instance().getChannelByDIDAndNum(pushMsg.getmDeviceId(), 0);
                if (channel != null) {
                    Device device = DeviceManager.instance().getDeviceByChannelID(channel.getId());
                    if (device != null) {
                        pushType = 1;
                        if (CommonHelper.isIPType(device)) {
                            ipType = true;
                            port = device.getPort();
                        }
                        deviceIP = device.getIp();
                        channelNumber = channel.getNum();
                    }
                }
                String part = "";
                channelName.setText(pushMsg.getmStrDevName() + part);
            } else {
                channelName.setText(pushMsg.getmStrDevName());
            }

            // The thumbnail path is built from the device IP, channel number, IP-type flag and
            // port collected above. It is loaded as a file URI with the shared options, so a
            // missing file shows the placeholder.
            if (pushType == 0) {
                iconView.setImageResource(DrawableRes2.menu_list_default_small_bg);
            } else {
                String path = AppManager2.getDeviceProvider().getThumbnailPath(deviceIP, channelNumber, false, ipType, port);
                LogUtil.d("blue", "MessageAlarmAdapter path = " + path);

                ImageLoader.getInstance().displayImage("file://" + path,
                        iconView, imageOptions);
            }

            //get type
            String type = StringUtility.getAlarmStringByType(getContext(), pushMsg.mStrAlarmType);
            // The label starts as the translated alarm type, and face comparison overrides it.
            // Mode "1" gives the stranger text. A candidates value equal to the literal string
            // "null" gives the generic face text. Otherwise the label is "database-name", and a
            // name equal to the literal "null" is replaced by the no-name string.
            if ("FaceComparision".equals(pushMsg.mStrAlarmType)) {
                if ("1".equals(pushMsg.getmMode())) {
                    type = getContext().getString(StringResourceIds.push_stranger);
                } else if ("null".equals(pushMsg.getmCandidates())) {
                    type = getContext().getString(StringResourceIds.push_face);
                }else {
                    type = String.format(getContext().getString(StringResourceIds.push_check), pushMsg.mDataBaseName + "-" + (pushMsg.mName.equals("null") ? getContext()
                            .getString(StringResourceIds.common_no_name) : pushMsg.mName));
                }
            } else if (pushMsg.mStrAlarmType.equals("FaceComparision&FaceDetection")) {
                type = getContext().getString(StringResourceIds.push_face);
            } else if (pushMsg.mPartName != null) {
                type = getContext().getString(StringResourceIds.push_type_part_switch);
            }

            // Default text: the label followed by the part, object, value and alarm-type details.
            // The overrides below may replace it.
            String message = type + buildPushMessageText(pushMsg);

            // Overrides are checked in order and the first match wins. Battery and storage alarms
            // rebuild the text from the alarm string plus optional object text and value, dropping
            // the label and part pieces. The SCADA and profile checks test the translated label,
            // not the raw alarm type.
            if (pushMsg.mStrAlarmType.contains("BatteryLowPower") || pushMsg.mStrAlarmType.equals("StorageNotExist") || pushMsg.mStrAlarmType.equals("StorageLowSpace") || pushMsg.mStrAlarmType.equals("StorageFailure")) {
                message = StringUtility.getAlarmStringByType(getContext(), pushMsg.mStrAlarmType);
                message += !TextUtils.isEmpty(pushMsg.objectType) ? StringUtility.getObjectStringByType(getContext(), pushMsg.objectType) : "";
                message += !TextUtils.isEmpty(pushMsg.value) ? " " + pushMsg.value : "";
            } else if (type.equalsIgnoreCase("SCADADevAlarm")) {
                // Solar alarms show the translated solar description, then the solar name and
                // device id joined by "-".
                message = StringUtility.getSolarAlarmByType(getContext(), pushMsg.mSolarDesc) + " " + pushMsg.mSolarName + "-" + pushMsg.mSolarDeviceId;
            } else if (type.contains("ProfileAlarmTransmit")) {
                // The whole text becomes the sense-method string supplied by the app provider.
                message = AppManager2.getAppProvider().getSenseMethodString(pushMsg.getmSenseMethod());
            } else if (pushMsg.getmBelongType() == 2) {
                // Belong type 2 with mMeans set appends area and zone numbers to the alarm string.
                // Without mMeans, AlarmLocal maps to the intrusion-alarm text and every other type
                // to the plain alarm string.
                if (pushMsg.mMeans != null) {
                    message = StringUtility.getAlarmStringByType(getContext(), pushMsg.mStrAlarmType) + "    Area" + pushMsg.mAreaNo + "    Zone" + pushMsg.mZoneNo;
                } else {
                    if ("AlarmLocal".equals(pushMsg.mStrAlarmType)) {
                        message = getContext().getString(StringResourceIds.push_type_intrusion_alarm);
                    } else {
                        message = StringUtility.getAlarmStringByType(getContext(), pushMsg.mStrAlarmType);
                    }
                }
            } else if (pushMsg.getmBelongType() == 3) {
                // Belong type 3 changes the text only when mMeans is set. Otherwise the composed
                // default stays.
                if (pushMsg.mMeans != null) {
                    message = StringUtility.getAlarmStringByType(getContext(), pushMsg.mStrAlarmType) + "    Area" + pushMsg.mAreaNo + "    Zone" + pushMsg.mZoneNo;
                }
            }

            pushMessageView.setText(message);

            //push
            if (pushMsg.getmChannelCount() - pushMsg.getmChannelReadCount() > 0) {
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Re-fetches both DAOs for the user name current at the time of the call. It neither refreshes
     * visible rows nor recomputes legacyMode, so callers must trigger a rebind themselves.
     */
    public void reloadDaos() {
        deviceDao = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(),
                GlobalCommonProviderData.getInstance().getUsername());
        alarmPartDao = AlarmPartDao.getInstance(AppManager2.getAppProvider().getAppContext(),
                GlobalCommonProviderData.getInstance().getUsername());
    }
}
