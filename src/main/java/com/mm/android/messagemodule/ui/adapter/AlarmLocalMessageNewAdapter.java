/*
 * Binds stored alarm push messages into list rows that use one of three layouts, picked from edit
 * mode, the expand flag and the alarm type. convert first builds a time string and a title from
 * the alarm type, the belong type and several optional fields. Collapsed rows then resolve a
 * device and channel to show a cached channel thumbnail and return early. Expanded rows show the
 * full date, the source name and a playback button, and for picture-bearing alarm types they start
 * async load tasks. Each picture group shares a slot-to-path map so that tapping any loaded
 * picture opens a preview of the pictures loaded so far. A failed load puts its view into a reload
 * state whose click reruns the whole group.
 */
package com.mm.android.messagemodule.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.message.filter.MessageFilters;
import session.AppManager2;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.messagemodule.ui.widget.RoundedImageDisplayer;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.LoadImageView;
import com.mm.android.mobilecommon.widget.PitureView;
import com.mm.db.PushMsgHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import alarmimage.CaptureImageLoadTask;
import alarmimage.BigImageLoadTask;
import model.FaceAttributes;
import alarmimage.FaceImageLoadTask;
import alarmimage.PlateImageLoadTask;
import alarmimage.SceneImageLoadTask;
import alarmimage.SceneUrlLoadTask;
import alarmimage.ThumbnailLoadTask;

import alarm.AlarmKeyManager;
import alarm.AlarmPartManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Items are PushMsgHolder records. device, isEditMode, displayOptions and listener are not
 * declared here, so they come from BaseAlarmMessageNewAdapter; this class assigns the first two
 * and reads all four.
 */
public class AlarmLocalMessageNewAdapter extends BaseAlarmMessageNewAdapter<PushMsgHolder, BaseViewHolder> {
    /**
     * Delegates with isEditMode false, so selection markers stay hidden and the row layout follows
     * each item's expand flag and alarm type.
     */
    public AlarmLocalMessageNewAdapter(Device device) {
        this(device, false);
    }

