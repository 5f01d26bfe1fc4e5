/*
 * Backs a general-settings screen. Local toggles (auto playback, memory playback,
 * picture-in-picture) are stored in SettingsStore. A server-side push subscription and its daily
 * receive window are edited here, and the screen also shows the chosen country and default
 * preview, tracks the overlay permission behind the phone-call item, and measures and clears
 * several on-disk caches. onCreate builds the views and, for eligible accounts, asks the push
 * provider for the current subscription. onResume re-reads the preview type, overlay permission
 * and cache size each time the screen returns. Push callbacks update the shared timeSection and
 * subscribeState fields. Background work reports back through MessageHandler or runOnUiThread, and
 * every registered view is dispatched by id in onClick.
 */
package com.mm.android.phone.kotlin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.ralbera.ConfigPrefs;
import common.TipHelper;

import com.mm.android.base.personcenter.UniDefaultPreviewActivity;
import com.mm.android.base.views.SplashCountrySelectActivity;
import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.base.BaseFragmentActivity;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.ext.ThirdLoginExtKt;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.ToastUtil;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.PeriodSelectDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;

import settings.SettingsStore;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import res.XmlRes;
import app.layoutids.ArrayResources;
import com.ralrevel.add_device.StringResourceIds;
import app.res5.LayoutIds;

/**
 * Registers itself as the click listener for most views, so adding a clickable view means both
 * calling setOnClickListener(this) and adding an id branch to onClick.
 */
public class UniGeneralSettingActivity extends BaseFragmentActivity implements View.OnClickListener {

    private static final String TAG = "UniGeneralSettingActivity";
    private View pictureInPictureSwitchSplit;
    private TableRow pictureInPictureTipTr;
    private PeriodSelectDialog periodSelectDialog;
    /**
     * Receive window as "HH:mm-HH:mm", such as "08:05-22:30"; null until the server reports one or
     * the user picks one, and onClick parses it by fixed character offsets.
     */
    private String timeSection;
    /**
     * Last subscription status confirmed by the server; written only in successful push callbacks.
     */
    private boolean subscribeState;
    private ImageView autoPlaybackSwitch;
    private ImageView memoryPlaybackSwitch;
    private TextView selectCountryNameTv;
    private LinearLayout countrySelectChange;
    private TextView defaultPreviewText;
    private ImageView remindSwitch;
    private LinearLayout disturbMessageRemindLayout;
    private LinearLayout disturbMessageRemindContainer;
    private TextView timeSectionValue;
    private TextView timeSectionTip;
    private ImageView pictureInPictureSwitch;
    private TextView disturbMessageRemindTip;
    private CommonItemView phoneCallItemView;
    private CommonItemView alarmSoundItemView;

    private TableRow pictureInPictureTr;

    /**
     * Cache total in megabytes, written on a pool thread by refreshCacheSize and read on the UI
     * thread to format the label.
     */
    private Double totalSize;
    private ProgressBar clearCachePb;
    private TextView cacheText;



    /**
     * Pads to two digits (7 becomes "07"), which keeps the window string at the fixed layout the
     * offset parsing in onClick expects.
     */
    private final String timeFormat = "%02d";
    /**
     * Uses the no-argument Handler constructor while the activity is being constructed, so it
     * binds to that thread's looper and delivers loadCountryInBackground's result there.
     */
    private MessageHandler messageHandler = new MessageHandler(UniGeneralSettingActivity.this);

