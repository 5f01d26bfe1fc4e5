/*
 * Binds alarm messages to swipeable rows of a sticky-header list, grouping rows by local calendar
 * day and drawing each row's text, time, unread mark, upload state and thumbnail. An edit mode
 * shows checkboxes, tracks chosen message ids in a map, and can return or delete the chosen
 * messages from the list it shares with the base adapter. Row buttons for talk, mode change,
 * hang-up and more pass their clicks to an OnItemActionListener, which must be set before any
 * click. The device id used to tag and load thumbnails comes from updateDeviceId, so call it after
 * the list changes and before rows bind.
 */
package app.alarm2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import session.AppManager2;

import com.mm.android.messagemodule.ui.activity.AlarmMessageActivity;
import com.mm.android.messagemodule.ui.widget.RoundedImageDisplayer;
import com.mm.android.mobilecommon.base.adapter.CommonSwipeAdapter;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.common.ViewHolder;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.utils.DownloadFileManager;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.sticky.stickylistheaders.StickyListHeadersAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.resources.LayoutResources;

import alarm.ChannelTypeHelper;
import messagemark.AlarmMarkHelper;
import messagehelper.AlarmTypeHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 报警消息的Adapter
 *
 */
public class AlarmMessageAdapter extends CommonSwipeAdapter<UniAlarmMessageInfo> implements StickyListHeadersAdapter {

    /**
     * When true, rows show their delete checkbox and swiping is off; change it through setEditMode
     * so the selection is cleared and rows redraw.
     */
    public boolean editMode = false;
    /**
     * Set by selectAll; while true every bound row adds its id to selectedIds and shows as
     * checked. A checkbox being unchecked clears it, but nothing here sets it back to true except
     * selectAll.
     */
    private boolean allSelected = false;
    /**
     * Keys are message ids of checked rows; a key is removed on uncheck, so every value stored
     * here is true.
     */
    private HashMap<Long, Boolean> selectedIds = new HashMap<>();

    private String deviceType;

    private boolean swipeEnabled = true;
    private Context context;

    private DisplayImageOptions displayOptions;
    /**
     * The thumbnail view is tagged with the last URL and device id it was loaded for, under these
     * two keys, so a rebind can tell whether the source changed.
     */
    private final int imageUrlTagKey = ViewIds.message_module_image_url; // 存储image_url的tag key
    private final int passwordTagKey = ViewIds.message_module_password; // 存储设备配置password的tag key
    /**
     * Null until updateDeviceId runs, and null again whenever the list is empty.
     */
    private String deviceId;					 // 当前设备Id

    private OnItemActionListener actionListener; // item子 View 事件监听器
    /**
     * Field initializers run after super(), so this aliases the list the base adapter already
     * holds, and removals here change the adapter's data directly.
     */
    private List<UniAlarmMessageInfo> messageList = mList;
    /**
     * Null unless the adapter was built with an AlarmMessageActivity as its context.
     */
    private AlarmMessageActivity activity;     // Activity

    public AlarmMessageAdapter(int layoutResId, List<UniAlarmMessageInfo> data, String deviceType, Context context, OnMenuItemClickListener
            onMenuItemClickListener) {
        super(layoutResId, data, context, onMenuItemClickListener);
        this.deviceType = deviceType;
        // context has to be assigned before buildDisplayOptions, which decodes its placeholder
        // bitmaps through context.getResources().
        this.context = context;
        this.displayOptions = buildDisplayOptions();
        if (context instanceof AlarmMessageActivity) {
            activity = (AlarmMessageActivity)context;
        }
    }

    /**
     * 从路劲截取出文件名
     */
    private String getFileName(String url) {
        // The query string is cut off first, so a slash inside it cannot be taken as the path
        // separator; for "a/b/pic.jpg?x=1" the result is "pic.jpg". A URL with no slash comes back
        // whole, since lastIndexOf gives -1 and the substring starts at 0.
        int index = url.indexOf("?");
        if (index != -1) {
            url = url.substring(0, index);
        }

        String fileName = url.substring(url.lastIndexOf('/') + 1);
        return fileName;
    }