    /**
     * Work runs in a fixed order: shared header (icon, time, title), then either the collapsed
     * branch (selection marker, badge, thumbnail, return) or the expanded branch (full date,
     * source, playback, pictures). The title must be computed before the branch because both
     * layouts show it.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PushMsgHolder item) {
        // Built once, on the first bind, and reused for every later row; buildDisplayOptions needs
        // getContext() for resources and pixel sizes.
        if (this.imageConfig == null) {
            this.imageConfig = buildDisplayOptions();
        }
        // The view type is looked up again from the item's position so the branches below match
        // the layout that was inflated for this row.
        int itemPosition = getItemPosition(item);
        int itemViewType = getItemViewType(itemPosition);
        // Writes back into the item, so a null or empty type becomes "" for good; every later
        // equals/contains call on mStrAlarmType relies on this to avoid a null receiver.
        if (TextUtils.isEmpty(item.mStrAlarmType)) {
            item.mStrAlarmType = "";
        }
        ImageView ivIcon = (ImageView) helper.getView(ViewIds.iv_icon);
        TextView tvTitle = (TextView) helper.getView(ViewIds.tv_title);
        TextView tvTime = (TextView) helper.getView(ViewIds.tv_time);
        String mStrDateTime2 = item.getmStrDateTime();
        try {
            // A stored value in yyyy-MM-dd HH:mm:ss form is cut to its HH:mm:ss part for the
            // collapsed row. If parsing fails, the exception is only printed and the text view
            // keeps whatever it showed before.
            tvTime.setText(TimeUtils.long2String(TimeUtils.stringToDate(mStrDateTime2, "yyyy-MM-dd HH:mm:ss").getTime(), "HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.i("blue", "time = " + mStrDateTime2 + ", messageType = " + item.mStrAlarmType);
        // The icon depends only on the alarm type string, even for face and part alarms whose
        // titles are replaced below.
        ivIcon.setImageResource(MessageFilters.getMessageTypeTitleRes(item.mStrAlarmType));
        // Default title from the type; the branches below may replace it for face, combined face
        // and part-switch messages.
        String title = StringUtility.getAlarmStringByType(getContext(), item.mStrAlarmType);
        // These checks compare against the literal text "null", so fields that carry that text
        // count as absent, while a real empty string does not.
        if ("FaceComparision".equals(item.mStrAlarmType)) {
            if ("1".equals(item.getmMode())) {//陌生
                title = getContext().getString(StringResourceIds.push_stranger);
            } else if ("null".equals(item.getmCandidates())) {
                title = getContext().getString(StringResourceIds.push_face);
            } else {
                // Example: mDataBaseName "Staff" and mName "null" give "Staff-" plus the no-name
                // string. That value is then put into the push_check format string.
                String nameText = item.mDataBaseName + "-" + (item.mName.equals("null") ? getContext().getString(StringResourceIds.common_no_name) : item.mName);
                title = String.format(getContext().getString(StringResourceIds.push_check), nameText);
            }

        } else if (item.mStrAlarmType.equals("FaceComparision&FaceDetection")) {
            title = getContext().getString(StringResourceIds.push_face);
        } else if (item.mPartName != null) {
            title = getContext().getString(StringResourceIds.push_type_part_switch);

        }

        // The description suffix is appended straight onto the title with no separator;
        // buildAlarmDescription returns "" when none of its four fields is set.
        String titleText = title + buildAlarmDescription(item);

        // Battery and storage alarms discard the face and part title logic and rebuild the text
        // from the type string, the object string and a space-prefixed value. Example: type
        // "StorageLowSpace", empty objectType and value "80" give the type text followed by " 80".
        // BatteryLowPower is matched by contains, while the storage types need an exact match.
        if (item.mStrAlarmType.contains("BatteryLowPower") || item.mStrAlarmType.equals("StorageNotExist") || item.mStrAlarmType.equals("StorageLowSpace") || item.mStrAlarmType.equals("StorageFailure")) {
            titleText = StringUtility.getAlarmStringByType(getContext(), item.mStrAlarmType) + ((item.objectType == null || item.objectType.equals("")) ? "" : StringUtility.getObjectStringByType(getContext(), item.objectType)) + ((item.value == null || item.value.equals("")) ? "" : " " + item.value);
        } else {
            // This tests the resolved title text, not mStrAlarmType, so it matches only when the
            // title string itself reads SCADADevAlarm, ignoring case. The same holds for the
            // ProfileAlarmTransmit contains check below.
            if (title.equalsIgnoreCase("SCADADevAlarm")) {
                titleText = StringUtility.getSolarAlarmByType(getContext(), item.mSolarDesc) + " " + item.mSolarName + "-" + item.mSolarDeviceId;
            } else if (title.contains("ProfileAlarmTransmit")) {
                titleText = AppManager2.getMessageProvider().getSenseMethodName(item.getmSenseMethod());
            } else if (item.getmBelongType() == 2) {
                String alarmName;
                if (item.mMeans != null) {
                    titleText = StringUtility.getAlarmStringByType(getContext(), item.mStrAlarmType) + "    " + "Area" + item.mAreaNo + "    " + "Zone" + item.mZoneNo;
                } else {
                    // A plain "AlarmLocal" type is shown with the intrusion-alarm string; every
                    // other type keeps its generic type string.
                    alarmName = "AlarmLocal".equals(item.mStrAlarmType) ? getContext().getResources().getString(StringResourceIds.push_type_intrusion_alarm) : StringUtility.getAlarmStringByType(getContext(), item.mStrAlarmType);
                    int chanID = item.getmRealChannelNum();
                    String sn = DeviceManager.instance().getDeviceSN(item.getmStrUID());
                    AlarmPart alarmPart = AlarmPartManager.getInstance().getAlarmPart(sn, chanID);
                    // When the part has no name, the zero-based channel is shown one-based: chanID
                    // 0 gives "<alarmName>-<channel label>1". Otherwise the part's own name
                    // follows the dash.
                    titleText = (alarmPart == null || alarmPart.getName() == null) ? alarmName + "-" + getContext().getResources().getString(StringResourceIds.remote_chn_num) + (chanID + 1) : alarmName + "-" + alarmPart.getName();
                }
            } else if (item.getmBelongType() == 3) {
                if (item.mMeans != null) {
                    titleText = StringUtility.getAlarmStringByType(getContext(), item.mStrAlarmType) + "    " + "Area" + item.mAreaNo + "    " + "Zone" + item.mZoneNo;
                }
            } else if (item.mStrAlarmType.contains("AlarmLocal") && item.mPartName == null) {
                int chanNumToShow = item.getmRealChannelNum() + 1;
                titleText = StringUtility.getAlarmStringByType(getContext(), item.mStrAlarmType) + "-" + getContext().getString(StringResourceIds.remote_alarm_in) + chanNumToShow;

            } else if (item.mStrAlarmType.contains("AlarmBoxAlarm")) {
                int chanNumToShow = item.getmRealChannelNum() + 1;
                titleText = StringUtility.getAlarmStringByType(getContext(), item.mStrAlarmType) + "-" + getContext().getString(StringResourceIds.push_type_alarm_box) + chanNumToShow;
            }
        }

        tvTitle.setText(titleText);

        // Collapsed rows use only the selection marker, the unread badge and a thumbnail, and
        // return before the expanded-row code.
        if (itemViewType == BaseAlarmMessageNewAdapter.TYPE_NORMAL) {
            ImageView ivSelect = (ImageView) helper.getView(ViewIds.iv_selected);
            // The marker's selected state follows item.isSelected() only in edit mode; outside
            // edit mode the marker is removed from layout entirely.
            if (selectMode) {
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setSelected(item.isSelected());
            } else {
                ivSelect.setVisibility(View.GONE);
            }

            ImageView ivDevice = (ImageView) helper.getView(ViewIds.icon_badge_view);
            View mIVBadgeDot = helper.getView(ViewIds.view_badge);

            // The unread dot is set on every bind so a recycled row never keeps the dot of a
            // previous item.
            if (item.ismMsgRead()) {
                mIVBadgeDot.setVisibility(View.GONE);
            } else {
                mIVBadgeDot.setVisibility(View.VISIBLE);
            }

            // These locals collect the arguments for getThumbnailPath. isGetImage becomes true
            // only once a branch has resolved the device it needs, and it decides whether a
            // thumbnail is requested at all.
            boolean isIpDevice = false;
            boolean isGetImage = false;
            String deviceSn = "";
            String deviceIp = "";
            int channelNum = 0;
            String linkAlarmChannel;
            if (item.getmBelongType() == 0) {
                // channel number -10000: the image channel is looked up in the device's linked alarm channels
                if (item.getmStrChnNum().equals("-10000")) {
                    // The link-alarm JSON is read as an object keyed by alarm type, then by real
                    // channel number as a string, holding an array whose first element is the
                    // linked channel. Example: for type T on real channel 0, {"T":{"0":[3]}} sets
                    // channelNum to 3.
                    Device device = DeviceManager.instance().getDeviceByUID(item.getmStrUID());
                    if (device != null) {
                        // For IP-type devices the device's port is passed on as deviceSn; other
                        // devices leave deviceSn empty.
                        if (CommonHelper.isIPType(device)) {
                            isIpDevice = true;
                            deviceSn = device.getPort();
                        }
                        linkAlarmChannel = DeviceManager.instance().getLinkAlarmChannel(device.getId());
                        if (!TextUtils.isEmpty(linkAlarmChannel)) {
                            try {
                                JSONObject jsonObject = new JSONObject(linkAlarmChannel);
                                if (jsonObject.has(item.getmStrAlarmType())) {
                                    JSONObject jsonObject2 = jsonObject.getJSONObject(item.getmStrAlarmType());
                                    if (jsonObject2.has(String.valueOf(item.getmRealChannelNum()))) {
                                        // deviceIp and isGetImage are set only when a link entry
                                        // exists for this type and channel, so an unlinked alarm
                                        // shows no thumbnail.
                                        deviceIp = device.getIp();
                                        isGetImage = true;
                                        JSONArray jsonArray = jsonObject2.getJSONArray(String.valueOf(item.getmRealChannelNum()));
                                        int linkChannel = jsonArray.getInt(0);
                                        LogHelper.d("blue", "array channelNum = " + linkChannel, null);
                                        channelNum = linkChannel;
                                    }
                                }
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                } else {
                    // mStrChnNum must hold a numeric string here; Integer.valueOf throws on
                    // anything else, and nothing in this method catches that.
                    Channel channel = ChannelManager.instance().getChannelByDIDAndNum(item.getmDeviceId(), Integer.valueOf(item.getmStrChnNum()));
                    if (channel != null) {
                        Device device2 = DeviceManager.instance().getDeviceByChannelID(channel.getId());
                        if (device2 != null) {
                            if (CommonHelper.isIPType(device2)) {
                                isIpDevice = true;
                                deviceSn = device2.getPort();
                            }
                            deviceIp = device2.getIp();
                            channelNum = channel.getNum();
                            isGetImage = true;
                        }
                    }
                }
            } else {
                // Belong types 1 and 4 always take the thumbnail of channel 0 of the message's
                // device.
                if (item.getmBelongType() == 1) {
                    Channel channel3 = ChannelManager.instance().getChannelByDIDAndNum(item.getmDeviceId(), 0);
                    if (channel3 != null) {
                        Device device3 = DeviceManager.instance().getDeviceByChannelID(channel3.getId());
                        if (device3 != null) {
                            if (CommonHelper.isIPType(device3)) {
                                isIpDevice = true;
                                deviceSn = device3.getPort();
                            }
                            deviceIp = device3.getIp();
                            channelNum = channel3.getNum();
                            isGetImage = true;
                        }
                    } else {
                        isGetImage = false;
                    }
                } else {
                    // For belong type 2 without mMeans, the picture comes from the channel linked
                    // to the alarm part. isGetImage is true as soon as the part exists, even if
                    // the device or channel lookups fail and leave deviceIp empty and channelNum
                    // 0.
                    if (item.getmBelongType() == 2) {
                        if (item.mMeans != null) {
                            isGetImage = false;
                        } else {
                            int chanID2 = item.getmRealChannelNum();
                            String sn2 = DeviceManager.instance().getDeviceSN(item.getmStrUID());
                            AlarmPart alarmPart2 = AlarmPartManager.getInstance().getAlarmPart(sn2, chanID2);
                            if (alarmPart2 != null) {
                                Device device5 = DeviceManager.instance().getDeviceByChannelID(alarmPart2.getAssDeviceChannelId());
                                if (device5 != null) {
                                    deviceIp = device5.getIp();
                                }
                                Channel channel5 = ChannelManager.instance().getChannelByID(alarmPart2.getAssDeviceChannelId());
                                if (channel5 != null) {
                                    channelNum = channel5.getNum();
                                }
                                isGetImage = true;
                            }
                        }
                    } else if (item.getmBelongType() == 4) {
                        Channel channel6 = ChannelManager.instance().getChannelByDIDAndNum(item.getmDeviceId(), 0);
                        if (channel6 != null) {
                            Device device9 = DeviceManager.instance().getDeviceByChannelID(channel6.getId());
                            if (device9 != null) {
                                if (CommonHelper.isIPType(device9)) {
                                    isIpDevice = true;
                                    deviceSn = device9.getPort();
                                }
                                deviceIp = device9.getIp();
                                channelNum = channel6.getNum();
                                isGetImage = true;
                            }
                        }
                    }
                }
            }
            // Issuing an empty request to the same ImageView replaces any earlier request bound to
            // this recycled view before the view is hidden, so a late earlier result does not
            // repaint it.
            if (!isGetImage) {
                ImageLoader.getInstance().displayImage("", ivDevice, this.imageConfig);
                ivDevice.setVisibility(View.GONE);
                return;
            }
            // The thumbnail is shown only if the cached file exists; otherwise an empty URL goes
            // to the loader, which then falls back to what displayOptions provides.
            String listenerThumbnail = AppManager2.getDeviceProvider().getThumbnailPath(deviceIp, channelNum, false, isIpDevice, deviceSn);
            String imageUrl = "";
            if (new File(listenerThumbnail).exists()) {
                imageUrl = "file://" + listenerThumbnail;
            }
            LogHelper.d("blue", "path = " + imageUrl, null);
            ImageLoader.getInstance().displayImage(imageUrl, ivDevice, this.imageConfig);
            return;
        }
        // Expanded rows overwrite the short time with the full date using the local month-name
        // format dd/MMM/yyyy HH:mm:ss; failures are only printed.
        try {
            tvTime.setText(TimeUtils.long2String4Local(TimeUtils.stringToDate(mStrDateTime2, "yyyy-MM-dd HH:mm:ss").getTime(), "dd/MMM/yyyy HH:mm:ss"));
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        TextView tvSource = (TextView) helper.getView(ViewIds.tv_source);
        String devName = item.getmStrDevName();
        Device device11 = DeviceManager.instance().getDeviceByUID(item.getmStrUID());
        // The channel name is added only for multi-channel devices and belong types other than 1.
        // Example: device name "Door", four channels and channel name "Cam2" give "Door-Cam2".
        if (item.getmBelongType() != 1 && device11 != null && device11.getChannelCount() > 1 && !TextUtils.isEmpty(item.getmChannelName())) {
            devName = devName + "-" + item.getmChannelName();
        }
        tvSource.setText(devName);
        View llPlaybackBtn = helper.getView(ViewIds.ll_playback_btn);
        // Only some layouts contain ll_speak_and_playback, so getViewOrNull is used and the
        // container is shown only when it is present.
        if (shouldShowPlayback(item)) {
            LinearLayout llContent = (LinearLayout) helper.getViewOrNull(ViewIds.ll_speak_and_playback);
            if (llContent != null) {
                llContent.setVisibility(View.VISIBLE);
            }
            llPlaybackBtn.setVisibility(View.VISIBLE);
        } else {
            llPlaybackBtn.setVisibility(View.GONE);
        }
        helper.getView(ViewIds.ll_speak_btn);
        // The check comes down to itemViewType == TYPE_TEXT_IMAGE, so only picture layouts bind
        // face, traffic or temperature images; TYPE_TEXT rows stop here.
        if (itemViewType != BaseAlarmMessageNewAdapter.TYPE_TEXT && itemViewType == BaseAlarmMessageNewAdapter.TYPE_TEXT_IMAGE) {
            bindFaceViewHolder(helper, item);
        }
    }

    /**
     * Copies the face fields into FaceAttributes. A similarity of 0 becomes "", so 0 is read as
     * "no score" later; 87 becomes "87".
     */
    public FaceAttributes buildFaceInfo(PushMsgHolder message) {
        FaceAttributes info = new FaceAttributes();
        info.setSex(message.mSex);
        info.setAge(message.mAge);
        info.setMask(message.mMask);
        info.setBeard(message.mBeard);
        info.setGlasses(message.mGlasses);
        info.setEmotion(message.mSimle);
        info.setSimilarity(message.similarity == 0 ? "" : String.valueOf(message.similarity));
        info.setMode(message.mMode);
        info.setName(message.mName);
        info.setCandidates(message.mCandidates);
        return info;
    }

