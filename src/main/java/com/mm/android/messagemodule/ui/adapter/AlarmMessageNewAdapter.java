/*
 * Binds alarm-message rows whose layout getDefItemViewType picks from selection mode, expansion
 * and message type. convert fills the shared icon, title and time. It then finishes a collapsed
 * row with the unread dot and thumbnail, or passes an expanded row to bindVideoItem, bindFaceItem
 * or bindDownloadItem. Face and plate pictures are fetched by background tasks started through the
 * inherited threadManager, and results are posted to a main-looper handler. There, what 1 carries
 * a map of keys to local files and -4 locks the views until a password is entered. Callers refresh
 * the shared talking flag and deviceId through setTalkState and updateDeviceIdFromData.
 */
package com.mm.android.messagemodule.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.entity.arc.ArcButtonLinkVideoInfo;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.utils.DownloadFileManager;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.LoadImageView;
import com.mm.android.mobilecommon.widget.PitureView;
import com.mm.android.messagemodule.ui.widget.RoundedImageDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.galtedex.core.ui.pop.EditTextDialogPopup;

import app.message.filter.MessageFilters;
import messagehelper.AlarmTypeHelper;
import app.popup.CancelListener;
import app.popup.ConfirmListener2;
import app.resources2.DrawableRes2;
import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;
import session.AppManager2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.FaceAttributes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fetch.ImageFetchTask;

/**
 * Relies on members inherited from BaseAlarmMessageNewAdapter and not declared here: device,
 * selectMode, imageConfig, deviceId, threadManager, pictureClickListener, and the TYPE_NORMAL,
 * TYPE_TEXT, TYPE_TEXT_IMAGE and TYPE_TEXT_VIDEO constants. Every bind reads them, so a change to
 * device or selectMode only shows once the affected rows are bound again.
 */
public class AlarmMessageNewAdapter extends BaseAlarmMessageNewAdapter<UniAlarmMessageInfo, BaseViewHolder> {
    /**
     * Used by shouldShowMedia to check that the channel linked to an alarm part belongs to a
     * device stored for the current account; a channel whose device is not found here hides the
     * media area.
     */
    private final DeviceDao deviceDao;
    /**
     * Looked up by sensor serial number in shouldShowMedia; a type 11 message whose sensor has no
     * stored alarm part never shows media.
     */
    private final AlarmPartDao alarmPartDao;
    /**
     * Serves two lookups: the channel-name prefix for multi-channel titles in convert, and the
     * linked-channel search in shouldShowMedia.
     */
    private final ChannelDao channelDao;
    /**
     * Read while binding expanded rows to pick the highlighted or normal talk icon and text
     * colour. Only setTalkState changes it, and that call rebinds every row so the new state shows
     * at once.
     */
    private boolean talking = false;


    /**
     * Builds a list without selection marks by passing false for selectMode.
     */
    public AlarmMessageNewAdapter(Device device) {
        this(device, false);
    }

    /**
     * Stores the device and selection mode in inherited fields before the layouts are registered,
     * because getDefItemViewType and the binders read them for every row.
     */
    public AlarmMessageNewAdapter(Device device, boolean selectMode) {
        super();
        this.device = device;
        this.selectMode = selectMode;

        // Each of the four item types returned by getDefItemViewType gets its own layout, so a row
        // only contains the views its binder expects.
        addItemType(TYPE_NORMAL, LayoutResources.message_module_alarm_message_list_item_new_normal);
        addItemType(TYPE_TEXT, LayoutResources.message_module_alarm_message_list_item_new_text);
        addItemType(TYPE_TEXT_IMAGE, LayoutResources.message_module_alarm_message_list_item_new_text_image);
        addItemType(TYPE_TEXT_VIDEO, LayoutResources.message_module_alarm_message_list_item_new_text_video);
        // Clicks on these child views are reported through the adapter's child-click callback
        // rather than handled in this class: the expand arrow, playback button, selection mark,
        // face result area and play button.
        addChildClickViewIds(ViewIds.iv_arrow_top, ViewIds.ll_playback_btn, ViewIds.iv_selected, ViewIds.ll_face_detect_result, ViewIds.iv_play);

        // All three DAOs are opened with the same application context and account name, so their
        // lookups only see data stored for the signed-in account.
        deviceDao = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
        alarmPartDao = AlarmPartDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
        channelDao = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
    }