    /**
     * Reacts only to the action "logout_by_auth_error", showing the token-invalid tip over this
     * screen; any other action is ignored.
     */
    private final BroadcastReceiver authErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("logout_by_auth_error".equals(intent.getAction())) {
                AppCompatActivity activity = UniGeneralSettingActivity.this;
                TipHelper.show(activity, activity.getResources().getString(StringResourceIds.user_login_token_invalid), 0, "normal", false);
            }
        }
    };


    /**
     * Joins the four picked values into the window string, e.g. 22:00 to 6:30 gives "22:00-06:30",
     * then sends it to the server before closing the dialog.
     */
    private PeriodSelectDialog.PeriodSelectListener messagePushPeriodSelectListener = new PeriodSelectDialog.PeriodSelectListener() {
        @Override
        public void onPeriodConfirm(int startHour, int startMinute, int endHour, int endMinute, BaseDialogFragment dialog) {
            String time = String.format(timeFormat, startHour) + ":"
                    + String.format(timeFormat, startMinute) + "-"
                    + String.format(timeFormat, endHour) + ":"
                    + String.format(timeFormat, endMinute);
            LogUtil.d(TAG, "onPeriodConfirm time；" + time);
            // The timeSection field is not changed here; saveReceiveTime updates it only after the
            // server accepts the value.
            saveReceiveTime(time);
            dialog.dismiss();
        }
    };

    /**
     * Seeds the dialog with the current window through the BEGIN_/END_ argument keys and keeps the
     * instance in periodSelectDialog.
     */
    private void showPeriodSelectDialog(
            int startHour, int startMinute,
            int endHour, int endMinute, PeriodSelectDialog.PeriodSelectListener periodSelectListener) {
        periodSelectDialog = new PeriodSelectDialog();
        periodSelectDialog.setPeriodSelectListener(periodSelectListener);
        Bundle bundle = new Bundle();
        bundle.putInt("BEGIN_HOUR", startHour);
        bundle.putInt("BEGIN_MINUTE", startMinute);
        bundle.putInt("END_HOUR", endHour);
        bundle.putInt("END_MINUTE", endMinute);
        periodSelectDialog.setArguments(bundle);
        periodSelectDialog.show(getSupportFragmentManager(), "MessagePushTimeSelectDialog");
    }


    /**
     * Sends subscription state 1 together with the new window; on success the field, the label and
     * the per-user preference are all updated, otherwise the error code is turned into a toast and
     * nothing local changes.
     */
    @SuppressLint("HandlerLeak")
    private void saveReceiveTime(final String timeSection) {
        showProgressDialog(LayoutIds.common_progressdialog_layout);
        session.AppManager2.getPushProvider().setSubscribeState(1, timeSection, new LCBusinessHandler(getApplicationContext()) {
            @Override
            public void handleBusiness(Message msg) {
                // Skips all view work once the activity is finishing, because the reply may arrive
                // after the user has left.
                if (isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                if (msg.what == 1 && msg.arg1 == 0) {
                    // The parameter shadows the field, so the qualified assignment is what
                    // actually stores the accepted window.
                    UniGeneralSettingActivity.this.timeSection = timeSection;
                    showTimeSection(UniGeneralSettingActivity.this.timeSection);
                    savePushTimeLocal();
                } else {
                    String errorTip = UniBusinessErrorTip.getErrorTip(msg.arg1, UniGeneralSettingActivity.this);
                    toast(errorTip);
                }
            }
        });
    }


    /**
     * Stores the window under a per-account key, e.g. user id 42 gives "msg_push_time42", so
     * different accounts keep separate values.
     */
    private void savePushTimeLocal() {
        long user_id1 = session.AppManager2.getAccountProvider().getUserId();
        PreferencesHelper.getInstance(mContext).set("msg_push_time" + user_id1, timeSection);
    }


    private void finishActivity() {
        finish();
    }

    /**
     * Each switch's selected state is initialised from SettingsStore, so the visual state always
     * equals the persisted flag until a click flips both together.
     */
    private void initSwitches() {


        autoPlaybackSwitch = findViewById(ViewIds.auto_playback);
        memoryPlaybackSwitch = findViewById(ViewIds.memory_playback);
        autoPlaybackSwitch.setSelected(SettingsStore.getInstance(this).isAutoPlayback());
        memoryPlaybackSwitch.setSelected(SettingsStore.getInstance(this).isMemoryPlayback());
        autoPlaybackSwitch.setOnClickListener(this);
        memoryPlaybackSwitch.setOnClickListener(this);

        findViewById(ViewIds.default_preview_layout).setOnClickListener(this);

        remindSwitch = findViewById(ViewIds.remind_switch);
        remindSwitch.setOnClickListener(this);

        findViewById(ViewIds.time_section_layout).setOnClickListener(this);

        pictureInPictureSwitch = findViewById(ViewIds.picture_in_picture_switch);
        pictureInPictureSwitch.setOnClickListener(this);
        pictureInPictureSwitch.setSelected(SettingsStore.getInstance(this).isPictureInPicture());


        pictureInPictureTipTr = findViewById(ViewIds.picture_in_picture_tip_tr);
        pictureInPictureSwitchSplit = findViewById(ViewIds.picture_in_picture_switch_splite);
        pictureInPictureTr = findViewById(ViewIds.picture_in_picture_tr);

        doNothing();

        countrySelectChange = findViewById(ViewIds.country_select_change);
        countrySelectChange.setOnClickListener(this);

        findViewById(ViewIds.dark_theme_layout).setOnClickListener(this);
    }

    private void initTitle() {
        ImageView titleLeftImage = findViewById(ViewIds.title_left_image);
        titleLeftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        titleLeftImage.setOnClickListener(this);
        TextView tx = findViewById(ViewIds.title_center);
        tx.setText(StringResourceIds.settings_notification_set);
    }

    private void doNothing() {
    }

    /**
     * Maps the provider's preview type to a label: 0 video preview, 3 door menu, 8 door access, 4
     * alarm menu, -1 home index; any other value leaves the previous text. Runs from onResume, so
     * a choice made in UniDefaultPreviewActivity shows on return.
     */
    private void initData() {
        int b = session.AddDeviceMenuItem.getInstance().getDefaultPreviewMode();
        switch (b) {
            case 0:
                defaultPreviewText.setText(getResources().getString(StringResourceIds.videoPreview));
                break;
            case 3:
                defaultPreviewText.setText(getResources().getString(StringResourceIds.home_menu_door));
                break;
            case 8:
                defaultPreviewText.setText(getResources().getString(StringResourceIds.device_type_door_access));
                break;
            case 4:
                defaultPreviewText.setText(getResources().getString(StringResourceIds.home_menu_alarm));
                break;
            case -1:
                defaultPreviewText.setText(getResources().getString(StringResourceIds.bottom_bar_index));
                break;
        }
        checkFloatPermission();
    }

    /**
     * Runs from onCreate, before the first onResume, so fields such as defaultPreviewText and
     * phoneCallItemView are assigned before initData reads them.
     */
    private void initView() {
        initTitle();
        initSwitches();
        disturbMessageRemindLayout = (LinearLayout) findViewById(ViewIds.disturb_message_remind_layout);
        disturbMessageRemindContainer = (LinearLayout) findViewById(ViewIds.disturb_message_remind_contianer);
        defaultPreviewText = findViewById(ViewIds.default_preview_text);
        timeSectionValue = (TextView) findViewById(ViewIds.time_section_value);
        disturbMessageRemindTip = (TextView) findViewById(ViewIds.disturb_message_remind_tip);
        timeSectionTip = (TextView) findViewById(ViewIds.time_section_tip);
        selectCountryNameTv = (TextView) (findViewById(ViewIds.select_country_name_tv));
        // Started only after selectCountryNameTv is assigned, because MessageHandler writes the
        // result into that view.
        loadCountryAsync();
        String tipHeader = getResources().getString(StringResourceIds.time_section_tip);
        String tipEnd = getResources().getString(StringResourceIds.time_section_tip_end);
        // Colours only the trailing part: with a 10-character header and 5-character end, the span
        // covers characters 10 to 15.
        SpannableString spannableString = new SpannableString(tipHeader + tipEnd);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(ColorRes.color_common_btn_delete_bg_h));
        spannableString.setSpan(colorSpan, tipHeader.length(), (tipHeader + tipEnd).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        timeSectionTip.setText(spannableString);

        alarmSoundItemView = findViewById(ViewIds.alarm_sound_item_view);
        alarmSoundItemView.setOnClickListener(this);

        phoneCallItemView = findViewById(ViewIds.phone_call_item_view);
        // The item reports its current checked state: when off, SYSTEM_ALERT_WINDOW is requested
        // with a result handler chosen by the rationale state at that moment; when on, control
        // passes to requestFloatPermission.
        phoneCallItemView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            // Used when a rationale was due before the request; a grant turns the switch on, and a
            // denial shows the overlay guide only if the rationale is still due afterwards.
            private Unit handleFloatResultRationale(Boolean granted) {
                if (granted) {
                    phoneCallItemView.showSwitch(true, true);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(UniGeneralSettingActivity.this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    PermissionExtKt.showFloatGuide(UniGeneralSettingActivity.this);
                }
                return null;
            }

            // Used when no rationale was due before the request; a grant turns the switch on, and
            // a denial opens the guide only when no rationale is due afterwards.
            private Unit handleFloatResult(Boolean granted) {
                if (granted) {
                    phoneCallItemView.showSwitch(true, true);
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(UniGeneralSettingActivity.this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    PermissionExtKt.showFloatGuide(UniGeneralSettingActivity.this);
                }
                // Returns Unit-typed null so the method reference fits the Kotlin function
                // parameter.
                return null;
            }

            @Override
            public void onSwitchClick(boolean checked) {
                if (!checked) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(UniGeneralSettingActivity.this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                        PermissionExtKt.requestSinglePermission(UniGeneralSettingActivity.this, Manifest.permission.SYSTEM_ALERT_WINDOW, this::handleFloatResultRationale);
                    } else {
                        PermissionExtKt.requestSinglePermission(UniGeneralSettingActivity.this, Manifest.permission.SYSTEM_ALERT_WINDOW, this::handleFloatResult);
                    }
                } else {
                    PermissionExtKt.requestFloatPermission(UniGeneralSettingActivity.this);
                }
            }

        });
        // Without a login account both account-bound items are hidden.
        if (TextUtils.isEmpty(session.AppManager2.getAccountProvider().getLoginAccount())) {
            phoneCallItemView.setVisibility(View.GONE);
            alarmSoundItemView.setVisibility(View.GONE);
        } else {
            phoneCallItemView.setVisibility(View.VISIBLE);
            alarmSoundItemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans the countries XML for the first item element whose text equals tag and resolves its
     * display name. It returns "" when nothing matches, the parser is null, or any exception is
     * thrown. It is called from a pool thread.
     */
    private String getCountryName(String tag) {
        String name = "";
        XmlResourceParser parser = mContext.getResources().getXml(XmlRes.countries);
        try {
            if (parser != null) {
                while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                    if ((parser.getEventType() == XmlPullParser.START_TAG) && "item".equals(parser.getName())) {
                        String key = parser.getAttributeValue(null, "name");
                        // nextText moves the parser to the item's end tag, so the parser.next()
                        // below steps past it rather than re-reading the text.
                        String text = parser.nextText();
                        if (tag.equals(text)) {
                            name = resolveCountryName(key, text);
                            break;
                        }
                    }
                    parser.next();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return name;
    }

    /**
     * A "title" entry (case-insensitive) returns its raw name attribute. Otherwise the name is
     * looked up as a string resource; getIdentifier returns 0 when it does not exist, getString
     * then throws, and getCountryName's catch turns that into "".
     */
    private String resolveCountryName(String key, String text) {
        if ("title".equalsIgnoreCase(text)) {
            return key;
        }
        int resId = mContext.getResources().getIdentifier(key, "string", mContext.getPackageName());
        String name = mContext.getString(resId);
        return name;
    }

    /**
     * Fetches the subscription from the server; on success it may fill the window and always sets
     * the switch from the returned status.
     */
    @SuppressLint("HandlerLeak")
    private void querySubscribeState() {
        showProgressDialog(LayoutIds.common_progressdialog_layout);
        LogUtil.d(TAG, "getSubscribeState start");
        session.AppManager2.getPushProvider().getSubscribeState(new LCBusinessHandler(getApplicationContext()) {
            @Override
            public void handleBusiness(Message msg) {
                if (isFinishing()) {
                    return;
                }
                LogUtil.d(TAG, "getSubscribeState handleBusiness is enter");
                dismissProgressDialog();
                if (msg.what == 1 && msg.arg1 == 0) {
                    boolean state;
                    UniPushConfigInfo uniPushConfigInfo = (UniPushConfigInfo) msg.obj;
                    // Only the first receive time in the list is used; a missing or empty list
                    // keeps the current window.
                    if (uniPushConfigInfo != null && uniPushConfigInfo.getReceiveTime() != null && uniPushConfigInfo.getReceiveTime().size() > 0) {
                        timeSection = uniPushConfigInfo.getReceiveTime().get(0);
                        showTimeSection(timeSection);
                        savePushTimeLocal();
                    }
                    if (uniPushConfigInfo != null) {
                        // Only status 1 counts as subscribed; any other value switches the
                        // reminder off and hides its container.
                        state = uniPushConfigInfo.getStatus() == 1;
                        LogUtil.d(TAG, "getSubscribeState state:" + state + "--" + uniPushConfigInfo.getStatus());
                        subscribeState = state;
                        setRemindSwitchState(subscribeState);
                    }
                } else {
                    // Error code 23029 is silently ignored; every other failure shows the mapped
                    // error tip.
                    if (23029 != msg.arg1) {
                        String errorTip = UniBusinessErrorTip.getErrorTip(msg.arg1, UniGeneralSettingActivity.this);
                        toast(errorTip);
                    }
                }
            }
        });
    }


    /**
     * Shows the spinner in place of the label while five cache directories are measured on
     * DMSSThreadPool, then swaps back on the UI thread.
     */
    private void refreshCacheSize() {
        clearCachePb = (ProgressBar) findViewById(ViewIds.clear_cache_pb);
        clearCachePb.setVisibility(View.VISIBLE);
        cacheText = (TextView) findViewById(ViewIds.cache_text);
        cacheText.setVisibility(View.GONE);
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File imgfile = ImageLoader.getInstance().getDiskCache().getDirectory();
                    String anatomyPath = SDCardUtil.getAnatomyPath();
                    String carTestImagePath = SDCardUtil.getCarPath();
                    String perimeterPath = SDCardUtil.getPerimeterPath();
                    String facePicPath = SDCardUtil.getFacePicPath();
                    File anatomyFile = new File(anatomyPath);
                    File carTestFile = new File(carTestImagePath);
                    File perimeterFile = new File(perimeterPath);
                    File facePicFile = new File(facePicPath);
                    // Rounds each part to three decimals before summing, e.g. 1.23456 becomes
                    // Math.round(1234.56) = 1235, then 1.235; the label later shows two decimals.
                    double a1 = Math.round(calculateSize(imgfile) * 1000) / 1000.0;
                    double a2 = Math.round(calculateSize(anatomyFile) * 1000) / 1000.0;
                    double a3 = Math.round(calculateSize(carTestFile) * 1000) / 1000.0;
                    double a4 = Math.round(calculateSize(perimeterFile) * 1000) / 1000.0;
                    double a5 = Math.round(calculateSize(facePicFile) * 1000) / 1000.0;
                    totalSize = a1 + a2 + a3 + a4 + a5;
                    LogHelper.d("blue", "mTotalSize = " + totalSize, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted after the try block, so the spinner is replaced even when measuring
                // threw.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearCachePb.setVisibility(View.GONE);
                        cacheText.setVisibility(View.VISIBLE);
                        cacheText.setText(String.format("%.2f", totalSize) + "MB");
                    }
                });
            }
        });
        // The clear-cache listener is attached here, so it is active only after the first refresh
        // has started.
        findViewById(ViewIds.clear_cache).setOnClickListener(this);
    }

    private void onAutoPlaybackClick(View v) {
        autoPlaybackSwitch.setSelected(!autoPlaybackSwitch.isSelected());
        SettingsStore.getInstance(this).setAutoPlayback(autoPlaybackSwitch.isSelected());
    }


    private void onMemoryPlaybackClick(View v) {
        memoryPlaybackSwitch.setSelected(!memoryPlaybackSwitch.isSelected());
        SettingsStore.getInstance(this).setMemoryPlayback(memoryPlaybackSwitch.isSelected());
    }

    private void openDefaultPreview() {
        Intent intent = new Intent(this, UniDefaultPreviewActivity.class);
        startActivity(intent);
    }

    /**
     * The container holding the window settings is shown only while subscribed.
     */
    private void setRemindSwitchState(boolean state) {
        remindSwitch.setSelected(state);
        if (state) {
            disturbMessageRemindContainer.setVisibility(View.VISIBLE);
        } else {
            disturbMessageRemindContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Disables the switch until the server replies, so repeated taps cannot send overlapping
     * requests, and asks for the opposite of the current selection.
     */
    private void toggleRemindSwitch() {
        remindSwitch.setEnabled(false);
        setSubscribeMessage(!remindSwitch.isSelected());
    }

    private void checkFloatPermission() {
        PermissionExtKt.checkFloatPermission(this, this::updateFloatSwitch);
    }

    /**
     * Callback for checkFloatPermission; reflects the overlay permission as the phone-call switch
     * state.
     */
    private Unit updateFloatSwitch(Boolean isOpen) {
        phoneCallItemView.showSwitch(true, isOpen);
        return null;
    }

    private void togglePictureInPicture() {
        pictureInPictureSwitch.setSelected(!pictureInPictureSwitch.isSelected());
        SettingsStore.getInstance(this).setPictureInPicture(pictureInPictureSwitch.isSelected());
    }

    @SuppressLint("HandlerLeak")
    private void setSubscribeMessage(final boolean isSubscribeMessageState) {
        showProgressDialog(LayoutIds.common_progressdialog_layout);
        if (TextUtils.isEmpty(timeSection)) {
            timeSection = "00:00" + "-" + "23:59";
        }
        session.AppManager2.getPushProvider().setSubscribeState(isSubscribeMessageState ? 1 : 0, timeSection, new LCBusinessHandler(getApplicationContext()) {
            @Override
            public void handleBusiness(Message msg) {
                if (isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                remindSwitch.setEnabled(true);
                if (msg.what == 1 && msg.arg1 == 0) {
                    // The reply's object is unboxed as the success flag; the state changes only
                    // when it is true.
                    Boolean state = (Boolean) msg.obj;
                    LogUtil.d(TAG, "setSubscribeState isSubscribeMessageState:" + isSubscribeMessageState
                            + "--state:" + state);
                    if (state) {
                        // The selection still shows the pre-request value, so flipping it yields
                        // isSubscribeMessageState; that value is then stored through the provider.
                        setRemindSwitchState(!remindSwitch.isSelected());
                        subscribeState = isSubscribeMessageState;
                        session.AppManager2.getPushProvider().saveSubscribeState(subscribeState);
                        disturbMessageRemindContainer.setVisibility(subscribeState ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // Error 60005 shows a fixed save-failed message instead of the mapped error
                    // tip.
                    if(msg.arg1 == 60005){
                        toast(getResources().getString(StringResourceIds.common_msg_save_cfg_failed));
                    }else{
                        String errorTip = UniBusinessErrorTip.getErrorTip(msg.arg1, UniGeneralSettingActivity.this);
                        toast(errorTip);
                    }
                }
            }
        });
    }

    private void loadCountryAsync() {
        ThreadPool.submit(() -> loadCountryInBackground());
    }

    /**
     * Runs on ThreadPool; what = 1 is the only code MessageHandler acts on, and the name is set on
     * the handler's thread.
     */
    private void loadCountryInBackground() {
        String countryName = getCountryName(ConfigPrefs.getFirstSelectCountry(mContext));
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = countryName;
        messageHandler.sendMessage(msg);
    }


    /**
     * Called on the UI thread from onClick. Clears the image loader's memory and disk caches and
     * deletes four folders, then resets the label to "0.00MB". An exception stops the remaining
     * steps but is caught, and the log line runs either way.
     */
    private void clearCache() {
        try {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
            String anatomyPath = SDCardUtil.getAnatomyPath();
            FileUtils.DeleteFolder(anatomyPath);
            String carTestImagePath = SDCardUtil.getCarPath();
            FileUtils.DeleteFolder(carTestImagePath);
            String perimeterPath = SDCardUtil.getPerimeterPath();
            FileUtils.DeleteFolder(perimeterPath);
            String facePicPath = SDCardUtil.getFacePicPath();
            FileUtils.DeleteFolder(facePicPath);
            totalSize = 0.0;
            cacheText.setText(String.format("%.2f", totalSize) + "MB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.d("blue", "clear cache over", null);
    }

    /**
     * Recursively sums file sizes in megabytes, e.g. 3,145,728 bytes gives 3.0. A missing path, an
     * empty directory, or a directory whose listing returns null counts as 0.
     */
    Double calculateSize(File imageFile) {
        double mTotalCacheSize = 0;
        if (imageFile.exists()) {
            if (imageFile.isDirectory()) {
                File[] childrens = imageFile.listFiles();
                if (childrens == null || childrens.length == 0) {
                    return 0.0;
                }
                for (File child : childrens) {
                    mTotalCacheSize += calculateSize(child);
                }
                return mTotalCacheSize;
            } else {
                double mb = (double) imageFile.length() / 1024 / 1024;
                return mb;
            }
        } else {
            return 0.0;
        }
    }

    /**
     * Request code 125 pairs with the country-selection launch in onClick; on RESULT_OK the
     * country name is reloaded in the background.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 125 && resultCode == RESULT_OK) {
            loadCountryAsync();
            doNothing();
            String[] country = this.getResources().getStringArray(ArrayResources.caps_buried_point);
            List<String> item = Arrays.asList(country);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            finishActivity();
        } else if (id == ViewIds.country_select_change) {
            goToActivityForResult(new Intent(mContext, SplashCountrySelectActivity.class)
                    .putExtra("type", "Change"), 125);
        } else if (id == ViewIds.auto_playback) {
            onAutoPlaybackClick(v);
        } else if (id == ViewIds.memory_playback) {
            onMemoryPlaybackClick(v);
        } else if (id == ViewIds.default_preview_layout) {
            openDefaultPreview();
        } else if (id == ViewIds.remind_switch) {
            toggleRemindSwitch();
        } else if (id == ViewIds.picture_in_picture_switch) {
            togglePictureInPicture();
        } else if (id == ViewIds.time_section_layout) {
            int startHour = 0;
            int startMinute = 0;
            int endHour = 23;
            int endMinute = 59;
            // Reads fixed offsets, so "08:05-22:30" gives 8, 5, 22 and 30, with substring(9)
            // taking the rest. If a later field fails to parse, the fields already read keep their
            // values and the others stay at the 00:00-23:59 defaults.
            if (!TextUtils.isEmpty(timeSection) && timeSection.length() >= 10) {
                try {
                    startHour = Integer.parseInt(timeSection.substring(0, 2));
                    startMinute = Integer.parseInt(timeSection.substring(3, 5));
                    endHour = Integer.parseInt(timeSection.substring(6, 8));
                    endMinute = Integer.parseInt(timeSection.substring(9));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            showPeriodSelectDialog(startHour, startMinute, endHour, endMinute, messagePushPeriodSelectListener);
        } else if (id == ViewIds.clear_cache) {
            String cacheSize = cacheText.getText().toString();
            // A label of exactly "0.00MB" clears at once with a toast; any other size asks for
            // confirmation first, with the size inserted into the message.
            if ("0.00MB".equalsIgnoreCase(cacheSize)) {
                ToastUtil.Companion.show(this, getString(StringResourceIds.clear_cache));
                clearCache();
            } else {
                String format = String.format(getString(StringResourceIds.cache_data_clear), cacheSize);
                new CommonAlertDialog.Builder(this)
                        .setMessage(format)
                        .setCancelable(false)
                        .setNegativeButton(StringResourceIds.common_cancel, null)
                        .setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(CommonAlertDialog dialog, int which) {
                                try {
                                    clearCache();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .show();
            }
        } else if (id == ViewIds.dark_theme_layout) {
            goToActivity(DarkThemeActivity.class);
        } else if (id == ViewIds.alarm_sound_item_view) {
            Bundle bundle = new Bundle();
            // Posts a FlutterExEvent naming the gateway alarm voice page with an empty bundle
            // instead of starting an activity here.
            EventBus.getDefault().post(new FlutterExEvent("gatewayAlarmVoicePage", bundle));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_uni_general_setting);
        initView();
        // 当前帐号已登录，显示勿扰推送按钮
        if (OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty(session.AppManager2.getAccountProvider().getLoginAccount()) && !ThirdLoginExtKt.isThirdAccount()) {
            disturbMessageRemindLayout.setVisibility(View.VISIBLE);
            querySubscribeState();
        } else {
            disturbMessageRemindLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog left open by a pending push request, since callbacks that
        // arrive while finishing return before dismissing it.
        dismissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume so the preview label, overlay switch and cache size reflect
        // changes made on other screens.
        initData();
        refreshCacheSize();
    }

    /**
     * Determine whether time1 is later than time2
     */
    public boolean isTimeAfter(String time1, String time2) {
        String[] split1 = time1.split(":");
        String[] split2 = time2.split(":");
        int hour1 = Integer.parseInt(split1[0]);
        int minute1 = Integer.parseInt(split1[1]);
        int hour2 = Integer.parseInt(split2[0]);
        int minute2 = Integer.parseInt(split2[1]);
        if (hour1 > hour2) {
            return true;
        } else if (hour1 < hour2) {
            return false;
        } else {
            return minute1 >= minute2;
        }
    }

    /**
     * A start that is not before the end gets the next-day label before the end time, so
     * "22:00-06:00" shows as "22:00-" plus the label plus "06:00". A value without a dash is shown
     * as the full day, and an empty value leaves the label unchanged.
     */
    public void showTimeSection(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        String startTime;
        String endTime;
        String nextDay = "";
        if (time.contains("-")) {
            String[] split = time.split("-");
            startTime = split[0];
            endTime = split[1];
            if (isTimeAfter(startTime, endTime)) {
                nextDay = getResources().getString(StringResourceIds.next_day);
            }
        } else {
            startTime = "00:00";
            endTime = "23:59";
        }
        String time2 = startTime + "-"+ nextDay + endTime;
        timeSectionValue.setText(time2);
    }

    /**
     * Static, and it holds the activity only through a WeakReference, so a queued message does not
     * keep the activity strongly reachable.
     */
    static class MessageHandler extends Handler {

        WeakReference<UniGeneralSettingActivity> activityWeakReference;

        public MessageHandler(UniGeneralSettingActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                activityWeakReference.get().selectCountryNameTv.setText((String) msg.obj);
            }
        }
    }
}