    private String getStickyHeaderText(int position) {
        UniAlarmMessageInfo alarmMessageInfo = getItem(position);
        if (alarmMessageInfo == null) {
            return "";
        }
        // Message time is kept in seconds, so it is scaled to milliseconds for the header text.
        return TimeUtils.getStickyHeader(this.context, alarmMessageInfo.getTime()*1000L);
    }

    private DisplayImageOptions buildDisplayOptions() {
        // Images that are loading or fail to load show the lock background, and an empty URI shows
        // the fail background. Both placeholders, like loaded images, are drawn with 8dp rounded
        // corners.
        Bitmap emptyMsgBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableRes2.cloudstorage_body_lock_bg);
        RoundedImageDisplayer.RoundedBitmapProcessor processor = new RoundedImageDisplayer.RoundedBitmapProcessor(emptyMsgBitmap, UIUtils.dip2px(context, 8), 15);

        Bitmap eventBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableRes2.cloudstorage_body_fail_bg);
        RoundedImageDisplayer.RoundedBitmapProcessor eventProcessor = new RoundedImageDisplayer.RoundedBitmapProcessor(eventBitmap, UIUtils.dip2px(context, 8), 15);

        return new DisplayImageOptions.Builder()
                .showImageOnLoading(processor)
                .showImageForEmptyUri(eventProcessor)
                .showImageOnFail(processor)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedImageDisplayer(UIUtils.dip2px(context, 8), 15))
                .build();
    }

    private String resolveDeviceId(String deviceId) {
        // The provider's converted id is preferred; if it returns null or an empty string, the
        // given id is used unchanged.
        String tempDeviceId = AppManager2.getDeviceProvider().getMappedDeviceId(deviceId);
        if (!TextUtils.isEmpty(tempDeviceId)) {
            deviceId = tempDeviceId;
        }
        return deviceId;
    }

    /**
     * 判断图片地址是否更新
     */
    private boolean isImageUrlChanged(ImageView imageView, String imageUrl) {
        // True when the view was never tagged or was last loaded from a different URL; imageUrl
        // must not be null.
        return (imageView.getTag(imageUrlTagKey) == null || !imageUrl.equals(imageView.getTag(imageUrlTagKey)));
    }

    /**
     * 设备密码是否变化
     *
     * @param devicePassword 设备密码
     */
    private boolean isPasswordTagChanged(ImageView imageView, String devicePassword) {
        // Same test as for the URL, applied to the device id stored under passwordTagKey.
        return (imageView.getTag(passwordTagKey) == null || !devicePassword.equals(imageView.getTag(passwordTagKey)));
    }

    /**
     * item收听事件处理
     *
     */
    private void onListenClick(int position, UniAlarmMessageInfo alarmMessageInfo, View itemView) {
        // Each click handler passes the id of the view that was clicked as the action code, so the
        // listener can tell listen, change mode, hang up and more apart.
        actionListener.onItemAction(ViewIds.ll_listen, position, alarmMessageInfo);
    }

    /**
     * item切换模式事件处理
     *
     */
    private void onChangeModeClick(int position, UniAlarmMessageInfo alarmMessageInfo, View itemView) {
        actionListener.onItemAction(ViewIds.ll_change_mode, position, alarmMessageInfo);
    }

    /**
     * item挂断事件处理
     */
    private void onHangUpClick(int position, UniAlarmMessageInfo alarmMessageInfo, View itemView) {
        actionListener.onItemAction(ViewIds.ll_hang_up, position, alarmMessageInfo);

    }

    /**
     * item编辑事件处理
     */
    private void onMoreClick(int position, UniAlarmMessageInfo alarmMessageInfo, View itemView) {
        actionListener.onItemAction(ViewIds.iv_more, position, alarmMessageInfo);
    }

    /**
     * 设置是否可以滑动
     */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same id share one sticky header. The id is the local-midnight instant of
        // the message day, so messages at 08:15 and 23:40 on one day map to the same header. A
        // missing item falls back to 0.
        UniAlarmMessageInfo alarmMessageInfo = getItem(position);
		if (null == alarmMessageInfo) {
			return 0;
		}
        Calendar cal = Calendar.getInstance();
        // The seconds value is scaled to milliseconds, and then hours, minutes, seconds and
        // milliseconds are zeroed in the default time zone.
        cal.setTimeInMillis(alarmMessageInfo.getTime() * 1000L);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // Header views are recycled through a holder kept in the view tag, so findViewById runs
        // only when a view is first inflated.
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(context).
                    inflate(LayoutResources.message_module_list_header_item, null);
            holder.headerText = (TextView) convertView.findViewById(ViewIds.text);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        holder.headerText.setText(getStickyHeaderText(position));
        return convertView;
    }

    @Override
    public boolean getSwipeLayoutEnable(int position) {
        // Swiping is off while editing, or after setSwipeEnabled(false), for every position.
        return !editMode && swipeEnabled;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return ViewIds.swipe;
    }

    /**
     * 设置选择模式
     */
    public void setEditMode(boolean edit) {
        // Setting the mode it already has does nothing and does not trigger a redraw.
        if ((edit && editMode) || (!edit && !editMode)) {
            return;
        }

        if (edit) {
            editMode = true;
        } else {
            editMode = false;
            // Leaving edit mode drops the whole selection, so checkboxes start cleared the next
            // time edit mode is entered.
            selectedIds.clear();
            allSelected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, UniAlarmMessageInfo item1, int position, ViewGroup parent) {
        // The row is drawn from getItem(position) rather than the item1 argument.
        final UniAlarmMessageInfo item = this.getItem(position);
        String alarmType = item.getAlarmMessageType();

        final TextView message = holder.findViewById(ViewIds.message_tv);
        final TextView time = holder.findViewById(ViewIds.time_tv);
        final CheckBox deleteCheckBox = holder.findViewById(ViewIds.delete_checkbox);
        final ImageView icon = holder.findViewById(ViewIds.icon_view);
        final ImageView mark = holder.findViewById(ViewIds.mark_img);
        final ImageView arrow = holder.findViewById(ViewIds.arrow_img);
        final TextView msgDetail = holder.findViewById(ViewIds.msg_detail);
        final TextView callDuration = holder.findViewById(ViewIds.call_duration);
        final ImageView uploadStatueIv = holder.findViewById(ViewIds.upload_status_iv);
        final ImageView ivMore = holder.findViewById((ViewIds.iv_more));

        //初始化可视对讲调取控件
        LinearLayout llListen = holder.findViewById((ViewIds.ll_listen));
        LinearLayout llChangeMode = holder.findViewById((ViewIds.ll_change_mode));
        LinearLayout llHangUp = holder.findViewById((ViewIds.ll_hang_up));
        // The three talk controls are only made visible here, when the message has both talk info
        // and talk-back info.
        if (null != item.getTalkInfo() && null != item.getArcTalkBackInfo()) {
            llListen.setVisibility(View.VISIBLE);
            llChangeMode.setVisibility(View.VISIBLE);
            llHangUp.setVisibility(View.VISIBLE);
        } else {
            llListen.setVisibility(View.GONE);
            llChangeMode.setVisibility(View.GONE);
            llHangUp.setVisibility(View.GONE);
        }

        // 为可视对讲的3个按键设置监听器
        llListen.setOnClickListener((View itemView) -> {onListenClick(position, item, itemView);} );

        llChangeMode.setOnClickListener((View itemView) -> {onChangeModeClick(position, item, itemView);} );

        llHangUp.setOnClickListener((View itemView) -> {onHangUpClick(position, item, itemView);} );


        arrow.setVisibility(View.INVISIBLE);
        icon.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The upload badge needs both a status code and a source image array. Codes 00, 01 and 02
        // choose the pending, success and fail backgrounds, and any other code leaves the badge
        // visible with the background it already had.
        if (TextUtils.isEmpty(item.getSnapUploadStatus()) || TextUtils.isEmpty(item.getSrcImageArray())) {
            uploadStatueIv.setVisibility(View.GONE);
        } else {
            uploadStatueIv.setVisibility(View.VISIBLE);
            if (item.getSnapUploadStatus().equalsIgnoreCase("00")) {// 待上传
                uploadStatueIv.setBackgroundResource(DrawableRes2.cloudstorage_body_upload_ing);
            } else if (item.getSnapUploadStatus().equalsIgnoreCase("01")) {// 上传成功
                uploadStatueIv.setBackgroundResource(DrawableRes2.cloudstorage_body_upload_success);
            } else if (item.getSnapUploadStatus().equalsIgnoreCase("02")) {// 上传失败
                uploadStatueIv.setBackgroundResource(DrawableRes2.cloudstorage_body_upload_fail);
            }
        }

        // The listener is replaced before the checked state is restored below, because setChecked
        // fires it. A recycled checkbox must therefore stop pointing at its old item first, or
        // restoring this row's state would change the old item's entry in selectedIds.
        deleteCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedIds.put(item.getId(), isChecked);
                    holder.getView().setBackgroundResource(DrawableRes2.message_module_message_list_item_select_bg);
                } else {
                    selectedIds.remove(item.getId());
                    holder.getView().setBackgroundResource(DrawableRes2.message_module_list_bg);
                }

                // One unchecked row drops the select-all flag; checking every row by hand does not
                // raise it again.
                if (selectedIds.size() < getCount()) {
                    allSelected = false;
                }
            }
        });

        // With select-all on, the id is added even for rows reached after selectAll ran, such as
        // messages loaded later.
        if (allSelected) {
            selectedIds.put(item.getId(), true);
            deleteCheckBox.setChecked(true);
            holder.getView().setBackgroundResource(DrawableRes2.message_module_message_list_item_select_bg);
        } else {
            if (selectedIds == null || !selectedIds.containsKey(item.getId())) {
                deleteCheckBox.setChecked(false);
                holder.getView().setBackgroundResource(DrawableRes2.message_module_list_bg);
            } else {
                deleteCheckBox.setChecked(selectedIds.get(item.getId()));
                holder.getView().setBackgroundResource(DrawableRes2.message_module_message_list_item_select_bg);
            }
        }

        time.setText(TimeUtils.long2String(item.getTime(), "HH:mm:ss"));

        // For app type 1 the raw message type is turned into the type names that
        // StringUtility.getAlarmStringByType reads. For example, videoMotion and mobileDetect both
        // become VideoMotion, and the three call types become DoorbellCall. An unmatched type is
        // passed through unchanged. Other app types get their type from AlarmTypeHelper.
        if (AppManager2.getAppProvider().getAppType() == 1) {
            if (UniAlarmMessageType.videoMotion.name().equalsIgnoreCase(alarmType)
                    || UniAlarmMessageType.mobileDetect.name().equalsIgnoreCase(alarmType)) {
                alarmType = "VideoMotion";
            } else if (UniAlarmMessageType.human.name().equalsIgnoreCase(alarmType)) {
                alarmType = "HumanDetection";
            } else if (UniAlarmMessageType.callBellEvent.name().equalsIgnoreCase(alarmType)
                    || UniAlarmMessageType.callEvent.name().equalsIgnoreCase(alarmType)
                    || UniAlarmMessageType.callNoAnswered.name().equalsIgnoreCase(alarmType)) {
                alarmType = "DoorbellCall";
            } else if (UniAlarmMessageType.electricity.name().equalsIgnoreCase(alarmType)) {
                alarmType = "LowBattery";
            } else if (UniAlarmMessageType.magnetomerAlarm.name().equalsIgnoreCase(item.getAlarmMessageType())) {
                alarmType = "IntrusionAlarm";
            } else if (UniAlarmMessageType.videoBlind.name().equalsIgnoreCase(item.getAlarmMessageType())) {
                //遮挡报警事件
                alarmType = "VideoBlind";
            } else if (UniAlarmMessageType.alarmPIR.name().equalsIgnoreCase(item.getAlarmMessageType())) {
                //红外侦测报警事件
                alarmType = "AlarmPIR";
            }
        } else {
            alarmType = AlarmTypeHelper.getAlarmType(context, item);
        }

        // For cloud device type 11, the text is built from a notification bean holding names,
        // type, area, description and channel fields, and the more button is shown. All other
        // messages use the type-based string with the more button hidden.
        if (item.getCloudDeviceType() == 11) {
            AppNotificationBean bean = new AppNotificationBean();
            bean.setMsgDeviceName(item.getName());
            bean.setMsgType(item.getAlarmMessageType());
            bean.setMsgNickName(item.getNickName());
            bean.setMsgSensorName(item.getSensorName());
            bean.setMsgAreaName(item.getAreaName());
            bean.setMsgDesc(item.getDesc());
            bean.setMsgChannelId(item.getChildId());
            bean.setAlarmType(item.getMsgAlarmType());
            bean.setExChannel(item.getExChannel());
            message.setText(StringUtility.arcMsgStr(context, bean, false));
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setOnClickListener((View itemView) -> {onMoreClick(position, item, itemView);} );
            msgDetail.setVisibility(View.GONE);
        } else {
            message.setText(StringUtility.getAlarmStringByType(context, alarmType, item.getDesc())); //消息列表内容
            msgDetail.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        }

        // Talk log rows override the text set above. A Received end state shows the first talk
        // string plus the call length from getTalkTime; any other state shows the second string
        // with no duration.
        if ("transfer_VideoTalkLog".equalsIgnoreCase(alarmType)) {
            if ("Received".equalsIgnoreCase(item.getEndState())) {
                message.setText(StringResourceIds.talk_end_state1);
                callDuration.setVisibility(View.VISIBLE);
                callDuration.setText(TimeUtils.changeTimeToStr(context, Integer.valueOf(item.getTalkTime())));
            } else {
                message.setText(StringResourceIds.talk_end_state2);
                callDuration.setVisibility(View.GONE);
            }
        } else {
            callDuration.setVisibility(View.GONE);
        }

        String imgUrl = item.getThumbUrl();
        LogHelper.d("blue", "time = " + TimeUtils.long2String(item.getTime(), "HH:mm:ss") + ",url = " + imgUrl, null);
        if (!TextUtils.isEmpty(imgUrl)) {
            // 新图片地址|密码变化
            if (isImageUrlChanged(icon, imgUrl) || isPasswordTagChanged(icon, deviceId)) {
                icon.setTag(imageUrlTagKey, imgUrl);
                icon.setTag(passwordTagKey, deviceId);
                ImageLoader.getInstance().displayImage(imgUrl, icon, displayOptions, AppManager2.getImageProvider().createImageLoadingListener(deviceId, item.getDeviceId()));
            } else {
                ImageLoader.getInstance().displayImage(imgUrl, icon, displayOptions, AppManager2.getImageProvider().createImageLoadingListener(deviceId, item.getDeviceId()));
            }
        } else {
            // With no URL, the empty URI makes the loader show the empty-URI placeholder, so a
            // recycled view does not keep another row's picture.
            ImageLoader.getInstance().displayImage("", icon, displayOptions);
        }

        // Type 11 messages always end with the fixed alarm icon, set after the load request.
        if (item.getCloudDeviceType() == 11) {
            ImageLoader.getInstance().cancelDisplayTask(icon);
            icon.setImageResource(DrawableRes2.message_list_alarmmessage_n);
        }

        if (editMode) {
            deleteCheckBox.setVisibility(View.VISIBLE);
        } else {
            deleteCheckBox.setVisibility(View.GONE);

            // 以下查询结果未被使用，箭头保持隐藏
            item.hasLinkage();
            if (ChannelTypeHelper.getChildType(deviceType) != UniChannelLatestMessageInfo.ChildType.Ap) {
                ChannelTypeHelper.getChildType(deviceType);
            }

            if (ChannelTypeHelper.getChildType(deviceType) == UniChannelLatestMessageInfo.ChildType.Channel) {
                AlarmMarkHelper.isMarkedType(item.getAlarmMessageType());
            }
        }

        // The unread mark is hidden only for the Readed state; any other read state shows it.
        if (item.getReadType() == UniMessageInfo.ReadType.Readed) {
            mark.setVisibility(View.GONE);
        } else {
            mark.setVisibility(View.VISIBLE);
        }

        //云存储文件
        String smallUrl = item.getSrcImageArray();
        // The source image array is read as a JSON array, and only its first entry is used. Its
        // file name, without any query string, is looked up under the video-first directory for
        // type 01 or the thumbnail directory for type 02. When that file exists locally, its
        // decoded bitmap replaces whatever the loader put in the icon.
        if (!TextUtils.isEmpty(smallUrl) && item.getFileAddrExtensionType().equalsIgnoreCase("01")) {// 云存储小视频
            try {
                JSONArray array = new JSONArray(item.getSrcImageArray());
                if (array.length() != 0) {
                    String fileName = getFileName(array.getString(0));
                    String videoPath = SDCardUtil.getVideoFirstPath();
                    File file = DownloadFileManager.getInstance().fileExists(videoPath, fileName);
                    if (file != null) {
                        Bitmap videoThumb = BitmapFactory.decodeFile(file.getAbsolutePath());
                        icon.setImageBitmap(videoThumb);
                    }
                }
            } catch (JSONException e) {
                // A malformed array is only logged, and the icon keeps the image set earlier in
                // this method.
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(smallUrl) && item.getFileAddrExtensionType().equalsIgnoreCase("02")) {// 云存储图片
            try {
                JSONArray array = new JSONArray(item.getSrcImageArray());
                if (array.length() != 0) {
                    String fileName = getFileName(array.getString(0));
                    String imagePath = SDCardUtil.getThumbPath();
                    File file = DownloadFileManager.getInstance().fileExists(imagePath, fileName);
                    if (file != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        icon.setImageBitmap(bitmap);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the header's text view in the view tag so recycled headers skip the lookup.
     */
    static class HeaderViewHolder {
        TextView headerText;
    }


    public ArrayList<UniAlarmMessageInfo> getSelectedMessages() {
        ArrayList<UniAlarmMessageInfo> selectedMessages = new ArrayList<UniAlarmMessageInfo>();
        // Each selected id is matched against the current list with a linear scan. Results follow
        // the map's iteration order, not list order, and ids no longer in the list are skipped.
        for (Iterator iter = selectedIds.keySet().iterator(); iter.hasNext(); ) {
            long id = (Long) iter.next();
            for (UniAlarmMessageInfo message : messageList) {
                if (message.getId() == id) {
                    selectedMessages.add(message);
                    break;
                }
            }
        }
        return selectedMessages;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * 删除选中的消息
     */
    public void deleteSelected() {
        ArrayList<UniAlarmMessageInfo> alarmMessageInfos = getSelectedMessages();
        // Rows are removed from the list shared with the base adapter. The deleted ids stay in
        // selectedIds, but getSelectedMessages no longer returns them because they are gone from
        // the list.
        messageList.removeAll(alarmMessageInfos);
        this.notifyDataSetChanged();
    }

    /**
     * 选中或者取消选中所有的消息
     */
    public void selectAll(boolean selectOrUnselect) {
        if (selectOrUnselect) {
            // Every current message id is added, and later-bound rows are also caught through the
            // allSelected flag in convert.
            for (UniAlarmMessageInfo message : messageList) {
                selectedIds.put(message.getId(), true);
            }
        } else {
            selectedIds.clear();
        }
        allSelected = selectOrUnselect;
        notifyDataSetChanged();
    }

    /**
     * 接口回调 item子 View 事件监听器的赋值
     */
    public void setActionListener(OnItemActionListener actionListener) {
        // Must be set before any row button is clicked, since the click handlers call it without a
        // null check.
        this.actionListener = actionListener;
    }

    /**
     * 更新设备id.
     */
    public void updateDeviceId() {
        if (messageList == null || messageList.size() == 0) {
            deviceId = null;
        } else {
            // The first message's device id is used for the whole list, mapped through
            // resolveDeviceId when the provider gives a converted id.
            deviceId = messageList.get(0).getDeviceId();
            deviceId = resolveDeviceId(deviceId);
        }
    }

    /**
     * Receives the clicked control's view id as resId, together with the row position at bind time
     * and the message that row showed.
     */
    public interface OnItemActionListener {
        void onItemAction(int resId, int position, UniAlarmMessageInfo alarmMessageInfo);
    }
}
