/*
 * Binds the rows of an event history list. Each item is either a cloud alarm record
 * (UniAlarmMessageInfo) or a locally stored push record (PushMsgHolder). For each position,
 * bindDataToViewHolder first styles the row for select mode or timeline mode. It then builds the
 * text, type icon, unread mark and thumbnail by the item's kind, and last applies the highlight
 * through updateSelectionState. Cloud items whose desc equals the hourly-label marker string
 * become header rows that show only an hour title. The selectMode flag, fixed at construction,
 * decides which child views the holder looks up, and refreshDeviceSn must run after the data
 * changes so that thumbnail loads carry the resolved name.
 */
package com.mm.android.messagemodule.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import session.AppManager2;

import com.mm.android.messagemodule.ui.widget.RoundedImageDisplayer;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.db.PushMsgHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galtedex.core.ui.widget.RecordPlayingAnimationView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.resources2.DrawableRes2;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

import org.json.JSONException;
import org.json.JSONObject;

import sj.BindThirdAccountPresenter;

import alarm.AlarmPartManager;

/**
 * Items are typed as Object. Every item that is not a UniAlarmMessageInfo is cast to
 * PushMsgHolder, so the list may hold only these two kinds or binding throws ClassCastException.
 */
public class HistoryMessageAdapterNew extends BaseSingleTypeAdapter<Object, HistoryMessageAdapterNew.HistoryMessageViewHolder> {

    /**
     * These are view tag keys. One records the URL last requested for a thumbnail view, and the
     * other records the deviceSn value used for that request, so a recycled view can tell whether
     * its tags need refreshing.
     */
    private final int imageUrlTagKey = ViewIds.message_module_image_url; // 设置图片加载的url路径
    private final int passwordTagKey = ViewIds.message_module_password;

    /**
     * Supplies resources, strings, colors and dp conversion for every bind.
     */
    private Context context;
    /**
     * Despite its name, this holds what resolveDeviceName returned for item 0's device id: the
     * stored device name, or the id itself when no name exists. It is null until refreshDeviceSn
     * runs, or when the list is empty. It is passed to the image listener and stored as a view
     * tag.
     */
    private String deviceSn;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Built once in the constructor and shared by every thumbnail load in this adapter.
     */
    private DisplayImageOptions displayOptions;
    /**
     * Both DAOs start null and are created on first use by getDeviceDao and getChannelDao.
     */
    private DeviceDao deviceDao;
    private ChannelDao channelDao;

    private boolean showTimeLine;
    /**
     * Fixed for the adapter's life. When true, rows show a selection check icon. When false, rows
     * show the timeline, title time and playing animation views instead.
     */
    private boolean selectMode;
    /**
     * Switches the row colors to the inverted palette in both the bind and the highlight code.
     */
    private boolean invertedTheme;

    /**
     * The layout id goes to the base adapter. The display options are built here because they need
     * the context for decoding and dp conversion.
     */
    public HistoryMessageAdapterNew(Context context, int layout, boolean showTimeLine, boolean selectMode, boolean invertedTheme) {
        super(layout);
        this.context = context;
        this.showTimeLine = showTimeLine;
        this.selectMode = selectMode;
        this.invertedTheme = invertedTheme;
        displayOptions = createDisplayOptions();
    }