    /**
     * Hides the people block, then chooses from the alarm type which of the three picture
     * containers to show and which loader fills it. Each container holds its own set of
     * LoadImageViews.
     */
    private void bindFaceViewHolder(BaseViewHolder helper, PushMsgHolder item) {
        LinearLayout llPeople = (LinearLayout) helper.getView(ViewIds.ll_people);
        TextView tvPeopleLabel = (TextView) helper.getView(ViewIds.tv_people_label);
        ImageView ivMan = (ImageView) helper.getView(ViewIds.iv_face_detect_man);
        ImageView ivGlasses = (ImageView) helper.getView(ViewIds.iv_face_detect_glasses);
        ImageView ivSmile = (ImageView) helper.getView(ViewIds.iv_face_detect_smile);
        ImageView ivMask = (ImageView) helper.getView(ViewIds.iv_face_detect_mask);
        ImageView ivBeard = (ImageView) helper.getView(ViewIds.iv_face_detect_beard);
        View clPeoplePic = helper.getView(ViewIds.cl_people_pic);
        View clPeoplePic2 = helper.getView(ViewIds.cl_people_pic2);
        View clPeoplePic3 = helper.getView(ViewIds.cl_people_pic3);
        PitureView mMidMatchScoreView = (PitureView) helper.getView(ViewIds.tv_pk_result);
        llPeople.setVisibility(View.GONE);
        // Face comparison and combined face alarms use the attribute icons, the label and the
        // three-picture container.
        if ("FaceComparision".equalsIgnoreCase(item.mStrAlarmType) || "FaceComparision&FaceDetection".equalsIgnoreCase(item.mStrAlarmType)) {
            llPeople.setVisibility(View.VISIBLE);
            FaceAttributes faceInfo = buildFaceInfo(item);
            String faceName = "";
            String alarmInfo = "";
            // && binds tighter than ||, so the stranger text is used when mode is "1" with no
            // candidates, or whenever similarity is empty or "null". Because a zero score becomes
            // "", mode "0" with similarity 0 is also labelled as a stranger.
            if ("1".equalsIgnoreCase(faceInfo.getMode()) && (TextUtils.isEmpty(faceInfo.getCandidates()) || "null".equalsIgnoreCase(faceInfo.getCandidates())) || TextUtils.isEmpty(faceInfo.getSimilarity()) || "null".equalsIgnoreCase(faceInfo.getSimilarity())) {
                faceName = getContext().getString(StringResourceIds.common_no_name);
                alarmInfo = getContext().getString(StringResourceIds.common_stranger);
            } else {
                faceName = (TextUtils.isEmpty(faceInfo.getName()) || "null".equalsIgnoreCase(faceInfo.getName())) ? "" : faceInfo.getName();
                alarmInfo = getContext().getString(StringResourceIds.zone_state_unknown);
            }
            // Label format is name|age|info. Example: name "null" with age "30" in the
            // non-stranger branch gives "|30|" plus the unknown-state string.
            tvPeopleLabel.setText(faceName + "|" + faceInfo.getAge() + "|" + alarmInfo);
            // A missing sex dims the icon to 0.2 alpha and keeps the current image. Any value
            // other than "man" (case ignored) shows the woman icon.
            if (TextUtils.isEmpty(faceInfo.getSex()) || "null".equalsIgnoreCase(faceInfo.getSex())) {
                ivMan.setAlpha(0.2f);
            } else {
                ivMan.setAlpha(1f);
                if ("man".equalsIgnoreCase(faceInfo.getSex())) {
                    ivMan.setImageResource(DrawableRes2.message_body_face_contrast_man_n);
                } else {
                    ivMan.setImageResource(DrawableRes2.message_body_face_contrast_woman_n);
                }
            }
            // Attribute icons are lit at full alpha when the attribute is present and dimmed to
            // 0.2 otherwise; glasses match only the value "WearGlasses".
            if ("WearGlasses".equalsIgnoreCase(faceInfo.getGlasses())) {
                ivGlasses.setVisibility(View.VISIBLE);
                ivGlasses.setAlpha(1f);
            } else {
                ivGlasses.setAlpha(0.2f);
            }
            // Expression maps to an icon. Happy and Smile share one icon, Calmness and Neutral
            // share another, and any other value, including null, gets the "other" icon.
            if ("Anger".equalsIgnoreCase(faceInfo.getEmotion())) {
                ivSmile.setImageResource(DrawableRes2.message_body_face_contrast_anger_n);
            } else if ("Sadness".equalsIgnoreCase(faceInfo.getEmotion())) {
                ivSmile.setImageResource(DrawableRes2.message_body_face_contrast_sad_n);
            } else if ("Disgust".equalsIgnoreCase(faceInfo.getEmotion())) {
                ivSmile.setImageResource(DrawableRes2.message_body_face_contrast_hate_n);
            } else if ("Fear".equalsIgnoreCase(faceInfo.getEmotion())) {
                ivSmile.setImageResource(DrawableRes2.message_body_face_contrast_scare_n);
            } else if ("Surprise".equalsIgnoreCase(faceInfo.getEmotion())) {
                ivSmile.setImageResource(DrawableRes2.message_body_face_contrast_amazed_n);
            } else if ("Calmness".equalsIgnoreCase(faceInfo.getEmotion()) || "Neutral".equalsIgnoreCase(faceInfo.getEmotion())) {
                ivSmile.setImageResource(DrawableRes2.message_body_face_contrast_calm_n);
            } else if ("Happy".equalsIgnoreCase(faceInfo.getEmotion())) {
                ivSmile.setImageResource(DrawableRes2.message_body_face_contrast_smile_n);
            } else if ("Confused".equalsIgnoreCase(faceInfo.getEmotion())) {
                ivSmile.setImageResource(DrawableRes2.message_body_face_contrast_confused_n);
            } else if ("Smile".equalsIgnoreCase(faceInfo.getEmotion())) {
                ivSmile.setImageResource(DrawableRes2.message_body_face_contrast_smile_n);
            } else {
                ivSmile.setImageResource(DrawableRes2.message_body_face_contrast_other_n);
            }
            // Mask and beard count as present only for the value "2"; every other value dims the
            // icon.
            if ("2".equalsIgnoreCase(faceInfo.getMask())) {
                ivMask.setVisibility(View.VISIBLE);
                ivMask.setAlpha(1f);
            } else {
                ivMask.setAlpha(0.2f);
            }
            if ("2".equalsIgnoreCase(faceInfo.getBeard())) {
                ivBeard.setAlpha(1f);
            } else {
                ivBeard.setAlpha(0.2f);
            }
            // Mode "1" never shows a score. Otherwise the score view shows the similarity text
            // when it is non-empty, for example "87".
            if ("1".equalsIgnoreCase(faceInfo.getMode())) {
                mMidMatchScoreView.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(faceInfo.getSimilarity())) {
                mMidMatchScoreView.setVisibility(View.VISIBLE);
                mMidMatchScoreView.setText(faceInfo.getSimilarity());
            } else {
                mMidMatchScoreView.setVisibility(View.GONE);
            }
            // Face comparison uses the third container, which holds original, base and capture
            // pictures.
            clPeoplePic.setVisibility(View.GONE);
            clPeoplePic2.setVisibility(View.GONE);
            clPeoplePic3.setVisibility(View.VISIBLE);
            loadFaceComparePics(item, helper);
        } else if ("CrossLineDetection".equalsIgnoreCase(item.mStrAlarmType) || "CrossRegionDetection".equalsIgnoreCase(item.mStrAlarmType) || "ParkingDetection".equalsIgnoreCase(item.mStrAlarmType)) {
            llPeople.setVisibility(View.GONE);
            clPeoplePic.setVisibility(View.GONE);
            clPeoplePic2.setVisibility(View.VISIBLE);
            clPeoplePic3.setVisibility(View.GONE);
            loadFacePics(item, helper);
        } else if ("TrafficJunction".equalsIgnoreCase(item.mStrAlarmType)) {
            llPeople.setVisibility(View.GONE);
            clPeoplePic.setVisibility(View.GONE);
            clPeoplePic2.setVisibility(View.VISIBLE);
            clPeoplePic3.setVisibility(View.GONE);
            loadTrafficPics(item, helper);
        } else if ("AnatomyTempDetectToPhone".equalsIgnoreCase(item.mStrAlarmType)) {
            llPeople.setVisibility(View.GONE);
            clPeoplePic.setVisibility(View.GONE);
            clPeoplePic2.setVisibility(View.VISIBLE);
            clPeoplePic3.setVisibility(View.GONE);
            loadTempImages(item, helper);
        } else if ("FaceDetection".equalsIgnoreCase(item.mStrAlarmType)) {
            llPeople.setVisibility(View.GONE);
            clPeoplePic.setVisibility(View.GONE);
            clPeoplePic2.setVisibility(View.GONE);
            clPeoplePic3.setVisibility(View.GONE);
        }
    }