    /**
     * Binds one row in a fixed order: header text first, then either the collapsed-row extras or
     * the expanded-row body. Every branch assigns the header views again because rows are
     * recycled. The title depends on messageType, which is normalised before the title is built.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, UniAlarmMessageInfo alarmMessageInfo) {
        // The display options are created on the first bind when none are set and then reused for
        // every collapsed thumbnail, so the placeholder bitmap is not decoded once per row.
        if (imageConfig == null) {
            imageConfig = createDefaultDisplayOptions();
        }
        // The layout type is looked up from the item's position rather than passed in, and the
        // branches below only touch views that belong to that layout.
        int itemType = getItemViewType(getItemPosition(alarmMessageInfo));
        // Collapsed rows show only the clock time; expanded rows overwrite this text with the full
        // date further down.
        String time = TimeUtils.long2String4Local(alarmMessageInfo.getTime(), "HH:mm:ss");
        ImageView ivIcon = baseViewHolder.getView(ViewIds.iv_icon);
        TextView tvTitle = baseViewHolder.getView(ViewIds.tv_title);
        TextView tvTime = baseViewHolder.getView(ViewIds.tv_time);
        tvTime.setText(time);
        LogUtil.i("blue", "time = " + time + ", messageType = " + alarmMessageInfo.getAlarmMessageType());

        // The icon comes from the raw message type; door-access events may replace it with a
        // success or failure icon in the mapping below.
        ivIcon.setImageResource(MessageFilters.getMessageTypeTitleRes(alarmMessageInfo.getAlarmMessageType()));

        // messageType is rewritten into the key that StringUtility.getAlarmStringByType receives;
        // types that match no branch keep their raw value.
        String messageType = alarmMessageInfo.getAlarmMessageType();
        // Apps whose type is not 1 hand the mapping to AlarmTypeHelper. Type 1 uses the inline
        // table: for example, both videoMotion and mobileDetect become "VideoMotion", and the
        // three call types all become "DoorbellCall".
        if (AppManager2.getAppProvider().getAppType() != 1) {
            messageType = AlarmTypeHelper.getAlarmType(getContext(), alarmMessageInfo);
        } else {
            if (UniAlarmMessageType.videoMotion.name().equalsIgnoreCase(messageType) ||
                    UniAlarmMessageType.mobileDetect.name().equalsIgnoreCase(messageType)) {
                messageType = "VideoMotion";
            } else if (UniAlarmMessageType.human.name().equalsIgnoreCase(messageType)) {
                messageType = "HumanDetection";
            } else if (UniAlarmMessageType.callBellEvent.name().equalsIgnoreCase(messageType) ||
                    UniAlarmMessageType.callEvent.name().equalsIgnoreCase(messageType) ||
                    UniAlarmMessageType.callNoAnswered.name().equalsIgnoreCase(messageType)) {
                messageType = "DoorbellCall";
            } else if (UniAlarmMessageType.electricity.name().equalsIgnoreCase(messageType)) {
                messageType = "LowBattery";
            } else if (UniAlarmMessageType.magnetomerAlarm.name().equalsIgnoreCase(alarmMessageInfo.getAlarmMessageType())) {
                // These later branches test the raw type instead of messageType. The result is the
                // same, because no earlier branch of this else-if chain has changed messageType
                // when they are reached.
                messageType = "IntrusionAlarm";
            } else if (UniAlarmMessageType.videoBlind.name().equalsIgnoreCase(alarmMessageInfo.getAlarmMessageType())) {
                messageType = "VideoBlind";
            } else if (UniAlarmMessageType.alarmPIR.name().equalsIgnoreCase(alarmMessageInfo.getAlarmMessageType())) {
                messageType = "AlarmPIR";
            } else if (UniAlarmMessageType.transfer_AccessControl_VTO.name().equalsIgnoreCase(alarmMessageInfo.getAlarmMessageType())) {
                // Only status 1 counts as an opened door; every other status shows the failure
                // icon and uses the failure key.
                if (alarmMessageInfo.getStatus() == 1) {
                    ivIcon.setImageResource(DrawableRes2.icon_opendoor_success_n);
                    messageType = "DoorOpenSuccess";
                } else {
                    ivIcon.setImageResource(DrawableRes2.icon_opendoor_fail_n);
                    messageType = "DoorOpenFail";
                }
            }
        }

        // Messages whose cloud device type is 11 build their title from the notification bean
        // through StringUtility.arcMsgStr. All other messages use the type-key title, optionally
        // prefixed with a channel name.
        if (alarmMessageInfo.getCloudDeviceType() == 11) {
            AppNotificationBean appNotificationBean = new AppNotificationBean();
            appNotificationBean.setMsgDeviceName(alarmMessageInfo.getName());
            appNotificationBean.setMsgType(alarmMessageInfo.getAlarmMessageType());
            appNotificationBean.setMsgNickName(alarmMessageInfo.getNickName());
            appNotificationBean.setMsgSensorName(alarmMessageInfo.getSensorName());
            appNotificationBean.setMsgAreaName(alarmMessageInfo.getAreaName());
            appNotificationBean.setMsgDesc(alarmMessageInfo.getDesc());
            appNotificationBean.setMsgChannelId(alarmMessageInfo.getChildId());
            appNotificationBean.setAlarmType(alarmMessageInfo.getMsgAlarmType());
            appNotificationBean.setExChannel(alarmMessageInfo.getExChannel());
            // Stays empty unless the message is one of the arming types listed below and carries a
            // parsable remark, so for other types the title is the bean text alone.
            StringBuilder mRealText = new StringBuilder();
            String type = alarmMessageInfo.getAlarmMessageType();
            // Each listed type is compared case-insensitively; for these types the suffix is built
            // from Name and Reason pairs taken from the remark.
            if ("gwMsg_ArmingFailure".equalsIgnoreCase(type) || "gwMsg_ArmingFailure_RemoteControl".equalsIgnoreCase(type) ||
                    "gwMsg_AreaArmModeChange_Remote_Arm_T_Force".equalsIgnoreCase(type) || "gwMsg_AreaArmModeChange_Remote_Arm_p1_Force".equalsIgnoreCase(type) ||
                    "gwMsg_AreaArmModeChange_RemoteControl_Arm_p1_Force".equalsIgnoreCase(type) || "gwMsg_AreaArmModeChange_RemoteControl_Arm_T_Force".equalsIgnoreCase(type) ||
                    "gwMsg_AreaArmModeChange_Timer_Arm_p1_Force".equalsIgnoreCase(type) || "gwMsg_AreaArmModeChange_Timer_Arm_T_Force".equalsIgnoreCase(type)) {
                String remark = alarmMessageInfo.getRemark();
                LogHelper.d("blue", "remark = " + remark, null);
                // The remark is parsed only when it starts like a JSON array of objects. For
                // [{"Name":"Z1","Reason":"R1"},{"Name":"Z2","Reason":"R2"}] the suffix is "Z1
                // R1,Z2 R2"; a missing key contributes an empty string.
                if (!TextUtils.isEmpty(remark) && remark.startsWith("[{")) {
                    try {
                        JSONArray remarkArray = new JSONArray(remark);
                        for (int i = 0; i < remarkArray.length(); i++) {
                            JSONObject remarkObject = remarkArray.getJSONObject(i);
                            mRealText.append(remarkObject.optString("Name"))
                                    .append(" ")
                                    .append(remarkObject.optString("Reason"));
                            // The comma goes only between entries, never after the last one.
                            if (i != remarkArray.length() - 1) {
                                mRealText.append(",");
                            }
                        }
                    } catch (Exception e) {
                        // A parse error keeps whatever pairs were appended before it, so a broken
                        // remark can leave a partial suffix.
                        e.printStackTrace();
                    }
                }
            }
            // The suffix is joined straight onto the bean text with no separator.
            tvTitle.setText(StringUtility.arcMsgStr(getContext(), appNotificationBean, false) + mRealText);

        } else {
            // The mapped key and the message description both go to getAlarmStringByType, which
            // builds the base title used below.
            String title = StringUtility.getAlarmStringByType(getContext(), messageType, alarmMessageInfo.getDesc());
            // A device counts as multi-channel only when the device and its cloud device both
            // exist and the cloud device reports the "MultiFlag" ability.
            boolean multiChannel = device != null && device.getCloudDevice() != null && device.getCloudDevice().hasAbility("MultiFlag");
            // Device-level events keep the plain title even on multi-channel devices.
            boolean isNVR = alarmMessageInfo.isDeviceEvent();
            LogUtil.i("blue", "AlarmMessageNewAdapter channelNum = " + alarmMessageInfo.getChildId());
            // The child id is the channel number that is looked up together with the device
            // serial. With channel name "Gate" and title "Motion" the row reads "Gate-Motion"; no
            // prefix is added when the channel or its name is missing.
            if (multiChannel && !TextUtils.isEmpty(alarmMessageInfo.getChildId()) && !isNVR) {
                int channelId = Integer.parseInt(alarmMessageInfo.getChildId());
                ChannelEntity channelEntity = channelDao.getChannelBySNAndNum(device.getCloudDevice().getSN(), channelId);
                if (channelEntity != null && !TextUtils.isEmpty(channelEntity.getName())) {
                    title = channelEntity.getName() + "-" + title;
                }
            }
            tvTitle.setText(title);
        }
        // Runs after both title branches and replaces their text. It compares messageType, so it
        // applies when the mapping step left "transfer_VideoTalkLog" unchanged. An end state of
        // "Received" picks one text, and any other state picks the other.
        if ("transfer_VideoTalkLog".equalsIgnoreCase(messageType)) {
            if ("Received".equalsIgnoreCase(alarmMessageInfo.getEndState())) {
                tvTitle.setText(StringResourceIds.talk_end_state1);
            } else {
                tvTitle.setText(StringResourceIds.talk_end_state2);
            }
        }

        // Collapsed row: always used in select mode, and otherwise for items that are not
        // expanded.
        if (itemType == TYPE_NORMAL) {
            ImageView ivSelected = baseViewHolder.getView(ViewIds.iv_selected);
            // The selection mark only exists in this layout, which is why select mode forces every
            // row to TYPE_NORMAL.
            if (selectMode) {
                ivSelected.setVisibility(View.VISIBLE);
                ivSelected.setSelected(alarmMessageInfo.isSelected());
            } else {
                ivSelected.setVisibility(View.GONE);
            }
            ImageView ivBadge = baseViewHolder.getView(ViewIds.icon_badge_view);
            View viewBadge = baseViewHolder.getView(ViewIds.view_badge);
            // The unread dot is hidden only for the Readed state, so any other read type shows it.
            if (alarmMessageInfo.getReadType() == UniMessageInfo.ReadType.Readed) {
                viewBadge.setVisibility(View.GONE);
            } else {
                viewBadge.setVisibility(View.VISIBLE);
            }

            // && binds tighter than ||, so media is cleared when picture messages ("02") lack
            // PIR-camera rights or video messages ("01") lack alarm-video rights. The model itself
            // is changed, so the expanded binders and later binds also see no thumbnail or source
            // files.
            if (!alarmMessageInfo.isPircamAuth() && alarmMessageInfo.getFileAddrExtensionType().equalsIgnoreCase("02") ||
                    !alarmMessageInfo.isAlarmVideoAuth() && alarmMessageInfo.getFileAddrExtensionType().equalsIgnoreCase("01")) {
                alarmMessageInfo.setSrcImageArray(null);
                alarmMessageInfo.setThumbUrl(null);
            }

            // The loading listener receives both the adapter-level deviceId set by
            // updateDeviceIdFromData and the message's own device id.
            String imageUrl = alarmMessageInfo.getThumbUrl();
            LogUtil.d("blue", "time = " + time + ",url = " + imageUrl);
            if (!TextUtils.isEmpty(imageUrl)) {
                ivBadge.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imageUrl, ivBadge, imageConfig, AppManager2.getImageProvider().createImageLoadingListener(deviceId, alarmMessageInfo.getDeviceId()));
            } else {
                // Passing an empty URI for this view replaces any request that a recycled row may
                // still hold on it before the badge is hidden.
                ImageLoader.getInstance().displayImage("", ivBadge, imageConfig);
                ivBadge.setVisibility(View.GONE);
            }

            // When the first source file has already been stored locally, its file URI is shown
            // over the network thumbnail. For videos this is the first frame that saveVideoFrame
            // writes under the same file name.
            if (!TextUtils.isEmpty(alarmMessageInfo.getSrcImageArray())) {
                try {
                    JSONArray jsonArray = new JSONArray(alarmMessageInfo.getSrcImageArray());
                    if (jsonArray.length() == 0) {
                        // An empty array ends convert here; nothing else follows in the collapsed
                        // branch.
                        return;
                    }
                    String fileUrl = jsonArray.getString(0);
                    String fileName = fileNameFromUrl(fileUrl);
                    // Type "01" looks in the video first-frame folder and "02" in the thumbnail
                    // folder; any other type keeps the empty path.
                    String savePath = "";
                    if (alarmMessageInfo.getFileAddrExtensionType().equalsIgnoreCase("01")) {
                        savePath = SDCardUtil.getVideoFirstPath();
                    } else if (alarmMessageInfo.getFileAddrExtensionType().equalsIgnoreCase("02")) {
                        savePath = SDCardUtil.getThumbPath();
                    }
                    File file = DownloadFileManager.getInstance().fileExists(savePath, fileName);
                    // A null result means there is no local copy, so the network thumbnail chosen
                    // above stays.
                    if (file != null) {
                        String imageUri = "file://" + file.getAbsolutePath();
                        ImageLoader.getInstance().displayImage(imageUri, ivBadge, imageConfig);
                        ivBadge.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Expanded rows replace the clock time with day, short month name, year and time.
            tvTime.setText(TimeUtils.long2String4Local(alarmMessageInfo.getTime(), "dd/MMM/yyyy HH:mm:ss"));
            TextView tvSource = baseViewHolder.getView(ViewIds.tv_source);
            String sourceName = alarmMessageInfo.getName();
            // Type 11 messages append the sensor name when present, so device "Hub" and sensor
            // "Door" give "Hub-Door"; other messages show the device name alone.
            if (alarmMessageInfo.getCloudDeviceType() == 11) {
                sourceName = alarmMessageInfo.getName();
                if (!TextUtils.isEmpty(alarmMessageInfo.getSensorName())) {
                    sourceName += "-" + alarmMessageInfo.getSensorName();
                }
            }
            tvSource.setText(sourceName);

            // Any exception while setting the open-type line is swallowed, so the rest of the row
            // still binds.
            try {
                View openTypeView = baseViewHolder.getView(ViewIds.ll_open_type);
                if (alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_AccessControl_VTO")) {
                    openTypeView.setVisibility(View.VISIBLE);
                    TextView tvOpenType = baseViewHolder.getView(ViewIds.tv_open_type);
                    // The numeric open type is turned into text and mapped to a label by
                    // getOpenDoorTypeRes.
                    tvOpenType.setText(getOpenDoorTypeRes(String.valueOf(alarmMessageInfo.getOpenType())));
                } else {
                    openTypeView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            ImageView ivTalk = baseViewHolder.getView(ViewIds.message_iv_talk);
            TextView tvTalk = baseViewHolder.getView(ViewIds.message_tv_talk);
            // The talk views are only updated for messages that have talk info and for which
            // TimeUtils.devTimeDiff returns false; otherwise they are left as they are.
            if (!TextUtils.isEmpty(alarmMessageInfo.getTalkInfo()) && !TimeUtils.devTimeDiff(alarmMessageInfo)) {
                // Reflects the adapter-wide talking flag, so every eligible row shows the same
                // state.
                if (talking) {
                    ivTalk.setImageResource(DrawableRes2.message_list_details_speak_s);
                    tvTalk.setTextColor(getContext().getResources().getColor(ColorRes.color_wifidetection_testing));
                } else {
                    ivTalk.setImageResource(DrawableRes2.message_list_details_speak_n);
                    tvTalk.setTextColor(getContext().getResources().getColor(ColorRes.white));
                }
            }

            // Each expanded type has its own body binder, matching the layout chosen by
            // getDefItemViewType.
            if (itemType == TYPE_TEXT) {
                bindVideoItem(baseViewHolder, alarmMessageInfo);
            } else if (itemType == TYPE_TEXT_IMAGE) {
                bindFaceItem(baseViewHolder, alarmMessageInfo);
            } else if (itemType == TYPE_TEXT_VIDEO) {
                bindDownloadItem(baseViewHolder, alarmMessageInfo);
            }
        }
    }

    /**
     * Turns a face message's image-info JSON into a FaceAttributes. An empty image info, or a type
     * outside the two recognised groups, returns the object as constructed. All setters run after
     * parsing, so a JSONException also leaves it as constructed. transfer_FaceRecognition fills
     * missing keys with empty strings, except name, which becomes the text "null". The AI face
     * types default to sex "Man", age "20" and "0" for mask, beard, glasses and emotion.
     */
    public FaceAttributes parseFaceAttributes(String alarmMessageType, String imageInfo) {
        FaceAttributes faceAttributes = new FaceAttributes();
        String messageType;
        // A null or empty type becomes an empty string, so the equalsIgnoreCase calls below always
        // have a receiver.
        if (TextUtils.isEmpty(alarmMessageType)) {
            messageType = "";
        } else {
            messageType = alarmMessageType;
        }
        if (TextUtils.isEmpty(imageInfo)) {
            return faceAttributes;
        }
        String glasses = "";
        String aiGlasses = "0";
        if (messageType.equalsIgnoreCase("transfer_FaceRecognition")) {
            try {
                JSONObject jsonObject = new JSONObject(imageInfo);
                String sex = jsonObject.has("Sex") ? jsonObject.getString("Sex") : "";
                String age = jsonObject.has("Age") ? jsonObject.getString("Age") : "";
                String mask = jsonObject.has("Mask") ? jsonObject.getString("Mask") : "";
                String beard = jsonObject.has("Beard") ? jsonObject.getString("Beard") : "";
                String name = jsonObject.has("name") ? jsonObject.getString("name") : "null";
                // Mode becomes "1" whenever the key exists, whatever its value.
                String mode = jsonObject.has("Mode") ? "1" : "0";
                String similarity;
                String groupName;
                String candidates;
                // Candidates set to true marks a matched face: the group name and similarity are
                // read, and mode is forced back to "0". A missing or false flag leaves group and
                // candidates as the text "null", which bindFaceItem treats as a stranger.
                if (jsonObject.has("candidates") && jsonObject.getBoolean("candidates")) {
                    candidates = "has";
                    groupName = jsonObject.has("groupName") ? jsonObject.getString("groupName") : "null";
                    similarity = jsonObject.has("similarity") ? jsonObject.getString("similarity") : "";
                    mode = "0";
                } else {
                    similarity = "";
                    candidates = "null";
                    groupName = "null";
                }
                String emotion;
                if (jsonObject.has("Feature")) {
                    JSONArray featureArray = jsonObject.getJSONArray("Feature");
                    emotion = "";
                    // Features are scanned in order, and a later emotion overwrites an earlier
                    // one, so ["Smile","Anger"] ends as "Anger". "WearGlasses" only sets glasses,
                    // and unknown strings are ignored.
                    for (int i = 0; i < featureArray.length(); i++) {
                        if ("WearGlasses".equals(featureArray.getString(i))) {
                            glasses = "WearGlasses";
                        } else if ("Smile".equals(featureArray.getString(i))) {
                            emotion = "Smile";
                        } else if ("Anger".equals(featureArray.getString(i))) {
                            emotion = "Anger";
                        } else if ("Sadness".equals(featureArray.getString(i))) {
                            emotion = "Sadness";
                        } else if ("Disgust".equals(featureArray.getString(i))) {
                            emotion = "Disgust";
                        } else if ("Fear".equals(featureArray.getString(i))) {
                            emotion = "Fear";
                        } else if ("Surprise".equals(featureArray.getString(i))) {
                            emotion = "Surprise";
                        } else if ("Calmness".equals(featureArray.getString(i))) {
                            emotion = "Calmness";
                        } else if ("Happy".equals(featureArray.getString(i))) {
                            emotion = "Happy";
                        } else if ("Confused".equals(featureArray.getString(i))) {
                            emotion = "Confused";
                        } else if ("Neutral".equals(featureArray.getString(i))) {
                            emotion = "Neutral";
                        }
                    }
                } else {
                    emotion = "";
                    glasses = "";
                }
                faceAttributes.setSex(sex);
                faceAttributes.setAge(age);
                faceAttributes.setMask(mask);
                faceAttributes.setBeard(beard);
                faceAttributes.setGlasses(glasses);
                faceAttributes.setEmotion(emotion);
                faceAttributes.setSimilarity(similarity);
                faceAttributes.setMode(mode);
                faceAttributes.setName(name);
                faceAttributes.setCandidates(candidates);
                faceAttributes.setGroupName(groupName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (messageType.equalsIgnoreCase("aiFaceDetect") || messageType.equalsIgnoreCase("aiAFaceCompa")
                || messageType.equalsIgnoreCase("aiSFaceCompa") || messageType.equalsIgnoreCase("aiStrangerFaceCompa")) {
            try {
                // The AI face types use fixed defaults for missing keys instead of empty strings,
                // so the icon checks in bindFaceItem always compare a concrete value.
                String age = "20";
                JSONObject jsonObject = new JSONObject(imageInfo);
                String sex = jsonObject.has("Sex") ? jsonObject.getString("Sex") : "Man";
                if (jsonObject.has("Age")) {
                    age = jsonObject.getString("Age");
                }
                String mask = jsonObject.has("Mask") ? jsonObject.getString("Mask") : "0";
                String beard = jsonObject.has("Beard") ? jsonObject.getString("Beard") : "0";
                String emotion;
                if (jsonObject.has("Feature")) {
                    JSONArray featureArray = jsonObject.getJSONArray("Feature");
                    emotion = "0";
                    // Same scan as above, but writing aiGlasses. For example,
                    // {"Sex":"Woman","Feature":["WearGlasses","Smile"]} yields sex "Woman", age
                    // "20", glasses "WearGlasses" and emotion "Smile".
                    for (int i = 0; i < featureArray.length(); i++) {
                        if ("WearGlasses".equals(featureArray.getString(i))) {
                            aiGlasses = "WearGlasses";
                        } else if ("Smile".equals(featureArray.getString(i))) {
                            emotion = "Smile";
                        } else if ("Anger".equals(featureArray.getString(i))) {
                            emotion = "Anger";
                        } else if ("Sadness".equals(featureArray.getString(i))) {
                            emotion = "Sadness";
                        } else if ("Disgust".equals(featureArray.getString(i))) {
                            emotion = "Disgust";
                        } else if ("Fear".equals(featureArray.getString(i))) {
                            emotion = "Fear";
                        } else if ("Surprise".equals(featureArray.getString(i))) {
                            emotion = "Surprise";
                        } else if ("Calmness".equals(featureArray.getString(i))) {
                            emotion = "Calmness";
                        } else if ("Happy".equals(featureArray.getString(i))) {
                            emotion = "Happy";
                        } else if ("Confused".equals(featureArray.getString(i))) {
                            emotion = "Confused";
                        } else if ("Neutral".equals(featureArray.getString(i))) {
                            emotion = "Neutral";
                        }
                    }
                } else {
                    aiGlasses = "0";
                    emotion = "0";
                }
                // Name, mode, candidates, similarity and group are never set for the AI types.
                faceAttributes.setSex(sex);
                faceAttributes.setAge(age);
                faceAttributes.setMask(mask);
                faceAttributes.setBeard(beard);
                faceAttributes.setGlasses(aiGlasses);
                faceAttributes.setEmotion(emotion);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return faceAttributes;
    }


    /**
     * Chooses the layout for a position. Select mode and collapsed items always get TYPE_NORMAL.
     * Expanded face, plate and temperature types get TYPE_TEXT_IMAGE, expanded type 11 messages
     * with source files get TYPE_TEXT_VIDEO, and every other expanded item gets TYPE_TEXT.
     * Toggling isExpand only changes the layout once that item is bound again.
     */
    @Override
    protected int getDefItemViewType(int position) {
        if (selectMode) {
            return TYPE_NORMAL;
        } else {
            UniAlarmMessageInfo messageInfo = getItem(position);
            if (!messageInfo.isExpand()) {
                return TYPE_NORMAL;
            } else {
                if (messageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_FaceRecognition") ||
                        messageInfo.getAlarmMessageType().equalsIgnoreCase("aiFaceDetect") ||
                        messageInfo.getAlarmMessageType().equalsIgnoreCase("aiAFaceCompa") ||
                        messageInfo.getAlarmMessageType().equalsIgnoreCase("aiFaceDetect&FaceDetection") ||
                        messageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_TrafficJunction") ||
                        messageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_AnatomyTempDetect") ||
                        messageInfo.getAlarmMessageType().equalsIgnoreCase("aiSFaceCompa")) {
                    return TYPE_TEXT_IMAGE;
                } else {
                    // Type 11 messages without a source array fall through to the plain video
                    // layout.
                    if (messageInfo.getCloudDeviceType() == 11 && !TextUtils.isEmpty(messageInfo.getSrcImageArray())) {
                        return TYPE_TEXT_VIDEO;
                    }
                    return TYPE_TEXT;
                }
            }
        }
    }


    /**
     * Derives the adapter-level deviceId from the first message, mapped through mapDeviceId; an
     * empty list clears it to null. Call it after the data changes, so thumbnails bound afterwards
     * pass the current id to the loading listener.
     */
    public void updateDeviceIdFromData() {
        if (getData().size() == 0) {
            deviceId = null;
            return;
        }
        UniAlarmMessageInfo messageInfo = getData().get(0);
        deviceId = mapDeviceId(messageInfo.getDeviceId());
    }

    /**
     * Stores the flag and rebinds every row, since any expanded row may show the talk icon.
     */
    public void setTalkState(boolean talking) {
        this.talking = talking;
        notifyDataSetChanged();
    }

    /**
     * Body of TYPE_TEXT rows. The media area appears only when shouldShowMedia allows it and the
     * message has alarm-video rights, and its thumbnail uses the black rounded placeholder
     * options. The play button is made visible in every case.
     */
    private void bindVideoItem(BaseViewHolder baseViewHolder, UniAlarmMessageInfo alarmMessageInfo) {
        ImageView ivPlay = baseViewHolder.getView(ViewIds.iv_play);
        ImageView ivLoading = baseViewHolder.getView(ViewIds.loading_view);
        ConstraintLayout clVideo = baseViewHolder.getView(ViewIds.cl_video);
        if (shouldShowMedia(alarmMessageInfo) && alarmMessageInfo.isAlarmVideoAuth()) {
            clVideo.setVisibility(View.VISIBLE);
            String videoUrl = alarmMessageInfo.getThumbUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                ImageLoader.getInstance().displayImage(videoUrl, ivLoading, createThumbDisplayOptions(), AppManager2.getImageProvider().createImageLoadingListener(deviceId, alarmMessageInfo.getDeviceId()));
            }
        } else {
            clVideo.setVisibility(View.GONE);
        }
        ivPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Body of TYPE_TEXT_IMAGE rows. Face types get an attribute strip and either a two- or
     * three-picture comparison, while plate and temperature types get the two-picture layout with
     * the plate loader. The result strip starts hidden, so types outside both lists show no strip.
     */
    private void bindFaceItem(BaseViewHolder baseViewHolder, UniAlarmMessageInfo alarmMessageInfo) {
        LinearLayout llFaceResult = baseViewHolder.getView(ViewIds.ll_people);
        TextView tvFaceResult = baseViewHolder.getView(ViewIds.tv_people_label);
        ImageView ivFaceSex = baseViewHolder.getView(ViewIds.iv_face_detect_man);
        ImageView ivFaceGlasses = baseViewHolder.getView(ViewIds.iv_face_detect_glasses);
        ImageView ivFaceEmotion = baseViewHolder.getView(ViewIds.iv_face_detect_smile);
        ImageView ivFaceMask = baseViewHolder.getView(ViewIds.iv_face_detect_mask);
        ImageView ivFaceBeard = baseViewHolder.getView(ViewIds.iv_face_detect_beard);
        View clFacePic = baseViewHolder.getView(ViewIds.cl_people_pic);
        View clHorizontalPic = baseViewHolder.getView(ViewIds.cl_people_pic2);
        View clTriplePic = baseViewHolder.getView(ViewIds.cl_people_pic3);
        PitureView tvStrangerResult = baseViewHolder.getView(ViewIds.tv_pk_result);

        llFaceResult.setVisibility(View.GONE);
        if (alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("aiFaceDetect") ||
                alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_FaceRecognition") ||
                alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("aiAFaceCompa") ||
                alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("aiSFaceCompa")) {
            llFaceResult.setVisibility(View.VISIBLE);
            FaceAttributes faceAttributes = parseFaceAttributes(alarmMessageInfo.getAlarmMessageType(), alarmMessageInfo.getImageInfo());
            String peopleName;
            String peopleStatus;
            // A face counts as a stranger when mode is "1" with no candidates, or when the group
            // name is empty or the text "null". A recognition message without candidates has group
            // "null" and shows no-name and stranger; one with candidates, group "Staff" and name
            // "P" shows "P" with the unknown-state label.
            if (("1".equalsIgnoreCase(faceAttributes.getMode()) && (TextUtils.isEmpty(faceAttributes.getCandidates()) || "null".equalsIgnoreCase(faceAttributes.getCandidates()))) || (TextUtils.isEmpty(faceAttributes.getGroupName()) || "null".equalsIgnoreCase(faceAttributes.getGroupName()))) {
                peopleName = getContext().getString(StringResourceIds.common_no_name);
                peopleStatus = getContext().getString(StringResourceIds.common_stranger);
            } else {
                peopleName = !TextUtils.isEmpty(faceAttributes.getName()) && !"null".equalsIgnoreCase(faceAttributes.getName()) ? faceAttributes.getName() : "";
                peopleStatus = getContext().getString(StringResourceIds.zone_state_unknown);
            }
            String peopleAge = faceAttributes.getAge();
            if (alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("aiAFaceCompa")) {
                tvFaceResult.setText("");
            } else {
                // With name "P", age "35" and the unknown-state text, the label reads "P|35|"
                // followed by that text; aiAFaceCompa rows leave it blank.
                tvFaceResult.setText(peopleName + "|" + peopleAge + "|" + peopleStatus);
            }
            // A missing sex dims the icon to 20% opacity. "man" in any case picks the man icon and
            // any other value the woman icon, so the AI default "Man" shows the man icon.
            if (TextUtils.isEmpty(faceAttributes.getSex()) || "null".equalsIgnoreCase(faceAttributes.getSex())) {
                ivFaceSex.setAlpha(0.2f);
            } else {
                ivFaceSex.setAlpha(1f);
                if ("man".equalsIgnoreCase(faceAttributes.getSex())) {
                    ivFaceSex.setImageResource(DrawableRes2.message_body_face_contrast_man_n);
                } else {
                    ivFaceSex.setImageResource(DrawableRes2.message_body_face_contrast_woman_n);
                }
            }
            // Only "WearGlasses" shows the glasses icon at full opacity; every other value dims
            // it.
            if ("WearGlasses".equalsIgnoreCase(faceAttributes.getGlasses())) {
                ivFaceGlasses.setVisibility(View.VISIBLE);
                ivFaceGlasses.setAlpha(1f);
            } else {
                ivFaceGlasses.setAlpha(0.2f);
            }
            // Calmness and Neutral share the calm icon, and Happy and Smile share the smile icon.
            // Anything unlisted, such as the AI default "0" or an empty value, gets the other
            // icon.
            if ("Anger".equalsIgnoreCase(faceAttributes.getEmotion())) {
                ivFaceEmotion.setImageResource(DrawableRes2.message_body_face_contrast_anger_n);
            } else if ("Sadness".equalsIgnoreCase(faceAttributes.getEmotion())) {
                ivFaceEmotion.setImageResource(DrawableRes2.message_body_face_contrast_sad_n);
            } else if ("Disgust".equalsIgnoreCase(faceAttributes.getEmotion())) {
                ivFaceEmotion.setImageResource(DrawableRes2.message_body_face_contrast_hate_n);
            } else if ("Fear".equalsIgnoreCase(faceAttributes.getEmotion())) {
                ivFaceEmotion.setImageResource(DrawableRes2.message_body_face_contrast_scare_n);
            } else if ("Surprise".equalsIgnoreCase(faceAttributes.getEmotion())) {
                ivFaceEmotion.setImageResource(DrawableRes2.message_body_face_contrast_amazed_n);
            } else if ("Calmness".equalsIgnoreCase(faceAttributes.getEmotion()) || "Neutral".equalsIgnoreCase(faceAttributes.getEmotion())) {
                ivFaceEmotion.setImageResource(DrawableRes2.message_body_face_contrast_calm_n);
            } else if ("Happy".equalsIgnoreCase(faceAttributes.getEmotion())) {
                ivFaceEmotion.setImageResource(DrawableRes2.message_body_face_contrast_smile_n);
            } else if ("Confused".equalsIgnoreCase(faceAttributes.getEmotion())) {
                ivFaceEmotion.setImageResource(DrawableRes2.message_body_face_contrast_confused_n);
            } else if ("Smile".equalsIgnoreCase(faceAttributes.getEmotion())) {
                ivFaceEmotion.setImageResource(DrawableRes2.message_body_face_contrast_smile_n);
            } else {
                ivFaceEmotion.setImageResource(DrawableRes2.message_body_face_contrast_other_n);
            }
            // Mask and beard are highlighted only for the value "2"; the AI default "0" and empty
            // values stay dimmed.
            if ("2".equalsIgnoreCase(faceAttributes.getMask())) {
                ivFaceMask.setVisibility(View.VISIBLE);
                ivFaceMask.setAlpha(1f);
            } else {
                ivFaceMask.setAlpha(0.2f);
            }
            if ("2".equalsIgnoreCase(faceAttributes.getBeard())) {
                ivFaceBeard.setAlpha(1f);
            } else {
                ivFaceBeard.setAlpha(0.2f);
            }
            // Mode "1" hides the group label; otherwise any non-empty group name is shown.
            if ("1".equalsIgnoreCase(faceAttributes.getMode())) {
                tvStrangerResult.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(faceAttributes.getGroupName())) {
                    tvStrangerResult.setVisibility(View.VISIBLE);
                    tvStrangerResult.setText(faceAttributes.getGroupName());
                } else {
                    tvStrangerResult.setVisibility(View.GONE);
                }
            }
            // The three AI face types use the two-picture layout and transfer_FaceRecognition uses
            // the three-picture layout; exactly one container is left visible.
            if (alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("aiFaceDetect") ||
                    alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("aiSFaceCompa") ||
                    alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("aiAFaceCompa")) {
                clFacePic.setVisibility(View.GONE);
                clHorizontalPic.setVisibility(View.VISIBLE);
                clTriplePic.setVisibility(View.GONE);
                loadFacePairImages(alarmMessageInfo, baseViewHolder);
            } else if (alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_FaceRecognition")) {
                clFacePic.setVisibility(View.GONE);
                clHorizontalPic.setVisibility(View.GONE);
                clTriplePic.setVisibility(View.VISIBLE);
                loadFaceTripleImages(alarmMessageInfo, baseViewHolder);
            }
        } else if (alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_TrafficJunction") ||
                alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("transfer_AnatomyTempDetect")) {
            // Plate and temperature messages show the strip, which loadPlatePairImages fills with
            // the plate label.
            llFaceResult.setVisibility(View.VISIBLE);
            clFacePic.setVisibility(View.GONE);
            clHorizontalPic.setVisibility(View.VISIBLE);
            clTriplePic.setVisibility(View.GONE);
            loadPlatePairImages(alarmMessageInfo, baseViewHolder);
        }
    }

    /**
     * Body of TYPE_TEXT_VIDEO rows. The upload status decides whether anything is downloaded:
     * empty or "00" shows the uploading state, "02" the failed state, and both stop here.
     * Otherwise the first source URL is downloaded as a video ("01") or a picture ("02"), with
     * progress shown in the loading text. A finished video shows the play button and saves its
     * first frame; a finished picture is displayed and opens the viewer on click.
     */
    private void bindDownloadItem(BaseViewHolder baseViewHolder, UniAlarmMessageInfo alarmMessageInfo) {
        View loadingView = baseViewHolder.getView(ViewIds.loading_view);
        TextView loadingText = baseViewHolder.getView(ViewIds.loading_txt);
        ImageView loadingAnim = baseViewHolder.getView(ViewIds.loading_img);
        ImageView ivMsg = baseViewHolder.getView(ViewIds.iv_msg);
        ImageView ivPlay = baseViewHolder.getView(ViewIds.iv_play);
        String snapUploadStatus = alarmMessageInfo.getSnapUploadStatus();
        String eventId = alarmMessageInfo.getEventId();
        String srcImageArray = alarmMessageInfo.getSrcImageArray();
        String fileAddrExtensionType = alarmMessageInfo.getFileAddrExtensionType();
        LogUtil.d("blue", "snapUploadStatus = " + snapUploadStatus + " , eventId = " + eventId);

        loadingView.setVisibility(View.VISIBLE);
        loadingAnim.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
        ivMsg.setVisibility(View.GONE);
        // Set before the cast below so getDrawable returns an AnimationDrawable; the download
        // callbacks keep this instance to start and stop it.
        loadingAnim.setImageResource(DrawableRes2.play_loading_anim);
        AnimationDrawable loadingAnimation = (AnimationDrawable) loadingAnim.getDrawable();

        if (TextUtils.isEmpty(snapUploadStatus) || snapUploadStatus.equalsIgnoreCase("00")) {
            loadingText.setText(StringResourceIds.message_pircam_upload_ing_tip);
            loadingAnim.setImageResource(DrawableRes2.message_list_details_upload);
            return;
        } else if (snapUploadStatus.equalsIgnoreCase("02")) {
            loadingText.setText(StringResourceIds.message_pircam_upload_failed_tip);
            loadingAnim.setImageResource(DrawableRes2.message_list_details_uploadfailed);
            return;
        } else if (snapUploadStatus.equalsIgnoreCase("01")) {
            // "01" means the upload finished, so the tip is cleared and the download continues.
            // Any other unlisted status also continues, with the animation still visible.
            loadingText.setText("");
            loadingAnim.setVisibility(View.GONE);
        }
        String downloadUrl = "";
        if (!TextUtils.isEmpty(srcImageArray)) {
            try {
                // Only the first entry of the source array is downloaded; an empty array or
                // unparsable text leaves nothing to download.
                JSONArray jsonArray = new JSONArray(srcImageArray);
                if (jsonArray.length() == 0) {
                    return;
                }
                downloadUrl = jsonArray.getString(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtil.d("blue", "downloadUrl = " + downloadUrl);

        // Only URLs beginning with "http" are downloaded, which covers both http and https.
        if (TextUtils.isEmpty(downloadUrl) || !downloadUrl.startsWith("http")) {
            return;
        }
        // The local file is named after the last path segment of the URL, the same name convert
        // later looks up in the first-frame folder.
        String videoName = fileNameFromUrl(downloadUrl);
        LogUtil.d("blue", "fileName = " + videoName + " , fileAddrExtensionType = " + fileAddrExtensionType);

        // Types other than "01" are downloaded as pictures, but only "02" gets a click handler.
        boolean isVideo = false;
        if (fileAddrExtensionType.equalsIgnoreCase("01")) {
            isVideo = true;
        } else if (fileAddrExtensionType.equalsIgnoreCase("02")) {
            // The handler reads the saved path from the model at click time, so it opens the file
            // recorded by onSuccess.
            ivMsg.setOnClickListener(v -> onImageClick(alarmMessageInfo, v));
        }
        // The callbacks write directly to the views captured from this holder and to the captured
        // model.
        DownloadFileManager.getInstance().downloadVideoOrPictureAsync(isVideo, downloadUrl, videoName, new DownloadFileManager.OnDownloadListener() {
            @Override
            public void onStart() {
                loadingAnim.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                loadingAnimation.start();

            }

            @Override
            public void onFailure() {
                LogUtil.d("blue", "download fail");
                loadingText.setText(StringResourceIds.receive_msg_url_fail);
                loadingAnim.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(int progress) {
                // Shows the raw progress value with a percent sign, so 45 becomes "45%".
                loadingText.setText(progress + "%");
            }

            @Override
            public void onSuccess(String saveFilePath) {
                LogUtil.d("blue", "saveFilePath = " + saveFilePath);
                // Stored on the model so onImageClick can hand it to the picture viewer.
                alarmMessageInfo.setSaveFilePath(saveFilePath);
                if (fileAddrExtensionType.equalsIgnoreCase("01")) {
                    loadingAnimation.stop();
                    loadingView.setVisibility(View.GONE);
                    ivMsg.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.VISIBLE);
                    // The downloaded local path goes to the frame extractor, and the frame is
                    // saved under the file name derived from the URL.
                    saveImageInBackground(saveFilePath, videoName);
                } else if (fileAddrExtensionType.equalsIgnoreCase("02")) {
                    loadingAnimation.stop();
                    loadingView.setVisibility(View.GONE);
                    ivMsg.setVisibility(View.VISIBLE);
                    String fileUri = "file://" + saveFilePath;
                    // RGB_565 uses two bytes per pixel instead of four, halving the memory of the
                    // decoded image.
                    Picasso.with(getContext()).load(fileUri)
                            .placeholder(DrawableRes2.message_module_shape_solid_222530_bg)
                            .error(DrawableRes2.message_module_shape_solid_222530_bg)
                            .fit()
                            .config(Bitmap.Config.RGB_565)
                            .into(ivMsg);
                }
            }
        });

    }

    /**
     * Does nothing for an empty path; otherwise frame extraction and the file write run on the
     * shared ThreadPool instead of the UI thread.
     */
    private void saveImageInBackground(String videoUrl, String videoName) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        ThreadPool.submit(() -> saveVideoFrame(videoUrl, videoName));
    }

    /**
     * The frame is written to the video first-frame folder under videoName, which is where the
     * collapsed row in convert looks for a local preview.
     */
    private void saveVideoFrame(String videoUrl, String videoName) {
        Bitmap bitmap = extractVideoFrame(videoUrl);
        FileUtils.saveImageToLocalFile(bitmap, videoName, SDCardUtil.getVideoFirstPath());
    }

    /**
     * Drops any query string, then keeps the text after the last slash, so "dir/sub/clip.mp4?t=1"
     * gives "clip.mp4". Without a slash, lastIndexOf returns -1 and the whole string is kept.
     */
    private String fileNameFromUrl(String url) {
        int index = url.indexOf("?");
        if (index != -1) {
            url = url.substring(0, index);
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Opens the viewer with a one-entry list holding the downloaded file, starting at index 0.
     */
    private void onImageClick(UniAlarmMessageInfo info, View view) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(info.getSaveFilePath());
        notifyItemClick(0, arrayList);
    }

    /**
     * Every picture click passes through here. Rapid repeat clicks are dropped by
     * UIUtils.isFastDoubleClick, and nothing happens when no listener is set.
     */
    private void notifyItemClick(int position, ArrayList<String> paths) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        // Read into a local once, so the null check and the call use the same listener.
        BaseAlarmMessageNewAdapter.OnImageClickListener listener = pictureClickListener;
        if (listener != null) {
            listener.onImageClick(position, paths);
        }
    }

    /**
     * Shows a text-entry popup for the device password. Cancelling does nothing, and confirming
     * passes the entered text to the callback when one is given. The lock handlers of the image
     * loaders use it to retry a fetch with that password.
     */
    private void showPasswordDialog(PasswordCallback callback) {
        EditTextDialogPopup popup = new EditTextDialogPopup(getContext(), getContext().getString(StringResourceIds.Video_Device_PWD),
                "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLIMNOPQRSTUVWXYZ~`!@#$%^*()/\\-_=+<>|{}?.\\[\\]", null,
                getContext().getString(StringResourceIds.web_cos_please_enter), 32, null, Integer.valueOf(ColorRes.brand_fg_2_normal),
                false, new CancelListener() {
            @Override
            public void onCancel() {
            }
        }, new ConfirmListener2() {
            @Override
            public void onConfirm(String password) {
                if (callback != null) {
                    callback.onPassword(password);
                }
            }
        }, Boolean.TRUE, Boolean.FALSE);
        // The prepared popup is handed to the XPopup builder through asCustom.
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true).hasBlurBg(false).hasShadowBg(true).autoOpenSoftInput(false).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.TRUE).asCustom(popup).show();
    }

    /**
     * Opens the path with MediaMetadataRetriever and returns a frame from it, or null when any
     * step throws. The retriever is released in every case; an IOException from release is only
     * logged.
     */
    private Bitmap extractVideoFrame(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Two-picture body for plate and temperature messages. Both views start in the loading state;
     * reload restarts this method, and unlock asks for a password and continues in
     * loadCarPlateImagesImpl. Without a device the views stay in the loading state. The label
     * combines the car-type text and the plate number.
     */
    private void loadPlatePairImages(UniAlarmMessageInfo alarmMessageInfo, BaseViewHolder baseViewHolder) {
        // Per-bind map of local paths: key 0 holds the large picture and key 1 the small one. The
        // click handlers read it at click time, so each list includes the other picture if it has
        // arrived.
        Map<Integer, String> loaderCache = new ConcurrentHashMap<>();
        LoadImageView originalImageView = baseViewHolder.getView(ViewIds.iv_original_pic2);
        LoadImageView basePicView = baseViewHolder.getView(ViewIds.iv_base_pic2);
        TextView tvPlateNumber = baseViewHolder.getView(ViewIds.tv_people_label);
        View llResult = baseViewHolder.getView(ViewIds.ll_face_detect_result);
        llResult.setVisibility(View.GONE);
        originalImageView.setImageURI(null);
        basePicView.setImageURI(null);
        originalImageView.setLoading();
        basePicView.setLoading();
        originalImageView.setReloadClick(() -> loadPlatePairImages(alarmMessageInfo, baseViewHolder));
        originalImageView.setUnlockPic((s, i) -> showPasswordDialog(password -> loadCarPlateImagesImpl(alarmMessageInfo, baseViewHolder, password)));
        basePicView.setReloadClick(() -> loadPlatePairImages(alarmMessageInfo, baseViewHolder));
        basePicView.setUnlockPic((s, i) -> showPasswordDialog(password -> loadCarPlateImagesImpl(alarmMessageInfo, baseViewHolder, password)));
        if (device == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(alarmMessageInfo.getImageInfo());
            // For {"carType":"TrustCar","plateNumber":"AB123"} the label is the trusted-car text,
            // a space and "AB123". An unknown car type leaves a leading space, and a parse error
            // is logged with the label left unchanged.
            String plateType = jsonObject.has("carType") ? jsonObject.getString("carType") : "";
            String plateNumber = jsonObject.has("plateNumber") ? jsonObject.getString("plateNumber") : "";
            String plateTypeStr = "";
            if (plateType.equalsIgnoreCase("TrustCar")) {
                plateTypeStr = getContext().getString(StringResourceIds.car_trust);
            } else if (plateType.equalsIgnoreCase("SuspiciousCar")) {
                plateTypeStr = getContext().getString(StringResourceIds.car_untrust);
            } else if (plateType.equalsIgnoreCase("NormalCar")) {
                plateTypeStr = getContext().getString(StringResourceIds.remote_recotd_type_normal);
            }
            tvPlateNumber.setText(plateTypeStr + " " + plateNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fetched pictures are cached in the face picture folder.
        String cachePath = SDCardUtil.getFacePicPath();
        String originUrlStr = alarmMessageInfo.getSrcImageArray();
        String descOffsetStr = alarmMessageInfo.getImageDescOffset();
        // Created on the main looper, so the background fetch posts results that update the views
        // on the UI thread.
        LCBusinessHandler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                switch (msg.what) {
                    // -4 puts both pictures in the locked state, where the unlock handlers set
                    // above ask for a password.
                    case -4: {
                        originalImageView.setLocked();
                        basePicView.setLocked();
                        break;
                    }
                    // what 1 carries a HashMap from keys to local file paths. smallImageInfo is
                    // preferred for the small view and default1 is a fallback. If default1 is seen
                    // first it is shown and a later smallImageInfo entry still overwrites it; if
                    // smallImageInfo comes first, default1 is skipped. bigImageInfo and default0
                    // work the same way for the large view.
                    case 1: {
                        boolean smallLoaded = false;
                        boolean bigLoaded = false;
                        for (Map.Entry<String, String> entry : ((HashMap<String, String>) msg.obj).entrySet()) {
                            if (entry.getKey().contains("smallImageInfo")) {
                                loaderCache.put(1, entry.getValue());
                                if (basePicView != null) {
                                    basePicView.setShowImg();
                                    basePicView.setImageBackGroundBlack();
                                    basePicView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    // Builds the viewer list as [large, small] when the large
                                    // picture is cached and opens it at the small one: index 1
                                    // with both, index 0 with the small one alone.
                                    basePicView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        if (loaderCache.containsKey(0)) {
                                            path.add(loaderCache.get(0));
                                        }
                                        path.add(entry.getValue());
                                        notifyItemClick(path.size() - 1, path);
                                    });
                                }
                                smallLoaded = true;
                            }
                            if (!smallLoaded && entry.getKey().contains("default1")) {
                                loaderCache.put(1, entry.getValue());
                                if (basePicView != null) {
                                    basePicView.setShowImg();
                                    basePicView.setImageBackGroundBlack();
                                    basePicView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    basePicView.setOnClickListener(view -> {
                                        ArrayList<String> pathList = new ArrayList<>();
                                        if (loaderCache.containsKey(0)) {
                                            pathList.add(loaderCache.get(0));
                                        }
                                        pathList.add(entry.getValue());
                                        notifyItemClick(pathList.size() - 1, pathList);
                                    });
                                }
                                smallLoaded = true;
                            }
                            if (entry.getKey().contains("bigImageInfo")) {
                                loaderCache.put(0, entry.getValue());
                                if (originalImageView != null) {
                                    originalImageView.setShowImg();
                                    originalImageView.setImageBackGroundBlack();
                                    originalImageView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    // The large picture always opens first, followed by the small
                                    // one when it is cached.
                                    originalImageView.setOnClickListener(view -> {
                                        ArrayList<String> pathList = new ArrayList<>();
                                        pathList.add(entry.getValue());
                                        if (loaderCache.containsKey(1)) {
                                            pathList.add(loaderCache.get(1));
                                        }
                                        notifyItemClick(0, pathList);
                                    });
                                }
                                bigLoaded = true;
                            }
                            if (!bigLoaded && entry.getKey().contains("default0")) {
                                loaderCache.put(0, entry.getValue());
                                if (originalImageView != null) {
                                    originalImageView.setShowImg();
                                    originalImageView.setImageBackGroundBlack();
                                    originalImageView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    originalImageView.setOnClickListener(view -> {
                                        ArrayList<String> pathList = new ArrayList<>();
                                        pathList.add(entry.getValue());
                                        if (loaderCache.containsKey(1)) {
                                            pathList.add(loaderCache.get(1));
                                        }
                                        notifyItemClick(0, pathList);
                                    });
                                }
                                bigLoaded = true;
                            }
                        }
                        // A picture with no matching key in the result is offered for reload.
                        if (!smallLoaded) {
                            if (basePicView != null) {
                                basePicView.setReload();
                            }
                        }
                        if (!bigLoaded) {
                            originalImageView.setReload();
                        }
                        break;
                    }
                    default:
                }
            }
        };
        // Runs the fetch through the inherited threadManager. doTask builds a request key from the
        // message time with spaces, colons and dashes removed, so "YY-MM-DD hh:mm:ss" becomes
        // "YYMMDDhhmmss", followed by the device IP.
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String requestTime = alarmMessageInfo.getTimeStr().replace(" ", "").replace(":", "").replace("-", "") + device.getIp();
                String password = device.getPassWord();
                // The cloud device's real password replaces the stored device password whenever a
                // cloud device exists.
                if (device.getCloudDevice() != null) {
                    password = device.getCloudDevice().getRealPwd();
                }
                ImageFetchTask imageFetchTask = new ImageFetchTask(device.getIp(), password, descOffsetStr, originUrlStr, cachePath, requestTime, handler);
                imageFetchTask.execute();
            }
        };
        threadManager.createThread(subscribe);
    }

    /**
     * Two-picture body for the AI face types. It resets both views to a black placeholder in the
     * loading state, wires reload to itself and unlock to a password prompt that continues in
     * loadImagePairImpl, then fetches with ImageFetchTask. Only the default0 (large) and
     * default1 (small) keys are used.
     */
    private void loadFacePairImages(UniAlarmMessageInfo alarmMessageInfo, BaseViewHolder baseViewHolder) {
        Map<Integer, String> loaderCache = new ConcurrentHashMap<>();
        LoadImageView originalImageView = baseViewHolder.getView(ViewIds.iv_original_pic2);
        LoadImageView basePicView = baseViewHolder.getView(ViewIds.iv_base_pic2);
        originalImageView.setImageURI(null);
        originalImageView.setImageResource(DrawableRes2.smb_img_event_default_black);
        basePicView.setImageURI(null);
        basePicView.setImageResource(DrawableRes2.smb_img_event_default_black);
        originalImageView.setLoading();
        basePicView.setLoading();
        originalImageView.setReloadClick(() -> loadFacePairImages(alarmMessageInfo, baseViewHolder));
        originalImageView.setUnlockPic((s, i) -> showPasswordDialog(password -> loadImagePairImpl(alarmMessageInfo, baseViewHolder, password)));
        basePicView.setReloadClick(() -> loadFacePairImages(alarmMessageInfo, baseViewHolder));
        basePicView.setUnlockPic((s, i) -> showPasswordDialog(password -> loadImagePairImpl(alarmMessageInfo, baseViewHolder, password)));
        if (device == null) {
            return;
        }
        String cachePath = SDCardUtil.getFacePicPath();
        String originUrlStr = alarmMessageInfo.getSrcImageArray();
        String descOffsetStr = alarmMessageInfo.getImageDescOffset();
        LCBusinessHandler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                // Both views first switch to reload, so any result other than a picture or a lock
                // leaves them offering a retry; the cases below then override that state.
                originalImageView.setReload();
                basePicView.setReload();
                switch (msg.what) {
                    case 1: {
                        boolean smallLoaded = false;
                        boolean bigLoaded = false;
                        for (Map.Entry<String, String> entry : ((HashMap<String, String>) msg.obj).entrySet()) {
                            if (entry.getKey().contains("default1")) {
                                loaderCache.put(1, entry.getValue());
                                if (basePicView != null) {
                                    basePicView.setShowImg();
                                    basePicView.setImageBackGroundBlack();
                                    basePicView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    basePicView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        if (loaderCache.containsKey(0)) {
                                            path.add(loaderCache.get(0));
                                        }
                                        path.add(entry.getValue());
                                        notifyItemClick(path.size() - 1, path);
                                    });
                                }
                                smallLoaded = true;
                            }
                            if (entry.getKey().contains("default0")) {
                                loaderCache.put(0, entry.getValue());
                                if (originalImageView != null) {
                                    originalImageView.setShowImg();
                                    originalImageView.setImageBackGroundBlack();
                                    originalImageView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    originalImageView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        path.add(entry.getValue());
                                        if (loaderCache.containsKey(1)) {
                                            path.add(loaderCache.get(1));
                                        }
                                        notifyItemClick(0, path);
                                    });
                                }
                                bigLoaded = true;
                            }
                        }
                        // A view whose key did not arrive stays in the reload state set at the top
                        // of the handler.
                        if (!bigLoaded) {
                            if (originalImageView != null) {
                                originalImageView.setReload();
                            }
                        }
                        if (!smallLoaded) {
                            if (basePicView != null) {
                                basePicView.setReload();
                            }
                        }
                        break;
                    }
                    // The lock state replaces the reload state set at the top of the handler.
                    case -4: {
                        originalImageView.setLocked();
                        basePicView.setLocked();
                        break;
                    }
                    default:
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String requestTime = alarmMessageInfo.getTimeStr().replace(" ", "").replace(":", "").replace("-", "") + device.getIp();
                String password = device.getPassWord();
                // For the three AI face types, the cloud device's real password is used instead of
                // the stored device password.
                if ((alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("aiAFaceCompa") || alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("aiFaceDetect") || alarmMessageInfo.getAlarmMessageType().equalsIgnoreCase("aiSFaceCompa")) && device.getCloudDevice() != null) {
                    password = device.getCloudDevice().getRealPwd();
                }
                ImageFetchTask imageFetchTask = new ImageFetchTask(device.getIp(), password, descOffsetStr, originUrlStr, cachePath, requestTime, handler);
                imageFetchTask.execute();
            }
        };
        threadManager.createThread(subscribe);

    }

    /**
     * Options for expanded-row video thumbnails. The black event placeholder, rounded to 8 dp, is
     * shown while loading and on failure; loaded images are cached in memory and on disk, with
     * EXIF orientation respected.
     */
    private DisplayImageOptions createThumbDisplayOptions() {
        Bitmap transBit = BitmapFactory.decodeResource(getContext().getResources(), DrawableRes2.smb_img_event_default_black);
        RoundedImageDisplayer.RoundedBitmapProcessor processor = new RoundedImageDisplayer.RoundedBitmapProcessor(transBit, UIUtils.dip2px(getContext(), 8), 15);
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(processor)
                .showImageOnFail(processor)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedImageDisplayer(UIUtils.dip2px(getContext(), 8), 15))
                .build();
    }

    /**
     * Same as createThumbDisplayOptions but with the normal event placeholder; convert stores
     * these in imageConfig for collapsed-row thumbnails.
     */
    private DisplayImageOptions createDefaultDisplayOptions() {
        Bitmap transBit = BitmapFactory.decodeResource(getContext().getResources(), DrawableRes2.smb_img_event_default);
        RoundedImageDisplayer.RoundedBitmapProcessor processor = new RoundedImageDisplayer.RoundedBitmapProcessor(transBit, UIUtils.dip2px(getContext(), 8), 15);
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(processor)
                .showImageOnFail(processor)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedImageDisplayer(UIUtils.dip2px(getContext(), 8), 15))
                .build();
    }

    /**
     * Password variant of loadPlatePairImages: it fetches with ImageFetchTask and the entered
     * password instead of the stored one. Reload goes back to loadPlatePairImages, while unlock
     * retries here with the same password without asking again.
     */
    private void loadCarPlateImagesImpl(UniAlarmMessageInfo alarmMessageInfo, BaseViewHolder baseViewHolder, final String password) {
        Map<Integer, String> loaderCache = new ConcurrentHashMap<>();
        LoadImageView originalImageView = baseViewHolder.getView(ViewIds.iv_original_pic2);
        LoadImageView basePicView = baseViewHolder.getView(ViewIds.iv_base_pic2);
        TextView tvPlateNumber = baseViewHolder.getView(ViewIds.tv_people_label);
        View llResult = baseViewHolder.getView(ViewIds.ll_face_detect_result);
        llResult.setVisibility(View.GONE);
        originalImageView.setImageURI(null);
        basePicView.setImageURI(null);
        originalImageView.setLoading();
        basePicView.setLoading();
        originalImageView.setReloadClick(() -> loadPlatePairImages(alarmMessageInfo, baseViewHolder));
        originalImageView.setUnlockPic((s, i) -> loadCarPlateImagesImpl(alarmMessageInfo, baseViewHolder, password));
        basePicView.setReloadClick(() -> loadPlatePairImages(alarmMessageInfo, baseViewHolder));
        basePicView.setUnlockPic((s, i) -> loadCarPlateImagesImpl(alarmMessageInfo, baseViewHolder, password));
        if (device == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(alarmMessageInfo.getImageInfo());
            String plateType = jsonObject.has("carType") ? jsonObject.getString("carType") : "";
            String plateNumber = jsonObject.has("plateNumber") ? jsonObject.getString("plateNumber") : "";
            String plateTypeStr = "";
            if (plateType.equalsIgnoreCase("TrustCar")) {
                plateTypeStr = getContext().getString(StringResourceIds.car_trust);
            } else if (plateType.equalsIgnoreCase("SuspiciousCar")) {
                plateTypeStr = getContext().getString(StringResourceIds.car_untrust);
            } else if (plateType.equalsIgnoreCase("NormalCar")) {
                plateTypeStr = getContext().getString(StringResourceIds.remote_recotd_type_normal);
            }
            tvPlateNumber.setText(plateTypeStr + " " + plateNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String cachePath = SDCardUtil.getFacePicPath();
        String originUrlStr = alarmMessageInfo.getSrcImageArray();
        String descOffsetStr = alarmMessageInfo.getImageDescOffset();
        // The what codes match loadPlatePairImages: 1 carries the key-to-path map and -4 locks
        // both views.
        LCBusinessHandler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                switch (msg.what) {
                    case 1: {
                        boolean smallLoaded = false;
                        boolean bigLoaded = false;
                        for (Map.Entry<String, String> entry : ((HashMap<String, String>) msg.obj).entrySet()) {
                            // Cache slots match loadPlatePairImages: slot 1 is the small picture
                            // from smallImageInfo or default1, and slot 0 is the large one from
                            // bigImageInfo or default0.
                            if (entry.getKey().contains("smallImageInfo")) {
                                loaderCache.put(1, entry.getValue());
                                if (basePicView != null) {
                                    basePicView.setShowImg();
                                    basePicView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    basePicView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        if (loaderCache.containsKey(0)) {
                                            path.add(loaderCache.get(0));
                                        }
                                        path.add(entry.getValue());
                                        notifyItemClick(path.size() - 1, path);
                                    });
                                }
                                smallLoaded = true;
                            } else if (!smallLoaded && entry.getKey().contains("default1")) {
                                loaderCache.put(1, entry.getValue());
                                if (basePicView != null) {
                                    basePicView.setShowImg();
                                    basePicView.setImageBackGroundBlack();
                                    basePicView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    basePicView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        if (loaderCache.containsKey(0)) {
                                            path.add(loaderCache.get(0));
                                        }
                                        path.add(entry.getValue());
                                        notifyItemClick(path.size() - 1, path);
                                    });
                                }
                                smallLoaded = true;
                            } else if (!smallLoaded) {
                                if (basePicView != null) {
                                    basePicView.setReload();
                                }
                            }

                            if (entry.getKey().contains("bigImageInfo")) {
                                loaderCache.put(0, entry.getValue());
                                if (originalImageView != null) {
                                    originalImageView.setShowImg();
                                    originalImageView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    originalImageView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        path.add(entry.getValue());
                                        if (loaderCache.containsKey(1)) {
                                            path.add(loaderCache.get(1));
                                        }
                                        notifyItemClick(0, path);
                                    });
                                }
                                bigLoaded = true;
                            } else if (!bigLoaded && entry.getKey().contains("default0")) {
                                loaderCache.put(0, entry.getValue());
                                if (originalImageView != null) {
                                    originalImageView.setShowImg();
                                    originalImageView.setImageBackGroundBlack();
                                    originalImageView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    originalImageView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        path.add(entry.getValue());
                                        if (loaderCache.containsKey(1)) {
                                            path.add(loaderCache.get(1));
                                        }
                                        notifyItemClick(0, path);
                                    });
                                }
                                bigLoaded = true;
                            } else if (!bigLoaded) {
                                if (originalImageView != null) {
                                    originalImageView.setReload();
                                }
                            }
                        }
                        break;
                    }
                    case -4: {
                        originalImageView.setLocked();
                        basePicView.setLocked();
                        break;
                    }
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Same request key as the other loaders: the message time without separators,
                // followed by the device IP.
                String requestTime = alarmMessageInfo.getTimeStr().replace(" ", "").replace(":", "").replace("-", "") + device.getIp();
                ImageFetchTask imageFetchTask = new ImageFetchTask(device.getIp(), password, descOffsetStr, originUrlStr, cachePath, requestTime, handler);
                imageFetchTask.execute();
            }
        };
        threadManager.createThread(subscribe);
    }

    /**
     * Password variant of loadFacePairImages using ImageFetchTask; reload returns to
     * loadFacePairImages and unlock retries with the same password.
     */
    private void loadImagePairImpl(UniAlarmMessageInfo alarmMessageInfo, BaseViewHolder baseViewHolder, final String password) {
        Map<Integer, String> loaderCache = new ConcurrentHashMap<>();
        LoadImageView originalImageView = baseViewHolder.getView(ViewIds.iv_original_pic2);
        LoadImageView basePicView = baseViewHolder.getView(ViewIds.iv_base_pic2);
        originalImageView.setImageURI(null);
        basePicView.setImageURI(null);
        originalImageView.setLoading();
        basePicView.setLoading();
        originalImageView.setReloadClick(() -> loadFacePairImages(alarmMessageInfo, baseViewHolder));
        originalImageView.setUnlockPic((s, i) -> loadImagePairImpl(alarmMessageInfo, baseViewHolder, password));
        basePicView.setReloadClick(() -> loadFacePairImages(alarmMessageInfo, baseViewHolder));
        basePicView.setUnlockPic((s, i) -> loadImagePairImpl(alarmMessageInfo, baseViewHolder, password));
        if (device == null) {
            return;
        }
        String cachePath = SDCardUtil.getFacePicPath();
        String originUrlStr = alarmMessageInfo.getSrcImageArray();
        String descOffsetStr = alarmMessageInfo.getImageDescOffset();
        LCBusinessHandler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                // Both views start in the reload state and switch to shown when a default0 or
                // default1 entry arrives.
                originalImageView.setReload();
                basePicView.setReload();
                switch (msg.what) {
                    case 1: {
                        for (Map.Entry<String, String> entry : ((HashMap<String, String>) msg.obj).entrySet()) {
                            if (entry.getKey().contains("default1")) {
                                loaderCache.put(1, entry.getValue());
                                if (basePicView != null) {
                                    basePicView.setShowImg();
                                    basePicView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    basePicView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        if (loaderCache.containsKey(0)) {
                                            path.add(loaderCache.get(0));
                                        }
                                        path.add(entry.getValue());
                                        notifyItemClick(path.size() - 1, path);
                                    });
                                }
                            } else if (!loaderCache.containsKey(1)) {
                                if (basePicView != null) {
                                    basePicView.setReload();
                                }
                            }

                            if (entry.getKey().contains("default0")) {
                                loaderCache.put(0, entry.getValue());
                                if (originalImageView != null) {
                                    originalImageView.setShowImg();
                                    originalImageView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    originalImageView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        path.add(entry.getValue());
                                        if (loaderCache.containsKey(1)) {
                                            path.add(loaderCache.get(1));
                                        }
                                        notifyItemClick(0, path);
                                    });
                                }
                            } else if (!loaderCache.containsKey(0)) {
                                if (originalImageView != null) {
                                    originalImageView.setReload();
                                }
                            }
                        }
                        break;
                    }
                    case -4: {
                        originalImageView.setLocked();
                        basePicView.setLocked();
                        break;
                    }
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String requestTime = alarmMessageInfo.getTimeStr().replace(" ", "").replace(":", "").replace("-", "") + device.getIp();
                ImageFetchTask imageFetchTask = new ImageFetchTask(device.getIp(), password, descOffsetStr, originUrlStr, cachePath, requestTime, handler);
                imageFetchTask.execute();
            }
        };
        threadManager.createThread(subscribe);
    }

    /**
     * Password variant of loadFaceTripleImages using ImageFetchTask. Reload returns to
     * loadFaceTripleImages, and unlock retries here with the same password.
     */
    private void loadImageTripleImpl(UniAlarmMessageInfo alarmMessageInfo, BaseViewHolder baseViewHolder, final String password) {
        Map<Integer, String> loaderCache = new ConcurrentHashMap<>();
        LoadImageView originalImageView = baseViewHolder.getView(ViewIds.iv_original_pic3);
        LoadImageView basePicView = baseViewHolder.getView(ViewIds.iv_base_pic3);
        LoadImageView capturePicView = baseViewHolder.getView(ViewIds.iv_capture_pic3);
        String descOffsetStr = alarmMessageInfo.getImageDescOffset();
        try {
            // The descriptor array length decides the layout. Three entries show the base picture
            // and give the capture view a start margin of 2 px; any other length hides the base
            // picture and removes the margin.
            JSONArray jsonArray = new JSONArray(descOffsetStr);
            if (jsonArray.length() == 3) {
                basePicView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)capturePicView.getLayoutParams();
                linearParams.setMarginStart(2);
                capturePicView.setLayoutParams(linearParams);
            } else {
                basePicView.setVisibility(View.GONE);
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)capturePicView.getLayoutParams();
                linearParams.setMarginStart(0);
                capturePicView.setLayoutParams(linearParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        originalImageView.setImageURI(null);
        basePicView.setImageURI(null);
        capturePicView.setImageURI(null);
        originalImageView.setLoading();
        basePicView.setLoading();
        capturePicView.setLoading();
        originalImageView.setReloadClick(() -> loadFaceTripleImages(alarmMessageInfo, baseViewHolder));
        originalImageView.setUnlockPic((s, i) -> loadImageTripleImpl(alarmMessageInfo, baseViewHolder, password));
        basePicView.setReloadClick(() -> loadFaceTripleImages(alarmMessageInfo, baseViewHolder));
        basePicView.setUnlockPic((s, i) -> loadImageTripleImpl(alarmMessageInfo, baseViewHolder, password));
        capturePicView.setReloadClick(() -> loadFaceTripleImages(alarmMessageInfo, baseViewHolder));
        capturePicView.setUnlockPic((s, i) -> loadImageTripleImpl(alarmMessageInfo, baseViewHolder, password));
        if (device == null) {
            return;
        }
        String cachePath = SDCardUtil.getFacePicPath();
        String originUrlStr = alarmMessageInfo.getSrcImageArray();
        String descOffsetStr1 = alarmMessageInfo.getImageDescOffset();
        LCBusinessHandler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                originalImageView.setReload();
                basePicView.setReload();
                capturePicView.setReload();
                switch (msg.what) {
                    case 1: {
                        // Cache slots are 0 for bigImageInfo, 1 for baseImageInfo and 2 for
                        // smallImageInfo, which is also their order in the viewer list.
                        for (Map.Entry<String, String> entry : ((HashMap<String, String>) msg.obj).entrySet()) {
                            if (entry.getKey().contains("smallImageInfo")) {
                                loaderCache.put(2, entry.getValue());
                                if (capturePicView != null) {
                                    capturePicView.setShowImg();
                                    capturePicView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    // Opens at the capture picture, which is the last entry: with
                                    // all three cached the list is [big, base, small] and the
                                    // index is 2.
                                    capturePicView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        if (loaderCache.containsKey(0)) {
                                            path.add(loaderCache.get(0));
                                        }
                                        if (loaderCache.containsKey(1)) {
                                            path.add(loaderCache.get(1));
                                        }
                                        path.add(entry.getValue());
                                        notifyItemClick(path.size() - 1, path);
                                    });
                                }
                            } else if (!loaderCache.containsKey(2)) {
                                if (capturePicView != null) {
                                    capturePicView.setReload();
                                }
                            }
                            if (entry.getKey().contains("bigImageInfo")) {
                                loaderCache.put(0, entry.getValue());
                                if (originalImageView != null) {
                                    originalImageView.setShowImg();
                                    originalImageView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    originalImageView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        path.add(entry.getValue());
                                        if (loaderCache.containsKey(1)) {
                                            path.add(loaderCache.get(1));
                                        }
                                        if (loaderCache.containsKey(2)) {
                                            path.add(loaderCache.get(2));
                                        }
                                        notifyItemClick(0, path);
                                    });
                                }
                            } else if (!loaderCache.containsKey(0)) {
                                if (originalImageView != null) {
                                    originalImageView.setReload();
                                }
                            }
                            if (entry.getKey().contains("baseImageInfo")) {
                                loaderCache.put(1, entry.getValue());
                                if (basePicView != null) {
                                    basePicView.setShowImg();
                                    basePicView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    // The index is 1 when the big picture is cached ahead of the
                                    // base one, and 0 otherwise.
                                    basePicView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        int position = 0;
                                        if (loaderCache.containsKey(0)) {
                                            path.add(loaderCache.get(0));
                                            position = 1;
                                        }
                                        path.add(entry.getValue());
                                        if (loaderCache.containsKey(2)) {
                                            path.add(loaderCache.get(2));
                                        }
                                        notifyItemClick(position, path);
                                    });
                                }
                            } else if (!loaderCache.containsKey(1)) {
                                if (basePicView != null) {
                                    basePicView.setReload();
                                }
                            }
                        }
                        break;
                    }
                    case -4: {
                        originalImageView.setLocked();
                        basePicView.setLocked();
                        capturePicView.setLocked();
                        break;
                    }
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String requestTime = alarmMessageInfo.getTimeStr().replace(" ", "").replace(":", "").replace("-", "") + device.getIp();
                ImageFetchTask imageFetchTask = new ImageFetchTask(device.getIp(), password, descOffsetStr1, originUrlStr, cachePath, requestTime, handler);
                imageFetchTask.execute();
            }
        };
        threadManager.createThread(subscribe);
    }


    /**
     * Three-picture body for transfer_FaceRecognition: big, base and capture pictures fetched with
     * ImageFetchTask and the stored device password. Reload restarts this method, and unlock
     * asks for a password and continues in loadImageTripleImpl.
     */
    private void loadFaceTripleImages(UniAlarmMessageInfo alarmMessageInfo, BaseViewHolder baseViewHolder) {
        Map<Integer, String> loaderCache = new ConcurrentHashMap<>();
        LoadImageView originalImageView = baseViewHolder.getView(ViewIds.iv_original_pic3);
        LoadImageView basePicView = baseViewHolder.getView(ViewIds.iv_base_pic3);
        LoadImageView capturePicView = baseViewHolder.getView(ViewIds.iv_capture_pic3);
        String descOffsetStr = alarmMessageInfo.getImageDescOffset();
        try {
            JSONArray jsonArray = new JSONArray(descOffsetStr);
            if (jsonArray.length() == 3) {
                basePicView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)capturePicView.getLayoutParams();
                linearParams.setMarginStart(2);
                capturePicView.setLayoutParams(linearParams);
            } else {
                basePicView.setVisibility(View.GONE);
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)capturePicView.getLayoutParams();
                linearParams.setMarginStart(0);
                capturePicView.setLayoutParams(linearParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        originalImageView.setImageURI(null);
        originalImageView.setImageResource(DrawableRes2.smb_img_event_default_black);
        basePicView.setImageURI(null);
        basePicView.setImageResource(DrawableRes2.smb_img_event_default_black);
        capturePicView.setImageURI(null);
        capturePicView.setImageResource(DrawableRes2.smb_img_event_default_black);
        originalImageView.setLoading();
        basePicView.setLoading();
        capturePicView.setLoading();
        originalImageView.setReloadClick(() -> loadFaceTripleImages(alarmMessageInfo, baseViewHolder));
        originalImageView.setUnlockPic((s, i) -> showPasswordDialog(password -> loadImageTripleImpl(alarmMessageInfo, baseViewHolder, password)));
        basePicView.setReloadClick(() -> loadFaceTripleImages(alarmMessageInfo, baseViewHolder));
        basePicView.setUnlockPic((s, i) -> showPasswordDialog(password -> loadImageTripleImpl(alarmMessageInfo, baseViewHolder, password)));
        capturePicView.setReloadClick(() -> loadFaceTripleImages(alarmMessageInfo, baseViewHolder));
        capturePicView.setUnlockPic((s, i) -> showPasswordDialog(password -> loadImageTripleImpl(alarmMessageInfo, baseViewHolder, password)));
        if (device == null) {
            return;
        }
        String cachePath = SDCardUtil.getFacePicPath();
        String originUrlStr = alarmMessageInfo.getSrcImageArray();
        String descOffsetStr1 = alarmMessageInfo.getImageDescOffset();
        LCBusinessHandler handler = new LCBusinessHandler(Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                // All three views start in the reload state. Each picture found in the result
                // switches to shown, and the flags below mark the rest for reload again.
                originalImageView.setReload();
                basePicView.setReload();
                capturePicView.setReload();
                switch (msg.what) {
                    case 1: {
                        boolean smallLoaded = false;
                        boolean bigLoaded = false;
                        boolean baseLoaded = false;
                        for (Map.Entry<String, String> entry : ((HashMap<String, String>) msg.obj).entrySet()) {
                            if (entry.getKey().contains("smallImageInfo")) {
                                loaderCache.put(2, entry.getValue());
                                if (capturePicView != null) {
                                    capturePicView.setShowImg();
                                    capturePicView.setImageBackGroundBlack();
                                    capturePicView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    capturePicView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        if (loaderCache.containsKey(0)) {
                                            path.add(loaderCache.get(0));
                                        }
                                        if (loaderCache.containsKey(1)) {
                                            path.add(loaderCache.get(1));
                                        }
                                        path.add(entry.getValue());
                                        notifyItemClick(path.size() - 1, path);
                                    });
                                }
                                smallLoaded = true;
                            }

                            if (entry.getKey().contains("bigImageInfo")) {
                                loaderCache.put(0, entry.getValue());
                                if (originalImageView != null) {
                                    originalImageView.setShowImg();
                                    originalImageView.setImageBackGroundBlack();
                                    originalImageView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    originalImageView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        path.add(entry.getValue());
                                        if (loaderCache.containsKey(1)) {
                                            path.add(loaderCache.get(1));
                                        }
                                        if (loaderCache.containsKey(2)) {
                                            path.add(loaderCache.get(2));
                                        }
                                        notifyItemClick(0, path);
                                    });
                                }
                                bigLoaded = true;
                            }
                            if (entry.getKey().contains("baseImageInfo")) {
                                loaderCache.put(1, entry.getValue());
                                if (basePicView != null) {
                                    basePicView.setShowImg();
                                    basePicView.setImageBackGroundBlack();
                                    basePicView.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                    // With the big picture cached, the base click builds [big,
                                    // base], plus the capture picture if cached, and opens the
                                    // viewer at index 1.
                                    basePicView.setOnClickListener(view -> {
                                        ArrayList<String> path = new ArrayList<>();
                                        int position = 0;
                                        if (loaderCache.containsKey(0)) {
                                            path.add(loaderCache.get(0));
                                            position = 1;
                                        }
                                        path.add(entry.getValue());
                                        if (loaderCache.containsKey(2)) {
                                            path.add(loaderCache.get(2));
                                        }
                                        notifyItemClick(position, path);
                                    });
                                }
                                baseLoaded = true;
                            }
                        }
                        if (!smallLoaded) {
                            if (capturePicView != null) {
                                capturePicView.setReload();
                            }
                        }
                        if (!bigLoaded) {
                            if (originalImageView != null) {
                                originalImageView.setReload();
                            }
                        }
                        if (!baseLoaded) {
                            if (basePicView != null) {
                                basePicView.setReload();
                            }
                        }
                        break;
                    }
                    case -4: {
                        originalImageView.setLocked();
                        basePicView.setLocked();
                        capturePicView.setLocked();
                        break;
                    }
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String requestTime = alarmMessageInfo.getTimeStr().replace(" ", "").replace(":", "").replace("-", "") + device.getIp();
                // Unlike the pair loaders, this always uses the stored device password.
                ImageFetchTask imageFetchTask = new ImageFetchTask(device.getIp(), device.getPassWord(), descOffsetStr1, originUrlStr, cachePath, requestTime, handler);
                imageFetchTask.execute();
            }
        };
        threadManager.createThread(subscribe);
    }


    /**
     * Maps the open-type code to a label: "15" gives the face text and "14" the QR-code text,
     * while unlisted codes such as "2" give the unknown-type text.
     */
    public static int getOpenDoorTypeRes(String openType) {
        if ("0".equals(openType)) {
            return StringResourceIds.Message_Device_Open_Door_Password_Type;
        } else if ("1".equals(openType)) {
            return StringResourceIds.Message_Device_Open_Door_Card_Type;
        } else if ("4".equals(openType)) {
            return StringResourceIds.Message_Device_Open_Door_Remote_Type;
        } else if ("5".equals(openType)) {
            return StringResourceIds.Message_Device_Open_Door_Outdoor_Type;
        } else if ("6".equals(openType)) {
            return StringResourceIds.Message_Device_Open_Door_Finger_Type;
        } else if ("13".equals(openType)) {
            return StringResourceIds.Message_Device_Open_Door_Force_Password_Type;
        } else if ("14".equals(openType)) {
            return StringResourceIds.Message_Device_Open_Door_Qrcode_Type;
        } else if ("15".equals(openType)) {
            return StringResourceIds.Message_Device_Open_Door_Face_Type;
        } else if ("20".equals(openType)) {
            return StringResourceIds.Message_Device_Open_Door_Private_Password_Type;
        }
        return StringResourceIds.push_device_type_unknown;
    }


    /**
     * Uses the provider's mapped id when it returns one, and falls back to the original id when
     * the mapping is empty.
     */
    private String mapDeviceId(String deviceId) {
        String finalDeviceId = AppManager2.getDeviceProvider().getMappedDeviceId(deviceId);
        return !TextUtils.isEmpty(finalDeviceId) ? finalDeviceId : deviceId;
    }


    /**
     * Decides whether the expanded media area is shown; checks run in order and the first match
     * wins. Missing info, device or cloud device hides it, and transfer_AlarmNet shows it. Channel
     * "-1" hides it unless the message is type 11 or alarmLocal, and type 20 hides it. Face, plate
     * and temperature types show it, while door-access and storage types hide it. Type 11 messages
     * then need a linked channel whose device is stored, and everything else shows it.
     */
    private boolean shouldShowMedia(UniAlarmMessageInfo info) {
        if (info == null) {
            return false;
        }
        if (device == null || device.getCloudDevice() == null) {
            return false;
        }
        if (info.getAlarmMessageType().equalsIgnoreCase("transfer_AlarmNet")) {
            // 网络报警消息特殊处理
            return true;
        }
        if ("-1".equals(info.getChildId()) && info.getCloudDeviceType() != 11 && !info.getAlarmMessageType().equalsIgnoreCase("alarmLocal")) {
            return false;
        }
        if (info.getCloudDeviceType() == 20) {
            return false;
        }
        if (info.getAlarmMessageType().equalsIgnoreCase("transfer_FaceRecognition") ||
                info.getAlarmMessageType().equalsIgnoreCase("aiFaceDetect") ||
                info.getAlarmMessageType().equalsIgnoreCase("aiAFaceCompa") ||
                info.getAlarmMessageType().equalsIgnoreCase("transfer_TrafficJunction") ||
                info.getAlarmMessageType().equalsIgnoreCase("transfer_AnatomyTempDetect")) {
            return true;
        }
        if (info.getAlarmMessageType().equalsIgnoreCase("transfer_AccessControl_VTO") ||
                info.getAlarmMessageType().equalsIgnoreCase("diskCheckFail") ||
                info.getAlarmMessageType().equalsIgnoreCase("diskCheckSuccess") ||
                info.getAlarmMessageType().equalsIgnoreCase("transfer_StorageFileSystemCheckSuccess") ||
                info.getAlarmMessageType().equalsIgnoreCase("transfer_StorageFileSystemCheckFailed") ||
                info.getAlarmMessageType().equalsIgnoreCase("storageCard") ||
                info.getAlarmMessageType().equalsIgnoreCase("transfer_StorageNeedFileSystemCheck")) {
            return false;
        }

        boolean shouldShow = true;
        if (info.getCloudDeviceType() == 11) {
            ChannelEntity channelEntity = null;
            // Type 11 messages depend on the stored alarm part for their sensor; without one there
            // is no linked channel, so media is hidden.
            AlarmPartEntity alarmPartEntity = alarmPartDao.getAlarmPartBySn(info.getSensorSN());   //获取报警部件
            if (alarmPartEntity == null) {
                return false;
            }
            // First candidate: the channel whose id is the part's channel id minus 1000000.
            channelEntity = channelDao.getChannelEntityById(alarmPartEntity.getChannelId() - 1000000);
            ArcExternalInfo externalInfo = alarmPartEntity.getArcExternalInfo();
            ArcButtonLinkVideoInfo buttonLinkVideoInfo = alarmPartEntity.getButtonLinkVideoInfo();
            ArcPartInfo arcPartInfo = alarmPartEntity.getArcPart();
            // The branches are exclusive. External channels 1 and 2 only fill a gap left by the id
            // lookup, and so does the part-level link checked last. The model-list and
            // first-button branches replace any channel already found.
            if (externalInfo != null && info.getExChannel() == 1 && externalInfo.getChannelIdOpen1()) {
                if (channelEntity == null) {
                    channelEntity = channelDao.getChannelEntityByNumAndDevSn(externalInfo.getDeviceLinkageChannelId1(), externalInfo.getDeviceLinkageDeviceID1());
                }
            } else if (externalInfo != null && info.getExChannel() == 2 && alarmPartEntity.getArcExternalInfo().getChannelIdOpen2()) {
                if (channelEntity == null) {
                    channelEntity = channelDao.getChannelEntityByNumAndDevSn(externalInfo.getDeviceLinkageChannelId2(), externalInfo.getDeviceLinkageDeviceID2());
                }
            } else if (arcPartInfo != null && (TextUtils.equals("ARM9A4-P-W2", arcPartInfo.getModel()) || TextUtils.equals("ARM9A4-W2", arcPartInfo.getModel()))) {
                // For the two listed models, the external channel number is 1-based: exChannel 2
                // reads list index 1 and needs at least two entries, recording enabled and a
                // non-empty linked device id.
                int exChannelId = info.getExChannel();
                if (exChannelId - 1 >= 0 && arcPartInfo.getExternalSensorList().size() > exChannelId - 1 && arcPartInfo.getExternalSensorList().get(exChannelId - 1).getRecordEnable()) {
                    if (!TextUtils.isEmpty(arcPartInfo.getExternalSensorList().get(exChannelId - 1).getDeviceLinkage().getDeviceId())) {
                        channelEntity = channelDao.getChannelEntityByNumAndDevSn(arcPartInfo.getExternalSensorList().get(exChannelId - 1).getDeviceLinkage().getChannelId(), arcPartInfo.getExternalSensorList().get(exChannelId - 1).getDeviceLinkage().getDeviceId());
                    }
                }
            } else if (buttonLinkVideoInfo != null && buttonLinkVideoInfo.getButtonList().size() > 0 && buttonLinkVideoInfo.getButtonList().get(0).getChannelIdOpen() && TextUtils.equals(buttonLinkVideoInfo.getButtonList().get(0).getType(), info.getMsgAlarmType())) {
                // Used only when the first button has its channel open and its type equals the
                // message's alarm type.
                channelEntity = channelDao.getChannelEntityByNumAndDevSn(buttonLinkVideoInfo.getButtonList().get(0).getDeviceLinkageChannelId(), buttonLinkVideoInfo.getButtonList().get(0).getDeviceLinkageDeviceID());
            } else if (alarmPartEntity.isChannelIdOpen()) {
                if (channelEntity == null) {
                    channelEntity = channelDao.getChannelEntityByNumAndDevSn(alarmPartEntity.getDeviceLinkageChannelId(), alarmPartEntity.getDeviceLinkageDeviceID());
                }
            }

            // Media is shown only when a channel was found and its device is stored for this
            // account.
            if (channelEntity != null && deviceDao.getDeviceBySN(channelEntity.getDeviceSN()) != null) {
                return true;
            }
            return false;
        }
        return shouldShow;
    }

    /**
     * Receives the text confirmed in showPasswordDialog.
     */
    public interface PasswordCallback {
        void onPassword(String password);
    }

    /** For the unlock listeners and password callbacks of this package (UnlockPicListener*, PasswordCallback*). */
    static void showPasswordDialog(AlarmMessageNewAdapter adapter, PasswordCallback callback) {
        adapter.showPasswordDialog(callback);
    }

    static void loadCarPlateImages(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo alarmMessageInfo, BaseViewHolder baseViewHolder, String password) {
        adapter.loadCarPlateImagesImpl(alarmMessageInfo, baseViewHolder, password);
    }

    static void loadImagePair(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo alarmMessageInfo, BaseViewHolder baseViewHolder, String password) {
        adapter.loadImagePairImpl(alarmMessageInfo, baseViewHolder, password);
    }

    static void loadImageTriple(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo alarmMessageInfo, BaseViewHolder baseViewHolder, String password) {
        adapter.loadImageTripleImpl(alarmMessageInfo, baseViewHolder, password);
    }

}