    private DisplayImageOptions createDisplayOptions() {
        // The default bitmap is decoded once per adapter and shared by the loading and failure
        // placeholders.
        Bitmap defaultIcon = BitmapFactory.decodeResource(this.context.getResources(), DrawableRes2.smb_img_event_default);
        // Rounds the placeholder with an 8 dp radius converted to pixels, using the same 0b1111
        // flag as the displayer below, so placeholders and loaded images look alike.
        RoundedImageDisplayer.RoundedBitmapProcessor processor = new RoundedImageDisplayer.RoundedBitmapProcessor(defaultIcon, UIUtils.dip2px(this.context, 8), 0b1111);
        // An empty URI shows the plain default drawable, while loading and failure show the
        // rounded processed one. Memory and disk caching let a rebound row with the same URL be
        // served from cache.
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(DrawableRes2.smb_img_event_default)
                .showImageOnLoading(processor)
                .showImageOnFail(processor)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedImageDisplayer(UIUtils.dip2px(this.context, 8), 0b1111))
                .build();
    }

    // 根据sn转化deviceName，如果deviceName为null或""，则继续显示sn
    private String resolveDeviceName(String sn) {
        String deviceName = AppManager2.getDeviceManager().getDeviceNameBySn(sn);
        // With no stored name the raw sn comes back. For example, an id with no saved device
        // yields that same id string.
        if (!TextUtils.isEmpty(deviceName))
            return deviceName;
        return sn;
    }

    /**
     * Concatenates, in fixed order, the translated part name, the translated object type, a space
     * plus the raw value, and the translated alarm type. Each field that is null or empty is
     * skipped. For example, a holder with only value "30" yields " 30", and a holder with no
     * fields yields "". The result is appended to the base alarm string in the push branch of the
     * bind.
     */
    private String buildPushMessageText(PushMsgHolder holder) {
        String pushMessage = "";
        if (holder.mPartName != null && !holder.mPartName.equals("")) {
            pushMessage += StringUtility.getPartByType(this.context, holder.mPartName);
        }

        if (holder.objectType != null && !holder.objectType.equals("")) {
            pushMessage += StringUtility.getObjectStringByType(this.context, holder.objectType);
        }

        if (holder.value != null && !holder.value.equals("")) {
            pushMessage = pushMessage + " " + holder.value;
        }

        if (holder.mAlarmType != null && !holder.mAlarmType.equals("")) {
            pushMessage += StringUtility.getAlarmTypeStringByType(this.context, holder.mAlarmType);
        }
        return pushMessage;
    }

    /**
     * Returns true when the view has no URL tag yet or a different one. imageUrl must be non-null,
     * which the caller ensures by testing it for emptiness first.
     */
    private boolean isImageUrlTagChanged(ImageView iconView, String imageUrl) {
        return iconView.getTag(imageUrlTagKey) == null || !imageUrl.equals(iconView.getTag(imageUrlTagKey));
    }

    /**
     * Runs the same test for the deviceSn tag. The null-tag check comes first, so a view whose tag
     * is absent always counts as changed.
     */
    private boolean isDeviceSnTagChanged(ImageView iconView, String deviceSn) {
        return iconView.getTag(passwordTagKey) == null || !deviceSn.equals(iconView.getTag(passwordTagKey));
    }

    /**
     * Maps an alarm type name, ignoring case, to a type icon. Both the empty type and any
     * unmatched type fall back to the motion icon, so a new type only needs its own branch before
     * the final else. Cloud and push spellings share icons: "SMDHUMAN" and "SmartMotionHuman" both
     * show the person icon.
     */
    private void setAlarmTypeIcon(ImageView iconView, String alarmType) {
        if (TextUtils.isEmpty(alarmType))
            iconView.setImageResource(DrawableRes2.smb_icon_playback_typemotion_28);
        else if (alarmType.equalsIgnoreCase("SmartMotionHuman")
                || alarmType.equalsIgnoreCase("smdHuman")) {
            iconView.setImageResource(DrawableRes2.smb_icon_playback_typeperson_28);
        } else if (alarmType.equalsIgnoreCase("SmartMotionVehicle")
                || alarmType.equalsIgnoreCase("smdVehicle")) {
            iconView.setImageResource(DrawableRes2.smb_icon_playback_typevehicle_28);
        } else if (alarmType.equalsIgnoreCase("aiPerLine")
                || alarmType.equalsIgnoreCase("crosslinedetection")
                || alarmType.equalsIgnoreCase("aiPerArea")
                || alarmType.equalsIgnoreCase("aiVehArea")
                || alarmType.equalsIgnoreCase("aiVehLine")
                || alarmType.equalsIgnoreCase("CrossRegionDetection")) {
            iconView.setImageResource(DrawableRes2.smb_icon_playback_typeai_28);
        } else if (alarmType.equalsIgnoreCase("alarmlocal")
                || alarmType.equalsIgnoreCase("videoblind")
                || alarmType.equalsIgnoreCase("diskCheckFail")
                || alarmType.equalsIgnoreCase("diskCheckSuccess")
                || alarmType.equalsIgnoreCase("storageCard")
                || alarmType.equalsIgnoreCase("transfer_StorageNeedFileSystemCheck")
                || alarmType.equalsIgnoreCase("transfer_StorageFileSystemCheckSuccess")
                || alarmType.equalsIgnoreCase("transfer_StorageFileSystemCheckFailed")) {
            iconView.setImageResource(DrawableRes2.smb_icon_playback_typealarm_28);
        } else if (alarmType.equalsIgnoreCase("videomotion")) {
            iconView.setImageResource(DrawableRes2.smb_icon_playback_typemotion_28);
        } else if (alarmType.equalsIgnoreCase("smdAnimal")) {
            iconView.setImageResource(DrawableRes2.smb_icon_playback_typeanimal_28);
        } else if (alarmType.equalsIgnoreCase("abAlarmSound")) {
            iconView.setImageResource(DrawableRes2.smb_icon_playback_typesound_28);
        } else if (alarmType.equalsIgnoreCase("callNoAnswered")
                || alarmType.equalsIgnoreCase("callEvent")
                || alarmType.equalsIgnoreCase("callBellEvent")
                || alarmType.equalsIgnoreCase("NoAnswerCall")
                || alarmType.equalsIgnoreCase("transfer_VideoTalkLog")
                || alarmType.equalsIgnoreCase("DoorbellCall")) {
            iconView.setImageResource(DrawableRes2.smb_icon_playback_call_28);
        } else if (alarmType.equalsIgnoreCase("audioMutation")) {
            iconView.setImageResource(DrawableRes2.smb_icon_playback_typeintensity_28);
        } else {
            iconView.setImageResource(DrawableRes2.smb_icon_playback_typemotion_28);
        }
    }

    /**
     * Applies or clears the highlight for the selected row. It returns at once in select mode,
     * because the holder never looked up the playing animation there and that field is null.
     */
    private void updateSelectionState(boolean isSelected, HistoryMessageViewHolder holder) {
        if (this.selectMode)
            return;
        // The selected state changes only the animation and text colors; the background is left as
        // it is.
        if (isSelected) {
            HistoryMessageViewHolder.getPlayingAnimation(holder).setVisibility(View.VISIBLE); // 设置播放的图标显示为可见
            HistoryMessageViewHolder.getMessageText(holder).setTextColor(this.context.getResources().getColor(ColorRes.brand_fg_1_normal));
            HistoryMessageViewHolder.getTimeText(holder).setTextColor(this.context.getResources().getColor(ColorRes.brand_fg_1_normal));
        } else {
            HistoryMessageViewHolder.getPlayingAnimation(holder).setVisibility(View.GONE); // 设置播放的图标显示为隐藏
            // Unselected rows restore the background and the theme's text colors, which undoes a
            // highlight left on a recycled view.
            if (this.invertedTheme) {
                HistoryMessageViewHolder.getItemLayout(holder).setBackgroundResource(ColorRes.color_transparent); // 设置记录子项布局的背景为透明
                HistoryMessageViewHolder.getTimeText(holder).setTextColor(this.context.getResources().getColor(ColorRes.neutral_fg_8_normal)); // 设置时间文本颜色
                HistoryMessageViewHolder.getMessageText(holder).setTextColor(this.context.getResources().getColor(ColorRes.neutral_fg_inverted)); // 设置事件文本颜色
            } else {
                HistoryMessageViewHolder.getItemLayout(holder).setBackgroundColor(Color.TRANSPARENT); // 设置记录子项布局的背景为透明
                HistoryMessageViewHolder.getMessageText(holder).setTextColor(this.context.getResources().getColor(ColorRes.neutral_fg_2_normal)); // 设置事件文本颜色
                HistoryMessageViewHolder.getTimeText(holder).setTextColor(this.context.getResources().getColor(ColorRes.neutral_fg_4_normal)); // 设置时间文本颜色
            }
        }
    }

    /**
     * Rows are recycled, so each path must set the visibility and text of every view it uses.
     * Otherwise state from the item previously shown in that view carries over.
     */
    @Override
    public void bindDataToViewHolder(HistoryMessageViewHolder holder, Object object, int position) {
        // In select mode, only the check icon reflects the item's selected flag, because the
        // timeline views were never looked up.
        if (this.selectMode) {
            if (object instanceof UniAlarmMessageInfo) {
                HistoryMessageViewHolder.getSelectIcon(holder).setImageResource(((UniAlarmMessageInfo) object).isSelected() ?
                        DrawableRes2.smb_icon_common_selectall_20 : DrawableRes2.smb_icon_common_noselect_20);
            } else {
                HistoryMessageViewHolder.getSelectIcon(holder).setImageResource(((PushMsgHolder) object).isSelected() ?
                        DrawableRes2.smb_icon_common_selectall_20 : DrawableRes2.smb_icon_common_noselect_20);
            }
        } else {
            // Both timeline segments are reset to visible first, because the checks below may hide
            // the top one and a recycled view may have had either hidden.
            HistoryMessageViewHolder.getTopTimeLine(holder).setVisibility(View.VISIBLE); // 设置上时间线可见
            HistoryMessageViewHolder.getBottomTimeLine(holder).setVisibility(View.VISIBLE); // 设置下时间线可见
            // Only the inverted theme recolors here. For non-header rows, the normal theme's
            // message and time colors are set later by updateSelectionState.
            if (this.invertedTheme) {
                HistoryMessageViewHolder.getItemLayout(holder).setBackgroundResource(ColorRes.color_transparent); // 设置记录子项布局的背景为透明
                HistoryMessageViewHolder.getTitleTime(holder).setTextColor(this.context.getResources().getColor(ColorRes.neutral_fg_8_normal)); // 设置标题时间文本颜色
                HistoryMessageViewHolder.getTimeText(holder).setTextColor(this.context.getResources().getColor(ColorRes.neutral_fg_8_normal)); // 设置时间文本颜色
                HistoryMessageViewHolder.getMessageText(holder).setTextColor(this.context.getResources().getColor(ColorRes.neutral_fg_inverted)); // 设置事件文本颜色
                HistoryMessageViewHolder.getTopTimeLine(holder).setBackgroundResource(ColorRes.neutral_stroke_color); // 设置上时间线背景色
                HistoryMessageViewHolder.getBottomTimeLine(holder).setBackgroundResource(ColorRes.neutral_stroke_color); // 设置下时间线背景色
            }

            // A row directly after an hourly header loses its top segment. For example, if
            // position 2 is a header, the row at position 3 hides its top line.
            if (position > 0) {
                Object previousObject = getData(position - 1);
                if (previousObject instanceof UniAlarmMessageInfo && "**!!!LABEL_HOURLY&%*$##".equals(((UniAlarmMessageInfo) previousObject).getDesc())) {
                    // 上一项为整点标签时隐藏上时间线
                    HistoryMessageViewHolder.getTopTimeLine(holder).setVisibility(View.GONE); // 设置上时间线不可见
                }
            }
        }

        if (object instanceof UniAlarmMessageInfo) {
            // For header items, the time value is read as an hour of day, and the title shows the
            // following hour. For example, 14 becomes "15: 00".
            UniAlarmMessageInfo alarmMessageInfo = (UniAlarmMessageInfo) getData(position);
            // 整点标签项：显示下一个整点的小时数，23 点之后显示 0: 00
            int hourLabel = alarmMessageInfo.getTime();
            String strHourLabel = "";
            try {
                strHourLabel = 23 == hourLabel ? "0: 00" : (hourLabel + 1) + ": 00";
            } catch (NumberFormatException e)
            {
                //ignore
            }
            // A header row hides every content view and shows only the title time carrying the
            // hour label built above.
            if ("**!!!LABEL_HOURLY&%*$##".equals(alarmMessageInfo.getDesc())) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // *******************************hide views*******************************
                HistoryMessageViewHolder.getTopTimeLine(holder).setVisibility(View.GONE); // 设置上时间线不可见
                HistoryMessageViewHolder.getBottomTimeLine(holder).setVisibility(View.GONE); // 设置下时间线不可见
                layoutParams.gravity = Gravity.BOTTOM;
                HistoryMessageViewHolder.getTimeText(holder).setVisibility(View.GONE);
                HistoryMessageViewHolder.getMessageText(holder).setVisibility(View.GONE);
                HistoryMessageViewHolder.getMarkImage(holder).setVisibility(View.GONE);
                HistoryMessageViewHolder.getMessageTypeIcon(holder).setVisibility(View.GONE); // 设置事件类型图标不可见
                HistoryMessageViewHolder.getIconView(holder).setVisibility(View.GONE); // 设置记录图标不可见
                HistoryMessageViewHolder.getPlayingAnimation(holder).setVisibility(View.GONE); // 设置播放的图标不可见
                //******************************************************************************

                //*******************************show views*******************************
                HistoryMessageViewHolder.getTitleTime(holder).setVisibility(View.VISIBLE); // 设置记录标题时间可见
                HistoryMessageViewHolder.getTitleTime(holder).setText(strHourLabel); // 设置记录标题时间内容显示为对应的时间序列
                //******************************************************************************
            } else {
                // A normal cloud row makes visible again the views that a header bind may have
                // hidden on this recycled view.
                HistoryMessageViewHolder.getTimeText(holder).setVisibility(View.VISIBLE);
                HistoryMessageViewHolder.getMessageText(holder).setVisibility(View.VISIBLE);
                HistoryMessageViewHolder.getMarkImage(holder).setVisibility(View.VISIBLE);
                HistoryMessageViewHolder.getMessageTypeIcon(holder).setVisibility(View.VISIBLE); // 设置事件类型图标可见
                HistoryMessageViewHolder.getIconView(holder).setVisibility(View.VISIBLE); // 设置记录图标可见
                HistoryMessageViewHolder.getIconView(holder).setLayerType(View.LAYER_TYPE_HARDWARE, null); // 使用硬件层
                // Guarded because the title time view is only looked up when not in select mode.
                if (!this.selectMode)
                    HistoryMessageViewHolder.getTitleTime(holder).setVisibility(View.GONE); // 设置记录标题时间不可见
            }
            // The time value is formatted as HH:mm:ss for the row's time text.
            HistoryMessageViewHolder.getTimeText(holder).setText(TimeUtils.long2String(alarmMessageInfo.getTime(), "HH:mm:ss"));
            String messageType = alarmMessageInfo.getAlarmMessageType();
            // When the platform type is not 1, the type name comes from BindThirdAccountPresenter.
            // Otherwise UniAlarmMessageType names are matched ignoring case and renamed to the
            // names used by the text and icon lookups. For example, "mobileDetect" becomes
            // "VideoMotion" and the three call types become "DoorbellCall". Unmatched types pass
            // through unchanged.
            if (AppManager2.getSystemManager().getLoginPlatform() != 1) {
                messageType = BindThirdAccountPresenter.getMessageType(this.context, alarmMessageInfo);
            } else {
                if (UniAlarmMessageType.videoMotion.name().equalsIgnoreCase(messageType) || UniAlarmMessageType.mobileDetect.name().equalsIgnoreCase(messageType))
                    messageType = "VideoMotion";
                else if (UniAlarmMessageType.human.name().equalsIgnoreCase(messageType))
                    messageType = "HumanDetection";
                else if (UniAlarmMessageType.callBellEvent.name().equalsIgnoreCase(messageType) ||
                        UniAlarmMessageType.callEvent.name().equalsIgnoreCase(messageType) ||
                        UniAlarmMessageType.callNoAnswered.name().equalsIgnoreCase(messageType))
                    messageType = "DoorbellCall";
                else if (UniAlarmMessageType.electricity.name().equalsIgnoreCase(messageType))
                    messageType = "LowBattery";
                else if (UniAlarmMessageType.magnetomerAlarm.name().equalsIgnoreCase(alarmMessageInfo.getAlarmMessageType()))
                    messageType = "IntrusionAlarm";
                else if (UniAlarmMessageType.videoBlind.name().equalsIgnoreCase(alarmMessageInfo.getAlarmMessageType()))
                    messageType = "VideoBlind";
                else if (UniAlarmMessageType.alarmPIR.name().equalsIgnoreCase(alarmMessageInfo.getAlarmMessageType()))
                    messageType = "AlarmPIR";
            }
            // The device is looked up by the message's device id. Devices of type 11 get their
            // text from StringUtility.arcMsgStr, built from the message fields copied into an
            // AppNotificationBean.
            DeviceEntity deviceEntity = getDeviceDao().getDeviceBySN(alarmMessageInfo.getDeviceId());
            if (null != deviceEntity && 11 == deviceEntity.getDeviceType()) {
                AppNotificationBean appNotificationBean = new AppNotificationBean();
                appNotificationBean.setMsgDeviceName(deviceEntity.getDeviceName());
                appNotificationBean.setMsgType(alarmMessageInfo.getAlarmMessageType());
                appNotificationBean.setMsgNickName(alarmMessageInfo.getNickName());
                appNotificationBean.setMsgSensorName(alarmMessageInfo.getSensorName());
                appNotificationBean.setMsgAreaName(alarmMessageInfo.getAreaName());
                appNotificationBean.setMsgDesc(alarmMessageInfo.getDesc());
                appNotificationBean.setMsgChannelId(alarmMessageInfo.getChildId());
                appNotificationBean.setAlarmType(alarmMessageInfo.getMsgAlarmType());
                appNotificationBean.setExChannel(alarmMessageInfo.getExChannel());
                HistoryMessageViewHolder.getMessageText(holder).setText(StringUtility.arcMsgStr(this.context, appNotificationBean, false));
            } else {
                // Other devices get the translated type text from the message type and desc, and
                // may get a channel name suffix.
                String message = StringUtility.getAlarmStringByType(this.context, messageType, alarmMessageInfo.getDesc());
                boolean isFetchChannelName = deviceEntity != null && deviceEntity.hasAbility("MultiFlag");
                boolean isDeviceEvent = ((UniAlarmMessageInfo) object).isDeviceEvent();//区分设备事件/通道事件
                LogUtil.i("blue", "HistoryMessageAdapterNew channelNum = " + alarmMessageInfo.getChildId());
                // The suffix is added only for devices with the MultiFlag ability, a non-empty
                // child id, and a channel (not device) event. The child id must parse as an int.
                // For example, base text "Motion" with channel 2 named "Gate" becomes
                // "Motion-Gate". A missing or empty channel name leaves the text unchanged.
                if (isFetchChannelName && !TextUtils.isEmpty(alarmMessageInfo.getChildId()) && !isDeviceEvent) {
                    int chanNum = Integer.parseInt(alarmMessageInfo.getChildId());
                    ChannelEntity channel = getChannelDao().getChannelBySNAndNum(deviceEntity.getSN(), chanNum);
                    if (channel != null && !TextUtils.isEmpty(channel.getName())) {
                        message += ("-" + channel.getName());
                    }
                }
                HistoryMessageViewHolder.getMessageText(holder).setText(message);
            }
            setAlarmTypeIcon(HistoryMessageViewHolder.getMessageTypeIcon(holder), messageType);
            // The thumbnail comes from the record's URL. The listener is keyed by deviceSn and the
            // message's device id.
            String imageUrl = alarmMessageInfo.getThumbUrl();
            LogHelper.d("blue", "url = " + imageUrl, null);
            if (!TextUtils.isEmpty(imageUrl)) {
                // url 或 sn 改变时先更新 tag 再加载图片
                if (isImageUrlTagChanged(HistoryMessageViewHolder.getIconView(holder), imageUrl) || isDeviceSnTagChanged(HistoryMessageViewHolder.getIconView(holder), deviceSn)) {
                    HistoryMessageViewHolder.getIconView(holder).setTag(imageUrlTagKey, imageUrl);
                    HistoryMessageViewHolder.getIconView(holder).setTag(passwordTagKey, deviceSn);
                    ImageLoader.getInstance().displayImage(imageUrl,
                            HistoryMessageViewHolder.getIconView(holder),
                            displayOptions,
                            AppManager2.getImageProvider().createImageLoadingListener(deviceSn, alarmMessageInfo.getDeviceId()));
                } else {
                    ImageLoader.getInstance().displayImage(imageUrl,
                            HistoryMessageViewHolder.getIconView(holder),
                            displayOptions,
                            AppManager2.getImageProvider().createImageLoadingListener(deviceSn, alarmMessageInfo.getDeviceId()));
                }
            } else {
                // An empty URI makes the loader show the empty-URI default drawable in place of
                // any image still on the recycled view.
                ImageLoader.getInstance().displayImage("", HistoryMessageViewHolder.getIconView(holder), displayOptions);
            }

            // The unread mark is set only for content rows; header rows keep it hidden.
            if (!"**!!!LABEL_HOURLY&%*$##".equals(alarmMessageInfo.getDesc())) {
                if (alarmMessageInfo.getReadType() == UniMessageInfo.ReadType.Readed)
                    HistoryMessageViewHolder.getMarkImage(holder).setVisibility(View.GONE);
                else
                    HistoryMessageViewHolder.getMarkImage(holder).setVisibility(View.VISIBLE);
            }

            // Header rows skip the highlight, which would otherwise show the playing animation on
            // a header.
            if (!"**!!!LABEL_HOURLY&%*$##".equals(alarmMessageInfo.getDesc())) {
                updateSelectionState(alarmMessageInfo.isSelectPosition(), holder);
            }
        } else {
            // For a push record, the views are made visible unconditionally, since push items are
            // never headers.
            PushMsgHolder alarmMessageInfo = (PushMsgHolder) getData(position);
            HistoryMessageViewHolder.getIconView(holder).setLayerType(View.LAYER_TYPE_HARDWARE, null); // 使用硬件层
            HistoryMessageViewHolder.getTimeText(holder).setVisibility(View.VISIBLE);
            HistoryMessageViewHolder.getMessageText(holder).setVisibility(View.VISIBLE);
            HistoryMessageViewHolder.getMarkImage(holder).setVisibility(View.VISIBLE);
            HistoryMessageViewHolder.getMessageTypeIcon(holder).setVisibility(View.VISIBLE); // 设置事件类型图标可见
            HistoryMessageViewHolder.getIconView(holder).setVisibility(View.VISIBLE); // 设置记录图标可见
            HistoryMessageViewHolder.getIconView(holder).setLayerType(View.LAYER_TYPE_HARDWARE, null); // 使用硬件层
            if (!this.selectMode)
                HistoryMessageViewHolder.getTitleTime(holder).setVisibility(View.GONE); // 设置记录标题时间不可见

            // The timestamp is parsed as "yyyy-MM-dd HH:mm:ss" in the default time zone. On
            // ParseException, timeInMillis stays 0 and the row shows TimeUtils' formatting of
            // epoch 0.
            long timeInMillis = 0;
            try {
                String mStrDateTime = alarmMessageInfo.getmStrDateTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = dateFormat.parse(mStrDateTime);
                timeInMillis = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            HistoryMessageViewHolder.getTimeText(holder).setText(TimeUtils.long2String(timeInMillis, "HH:mm:ss"));

            String alarmTypeText;
            // The base text is the translated alarm type. The branches below replace it for face
            // comparison, combined face types and part switches.
            alarmTypeText = StringUtility.getAlarmStringByType(this.context, alarmMessageInfo.mStrAlarmType);
            if ("FaceComparision".equals(alarmMessageInfo.mStrAlarmType)) {
                // Mode "1" uses the stranger text. Candidates and name are compared with the
                // literal text "null", not a null reference.
                if ("1".equals(alarmMessageInfo.getmMode())) {
                    alarmTypeText = this.context.getString(StringResourceIds.push_stranger);
                } else {
                    if ("null".equals(alarmMessageInfo.getmCandidates())) {
                        alarmTypeText = this.context.getString(StringResourceIds.push_face);
                    } else {
                        // A name of "null" falls back to the no-name string. The database name and
                        // the name, joined by "-", fill the push_check format.
                        String name = alarmMessageInfo.mName.equals("null") ? this.context.getString(StringResourceIds.common_no_name) : alarmMessageInfo.mName;
                        alarmTypeText = String.format(this.context.getString(StringResourceIds.push_check), alarmMessageInfo.mDataBaseName + "-" + name);
                    }
                }
            } else if (alarmMessageInfo.mStrAlarmType.equals("FaceComparision&FaceDetection")) {
                alarmTypeText = this.context.getString(StringResourceIds.push_face);
            } else if (alarmMessageInfo.mPartName != null) {
                alarmTypeText = this.context.getString(StringResourceIds.push_type_part_switch);
            }
            // The combined text is the default. Each branch of the chain below may replace it
            // entirely, and only the first matching branch applies.
            String displayText = alarmTypeText + buildPushMessageText(alarmMessageInfo);
            setAlarmTypeIcon(HistoryMessageViewHolder.getMessageTypeIcon(holder), alarmMessageInfo.mStrAlarmType);
            // Battery and storage types rebuild the text from the type, object type and value
            // only, leaving out the part and alarm type fields.
            if (alarmMessageInfo.mStrAlarmType.contains("BatteryLowPower") ||
                    alarmMessageInfo.mStrAlarmType.equals("StorageNotExist") ||
                    alarmMessageInfo.mStrAlarmType.equals("StorageLowSpace") ||
                    alarmMessageInfo.mStrAlarmType.equals("StorageFailure")) {
                displayText = StringUtility.getAlarmStringByType(this.context, alarmMessageInfo.mStrAlarmType);
                displayText += alarmMessageInfo.objectType != null && !alarmMessageInfo.objectType.equals("") ? StringUtility.getObjectStringByType(this.context, alarmMessageInfo.objectType) : "";
                displayText += alarmMessageInfo.value != null && !alarmMessageInfo.value.equals("") ? " " + alarmMessageInfo.value : "";
            } else if (alarmTypeText.equalsIgnoreCase("SCADADevAlarm")) {
                displayText = StringUtility.getSolarAlarmByType(this.context, alarmMessageInfo.mSolarDesc);
                displayText += " " + alarmMessageInfo.mSolarName + "-" + alarmMessageInfo.mSolarDeviceId;
            } else if (alarmTypeText.contains("ProfileAlarmTransmit")) {
                displayText = AppManager2.getSystemManager().getSenseMethodString(alarmMessageInfo.getmSenseMethod());
            } else if (alarmMessageInfo.getmBelongType() == 2) {
                if (alarmMessageInfo.mMeans != null) {
                    displayText = StringUtility.getAlarmStringByType(this.context, alarmMessageInfo.mStrAlarmType) + "    Area" + alarmMessageInfo.mAreaNo + "    Zone" + alarmMessageInfo.mZoneNo;
                } else {
                    String desc = "";
                    if ("AlarmLocal".equals(alarmMessageInfo.mStrAlarmType)) {
                        desc = this.context.getResources().getString(StringResourceIds.push_type_intrusion_alarm);
                    } else {
                        desc = StringUtility.getAlarmStringByType(this.context, alarmMessageInfo.mStrAlarmType);
                    }

                    AlarmPart part;
                    // The alarm part is found by the device SN and the real channel number.
                    // Without a named part, the text falls back to a 1-based channel, so real
                    // channel 0 shows "<desc>-<remote_chn_num>1".
                    int channelNumber = alarmMessageInfo.getmRealChannelNum();
                    String sn = DeviceManager.instance().getDeviceSN(alarmMessageInfo.getmStrUID());
                    part = AlarmPartManager.getInstance().getAlarmPart(sn, channelNumber);
                    if (part == null || part.getName() == null) {
                        displayText = desc + "-" + this.context.getResources().getString(StringResourceIds.remote_chn_num) + (channelNumber + 1);
                    } else {
                        displayText = desc + "-" + part.getName();
                    }
                }
            } else if (alarmMessageInfo.getmBelongType() == 3) {
                if (alarmMessageInfo.mMeans != null) {
                    displayText = StringUtility.getAlarmStringByType(this.context, alarmMessageInfo.mStrAlarmType) + "    Area" + alarmMessageInfo.mAreaNo + "    Zone" + alarmMessageInfo.mZoneNo;
                }
            } else if (alarmMessageInfo.mStrAlarmType.contains("AlarmLocal") && alarmMessageInfo.mPartName == null) {
                int notification_channel = alarmMessageInfo.getmRealChannelNum() + 1;
                displayText = StringUtility.getAlarmStringByType(this.context, alarmMessageInfo.mStrAlarmType) + "-";
                displayText += this.context.getString(StringResourceIds.remote_alarm_in) + notification_channel;
            } else if (alarmMessageInfo.mStrAlarmType.contains("AlarmBoxAlarm")) {
                int notification_channel = alarmMessageInfo.getmRealChannelNum() + 1;
                displayText = StringUtility.getAlarmStringByType(this.context, alarmMessageInfo.mStrAlarmType) + "-";
                displayText += this.context.getString(StringResourceIds.push_type_alarm_box) + notification_channel;
            }
            HistoryMessageViewHolder.getMessageText(holder).setText(displayText);

            // The push record's own read flag drives the unread mark.
            if (alarmMessageInfo.ismMsgRead())
                HistoryMessageViewHolder.getMarkImage(holder).setVisibility(View.GONE);
            else
                HistoryMessageViewHolder.getMarkImage(holder).setVisibility(View.VISIBLE);

            // These locals feed the local thumbnail path. Their defaults mean no device was found,
            // and then the default image is shown.
            boolean isExistDeviceInfo = false;
            boolean isIPDevice = false;
            int channelNum = 0;
            String mStrDevice = "";
            String mDevicePort = "";

            if (alarmMessageInfo.getmBelongType() == 0) {
                // The link alarm channel config is read as a JSON object keyed by alarm type. Each
                // value is an object keyed by the real channel number, whose array's first element
                // is the linked channel. For example, {"AlarmLocal":{"2":[5]}} with type
                // AlarmLocal and real channel 2 gives channelNum 5.
                if (alarmMessageInfo.getmStrChnNum().equals("-10000")) {
                    // 通道号从设备的联动报警通道配置中获得
                    Device device = DeviceManager.instance().getDeviceByUID(alarmMessageInfo.getmStrUID());
                    if (device != null) {
                        if (CommonHelper.isIPType(device)) {
                            mDevicePort = device.getPort();
                            isIPDevice = true;
                        }

                        String linkAlarmChannel = DeviceManager.instance().getLinkAlarmChannel(device.getId());
                        if (!TextUtils.isEmpty(linkAlarmChannel)) {
                            try {
                                JSONObject linkAlarmChannelJson = new JSONObject(linkAlarmChannel);
                                if (linkAlarmChannelJson.has(alarmMessageInfo.getmStrAlarmType())) {
                                    JSONObject jsonObj = linkAlarmChannelJson.getJSONObject(alarmMessageInfo.getmStrAlarmType());
                                    if (jsonObj.has(String.valueOf(alarmMessageInfo.getmRealChannelNum()))) {
                                        mStrDevice = device.getIp();
                                        // isExistDeviceInfo is set only on a key match. A missing
                                        // key or a JSONException leaves it false even though the
                                        // IP flag and port may already be set.
                                        isExistDeviceInfo = true;
                                        channelNum = jsonObj.getJSONArray(String.valueOf(alarmMessageInfo.getmRealChannelNum())).getInt(0);
                                        LogHelper.d("blue", "array channelNum = " + channelNum, null);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {
                    // The channel number string must be a decimal integer here, because
                    // Integer.valueOf parses it.
                    Channel channel = ChannelManager.instance().getChannelByDIDAndNum(alarmMessageInfo.getmDeviceId(), Integer.valueOf(alarmMessageInfo.getmStrChnNum()));
                    if (channel != null) {
                        Device device = DeviceManager.instance().getDeviceByChannelID(channel.getId());
                        if (device != null) {
                            if (CommonHelper.isIPType(device)) {
                                mDevicePort = device.getPort();
                                isIPDevice = true;
                            }

                            mStrDevice = device.getIp();
                            channelNum = channel.getNum();
                            isExistDeviceInfo = true;
                        }
                    }

                }
            } else if (alarmMessageInfo.getmBelongType() == 1) {
                // Belong type 1 always uses channel 0 of the device for the thumbnail.
                Channel channel = ChannelManager.instance().getChannelByDIDAndNum(alarmMessageInfo.getmDeviceId(), 0);
                if (channel != null) {
                    Device device = DeviceManager.instance().getDeviceByChannelID(channel.getId());
                    if (device != null) {
                        if (CommonHelper.isIPType(device)) {
                            mDevicePort = device.getPort();
                            isIPDevice = true;
                        }
                        mStrDevice = device.getIp();
                        channelNum = channel.getNum();
                        isExistDeviceInfo = true;
                    }
                }
            } else if (alarmMessageInfo.getmBelongType() == 2) {
                if (alarmMessageInfo.mMeans == null) {
                    // For belong type 2 without mMeans, the part's associated channel is used. A
                    // found part sets isExistDeviceInfo even when the device or channel lookup
                    // fails, leaving the IP "" or channelNum 0. The IP flag and port are never set
                    // on this path.
                    int realChannelNum = alarmMessageInfo.getmRealChannelNum();
                    String sn = DeviceManager.instance().getDeviceSN(alarmMessageInfo.getmStrUID());
                    AlarmPart part = AlarmPartManager.getInstance().getAlarmPart(sn, realChannelNum);
                    if (part != null) {
                        Device device = DeviceManager.instance().getDeviceByChannelID(part.getAssDeviceChannelId());
                        if (device != null)
                            mStrDevice = device.getIp();
                        Channel channel = ChannelManager.instance().getChannelByID(part.getAssDeviceChannelId());
                        if (channel != null)
                            channelNum = channel.getNum();
                        isExistDeviceInfo = true;
                    }
                }
            } else if (alarmMessageInfo.getmBelongType() == 4) {
                // Belong type 4 resolves the thumbnail like type 1, through channel 0. Type 3
                // resolves nothing, so it always shows the default image.
                Channel channel = ChannelManager.instance().getChannelByDIDAndNum(alarmMessageInfo.getmDeviceId(), 0);
                if (channel != null) {
                    Device device = DeviceManager.instance().getDeviceByChannelID(channel.getId());
                    if (device != null) {
                        if (CommonHelper.isIPType(device)) {
                            mDevicePort = device.getPort();
                            isIPDevice = true;
                        }
                        mStrDevice = device.getIp();
                        channelNum = channel.getNum();
                        isExistDeviceInfo = true;
                    }
                }
            }

            /**
             * 本地方式读取缩略图信息
             */
            String filePath = "";
            String path = "";

            if (!isExistDeviceInfo) {
                ImageLoader.getInstance().displayImage("", HistoryMessageViewHolder.getIconView(holder), displayOptions);
            } else {
                filePath = AppManager2.getDeviceProvider().getThumbnailPath(mStrDevice, channelNum, false, isIPDevice, mDevicePort);
                File file = new File(filePath);

                if (file.exists())
                    path = "file://" + filePath;
                LogHelper.d("blue", "path = " + path, null);
                ImageLoader.getInstance().displayImage(path, HistoryMessageViewHolder.getIconView(holder), displayOptions);
            }
            // Push rows always get the highlight update, since they are never headers.
            updateSelectionState(alarmMessageInfo.isSelectPosition(), holder);
        }
    }

    /**
     * Call after replacing the data. One name for all rows is taken from item 0's device id. When
     * the list is non-empty, item 0 must be a UniAlarmMessageInfo or the cast throws.
     */
    public void refreshDeviceSn() {
        if (getDatas() != null && getDataSize() > 0) {
            this.deviceSn = resolveDeviceName(((UniAlarmMessageInfo) getData(0)).getDeviceId());
        } else {
            this.deviceSn = null;
        }
    }

    @Override
    public HistoryMessageViewHolder buildViewHolder(View convertView) {
        // The adapter's fixed selectMode is passed so the holder looks up only the views present
        // in that row layout.
        HistoryMessageViewHolder holder = new HistoryMessageViewHolder(convertView, this.selectMode);
        return holder;
    }

    /**
     * The DAO is created on the first call from the system context and the current user name, then
     * reused for the adapter's life.
     */
    public ChannelDao getChannelDao() {
        if (this.channelDao == null) {
            this.channelDao = ChannelDao.getInstance(AppManager2.getSystemManager().getContext(), AppManager2.getUserManager().getUsername(3));
        }
        return this.channelDao;
    }

    /**
     * Created and cached the same way as the channel DAO, and used by the bind to look up devices
     * by SN.
     */
    public DeviceDao getDeviceDao() {
        if (this.deviceDao == null) {
            this.deviceDao = DeviceDao.getInstance(AppManager2.getSystemManager().getContext(), AppManager2.getUserManager().getUsername(3));
        }
        return this.deviceDao;
    }

    /**
     * Looks up child views once per row view. In select mode the timeline, playing animation and
     * title time fields stay null, and out of select mode the select icon stays null, so callers
     * must respect the same mode split.
     */
    public static class HistoryMessageViewHolder extends BaseViewHolder {

        private View topTimeLine;
        private View bottomTimeLine;
        private ConstraintLayout itemLayout;
        private RecordPlayingAnimationView playingAnimation;
        private AppCompatImageView selectIcon;
        private TextView titleTime;

        private TextView messageText;
        private ImageView markImage;
        private TextView timeText;
        private ImageView iconView;
        private ImageView messageTypeIcon;

        HistoryMessageViewHolder(View itemView, boolean selectMode) {
            super(itemView);
            if (selectMode) {
                this.selectIcon = itemView.findViewById(ViewIds.message_select_iv);
            } else {
                // *******************************select mode false******************************
                this.topTimeLine = itemView.findViewById(ViewIds.top_time_line_iv); // 上时间线
                this.bottomTimeLine = itemView.findViewById(ViewIds.bottom_time_line_iv); // 下时间线
                this.playingAnimation = itemView.findViewById(ViewIds.event_playing); // 播放的图标
                this.titleTime = itemView.findViewById(ViewIds.title_time); // 标题时间
                //**********************************************************************************
            }
            // These views are looked up in both modes and are used by both the cloud and push bind
            // paths.
            this.messageText = itemView.findViewById(ViewIds.message_tv);
            this.timeText = itemView.findViewById(ViewIds.time_tv);
            this.iconView = itemView.findViewById(ViewIds.icon_view); // 报警图标
            this.markImage = itemView.findViewById(ViewIds.mark_img); // 标记
            this.messageTypeIcon = itemView.findViewById(ViewIds.message_type_iv); // 报警类型图标
            this.itemLayout = itemView.findViewById(ViewIds.item_ll); // 记录子项布局
        }

        /**
         * Static accessors give the adapter direct field access and return null for views the
         * current mode did not look up.
         */
        static RecordPlayingAnimationView getPlayingAnimation(HistoryMessageViewHolder holder) {
            return holder.playingAnimation;
        }

        static AppCompatImageView getSelectIcon(HistoryMessageViewHolder holder) {
            return holder.selectIcon;
        }

        static ConstraintLayout getItemLayout(HistoryMessageViewHolder holder) {
            return holder.itemLayout;
        }

        static ImageView getMessageTypeIcon(HistoryMessageViewHolder holder) {
            return holder.messageTypeIcon;
        }

        static TextView getTitleTime(HistoryMessageViewHolder holder) {
            return holder.titleTime;
        }

        static ImageView getMarkImage(HistoryMessageViewHolder holder) {
            return holder.markImage;
        }

        static TextView getMessageText(HistoryMessageViewHolder holder) {
            return holder.messageText;
        }

        static TextView getTimeText(HistoryMessageViewHolder holder) {
            return holder.timeText;
        }

        static View getTopTimeLine(HistoryMessageViewHolder holder) {
            return holder.topTimeLine;
        }

        static View getBottomTimeLine(HistoryMessageViewHolder holder) {
            return holder.bottomTimeLine;
        }

        static ImageView getIconView(HistoryMessageViewHolder holder) {
            return holder.iconView;
        }
    }
}