    /**
     * Loads two pictures: the visible-light scene into slot 0 and the ObjPath image into slot 1.
     * Views are reset to loading and their reload clicks are set before the device check, so with
     * a null device both stay in the loading state. Either reload click reruns this whole method
     * and restarts both loads.
     */
    private void loadTempImages(PushMsgHolder item, BaseViewHolder helper) {
        // Shared by both load callbacks and their preview clicks; a preview lists only the paths
        // already stored here.
        final Map<Integer, String> paths = new ConcurrentHashMap<>();
        LoadImageView loadImageView2 = (LoadImageView) helper.getView(ViewIds.iv_original_pic2);
        LoadImageView loadImageView3 = (LoadImageView) helper.getView(ViewIds.iv_base_pic2);
        loadImageView2.setImageURI(null);
        loadImageView3.setImageURI(null);
        loadImageView2.setLoading();
        loadImageView3.setLoading();
        loadImageView2.setReloadClick(() -> {
            retryTempOriginal(item, helper);
        });
        loadImageView3.setReloadClick(() -> {
            retryTempBase(item, helper);
        });
        Device device = this.device;
        if (device == null) {
            return;
        }
        int mDeviceId = item.getmDeviceId();
        String time = item.mStrDateTime;
        LogUtil.d("blue", "eventDetail = " + item.getmEventDetail());
        // Without eventDetail, nothing is loaded and both views stay in the loading state.
        if (!TextUtils.isEmpty(item.getmEventDetail())) {
            try {
                JSONObject jsonObject = new JSONObject(item.getmEventDetail());
                String rgbImagePath = "";
                if (jsonObject.has("VisSceneImagePath")) {
                    rgbImagePath = jsonObject.getString("VisSceneImagePath");
                }
                String irImagePath = "";
                if (jsonObject.has("ObjPath")) {
                    irImagePath = jsonObject.getString("ObjPath");
                }
                double highTemp = 0;
                if (jsonObject.has("HighTemp")) {
                    highTemp = jsonObject.getDouble("HighTemp");
                }
                int alarmType = -1;
                if (jsonObject.has("TempType")) {
                    alarmType = jsonObject.getInt("TempType");
                }
                int unit = 1;
                if (jsonObject.has("TempUnit")) {
                    unit = jsonObject.getInt("TempUnit");
                }
                String temps = String.format("%.1f", highTemp);
                if (!jsonObject.has("HighTemp") || !jsonObject.has("TempUnit")) {
                    temps = "";
                }

                // An empty value or the text "null" hides the scene view and skips its task.
                if (!TextUtils.isEmpty(rgbImagePath) && !"null".equalsIgnoreCase(rgbImagePath)) {
                    loadImageView2.setVisibility(View.VISIBLE);
                    // Each task gets its own cached thread pool; the result comes back through the
                    // listener, where 0 with a non-null path means success.
                    ThumbnailLoadTask thumbnailLoadTask = new ThumbnailLoadTask(this.device, mDeviceId, rgbImagePath, time, new ThumbnailLoadTask.ThumbnailListener() {
                        @Override
                        public void onThumbnailLoaded(int result, String path) {
                            // On failure the view switches to reload; a reload click reruns
                            // loadTempImages for both pictures.
                            if (result != 0 || path == null) {
                                if (loadImageView2 != null) {
                                    loadImageView2.setReload();
                                }
                                return;
                            }
                            paths.put(0, path);
                            if (loadImageView2 != null) {
                                loadImageView2.setShowImg();
                                loadImageView2.setImageURI(Uri.fromFile(new File(path)));
                                loadImageView2.setOnClickListener(v -> {
                                    openPreview(path, paths, v);
                                });
                            }
                        }

                        // The preview list is the tapped scene first, then the object picture if
                        // it has loaded, and opens at index 0, which is the scene.
                        private void openPreview(String path, Map<Integer, String> paths, View v) {
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(path);
                            int targetIndex = 0;
                            if (paths.containsKey(1)) {
                                arrayList.add(paths.get(1));
                            }
                            openImagePreview(targetIndex, arrayList);
                        }
                    });
                    thumbnailLoadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
                } else {
                    loadImageView2.setVisibility(View.GONE);
                }

                // The object picture follows the same rule: an empty or "null" path hides the view
                // and skips the task.
                if (!TextUtils.isEmpty(irImagePath) && !"null".equalsIgnoreCase(irImagePath)) {
                    loadImageView3.setVisibility(View.VISIBLE);
                    SceneImageLoadTask sceneImageLoadTask = new SceneImageLoadTask(this.device, mDeviceId, irImagePath, time, new SceneImageLoadTask.SceneImageListener() {
                        // The preview list is the scene (if loaded) followed by the tapped object
                        // picture, and opens at the last index, which is the tapped picture.
                        private void openPreview(Map<Integer, String> paths, String path, View v) {
                            ArrayList arrayList = new ArrayList();
                            if (paths.containsKey(0)) {
                                arrayList.add(paths.get(0));
                            }
                            arrayList.add(path);
                            openImagePreview(arrayList.size() - 1, arrayList);
                        }

                        @Override
                        public void onSceneImageLoaded(int result, String path) {
                            if (result != 0 || path == null) {
                                if (loadImageView3 != null) {
                                    loadImageView3.setReload();
                                }
                                return;
                            }
                            // Slot 1 is written before the click is set, so the scene's preview
                            // built later will include this picture.
                            paths.put(1, path);
                            if (loadImageView3 != null) {
                                loadImageView3.setShowImg();
                                loadImageView3.setImageURI(Uri.fromFile(new File(path)));
                                loadImageView3.setOnClickListener(v -> {
                                    openPreview(paths, path, v);
                                });
                            }
                        }
                    });
                    sceneImageLoadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
                } else {
                    loadImageView3.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Loads two pictures for line, region and parking alarms: bigImage into slot 0 through
     * BigImageLoadTask and smallImage into slot 1 through FaceImageLoadTask. Both use the alarm
     * key taken from mParseMsg. Either reload click reruns both loads.
     */
    private void loadFacePics(PushMsgHolder item, BaseViewHolder helper) {
        LoadImageView ivOriginalPic;
        int accessDiv;
        final Map<Integer, String> paths = new ConcurrentHashMap<>();
        LoadImageView ivOriginalPic2 = (LoadImageView) helper.getView(ViewIds.iv_original_pic2);
        LoadImageView ivBasePic = (LoadImageView) helper.getView(ViewIds.iv_base_pic2);
        ivOriginalPic2.setImageURI(null);
        ivBasePic.setImageURI(null);
        ivOriginalPic2.setLoading();
        ivBasePic.setLoading();

        ivOriginalPic2.setReloadClick(() -> {
            retryFaceOriginal(item, helper);
        });

        ivBasePic.setReloadClick(() -> {
            retryFaceBase(item, helper);
        });

        Device device = this.device;
        if (device == null) {
            return;
        }
        String mBigImage = item.bigImage;
        String mSmallImage = item.smallImage;
        // The alarm key defaults to -1; if the lookup throws, -1 is still passed to both tasks.
        int accessDiv2 = -1;
        try {
            accessDiv2 = AlarmKeyManager.getInstance().getAlarmKey(item.mParseMsg);
            LogHelper.d("blue", "face pic alarmKey = " + accessDiv2, null);
            accessDiv = accessDiv2;
        } catch (Exception e) {
            e.printStackTrace();
            accessDiv = accessDiv2;
        }
        String mStrDateTime = item.mStrDateTime;

        // smallImage must be non-null here. An empty value only hides the base view; its task is
        // started anyway, and the big image is always requested.
        ivBasePic.setVisibility(mSmallImage.isEmpty() ? View.GONE : View.VISIBLE);
        FaceImageLoadTask faceImageLoadTask = new FaceImageLoadTask(this.device, accessDiv, mSmallImage, mStrDateTime, (result, bigPath) -> {
            handlePeopleBaseResult(paths, ivBasePic, result, bigPath);
        });
        ivOriginalPic = ivOriginalPic2;
        faceImageLoadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
        BigImageLoadTask bigImageLoadTask = new BigImageLoadTask(this.device, accessDiv, mBigImage, mStrDateTime, (result, bigPath) -> {
            handlePeopleOriginalResult(paths, ivOriginalPic, result, bigPath);
        });
        bigImageLoadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
    }

    /**
     * Loads the traffic scene into slot 0 and the plate picture into slot 1, and writes car type
     * and plate number into the people label. The face-result row is hidden first because this
     * layout shares it with face alarms.
     */
    private void loadTrafficPics(PushMsgHolder item, BaseViewHolder helper) {
        final Map<Integer, String> paths = new ConcurrentHashMap<>();
        LoadImageView ivOriginalPic2 = (LoadImageView) helper.getView(ViewIds.iv_original_pic2);
        LoadImageView ivBasePic = (LoadImageView) helper.getView(ViewIds.iv_base_pic2);
        TextView tvPeopleLabel = (TextView) helper.getView(ViewIds.tv_people_label);
        View llPeople = (LinearLayout) helper.getView(ViewIds.ll_people);
        helper.getView(ViewIds.ll_face_detect_result).setVisibility(View.GONE);
        ivOriginalPic2.setImageURI(null);
        ivBasePic.setImageURI(null);
        ivOriginalPic2.setLoading();
        ivBasePic.setLoading();
        ivOriginalPic2.setReloadClick(() -> {
            retryTrafficOriginal(item, helper);
        });
        ivBasePic.setReloadClick(() -> {
            retryTrafficBase(item, helper);
        });
        Device device = this.device;
        if (device == null) {
            return;
        }
        String mStrDateTime = item.mStrDateTime;
        LogUtil.d("blue", "eventDetail = " + item.getmEventDetail());
        if (!TextUtils.isEmpty(item.getmEventDetail())) {
            try {
                JSONObject jsonObject = new JSONObject(item.getmEventDetail());
                String plateNumber = "";
                String carType = "";
                String carTypeStr = "";
                String plateImageUrl = "";
                String plateColorName = "";
                // Plate number, car type, plate URL and plate colour are read only from the nested
                // TrafficCar object; missing keys leave "".
                if (jsonObject.has("TrafficCar")) {
                    JSONObject jsonObject2 = jsonObject.getJSONObject("TrafficCar");
                    if (jsonObject2.has("PlateNumber")) {
                        plateNumber = jsonObject2.optString("PlateNumber");
                    }
                    if (jsonObject2.has("CarType")) {
                        carType = jsonObject2.getString("CarType");
                    }
                    if (jsonObject2.has("PlateImageurl")) {
                        plateImageUrl = jsonObject2.getString("PlateImageurl");
                    }
                    if (jsonObject2.has("PlateColor")) {
                        plateColorName = jsonObject2.getString("PlateColor");
                    }
                }
                String sceneImageUrl = "";
                if (jsonObject.has("SceneImageUrl")) {
                    sceneImageUrl = jsonObject.getString("SceneImageUrl");
                }
                // Unknown or missing car types give an empty string, so the label then begins with
                // a space. Example: "TrustCar" with plate "AB123" gives the trust string, a space
                // and AB123.
                if (carType.equalsIgnoreCase("TrustCar")) {
                    carTypeStr = getContext().getString(StringResourceIds.car_trust);
                } else if (carType.equalsIgnoreCase("SuspiciousCar")) {
                    carTypeStr = getContext().getString(StringResourceIds.car_untrust);
                } else if (carType.equalsIgnoreCase("NormalCar")) {
                    carTypeStr = getContext().getString(StringResourceIds.remote_recotd_type_normal);
                }
                // The people row is shown only when a real plate number exists; empty or "null"
                // hides it.
                if (!"null".equals(plateNumber) && !TextUtils.isEmpty(plateNumber)) {
                    llPeople.setVisibility(View.VISIBLE);
                    tvPeopleLabel.setText(carTypeStr + " " + plateNumber);
                } else {
                    llPeople.setVisibility(View.GONE);
                }
                // The scene task is started even when sceneImageUrl is empty; only the plate view
                // is hidden when its URL is empty.
                SceneUrlLoadTask sceneUrlLoadTask = new SceneUrlLoadTask(this.device, item.getmDeviceId(), sceneImageUrl, mStrDateTime, (result, path) -> {
                    handleTrafficOriginalResult(paths, ivOriginalPic2, result, path);
                });
                sceneUrlLoadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
                ivBasePic.setVisibility(plateImageUrl.isEmpty() ? View.GONE : View.VISIBLE);
                PlateImageLoadTask plateImageLoadTask = new PlateImageLoadTask(this.device, item.getmDeviceId(), plateImageUrl, mStrDateTime, (result, path) -> {
                    handleTrafficBaseResult(paths, ivBasePic, result, path);
                });
                plateImageLoadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no event detail, the whole two-picture container is hidden instead of leaving
            // spinners.
            helper.getView(ViewIds.cl_people_pic2).setVisibility(View.GONE);
        }
    }

    /**
     * Options cache in memory and on disk, honour EXIF orientation and draw with
     * RoundedImageDisplayer at an 8 dp radius converted to pixels.
     */
    private DisplayImageOptions buildDisplayOptions() {
        Bitmap defaultBitMap = BitmapFactory.decodeResource(getContext().getResources(), DrawableRes2.smb_img_event_default);
        new RoundedImageDisplayer.RoundedBitmapProcessor(defaultBitMap, UIUtils.dip2px(getContext(), 8.0f), 15);
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new RoundedImageDisplayer(UIUtils.dip2px(getContext(), 8.0f), 15)).build();
    }

    /**
     * Builds the suffix in a fixed order: part, object, a space plus value, then the alarm-type
     * string. Each piece is skipped when null or empty. Example: only a part name and value "5"
     * give "<part text> 5".
     */
    private String buildAlarmDescription(PushMsgHolder item) {
        String alarmDescription = "";
        if (item.mPartName != null && !item.mPartName.equals("")) {
            alarmDescription = alarmDescription + StringUtility.getPartByType(getContext(), item.mPartName);
        }
        if (item.objectType != null && !item.objectType.equals("")) {
            alarmDescription = alarmDescription + StringUtility.getObjectStringByType(getContext(), item.objectType);
        }
        if (item.value != null && !item.value.equals("")) {
            alarmDescription = alarmDescription + " " + item.value;
        }
        if (item.mAlarmType != null && !item.mAlarmType.equals("")) {
            return alarmDescription + StringUtility.getAlarmTypeStringByType(getContext(), item.mAlarmType);
        }
        return alarmDescription;
    }

    /**
     * Reads a per-device preferences file named with the SN (mode 0, private) and returns the
     * channel id stored for the zone, or -1 when none is stored.
     */
    private int getWiredZoneChannelId(String deviceSN, int zoneNo) {
        SharedPreferences preferences = getContext().getSharedPreferences("WIRED_ALARM_DEVICE_ZONE_" + deviceSN, Context.MODE_PRIVATE);
        if (preferences == null) {
            return -1;
        }
        int channelId = preferences.getInt("WIRED_ALARM_DEVICE_ZONE_IPC_CHANNELID_" + zoneNo, -1);
        return channelId;
    }

    /**
     * Decides playback visibility by belong type; false when the message or the adapter's device
     * is null.
     */
    private boolean shouldShowPlayback(PushMsgHolder message) {
        Device device;
        if (message == null || (device = this.device) == null) {
            return false;
        }
        // Belong type 0: AlarmLocal without a part name and AlarmBoxAlarm always return true.
        // Other types return true when their channel exists. When it does not, storage and battery
        // alarms give false and everything else true. Example: StorageFailure with no channel
        // gives false, but with a matching channel gives true.
        if (message.getmBelongType() == 0) {
            boolean b = !message.getmStrAlarmType().equals("StorageNotExist") && !message.getmStrAlarmType().equals("StorageLowSpace") && !message.getmStrAlarmType().equals("StorageFailure") && !message.getmStrAlarmType().equals("BatteryLowPower");
            if ((!message.getmStrAlarmType().equals("AlarmLocal") || !TextUtils.isEmpty(message.getmPartName())) && !message.getmStrAlarmType().equals("AlarmBoxAlarm")) {
                Channel channel = ChannelManager.instance().getChannelByDIDAndNum(message.getmDeviceId(), message.getmRealChannelNum());
                if (channel == null) {
                    return b;
                }
            }
            return true;
        } else if (message.getmBelongType() == 1) {
            return false;
        } else {
            // Belong types 2 and 3 look up the alarm part by the device's SN (its IP field), as
            // convert does. Playback shows when the part's linked channel maps to a device, or
            // when one of four zone-level alarm types has a wired-zone channel stored.
            if (message.getmBelongType() == 2 || message.getmBelongType() == 3) {
                Device extendDevice = DeviceManager.instance().getDeviceByUID(message.getmStrUID());
                if (extendDevice == null) {
                    return false;
                }
                AlarmPart alarmPart = AlarmPartManager.getInstance().getAlarmPart(extendDevice.getIp(), message.getmRealChannelNum());
                if (alarmPart != null && DeviceManager.instance().getDeviceByChannelID(alarmPart.getAssDeviceChannelId()) != null) {
                    return true;
                }
                if (("AreaAlarm".equals(message.getmStrAlarmType()) || "SystemTamper".equals(message.getmStrAlarmType()) || "ZoneModuleLost".equals(message.getmStrAlarmType()) || "ACLoss".equals(message.getmStrAlarmType())) && getWiredZoneChannelId(extendDevice.getIp(), message.getmZoneNo()) != -1) {
                    return true;
                }
            } else if (message.getmBelongType() == 4 && "AnatomyTempDetectToPhone".equals(message.getmStrAlarmType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads up to three face-comparison pictures: OriPath into slot 0, CandPath into slot 1 and
     * ObjPath into slot 2, each with its own task type and the shared alarm key. Any of the three
     * reload clicks reruns all three loads.
     */
    private void loadFaceComparePics(PushMsgHolder item, BaseViewHolder helper) {
        LoadImageView ivOriginalPic;
        int tempAlarmKey;
        final Map<Integer, String> paths = new ConcurrentHashMap<>();
        LoadImageView ivOriginalPic2 = (LoadImageView) helper.getView(ViewIds.iv_original_pic3);
        LoadImageView ivBasePic = (LoadImageView) helper.getView(ViewIds.iv_base_pic3);
        LoadImageView ivCapturePic2 = (LoadImageView) helper.getView(ViewIds.iv_capture_pic3);
        ivOriginalPic2.setImageURI(null);
        ivBasePic.setImageURI(null);
        ivCapturePic2.setImageURI(null);
        ivOriginalPic2.setLoading();
        ivBasePic.setLoading();
        ivCapturePic2.setLoading();
        ivOriginalPic2.setReloadClick(() -> {
            retryPicOriginal(item, helper);
        });

        ivBasePic.setReloadClick(() -> {
            retryPicBase(item, helper);
        });

        ivCapturePic2.setReloadClick(() -> {
            retryPicCapture(item, helper);
        });

        Device device = this.device;
        if (device == null) {
            return;
        }
        // A failed alarm-key lookup is only printed, and -1 is passed to every task.
        int accessDiv = -1;
        try {
            accessDiv = AlarmKeyManager.getInstance().getAlarmKey(item.mParseMsg);
            LogHelper.d("blue", "face pic alarmKey = " + accessDiv, null);
            tempAlarmKey = accessDiv;
        } catch (Exception e) {
            e.printStackTrace();
            tempAlarmKey = accessDiv;
        }
        String mStrDateTime = item.mStrDateTime;
        String capturePicPath = item.ObjPath;
        String basePicPath = item.CandPath;
        String originalPicPath = item.OriPath;

        // Each path that is empty or "null" hides its view and starts no task, so that slot never
        // fills and is left out of every preview.
        if (TextUtils.isEmpty(capturePicPath) || "null".equalsIgnoreCase(capturePicPath)) {
            ivCapturePic2.setVisibility(View.GONE);
        } else {
            ivCapturePic2.setVisibility(View.VISIBLE);
            CaptureImageLoadTask captureImageLoadTask = new CaptureImageLoadTask(this.device, tempAlarmKey, capturePicPath, mStrDateTime, (result, capturePath) -> {
                handleCaptureResult(paths, ivCapturePic2, result, capturePath);
            });
            captureImageLoadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
        }
        if (TextUtils.isEmpty(basePicPath) || "null".equalsIgnoreCase(basePicPath)) {
            ivBasePic.setVisibility(View.GONE);
        } else {
            ivBasePic.setVisibility(View.VISIBLE);
            FaceImageLoadTask faceImageLoadTask = new FaceImageLoadTask(this.device, tempAlarmKey, basePicPath, mStrDateTime, (result, basePath) -> {
                handleFaceBaseResult(paths, ivBasePic, result, basePath);
            });
            faceImageLoadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
        }
        if (TextUtils.isEmpty(originalPicPath) || "null".equalsIgnoreCase(originalPicPath)) {
            ivOriginalPic = ivOriginalPic2;
            ivOriginalPic.setVisibility(View.GONE);
        } else {
            // Both locals refer to the same view; the callback uses ivOriginalPic3.
            LoadImageView ivOriginalPic3 = ivOriginalPic2;
            ivOriginalPic = ivOriginalPic2;
            ivOriginalPic3.setVisibility(View.VISIBLE);
            BigImageLoadTask bigImageLoadTask = new BigImageLoadTask(this.device, tempAlarmKey, originalPicPath, mStrDateTime, (result, originalPath) -> {
                handleFaceOriginalResult(paths, ivOriginalPic3, result, originalPath);
            });
            bigImageLoadTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
        }
    }

    /**
     * Retrying either temperature picture reruns loadTempImages, which resets and reloads both
     * pictures.
     */
    private void retryTempOriginal(PushMsgHolder item, BaseViewHolder helper) {
        loadTempImages(item, helper);
    }

    /**
     * Same full reload as retryTempOriginal.
     */
    private void retryTempBase(PushMsgHolder item, BaseViewHolder helper) {
        loadTempImages(item, helper);
    }

    /**
     * Retrying either face picture reruns loadFacePics, which reloads both the big and the small
     * image.
     */
    private void retryFaceOriginal(PushMsgHolder item, BaseViewHolder helper) {
        loadFacePics(item, helper);
    }

    /**
     * Same full reload as retryFaceOriginal.
     */
    private void retryFaceBase(PushMsgHolder item, BaseViewHolder helper) {
        loadFacePics(item, helper);
    }

    /**
     * The preview list is the original (slot 0) if loaded, then the tapped base image, and opens
     * at the last index. Example: both loaded gives [original, base] at index 1; only base gives
     * [base] at index 0.
     */
    private void openPeopleBasePreview(final Map<Integer, String> paths, final String basePath, final View v) {
        ArrayList arrayList = new ArrayList();
        if (paths.containsKey(0)) {
            arrayList.add(paths.get(0));
        }
        arrayList.add(basePath);
        openImagePreview(arrayList.size() - 1, arrayList);
    }

    /**
     * Success stores the path in slot 1 and shows the image with a preview click. Failure hides
     * the view and then sets its reload state.
     */
    private void handlePeopleBaseResult(Map<Integer, String> paths, LoadImageView ivBasePic, int result, String bigPath) {
        if (result == 0 && bigPath != null) {
            paths.put(1, bigPath);
            if (ivBasePic != null) {
                ivBasePic.setShowImg();
                ivBasePic.setImageURI(Uri.fromFile(new File(bigPath)));
                ivBasePic.setOnClickListener(v -> {
                    openPeopleBasePreview(paths, bigPath, v);
                });
                return;
            }
            return;
        }
        ivBasePic.setVisibility(View.GONE);
        ivBasePic.setReload();
    }

    /**
     * The list is the base image (slot 1) if loaded, followed by the tapped original, and opens at
     * the last index, which is the tapped original.
     */
    private void openPeopleOriginalPreview(Map paths, String bigPath, View v) {
        ArrayList arrayList = new ArrayList();
        if (paths.containsKey(1)) {
            arrayList.add(paths.get(1));
        }
        arrayList.add(bigPath);
        openImagePreview(arrayList.size() - 1, arrayList);
    }

    /**
     * Slot 0 is filled on success even if the file is missing. The image and its click are set
     * only when the file exists; otherwise the view stays in the shown state with no image.
     * Failure keeps the view visible and sets reload.
     */
    private void handlePeopleOriginalResult(final Map<Integer, String> paths, LoadImageView ivOriginalPic, int result, String bigPath) {
        if (result == 0 && bigPath != null) {
            paths.put(0, bigPath);
            if (ivOriginalPic != null) {
                ivOriginalPic.setShowImg();
                File originalFile = new File(bigPath);
                if (originalFile.exists()) {
                    LoadImageView ivOriginalPic2 = ivOriginalPic;
                    ivOriginalPic2.setImageURI(Uri.fromFile(originalFile));
                    ivOriginalPic.setOnClickListener(v -> {
                        openPeopleOriginalPreview(paths, bigPath, v);
                    });
                    return;
                }
                return;
            }
            return;
        }
        ivOriginalPic.setVisibility(View.VISIBLE);
        ivOriginalPic.setReload();
    }


    /**
     * Retrying the original reruns loadFaceComparePics, which reloads all three pictures.
     */
    private void retryPicOriginal(PushMsgHolder item, BaseViewHolder helper) {
        loadFaceComparePics(item, helper);
    }

    /**
     * Same full three-picture reload as retryPicOriginal.
     */
    private void retryPicBase(PushMsgHolder item, BaseViewHolder helper) {
        loadFaceComparePics(item, helper);
    }

    /**
     * Same full three-picture reload as retryPicOriginal.
     */
    private void retryPicCapture(PushMsgHolder item, BaseViewHolder helper) {
        loadFaceComparePics(item, helper);
    }

    /**
     * The list is the original and base images if loaded, then the tapped capture, and opens on
     * the capture. Example: only base loaded gives [base, capture] at index 1.
     */
    private void openCapturePreview(final Map<Integer, String> paths, final String capturePath, final View v) {
        ArrayList arrayList = new ArrayList();
        if (paths.containsKey(0)) {
            arrayList.add(paths.get(0));
        }
        if (paths.containsKey(1)) {
            arrayList.add(paths.get(1));
        }
        arrayList.add(capturePath);
        openImagePreview(arrayList.size() - 1, arrayList);
    }

    /**
     * Success stores slot 2 and sets the preview click; failure sets reload without hiding the
     * view.
     */
    private void handleCaptureResult(final Map<Integer, String> paths, LoadImageView ivCapturePic, int result, String capturePath) {
        if (result == 0 && capturePath != null) {
            paths.put(2, capturePath);
            if (ivCapturePic != null) {
                ivCapturePic.setShowImg();
                ivCapturePic.setImageURI(Uri.fromFile(new File(capturePath)));
                ivCapturePic.setOnClickListener(v -> {
                    openCapturePreview(paths, capturePath, v);
                });
                return;
            }
            return;
        }
        if (ivCapturePic != null) {
            ivCapturePic.setReload();
        }
    }

    /**
     * The base image sits after the original when that has loaded, so the index is 1 then and 0
     * otherwise; it always points at the tapped base. The capture image, if loaded, follows it.
     */
    private void openFaceBasePreview(final Map<Integer, String> paths, final String basePath, final View v) {
        int targetIndex = 0;
        ArrayList arrayList = new ArrayList();
        if (paths.containsKey(0)) {
            arrayList.add(paths.get(0));
            targetIndex = 0 + 1;
        }
        arrayList.add(basePath);
        if (paths.containsKey(2)) {
            arrayList.add(paths.get(2));
        }
        openImagePreview(targetIndex, arrayList);
    }

    /**
     * Success stores slot 1; failure sets reload and keeps the view visible.
     */
    private void handleFaceBaseResult(final Map<Integer, String> paths, LoadImageView ivBasePic, int result, String basePath) {
        if (result == 0 && basePath != null) {
            paths.put(1, basePath);
            if (ivBasePic != null) {
                ivBasePic.setShowImg();
                ivBasePic.setImageURI(Uri.fromFile(new File(basePath)));
                ivBasePic.setOnClickListener(v -> {
                    openFaceBasePreview(paths, basePath, v);
                });
                return;
            }
            return;
        }
        if (ivBasePic != null) {
            ivBasePic.setReload();
        }
    }

    /**
     * The list is the tapped original, then base and capture if loaded, and opens at index 0.
     */
    private void openFaceOriginalPreview(final String originalPath, final Map<Integer, String> paths, final View v) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(originalPath);
        if (paths.containsKey(1)) {
            arrayList.add(paths.get(1));
        }
        if (paths.containsKey(2)) {
            arrayList.add(paths.get(2));
        }
        openImagePreview(0, arrayList);
    }

    /**
     * Success stores slot 0; failure sets reload without hiding the view.
     */
    private void handleFaceOriginalResult(final Map<Integer, String> paths, LoadImageView ivOriginalPic, int result, String basePath) {
        if (result == 0 && basePath != null) {
            paths.put(0, basePath);
            if (ivOriginalPic != null) {
                ivOriginalPic.setShowImg();
                ivOriginalPic.setImageURI(Uri.fromFile(new File(basePath)));
                ivOriginalPic.setOnClickListener(v -> {
                    openFaceOriginalPreview(basePath, paths, v);
                });
                return;
            }
            return;
        }
        if (ivOriginalPic != null) {
            ivOriginalPic.setReload();
        }
    }

    /**
     * Retrying either traffic picture reruns loadTrafficPics, which also re-parses the event
     * detail and rewrites the label.
     */
    private void retryTrafficOriginal(PushMsgHolder item, BaseViewHolder helper) {
        loadTrafficPics(item, helper);
    }

    /**
     * Same full reload as retryTrafficOriginal.
     */
    private void retryTrafficBase(PushMsgHolder item, BaseViewHolder helper) {
        loadTrafficPics(item, helper);
    }

    /**
     * The list is the tapped scene, then the plate image if loaded, and opens at index 0.
     */
    private void openTrafficOriginalPreview(final String originalPath, final Map<Integer, String> paths, final View v) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(originalPath);
        if (paths.containsKey(1)) {
            arrayList.add(paths.get(1));
        }
        openImagePreview(0, arrayList);
    }

    /**
     * Success stores slot 0; failure sets reload and keeps the view visible.
     */
    private void handleTrafficOriginalResult(final Map<Integer, String> paths, LoadImageView ivOriginalPic, int result, String originalPath) {
        if (result == 0 && originalPath != null) {
            paths.put(0, originalPath);
            if (ivOriginalPic != null) {
                ivOriginalPic.setShowImg();
                ivOriginalPic.setImageURI(Uri.fromFile(new File(originalPath)));
                ivOriginalPic.setOnClickListener(v -> {
                    openTrafficOriginalPreview(originalPath, paths, v);
                });
                return;
            }
            return;
        }
        if (ivOriginalPic != null) {
            ivOriginalPic.setReload();
        }
    }

    /**
     * The list is the scene if loaded, then the tapped plate, and opens at the last index, which
     * is the plate.
     */
    private void openTrafficBasePreview(final Map<Integer, String> paths, final String trafficPath, final View v) {
        ArrayList arrayList = new ArrayList();
        if (paths.containsKey(0)) {
            arrayList.add(paths.get(0));
        }
        arrayList.add(trafficPath);
        openImagePreview(arrayList.size() - 1, arrayList);
    }

    /**
     * Success stores slot 1; failure sets reload and keeps the view visible.
     */
    private void handleTrafficBaseResult(final Map<Integer, String> paths, LoadImageView ivBasePic, int result, String trafficPath) {
        if (result == 0 && trafficPath != null) {
            paths.put(1, trafficPath);
            if (ivBasePic != null) {
                ivBasePic.setShowImg();
                ivBasePic.setImageURI(Uri.fromFile(new File(trafficPath)));
                ivBasePic.setOnClickListener(v -> {
                    openTrafficBasePreview(paths, trafficPath, v);
                });
                return;
            }
            return;
        }
        if (ivBasePic != null) {
            ivBasePic.setReload();
        }
    }

    /**
     * Hands the index and path list to the listener. A rapid second tap is dropped, and nothing
     * happens when no listener is set.
     */
    private void openImagePreview(int position, ArrayList<String> paths) {
        if (!UIUtils.isFastDoubleClick() && this.pictureClickListener != null) {
            this.pictureClickListener.onImageClick(position, paths);
        }
    }

    /**
     * Edit mode and collapsed items always use the normal layout. Expanded items use the picture
     * layout for the eight listed image-bearing types and the text layout for all others, matched
     * ignoring case.
     */
    @Override
    protected int getDefItemViewType(int position) {
        if (selectMode) {
            return BaseAlarmMessageNewAdapter.TYPE_NORMAL;
        }
        PushMsgHolder pushMsgHolder = getItem(position);
        if (!pushMsgHolder.isExpand()) {
            return BaseAlarmMessageNewAdapter.TYPE_NORMAL;
        }
        if ("FaceComparision".equalsIgnoreCase(pushMsgHolder.mStrAlarmType) || "FaceComparision&FaceDetection".equalsIgnoreCase(pushMsgHolder.mStrAlarmType)
                || "FaceDetection".equalsIgnoreCase(pushMsgHolder.mStrAlarmType)
                || "CrossLineDetection".equalsIgnoreCase(pushMsgHolder.mStrAlarmType)
                || "CrossRegionDetection".equalsIgnoreCase(pushMsgHolder.mStrAlarmType)
                || "ParkingDetection".equalsIgnoreCase(pushMsgHolder.mStrAlarmType)
                || "TrafficJunction".equalsIgnoreCase(pushMsgHolder.mStrAlarmType)
                || "AnatomyTempDetectToPhone".equalsIgnoreCase(pushMsgHolder.mStrAlarmType)
                ) {
            return BaseAlarmMessageNewAdapter.TYPE_TEXT_IMAGE;
        }
        return BaseAlarmMessageNewAdapter.TYPE_TEXT;
    }

    /**
     * Each view type has to be mapped to its layout before rows are created, so this is done in
     * the constructor. TYPE_TEXT_VIDEO gets a layout here, although getDefItemViewType does not
     * return it.
     */
    public AlarmLocalMessageNewAdapter(Device device, boolean isEditMode) {
        this.device = device;
        this.selectMode = isEditMode;
        addItemType(BaseAlarmMessageNewAdapter.TYPE_NORMAL, LayoutResources.message_module_alarm_message_list_item_new_normal);
        addItemType(BaseAlarmMessageNewAdapter.TYPE_TEXT, LayoutResources.message_module_alarm_message_list_item_new_text);
        addItemType(BaseAlarmMessageNewAdapter.TYPE_TEXT_IMAGE, LayoutResources.message_module_alarm_message_list_item_new_text_image);
        addItemType(BaseAlarmMessageNewAdapter.TYPE_TEXT_VIDEO, LayoutResources.message_module_alarm_message_list_item_new_text_video);
        // Taps on the arrow, playback, speak, selection marker and face-result views go to the
        // adapter's child-click listener instead of the row click.
        addChildClickViewIds(ViewIds.iv_arrow_top, ViewIds.ll_playback_btn, ViewIds.ll_speak_btn, ViewIds.iv_selected, ViewIds.ll_face_detect_result);
    }
}
