/*
 * Hosts the app's main screen: a bottom tab bar whose tabs depend on one of four drawer groups, a
 * content frame whose fragment is swapped as tabs are chosen, and a locked side drawer with
 * account entries. Launch and new intents are routed by their extras (push payloads, door calls,
 * login results, shortcuts) to message, preview, playback or settings pages, while EventBus
 * subscriptions react to login, logout, device and message events. currentFragment,
 * selectedTabView, selectedBottomIndex and groupIndex are shared by every page-switching path, and
 * the pending device-status fields carry push data until the home list refreshes. initView must
 * run before initData(Bundle), because building the tab data feeds the drawer adapter created in
 * initViews and selects children of the bottom bar.
 */
package com.mm.android.phone.main;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scene.AccountSdk;

import alarm.AlarmMessageCache;

import alarm.AlarmKeyManager;

import app.res5.ActivityStack;
import app.R;

import app.ralbera.AppResourceHelper;
import app.ralbera.ConfigPrefs;
import app.ralbera.PhoneIdPrefs;
import app.ralbera.PreviewLauncher;
import app.ralbera.ServiceAddressPrefs;

import bottomtab.BottomTabConfig;

import app.clicklog.ClickLogCleaner;

import cloudevent.CloudStorageEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.buss.task.DeviceListTask;
import com.cloud.buss.task.SendPushIdTask;
import com.cloud.saas.saassdk.LCSDK_RestApi;
import com.talberel.autonet.smbcommonandroid.bean.GreyListParam;
import com.talberel.autonet.smbcommonandroid.bean.GreyListResp;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.mm.android.base.devicemain.CloudSdkConfigurator;
import com.mm.android.base.devicemain.MainNativationHelper;
import com.mm.android.base.devicemain.MultiLoginListenerService;
import com.mm.android.devicemodule.devicemanager_base.grey_release.GreyReleaseAlarmScheduler;
import com.mm.android.devicemodule.devicemanager_phone.p_home.ResourceIds;
import com.mm.android.devicemodule.devicemanager_phone.p_home.dialog.ReloginAccountDialog;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceFeatureChecker;
import com.mm.android.devicemodule.devicemanager_phone.utils.EventBusMessageUtilsKt;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle;
import com.mm.android.mobilecommon.dialog.CommonEnterPasswordDialog;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.dmss.message.MessageHWOpenEvent;
import com.mm.android.mobilecommon.entity.MenuItem;
import com.mm.android.mobilecommon.entity.NoticeInfo;
import com.mm.android.mobilecommon.entity.ServiceAddressInfo;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.main.UpdatePlatformInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.CheckUpgradeEvent;
import com.mm.android.mobilecommon.eventbus.event.GetChildHostSuccess;
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.HomeRefreshEvent;
import com.mm.android.mobilecommon.eventbus.event.LogOutEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.LogoutSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.OpenDrawerEvent;
import com.mm.android.mobilecommon.eventbus.event.QueryDeviceListEvent;
import com.mm.android.mobilecommon.eventbus.event.account.ReLoginEvent;
import com.mm.android.mobilecommon.eventbus.event.account.ThirdAccountBoundEvent;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.ext.AppMarketExtKt;
import com.mm.android.mobilecommon.ext.NotificationExtKt;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.ext.ThirdLoginExtKt;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.AlarmBoxDevice;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.AreaUtil;
import com.mm.android.mobilecommon.utils.BitmapHelper;
import com.mm.android.mobilecommon.utils.BusinessAuthUtil;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.DrakThemeUtils;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.MD5Helper;
import com.mm.android.mobilecommon.utils.NetWorkUtility;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil;
import com.mm.android.mobilecommon.utils.SharedPreferUtility;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.phone.cloud.AddGroupLandDialogFragment;
import com.mm.android.phone.cloud.CloudPwdDialogFragment;
import com.mm.android.phone.flutter.FlutterEventBridge;
import com.mm.android.phone.main.dialog.GuideVideoDialog;
import com.mm.android.phone.main.dialog.NoticeAction;
import com.mm.android.phone.main.dialog.UpdatePlatformDialog;
import com.mm.android.phone.main.drawer.DrawerGroupRvAdapter;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.base.PlayParentFragment;
import com.mm.android.utils.AppBridgeUtilsKt;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.fendarel.RouterProviders;
import com.ralrevel.bean.DeviceEntity;
import com.ralrevel.extensions.RouteBuilder;
import com.ralrevel.home.ui.HomeDeviceUpdateEvent;
import com.ralrevel.home.ui.TabHomeFragment;
import com.galtedex.core.utils.ActivityUtils;
import com.galtedex.protocol.projson.SmbCommonApi;

import com.idlefish.flutterboost.FlutterBoost;

import avatar.HeadImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import listener.RecordViewListener;

import logging.AppLogger;
import logging.FileLogger;

import message.MessageManager;

import session.AppManager2;

import app.mvp.MainPresenter;
import app.mvp.MainView;

import router.RouteNavigator;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import presenter.MainPresenterImpl;

import push.PushIdProvider;

import trace.TraceLog;

import visibility.FragmentVisibilityListener;

/**
 * The type parameter ties the presenter created in initPresenter to MainPresenter, and every
 * presenter call casts mPresenter back to MainPresenter. The activity is its own click listener
 * for the drawer header views and its own MainView, so presenter results arrive through the
 * overridden view methods further down.
 */
@SuppressLint("UseSparseArrays")
public class CCTVMainActivity<T extends MainPresenter> extends BaseMvpActivity<T>
        implements MainView, View.OnClickListener, FragmentVisibilityListener {

    /**
     * Position of the highlighted tab inside the current group's bar. highlightBottomTab keeps it
     * in sync, onSaveInstanceState stores it under key_bottom_select_index, and initBottomTabData
     * reads it back to choose between a fresh start and restoreBottomTabs.
     */
    private int selectedBottomIndex;

    /**
     * Drawer group of the last selection made through onBottomTabSelected, starting at 0. The
     * source 14 intent, ThirdAccountBoundEvent and the legacy click listener reuse it when they
     * reopen the home fragment, so home keeps the same group.
     */
    private int groupIndex;

    /**
     * Kept so a second transferred-devices tip is not stacked on a visible one, and so
     * handleSysPush can dismiss it and send the home list refresh its button would have sent.
     */
    private CommonAlertDialogWithTitle transferDialog;

    /**
     * showMessageTab and showMineTab make their view visible and start it each time that tab
     * opens; lottieHideListener hides all three when an animation ends.
     */
    private LottieAnimationView messageLottieView;
    private LottieAnimationView homeLottieView;
    private LottieAnimationView meLottieView;

    /**
     * Set by LogoutSuccessEvent and consumed once: the next showHomeFragment adds isLoginOut to
     * the home fragment's arguments and clears the flag.
     */
    private boolean loggedOutFlag = false;

    /**
     * Kept so onDestroy unbinds the same connection object that bindLoginService bound.
     */
    private EmptyServiceConnection multiLoginConnection;

    private boolean defaultFlag = true;

    /**
     * Created by registerLocaleReceiver from initData and unregistered in onDestroy.
     */
    private BroadcastReceiver localeChangeReceiver;

    // ---- bottom menu views ----
    private FrameLayout mainContentFrame;

    /**
     * Rebuilt by buildBottomTabs with one child per tab of the current group, so child i is tab i;
     * updateMessageRedPoint and highlightBottomTab both index into it by tab position.
     */
    private LinearLayout bottomMenuLayout;

    /**
     * Static message icon on the legacy tab; refreshMessageTab swaps it between the unread and
     * plain images and hides it while the new-message gif plays.
     */
    private ImageView menuMessageRedView;

    /**
     * Plays the new-message animation in place of the icon, then a delayed runnable in
     * refreshMessageTab hides it again.
     */
    private GifImageView menuMessageRedGif;

    /**
     * Locked closed in initViews, so users cannot swipe it open; OpenDrawerEvent opens it in code
     * and the header click path closes it.
     */
    private DrawerLayout drawerLayout;

    private ImageView headIconView;

    private TextView nameView;

    private ImageView nextView;

    private TextView contactView;

    private RecyclerView deviceGroupRecycler;

    /**
     * Created in initViews and filled with the four group configs by initBottomTabData, which
     * therefore depends on initView having run first.
     */
    private DrawerGroupRvAdapter drawerGroupAdapter;
    private TextView bottomBarMeText;
    /**
     * Legacy tab views whose selected state the message, mine and home paths set by hand,
     * alongside the HomeBottomTabView highlight kept by updateTabSelection.
     */
    private View menuIndexView;
    private View menuMessageView;
    private View menuMeView;
    /**
     * Last legacy tab view picked; the click listener ignores a tap on this view. The initializer
     * runs at construction, while menuIndexView is still null, so this starts null until a tab
     * path assigns it.
     */
    private View selectedTabView = menuIndexView;
    /**
     * Its background is set to 0, a fully transparent colour, on every page switch.
     */
    private View indexPageView;

    /**
     * Checked before a new prompt is created so at most one update prompt is visible; setLoading
     * dismisses it when loading starts.
     */
    UpdatePlatformDialog updatePlatformDialog;
    /**
     * Stored by showNotice and dismissed with dismissAllowingStateLoss when onNewIntent returns to
     * home after login.
     */
    private NoticeDialogFragment noticeDialog;
    /**
     * While either this or the privacy dialog is showing, checkLoginPopups starts no update query.
     */
    private GuideVideoDialog guideVideoDialog;
    private PrivacyDialogFragment privacyDialog;
    /**
     * Four group configs built by initBottomTabData and indexed by drawer group; buildBottomTabs
     * reads the tab list of one of them.
     */
    private ArrayList<BottomTabConfig> bottomTabGroups = new ArrayList<>();
    private ReloginAccountDialog reloginDialog;
    /**
     * Only ever assigned this activity, in onCreate; the null checks in the page-opening methods
     * make them do nothing before onCreate has run.
     */
    private Activity activeActivity;
    /**
     * Fragment last brought to the front. showFragmentWithTag, replaceMainFragment and
     * setCurrentFragment update it; the back key, onActivityResult, isNoticeShown and returnToHome
     * read it. showStorageAlertMessage replaces the content without updating it.
     */
    private Fragment currentFragment;
    /**
     * Set by setMenuVisible(true) and cleared on logout; showMineTab passes it to the mine
     * fragment as needShowUpgrade.
     */
    private boolean showUpgrade;

    /**
     * Bound to the main looper; onDestroy removes everything posted to it, which drops a pending
     * add-scene tip if the activity is destroyed within its 500 ms delay.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by the device-add event, possibly while another page is in front, and consumed in
     * onResume, which shows the tip once and clears the flag.
     */
    private boolean deviceAddSuccessPending = false;

    private NoticeInfo noticeInfo = null;

    /**
     * Records whether the launch intent carried a source extra; set once in onCreate.
     */
    private boolean hasSourceExtra = false;

    // 设备状态推送暂存，待首页刷新时写入数据库
    private String pendingElectric = null;
    /**
     * pendingStatusDeviceId names the device for both pending values; the battery and signal
     * pushes each overwrite it, so values written later apply to the device named by the most
     * recent push.
     */
    private String pendingWifiIntensity = null;
    private String pendingStatusDeviceId = null;

    /**
     * Runs last in onNewIntent, after every other extra has been handled, so an is_go_to_home flag
     * wins over pages opened earlier in that call; returnToHome does nothing when home is already
     * current.
     */
    private void handleGoToHomeIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra("is_go_to_home", false)) {
            returnToHome();
        }
    }

    /**
     * Treats child 1 of the bottom bar as the message tab and needs at least two children;
     * the red point shows when the message provider reports unread messages.
     */
    private void updateMessageRedPoint() {
        if (this.bottomMenuLayout != null && this.bottomMenuLayout.getChildCount() > 1) {
            View messageTabView = this.bottomMenuLayout.getChildAt(1);
            if (messageTabView == null) {
                return;
            }
            View redPointView = messageTabView.findViewById(R.id.menu_red_point_view);
            int visibility = AppManager2.getMessageProvider().hasUnreadMessage() ? View.VISIBLE : View.GONE;
            if (redPointView != null) {
                redPointView.setVisibility(visibility);
            }
        }
    }

    /**
     * 处理推送消息
     */
    private void handlePushMessage(String pushPayload, int pushType) {
        // Push type 0 also needs a usable SD card; when SDCardUtil.checkSDCard fails the user gets
        // a toast and isGoToPushTab becomes false, but the message fragment is still shown with
        // the push arguments.
        boolean isGoToPushTab = true;

        if (pushType == 0 && !SDCardUtil.checkSDCard()) {
            showToast(R.string.common_msg_sdcard_full);
            isGoToPushTab = false;
        }

        showMessageFragmentWithPush(isGoToPushTab, pushPayload, pushType);
    }

    /**
     * Set from the NoAnswerCall extra while a typed push is handled; when true the push type
     * passed on becomes 3 whatever the intent's own pushType says.
     */
    private boolean noAnswerCall = false;

    /**
     * refresh message tab
     */
    private void refreshMessageTab() {
        // Two indicators are kept: the red dot on the generated tab child, and the legacy icon
        // whose image switches between unread and plain. A new message additionally swaps the icon
        // for a one-shot gif.
        updateMessageRedPoint();
        if (AppManager2.getMessageProvider().hasUnreadMessage()) {
            if (menuMessageRedView != null) {
                menuMessageRedView.setImageResource(R.drawable.common_softkey_message_unread_selector);
            }
            // has new notification
            if (AppManager2.getMessageProvider().hasNewMessage()) {
                // Cleared before the gif starts, so a later refresh with no new message shows only
                // the static unread icon instead of replaying the animation.
                AppManager2.getMessageProvider().setHasNewMessage(false);

                // show red gif for messages
                if (menuMessageRedView != null && menuMessageRedGif != null) {
                    // The gif resource matches the icon's selected state, so the animation fits
                    // whether or not the message tab is active.
                    if (menuMessageRedView.isSelected()) {
                        menuMessageRedGif.setImageResource(R.drawable.message_new_h);
                    } else {
                        menuMessageRedGif.setImageResource(R.drawable.message_new_n);
                    }
                    menuMessageRedView.setVisibility(View.GONE);
                    menuMessageRedGif.setVisibility(View.VISIBLE);

                    GifDrawable dynamicDrawable = (GifDrawable) menuMessageRedGif.getDrawable();
                    dynamicDrawable.setLoopCount(1);
                    dynamicDrawable.reset();
                    // The gif's own duration sets the delay before the static icon returns; a
                    // longer animation keeps the gif visible for that much longer.
                    int duration = dynamicDrawable.getDuration();
                    LogHelper.d("blue", "duration = " + duration, null);
                    // A Handler built without a looper uses the calling thread's; the shown
                    // callers, initData and a MAIN-mode subscriber, run on the main thread, so the
                    // runnable touches views there.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogHelper.d("blue", "mMenuMessageRedGif gone", null);
                            menuMessageRedGif.setVisibility(View.GONE);
                            menuMessageRedView.setVisibility(View.VISIBLE);
                        }
                    }, duration);
                }
            }
        } else {
            if (menuMessageRedView != null) {
                menuMessageRedView.setImageResource(R.drawable.common_softkey_message);
            }
        }
    }

    /**
     * Opens ContainActivity page 0 with channel id, number and display name wrapped in
     * index_params; used after a VIP intent and after a successful request 113 result.
     */
    private void openChannelPreview(int channelId, String textName, int channelNum) {
		Bundle bundle = new Bundle();
		bundle.putInt("channelId", channelId);
		bundle.putInt("channelNum", channelNum);
		bundle.putString("textName", textName);
		bundle.putBoolean("VIP", true);
		Intent intent = new Intent(this, ContainActivity.class);
		intent.putExtra("index_type", 0);
		intent.putExtra("index_params", bundle);
		this.startActivity(intent);
	}

    /**
     * 处理推送消息的 Payload
     */
    private void handlePushPayload(String pushPayload, int pushType) {
        // Marks a push payload as read and caches it in the pushMessage preferences before showing
        // it: the payload is split on "::", one "0" field becomes "1" at a position that depends
        // on the event code, and the fields are rejoined. Any exception, such as too few fields or
        // a non-numeric channel field, skips the caching but still reaches handlePushMessage.
        try {
            SharedPreferences pushPrefs = getSharedPreferences("pushMessage", MODE_PRIVATE);

            String[] separated = pushPayload.split("::");
            // Index 7 must exist; with fewer than eight fields this throws, the catch swallows it,
            // and the payload is shown without being cached.
            String notifyId = separated[7];

            // Face events carry extra trailing fields, so their read flag sits nine from the end:
            // an 18-field FaceComparision payload flips index 9. Other payloads try two, three and
            // five from the end in that order; for 10 fields that is index 8, then 7, then 5, and
            // only the first "0" found changes.
            if ((separated[3].contains("FaceComparision") && separated.length > 17) || (separated[3].equals("FaceDetection") && separated.length > 10)) {
                if ("0".equals(separated[separated.length - 9])) {
                    separated[separated.length - 9] = "1";
                }
            } else {
                if ("0".equals(separated[separated.length - 2])) {
                    separated[separated.length - 2] = "1";
                } else if ("0".equals(separated[separated.length - 3])) {
                    separated[separated.length - 3] = "1";
                } else if ("0".equals(separated[separated.length - 5])) {
                    separated[separated.length - 5] = "1";
                }
            }

            // Rejoining appends "::" after every field and the delete removes the final two
            // characters, so ["a","b"] becomes "a::b::" and then "a::b".
            StringBuilder stringBuilder = new StringBuilder();
            for (int itemIndex = 0; itemIndex < separated.length; itemIndex++) {
                stringBuilder.append(separated[itemIndex]).append("::");
            }

            stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
            String readPayload = stringBuilder.toString();

            SharedPreferences.Editor editor = pushPrefs.edit();

            // first is -1 only when nothing has been cached yet: the payload goes under key "0"
            // with first 0 and last 1. Otherwise it is stored under its notifyId key, replacing
            // any earlier entry with that id.
            int first = pushPrefs.getInt("first", -1);
            if (first == -1) {
                int index = 0;
                editor.putString(String.valueOf(index), readPayload);
                first = index;

                editor.putInt("first", first);
                editor.putInt("last", first + 1);
            } else {
                if (pushPrefs.getString(notifyId, null) == null) {
                    editor.putString(notifyId, readPayload);
                } else {
                    editor.putString(notifyId, readPayload);
                }
            }

            // The edits are written only when field 1 parses to a number below 1000000; otherwise
            // the editor is dropped and nothing is saved. A non-numeric field throws here and is
            // caught like any other parse failure.
            if (Integer.parseInt(separated[1]) < 1000000) {
                editor.commit();
            }

            // Storage events stop here and open the message page through showStorageAlertMessage,
            // so handlePushMessage is not reached for them.
            String eventCode = separated[3];
            if (eventCode.equals("StorageNotExist") || eventCode.equals("StorageLowSpace") || eventCode.equals("StorageFailure")) {
                int channelId = Integer.parseInt(separated[1]);
                showStorageAlertMessage(channelId, separated[0]);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handlePushMessage(pushPayload, pushType);
    }

    /**
     * 底部Tab点击/切换处理
     * @param groupIndex 抽屉组索引
     * @param bottomIndex 底部Tab索引
     */
    private void onBottomTabSelected(int groupIndex, int bottomIndex) {
        // Stores group and tab first because highlightBottomTab and later home-fragment paths read
        // these fields, then highlights, shows the page, and tells the device-add provider whether
        // tab 0 is now active.
        this.groupIndex = groupIndex;
        this.selectedBottomIndex = bottomIndex;

        // 1. 选中底部Tab的选中态
        highlightBottomTab(bottomIndex);

        // 2. 显示/跳转到对应Tab的页面
        dispatchBottomTabSelect(groupIndex, bottomIndex);

        onTabsReady();

        // 3. 通知RouterProviders首页Tab是否选中
        if (bottomIndex == 0) {
            RouterProviders.getDeviceAddProvider().setHomeSelected(true);
        } else {
            RouterProviders.getDeviceAddProvider().onHomeUnselected();
        }
    }

    /**
     * 显示推送消息页
     */
    private void showMessageFragmentWithPush(boolean isGoToPushTab, String pushPayload, int pushType) {
        // Starts from the launch intent's extras so fields of the original notification reach the
        // message fragment, with the push flags added on top; with no extras a new bundle is used.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putBoolean("isPushEvent", true);
        bundle.putBoolean("isGoToPushTab", isGoToPushTab);
        bundle.putString("msg", pushPayload);
        bundle.putInt("pushType", pushType);

        Fragment messageFragment = getMessageFragment();
        if (!OEMMoudle.instance().isNeedCloudAccount()) {
            bundle.putBoolean("usca", true);
        }
        messageFragment.setArguments(bundle);

        showFragmentWithTag(messageFragment, "key_message_fragment");
        // An already added fragment does not read its arguments again, so the same bundle is also
        // posted as a message_notify_bar_action event for the live fragment.
        if (messageFragment.isAdded()) {
            new MessageCenterEvent("message_notify_bar_action", bundle)
                    .notifyEvent();
        }

        // Both highlight systems are updated: the legacy tab views by hand, and the generated bar
        // through getBottomTabType, which picks the message tab's position for the current group.
        menuIndexView.setSelected(false);
        menuMessageView.setSelected(true);
        menuMeView.setSelected(false);

        selectedTabView = menuMessageView;

        indexPageView.setBackgroundColor(0);

        highlightBottomTab(getBottomTabType());
    }

    private boolean resumed;

    /**
     * 关闭重登陆对话框
     */
    private void dismissReloginDialog() {
        // Skipped while the activity is finishing so no dialog is touched during teardown; the
        // dialog's relogin flag is turned off before it is dismissed.
        if (activeActivity.isFinishing()) {
            return;
        }

        if (reloginDialog != null) {
            reloginDialog.setNeedRelogin(false);
            reloginDialog.dismiss();
        }
    }

    /**
     * 消息中心 显示存储告警
     *
     * @param channelId
     * @param datetime
     */
    private void showStorageAlertMessage(int channelId, String datetime) {
        // Replaces the content frame with the message fragment under key_message_fragment, with
        // usca set only when no cloud account is needed. Unlike showFragmentWithTag this uses
        // replace, so the previous fragment is removed rather than hidden and currentFragment is
        // left as it was.
        if (!OEMMoudle.instance().isNeedCloudAccount()) {
            Fragment fragment = getMessageFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isPushEvent", true);
            bundle.putBoolean("usca", true);
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.main_content_fragment, fragment, "key_message_fragment");
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            Fragment fragment = getMessageFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isPushEvent", true);
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.main_content_fragment, fragment, "key_message_fragment");
            fragmentTransaction.commitAllowingStateLoss();
        }

        menuIndexView.setSelected(false);
        menuMessageView.setSelected(true);
        menuMeView.setSelected(false);

        selectedTabView = menuMessageView;

        indexPageView.setBackgroundColor(0);

        highlightBottomTab(getBottomTabType());
    }

    /**
     * 获取消息Fragment
     */
    private Fragment getMessageFragment() {
        // Reuses the fragment registered under key_message_fragment so repeated openings do not
        // add a second instance; only when none exists does the main provider supply a new one.
        Fragment messageFragment = getSupportFragmentManager().
                findFragmentByTag("key_message_fragment");
        if (messageFragment == null) {
            messageFragment = AppManager2.getMainProvider().getMessageFragment();
        }

        return messageFragment;
    }

    /**
     * 根据当前抽屉组，取消息Tab在底部栏中的位置
     *
     * @return
     */
    private int getBottomTabType() {
        // Maps the stored drawer group to the message tab's position in that group's bar, matching
        // dispatchBottomTabSelect: groups 0, 1 and 3 have it at 1 and group 2 at 2. Any other
        // group gives -1, which highlightBottomTab ignores.
        int drawerType = -1;
        int drawerGroupIndex = ConfigPrefs.getDrawerGroupIndex(this);
        if (drawerGroupIndex == 0 || drawerGroupIndex == 1) {
            drawerType = 1;
        } else if (drawerGroupIndex == 2) {
            drawerType = 2;
        } else if (drawerGroupIndex == 3) {
            drawerType = 1;
        }

        return drawerType;
    }

    /**
     * 取消消息通知栏
     */
    private void clearPushNotification() {
        // Cancels the app's notification, drops the notify id AlarmKeyManager holds for the launch
        // payload when one is found (-1 means none), and recounts unread messages.
        NotificationExtKt.cancelNotificationById(this, AppResourceHelper.getNotificationId(this));
        String pushPayload = getIntent().getStringExtra("msg");
        int notifyId = AlarmKeyManager.getInstance().findNotifyId(pushPayload);
        if (notifyId != -1) {
            AlarmKeyManager.getInstance().removeNotifyId(notifyId);
        }

        AppManager2.getMessageProvider().refreshUnreadCount();
    }

    /**
     * Same clearing as clearPushNotification, but ends with a message sync instead of a local
     * unread recount; onNewIntent picks this variant when isImouLC is true.
     */
    private void clearPushNotificationAndPing() {
        NotificationExtKt.cancelNotificationById(this, AppResourceHelper.getNotificationId(this));
        String pushPayload = getIntent().getStringExtra("msg");
        int notifyId = AlarmKeyManager.getInstance().findNotifyId(pushPayload);
        if (notifyId != -1) {
            AlarmKeyManager.getInstance().removeNotifyId(notifyId);
        }

        MessageManager.getInstance().syncMessages();
    }

    /**
     * 监听手机配置的语言变化并及时刷新
     */
    private void registerLocaleReceiver() {
        // The receiver returns early when checkLanguageChanged reports that system and app
        // languages match; otherwise the first system locale is sent to the Flutter side as
        // languageChange. For a first locale of fr_FR the args are lanCode "fr" and countryCode
        // "FR".
        localeChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (checkLanguageChanged(context)) return;
                Locale.getDefault();
                LocaleList localeList = LocaleList.getDefault();
                Locale languageLocale = localeList.get(0);
                HashMap args = new HashMap();
                args.put("lanCode", languageLocale.getLanguage());
                args.put("countryCode", languageLocale.getCountry());
                FlutterBoost.getInstance().sendEventToFlutter("languageChange", args);
                LogUtil.d("languageChange", "args =" + args);

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        // From API 33 on the receiver is registered as not exported; system broadcasts such as
        // ACTION_LOCALE_CHANGED are still delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(localeChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(localeChangeReceiver, intentFilter);
        }
    }

    /**
     * 授权错误广播接收器，进入登录页面
     */
    private void registerLogoutReceiver() {
        // Uses LocalBroadcastManager, so only senders in this process can trigger the logout path;
        // unregisterLogoutReceiver in onDestroy removes the same receiver instance.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("logout_by_auth_error");
        localBroadcastManager.registerReceiver(logoutReceiver, intentFilter);
    }

    private void unregisterLogoutReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
    }

    private void selectView(View view) {
        if (view != null) {
            view.setSelected(true);
        }
    }

    /**
     * Looks views up and hangs lottieHideListener on the message and mine animations; the other
     * listeners and the drawer setup come from initViews, and initView calls both in that order.
     */
    private void bindViews() {

        bottomMenuLayout = (LinearLayout) this.findViewById(R.id.main_menu_layout);
        menuMessageRedView = (ImageView) findViewById(R.id.menu_message_red);
        menuMessageRedGif = (GifImageView) findViewById(R.id.menu_message_red_gif);

        menuIndexView = this.findViewById(R.id.menu_index);
        menuMessageView = this.findViewById(R.id.menu_message);
        menuMeView = this.findViewById(R.id.menu_me);
        indexPageView = this.findViewById(R.id.index_page);

        homeLottieView = (LottieAnimationView) this.findViewById(R.id.home_lottie_view);
        messageLottieView = (LottieAnimationView) this.findViewById(R.id.message_lottie_view);
        meLottieView = (LottieAnimationView) this.findViewById(R.id.me_lottie_view);
        messageLottieView.addAnimatorListener(lottieHideListener);
        meLottieView.addAnimatorListener(lottieHideListener);
    }

    /**
     * A fast second tap on home or mine posts scroll-to-top before the same-tab check, so tapping
     * the current tab still scrolls the list. Any other tap on the selected view returns; a
     * different view resets all three legacy selections and opens its page.
     */
    private View.OnClickListener bottomTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //点击设备列表home键，回到顶部
            if (AppResourceHelper.isFastDoubleClick() && (v.getId() == R.id.menu_index || v.getId() == R.id.menu_me)) {
                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_list_smooth_scroll_top"));
            }
            if (v == selectedTabView) {
                return;
            }

            menuIndexView.setSelected(false);
            menuMessageView.setSelected(false);
            menuMeView.setSelected(false);
            v.setSelected(true);
            selectedTabView = v;

            int id = v.getId();
            if (id == R.id.menu_index) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(),
                        DHPerformanceEngine.EventID.bottom_type_home.toString());
                indexPageView.setBackgroundColor(0);
                showHomeFragment(false, groupIndex, false);
            } else if (id == R.id.menu_message) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(),
                        DHPerformanceEngine.EventID.bottom_type_message.toString());
                indexPageView.setBackgroundColor(0);
                showMessageTab();
            } else if (id == R.id.menu_me) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(),
                        DHPerformanceEngine.EventID.bottom_type_mine.toString());
                indexPageView.setBackgroundColor(0);
                showMineTab(null);
            }
        }
    };

    // 动画结束后隐藏所有底部Lottie动画
    private Animator.AnimatorListener lottieHideListener = new Animator.AnimatorListener() {
        // Only the end of an animation hides the views; a cancelled animation leaves them visible.
        @Override
        public void onAnimationEnd(Animator animator) {
            homeLottieView.setVisibility(View.GONE);
            messageLottieView.setVisibility(View.GONE);
            meLottieView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    };

    /**
     * Opens ContainActivity page 4 for the device whose id is in box_id, which defaults to -1 when
     * the extra is missing.
     */
    private void openAlarmBox() {
        if (this.activeActivity == null) {
            return;
        } else {
            int boxId = this.getIntent().getIntExtra("box_id", -1);
            Device device = DeviceManager.instance().getDeviceByID(boxId);
            Bundle bundle = new Bundle();
            bundle.putSerializable("alarmBoxInfo", device);
            Intent intent = new Intent(this, ContainActivity.class);
            intent.putExtra("index_type", 4);
            intent.putExtra("index_params", bundle);
            this.startActivity(intent);
        }
    }

    /**
     * 构建底部Tab
     */
    private void buildBottomTabs(int groupIndex) {
        // Clears the bar before adding, so rebuilding for another group never appends to old tabs.
        // Each tab gets width 0 and weight 1, so three tabs take a third of the width each.
        // groupIndex must lie within bottomTabGroups, which initBottomTabData fills for indices 0
        // to 3.
        bottomMenuLayout.removeAllViews();

        BottomTabConfig drawerGroupConfig = bottomTabGroups.get(groupIndex);
        ArrayList<BottomTabConfig.TabItem> tabList = drawerGroupConfig.tabs;

        int tabCount = tabList.size();
        for (int i = 0; i < tabCount; i++) {
            HomeBottomTabView tabView = new HomeBottomTabView(this);
            tabView.setBottomItem(tabList.get(i));
            final int tabPos = i;
            // tabPos copies the loop variable so each listener keeps its own position; a tap
            // reports group and position to onBottomTabSelected.
            tabView.setOnClickListener(v -> onBottomTabClicked(groupIndex, tabPos, v));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            params.gravity = Gravity.CENTER_VERTICAL;
            bottomMenuLayout.addView(tabView, params);
        }
    }

    /**
     * 恢复底部Tab及选中状态
     */
    private void restoreBottomTabs(int groupIndex, int selectedIndex) {
        // Rebuilds the bar, shows the page for the saved tab, then highlights that tab; the
        // highlight comes after dispatch because the message page paths move the highlight to
        // getBottomTabType's position.
        buildBottomTabs(groupIndex);
        dispatchBottomTabSelect(groupIndex, selectedIndex);

        highlightBottomTab(selectedIndex);
    }

    /**
     * Replaces the content through replaceMainFragment, which adds to the back stack, and clears
     * all legacy tab selections because this page has no tab of its own.
     */
    private void openBusinessFragment() {
        if (this.activeActivity == null) {
            return;
        }

        Fragment fragment = AppManager2.getMainProvider().getBusinessFragment();
        if (this.activeActivity instanceof CCTVMainActivity) {
            ((CCTVMainActivity) this.activeActivity).replaceMainFragment(fragment);
        }

        menuIndexView.setSelected(false);
        menuMessageView.setSelected(false);
        menuMeView.setSelected(false);

        indexPageView.setBackgroundColor(0);
    }

    /**
     * 初始化底部Tab
     */
    private void initBottomTabs(boolean isFirstEnter, int drawerGroupIndex) {
        // Fresh start: builds the bar, shows home as a first entry that goes to its default view,
        // and highlights child 0.
        buildBottomTabs(drawerGroupIndex);
        showHomeTab(isFirstEnter, drawerGroupIndex, true, true);
        updateTabSelection(bottomMenuLayout.getChildAt(0));
    }

    private void onTabsReady() {
    }

    /**
     * Opens ContainActivity page 8 with empty params.
     */
    private void openCloudSettings() {
        if (this.activeActivity == null) {
            return;
        } else {
            Intent intent = new Intent(this, ContainActivity.class);
            intent.putExtra("index_type", 8);
            intent.putExtra("index_params", new Bundle());
            this.startActivity(intent);
        }
    }

    /**
     * 刷新"我"Tab的文字
     */
    private void refreshLoginUi() {
        // Changes the mine tab text only when the setting provider's isWebCosSetting is true;
        // otherwise the layout's text stays.
        if (AppManager2.getSettingProvider().isWebCosSetting()) {
            bottomBarMeText.setText(R.string.web_cos_setting);
        }
    }

    /**
     * 根据底部Tab索引跳转到对应Tab的页面
     */
    private void dispatchBottomTabSelect(int baseGroupIndex, int tabIndex) {
        // Maps a group and tab pair to a page. Group 0: tab 0 home, 1 messages, 2 mine. Group 1: 0
        // home, 1 messages, 2 device list. Group 2: 0 home, 1 push center, 2 messages. Group 3: 0
        // home, 1 messages. Any other pair shows nothing, and analytics are reported only on
        // branches that call uploadEventReport.
        if (baseGroupIndex == 0) {
            new StringBuilder().append("fast: ")
                    .append(AppResourceHelper.isFastDoubleClick())
                    .append("   flag:")
                    .append(tabIndex == 0 || tabIndex == 2)
                    .append("  last:")
                    .append(lastBottomIndex)
                    .append("    index:")
                    .append(tabIndex);
            // In group 0 a fast tap scrolls to top only when it repeats the previous tab: tapping
            // tab 0 twice quickly finds lastBottomIndex already 0 and posts the scroll event.
            // lastBottomIndex is updated after the comparison so the current tap becomes the next
            // reference.
            if (AppResourceHelper.isFastDoubleClick()) {
                if ((tabIndex == 0 || tabIndex == 2) && lastBottomIndex == tabIndex) {
                    new DeviceManagerCommonEvent("device_list_smooth_scroll_top").notifyEvent();
                }
            }
            lastBottomIndex = tabIndex;
            if (tabIndex == 0) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(),
                        DHPerformanceEngine.EventID.bottom_type_home.toString());
                indexPageView.setBackgroundColor(0);
                showHomeFragment(false, baseGroupIndex, false);
            } else if (tabIndex == 1) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(),
                        DHPerformanceEngine.EventID.bottom_type_message.toString());
                indexPageView.setBackgroundColor(0);
                this.showMessageTab();
            } else if (tabIndex == 2) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(),
                        DHPerformanceEngine.EventID.bottom_type_mine.toString());
                indexPageView.setBackgroundColor(0);
                showMineTab(null);
            }
        } else if (baseGroupIndex == 1) {
            // Groups 1 to 3 post scroll-to-top on any fast tap of tab 0, without comparing with
            // the previous tab.
            if (AppResourceHelper.isFastDoubleClick() && tabIndex == 0) {
                new DeviceManagerCommonEvent("device_list_smooth_scroll_top").notifyEvent();
            }
            if (tabIndex == 0) {
                showHomeFragment(false, baseGroupIndex, false);
            } else if (tabIndex == 2) {
                showDeviceListFragment();
            } else if (tabIndex == 1) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(),
                        DHPerformanceEngine.EventID.bottom_type_message.toString());
                indexPageView.setBackgroundColor(0);
                showMessageTab();
            }
        } else if (baseGroupIndex == 2) {
            if (AppResourceHelper.isFastDoubleClick() && tabIndex == 0) {
                new DeviceManagerCommonEvent("device_list_smooth_scroll_top").notifyEvent();
            }
            if (tabIndex == 0) {
                showHomeFragment(false, baseGroupIndex, false);
            } else if (tabIndex == 1) {
                showPushCenterFragment();
            } else if (tabIndex == 2) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(),
                        DHPerformanceEngine.EventID.bottom_type_message.toString());
                indexPageView.setBackgroundColor(0);
                showMessageTab();
            }
        } else if (baseGroupIndex == 3) {
            if (AppResourceHelper.isFastDoubleClick() && tabIndex == 0) {
                new DeviceManagerCommonEvent("device_list_smooth_scroll_top").notifyEvent();
            }
            if (tabIndex == 0) {
                showHomeFragment(false, baseGroupIndex, false);
            } else if (tabIndex == 1) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(),
                        DHPerformanceEngine.EventID.bottom_type_message.toString());
                indexPageView.setBackgroundColor(0);
                showMessageTab();
            }
        }
    }

    /**
     * Delegates to showHomeFragment with the same first-entry, group and default-view flags.
     */
    private void showHomeTab(boolean isFirstEnter, int drawerGroupIndex, boolean isInit, boolean goToDefaultView) {
        showHomeFragment(isFirstEnter, drawerGroupIndex, goToDefaultView);
    }

    /**
     * Reuses the tagged home fragment or asks the provider for one, then writes firstEnter,
     * groupIndex and is_go_to_default_view into its arguments. An existing argument bundle is
     * updated key by key rather than replaced, so other keys it already holds survive.
     */
    private void showHomeFragment(boolean isFirstEnter, int drawerGroupIndex, boolean goToDefaultView) {
        if (this.activeActivity == null) {
            return;
        }

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("key_home_fragment");
        if (fragment == null) {
            fragment = AppManager2.getMainProvider().getHomeFragment(isFirstEnter);
        }
        Bundle arguments = new Bundle();
        arguments.putBoolean("firstEnter", isFirstEnter);
        arguments.putInt("groupIndex", drawerGroupIndex);
        arguments.putBoolean("is_go_to_default_view", goToDefaultView);
        // isLoginOut is added only after a logout and the flag is cleared right away, so exactly
        // one home showing after a logout sees it; an older isLoginOut already in the arguments is
        // overwritten only when the flag is set.
        if (this.loggedOutFlag) {
            arguments.putBoolean("isLoginOut", true);
        }

        this.loggedOutFlag = false;
        if (fragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (this.currentFragment != null) {
                transaction.remove(this.currentFragment);
            }
        }

        if (fragment.getArguments() == null) {
            fragment.setArguments(arguments);
        } else {
            fragment.getArguments().putBoolean("firstEnter", arguments.getBoolean("firstEnter"));
            fragment.getArguments().putInt("groupIndex", arguments.getInt("groupIndex"));
            fragment.getArguments().putBoolean("is_go_to_default_view", arguments.getBoolean("is_go_to_default_view"));
            if (arguments.containsKey("isLoginOut")) {
                fragment.getArguments().putBoolean("isLoginOut", arguments.getBoolean("isLoginOut"));
            }
        }

        // The actual switch goes through showFragmentWithTag, which hides the current fragment and
        // updates currentFragment.
        if (this.activeActivity instanceof CCTVMainActivity) {
            ((CCTVMainActivity) this.activeActivity).showFragmentWithTag(fragment, "key_home_fragment");
        }

        indexPageView.setBackgroundColor(0);
    }

    /**
     * 选中指定底部Tab
     */
    private void highlightBottomTab(int bottomIndex) {
        // -1 means no tab and is ignored. An index past the last child makes getChildAt return
        // null, and updateTabSelection then leaves every tab unselected; in a bar of two tabs,
        // index 2 clears the highlight.
        if (bottomIndex == -1) {
            return;
        }
        selectedBottomIndex = bottomIndex;
        updateTabSelection(bottomMenuLayout.getChildAt(bottomIndex));
    }

    /**
     * 更新底部Tab选中态
     */
    private void updateTabSelection(View view) {
        // Deselects every HomeBottomTabView child first, then selects the target; a null or
        // other-type target leaves none selected.
        int childCount = bottomMenuLayout.getChildCount();
        int i = 0;
        while (i < childCount) {
            View childAt = bottomMenuLayout.getChildAt(i);
            if (childAt instanceof HomeBottomTabView) {
                ((HomeBottomTabView) childAt).setSelect(false);
            }
            i++;
        }
        if (view instanceof HomeBottomTabView) {
            ((HomeBottomTabView) view).setSelect(true);
        }
    }

    /**
     * Posted to run after the current event is handled, and shown only while the home fragment is
     * current; on other pages the tip is dropped. The text fills companyName and deviceNum into
     * the template, and the confirm button asks the home list to refresh. A new dialog is built
     * only when none exists or the old one is closed; format or lookup failures are printed and
     * ignored.
     */
    private void showTransferredDevicesTip(final Bundle transferInfo) {
        (new Handler()).post(new Runnable() {
            @Override
            public void run() {
                final Fragment homeFragment = CCTVMainActivity.this.getSupportFragmentManager().findFragmentByTag("key_home_fragment");
                if (CCTVMainActivity.this.currentFragment != null && CCTVMainActivity.this.currentFragment == homeFragment) {
                    try {
                        Object[] formatArgs = new Object[]{transferInfo.getString("companyName"), String.valueOf(transferInfo.getInt("deviceNum"))};
                        String tip = String.format(CCTVMainActivity.this.getString(R.string.message_transferred_devices_tip), formatArgs);
                        if (CCTVMainActivity.this.transferDialog == null) {
                            CCTVMainActivity.this.transferDialog = (
                                    new CommonAlertDialogWithTitle.Builder(CCTVMainActivity.this))
                                    .setMessage(tip)
                                    .setPositiveButton(
                                            R.string.common_button_know,
                                            (dialog, which) -> (new DeviceManagerCommonEvent("device_refresh_home_list")).notifyEvent(true)
                                    ).show();
                        } else if (!CCTVMainActivity.this.transferDialog.isShowing()) {
                            CCTVMainActivity.this.transferDialog = (new CommonAlertDialogWithTitle.Builder(CCTVMainActivity.this)).setMessage(tip).setPositiveButton(R.string.common_button_know,
                                    (dialog, which) -> (new DeviceManagerCommonEvent("device_refresh_home_list")).notifyEvent(true)).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * Sets the message fragment's arguments from a clone of the extras and posts another clone
     * when the fragment is already added, so the two never share one bundle. It does not itself
     * switch to the message page.
     */
    private void handleSysPush(Bundle extras) {
        if (this.activeActivity == null) {
            return;
        } else {
            Fragment messageFragment = this.getMessageFragment();
            messageFragment.setArguments((Bundle) extras.clone());
            if (messageFragment.isAdded()) {
                new MessageCenterEvent("message_notify_bar_action", (Bundle) extras.clone()).notifyEvent();
            }

            Bundle pushBundle = new Bundle();
            boolean isSysPush = this.getIntent().getBooleanExtra("sys_push", false);
            boolean isSysPushReal = this.getIntent().getBooleanExtra("sys_push_real", false);
            boolean isBreakPush = this.getIntent().getBooleanExtra("break_push", false);
            // The push key follows a fixed priority: sys_push, then sys_push_real, then
            // break_push, else an empty string; with only sys_push_real set it is "1003".
            pushBundle.putString("PUSH_MESSAGE_KEY", isSysPush ? "1001" : (isSysPushReal ? "1003" : (isBreakPush ? "1002" : "")));
            pushBundle.putString("PUSH_MESSAGE_ID", this.getIntent().getStringExtra("msgId"));
            RouterProviders.getH5Provider().handlePushMessage(pushBundle);
            // A visible transferred-devices tip is closed and the refresh its button would have
            // posted is sent instead.
            if (this.transferDialog != null && this.transferDialog.isShowing()) {
                this.transferDialog.dismiss();
                (new DeviceManagerCommonEvent("device_refresh_home_list")).notifyEvent(true);
            }

        }
    }

    /**
     * Sends the shared logout action with -1.
     */
    private void sendLogoutBroadcast() {
        SendBroadcastActionUtil.sendLoginOutAction(this, -1);
    }

    /**
     * Reacts only to logout_by_auth_error. The tip is empty when ERROR_CODE_INT is -1 and the
     * token-invalid text otherwise; login style defaults to normal and the two register flags to
     * false when absent. After routing to login it posts LogoutSuccessEvent, which this activity
     * also handles, and clears cached messages.
     */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogHelper.d("hsv", "mLocalReceiver", (StackTraceElement) null);
            if (intent != null) {
                LogHelper.d("hsv", "intent getAction == " + intent.getAction(), (StackTraceElement) null);
                if ("logout_by_auth_error".equals(intent.getAction())) {
                    String invalidTip = CCTVMainActivity.this.getResources().getString(R.string.user_login_token_invalid);
                    String tip;
                    if (intent.getIntExtra("ERROR_CODE_INT", 0) == -1) {
                        tip = "";
                    } else {
                        tip = invalidTip;
                    }

                    String loginStyle;
                    if (intent.getExtras().containsKey("action_login_style")) {
                        loginStyle = intent.getExtras().getString("action_login_style");
                    } else {
                        loginStyle = "normal";
                    }

                    boolean mustRegisterDCloud;
                    if (intent.getExtras().containsKey("action_must_register_dcloud")) {
                        mustRegisterDCloud = intent.getExtras().getBoolean("action_must_register_dcloud");
                    } else {
                        mustRegisterDCloud = false;
                    }

                    boolean goRegister;
                    if (intent.getExtras().containsKey("action_go_register")) {
                        goRegister = intent.getExtras().getBoolean("action_go_register");
                    } else {
                        goRegister = false;
                    }

                    LogHelper.d("hsv", "loginStyle == " + loginStyle + " mustRegisterDCloud ==" + mustRegisterDCloud + "bGoRegister == " + goRegister, (StackTraceElement) null);
                    AppManager2.getMainProvider().goToLogin(context, tip, 0, loginStyle, mustRegisterDCloud, goRegister);

                    EventBus.getDefault().post(new LogoutSuccessEvent((Map) null));

                    LogHelper.d("blue", "CCTVMain loginout mLocalReceiver", (StackTraceElement) null);
                    AppManager2.getMessageProvider().clearMessages();
                    AppManager2.getMessageProvider().refreshUnreadCount();
                }

            }
        }
    };

    /**
     * Replaces the content with a preview fragment built without arguments; handleMenuIntent type
     * 1 leads here.
     */
    private void showPreviewFragment() {
        if (this.activeActivity == null) {
            return;
        } else {
            Fragment fragment = AppManager2.getMainProvider().getPreviewFragment((Bundle) null);
            if (this.activeActivity instanceof CCTVMainActivity) {
                ((CCTVMainActivity) this.activeActivity).replaceMainFragment(fragment);
            }

        }
    }

    /**
     * EventBus registration is preceded by an unregister because greenrobot EventBus throws when a
     * subscriber registers twice. A login page opens when the user is logged out and
     * DeviceFeatureChecker asks for login on start, or when the intent asks for it with
     * needOpenLoginPage. For an ARC notification with a message id, the detail page waits until
     * the Flutter side sends flutter_init_finish.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.color_common_all_page_bg)));
        activeActivity = this;
        // DeviceCache starts empty for each new instance; initBottomTabData may refill it from
        // WeakDataHolder's topDevices entry.
        DeviceCache.clearDevices();
        LogHelper.d("blue", "CCTVMainActiivty onCreate", (StackTraceElement) null);
        if (OSHelper.isNotPadModeAndSDKGteLollipopAndNotO()) {
            getWindow().setSharedElementsUseOverlay(false);
        }
        super.onCreate(savedInstanceState);
        getWindow().setFormat(1);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().navigationBarColor(R.color.color_transparent)
                .statusBarDarkFont(!DrakThemeUtils.isNightMode(this)).init();
        if (getIntent() != null && getIntent().getExtras() != null) {
            hasSourceExtra = getIntent().getExtras().containsKey("source");
        }
        AppMarketExtKt.saveFirstInstallAppEvaluateTime();
        if (!AppManager2.getAccountProvider().isLogin() && DeviceFeatureChecker.INSTANCE.needLoginOnStart()
                || getIntent().getBooleanExtra("needOpenLoginPage", false)) {
            RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 0).prepare().navigation(this);
            loginFlowHelper.skipNextCheck();
        }
        if (getIntent().hasExtra("appNotificationBean") && mainHandler != null) {
            AppNotificationBean notificationBean = (AppNotificationBean) getIntent()
                    .getSerializableExtra("appNotificationBean");
            if (notificationBean != null && TextUtils.equals(notificationBean.getDeviceCatalog(), "ARC")
                    && !TextUtils.isEmpty(notificationBean.getMessageId())) {
                FlutterBoost.getInstance().addEventListener("flutter_init_finish", (key, args) -> gotoFlutterMessage(notificationBean, key, args));
            }
        }
    }

    /**
     * Undoes what onCreate and initData set up: both receivers, the service binding, EventBus and
     * the login provider registration, plus any delayed callbacks on mainHandler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(localeChangeReceiver);
        unregisterLogoutReceiver();
        unbindService(multiLoginConnection);
        EventBus.getDefault().unregister(this);
        RouterProviders.getLoginProvider().removeAccountListener(this);
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    private void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    /**
     * Built at construction with this activity; onCreate, onResume, onNewIntent and
     * runPostLoginTasks drive it.
     */
    private MainStartupHelper loginFlowHelper = new MainStartupHelper(this);

    /**
     * 系统语言与应用语言是否一致
     */
    private boolean checkLanguageChanged(Context context) {
        // Returns true when the default locale's language equals the language of the first locale
        // in the app's configuration; only a mismatch lets the locale receiver forward the change.
        // A default of de with configuration en returns false.
        Locale defaultLocale = Locale.getDefault();
        String appLanguage = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        LogUtil.d("V1.99.800", "defaultLocale.getLanguage() = " + defaultLocale.getLanguage()
                + " , appLanguage = " + appLanguage);
        return defaultLocale.getLanguage().equals(appLanguage);
    }

    /**
     * 根据Intent来源跳转
     */
    private void handleIntentSource() {
        // Handles the launch intent once, from initData after the tabs exist, keyed by the source
        // extra (default 0): 9 opens the preview activity, 8 is a door call, 11 an alarm box, 10
        // the message page, and anything else is read as a typed or system push.
        int source = this.getIntent().getIntExtra("source", 0);
        if (source == 9) {
            this.clearPushNotification();
            this.handleMenuIntent(101);
        } else {
            if (source == 8) {
                this.clearPushNotification();
                boolean isNoAnswerCall = this.getIntent().getBooleanExtra("NoAnswerCall", true);
                if (isNoAnswerCall) {
                    String pushPayload = this.getIntent().getStringExtra("msg");
                    long notifyTime = this.getIntent().getLongExtra("msg_notify_time", -1L);
                    // A door call younger than 30 s brings the app to the front and opens the
                    // calling page: a notify time 10000 ms old passes, one 40000 ms old falls
                    // through to opening the device whose id is field 3 of the payload. A missing
                    // time (-1) always falls through.
                    if (notifyTime != -1L && System.currentTimeMillis() - notifyTime <= 30000L) {
                        final String roomNo = this.getIntent().getStringExtra("roomNo");
                        final String callId = this.getIntent().getStringExtra("vth_call_id");
                        AppBridgeUtilsKt.bringAppToFront(this, () -> openDoorCalling(pushPayload, roomNo, callId));
                    } else if (StringUtils.notNullNorEmpty(pushPayload)) {
                        String[] separated = pushPayload.split("::");
                        if (separated.length > 3) {
                            int deviceId = Integer.parseInt(separated[3]);
                            Device device = DeviceManager.instance().getDeviceByID(deviceId);
                            // The same threshold as in handlePushPayload splits the devices: ids
                            // of 1000000 and above open openPreviewDevice with previewType cloud,
                            // smaller ids open by device type.
                            if (deviceId >= 1000000) {
                                this.openPreviewDevice(device);
                            } else {
                                this.openDeviceByType(device);
                            }
                        }
                    }
                } else {
                    this.handleMenuIntent(7);
                }
            } else if (source == 11) {
                this.openAlarmBox();
            } else if (source == 10) {
                this.clearPushNotification();
                this.handleMenuIntent(7);
            } else if (this.getIntent().getBooleanExtra("vto_push_flag", false)) {
                // A door call pushed while the app is in front (DoorPushHandler) opens the calling page.
                openDoorCalling(this.getIntent().getStringExtra("msg"), this.getIntent().getStringExtra("roomNo"), this.getIntent().getStringExtra("vth_call_id"));
            } else {
                // A typed push defaults to pushType 2 here and becomes 3 when NoAnswerCall is set;
                // system pushes go to handleSysPush. The push flags and type extra are then
                // removed so later reads of the same intent do not handle them again.
                if (this.getIntent().getBooleanExtra("type", false)) {
                    String pushPayload = this.getIntent().getStringExtra("msg");
                    int pushType = this.getIntent().getIntExtra("pushType", 2);
                    this.noAnswerCall = this.getIntent().getBooleanExtra("NoAnswerCall", false);
                    if (this.noAnswerCall) {
                        pushType = 3;
                    }

                    this.clearPushNotification();
                    this.handlePushPayload(pushPayload, pushType);
                } else {
                    boolean isSysPush = this.getIntent().getBooleanExtra("sys_push", false);
                    boolean isSysPushReal = this.getIntent().getBooleanExtra("sys_push_real", false);
                    boolean isBreakPush = this.getIntent().getBooleanExtra("break_push", false);
                    if (isSysPush || isSysPushReal || isBreakPush) {
                        this.handleSysPush(this.getIntent().getExtras());
                    }

                    this.getIntent().removeExtra("sys_push");
                    this.getIntent().removeExtra("sys_push_real");
                    this.getIntent().removeExtra("break_push");
                }

                this.getIntent().removeExtra("type");
            }
        }

    }

    /**
     * 底部Tab点击事件
     *
     * @param groupIndex 抽屉组索引
     * @param tabIndex 底部Tab索引
     * @param tabMenuItem 点击的Tab
     */
    private void onBottomTabClicked(int groupIndex, int tabIndex, View tabMenuItem) {
        onBottomTabSelected(groupIndex, tabIndex);
    }

    /**
     * Static, so the lambda given to bringAppToFront captures only the three strings; the route
     * adds FLAG_ACTIVITY_NEW_TASK because navigation() is called without passing an activity.
     */
    private static void openDoorCalling(String msg, String roomNo, String callId) {
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DoorCallingActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withInt("source", 8).withBoolean("type", true).withString("msg", msg).withBoolean("NoAnswerCall", true).withString("roomNo", roomNo).withString("vth_call_id", callId)
                .navigation();
    }

    private void showAddSceneTip() {
        this.showToast(R.string.add_device_success_scene_tip);
    }

    /**
     * Runs after auto login succeeds or times out. The update-platform query needs
     * shouldShowUpdateToday() to be false, isImouLC, the update setting enabled and login state
     * 100, and uses the phone number when the user's country supports phone accounts and one is
     * set, otherwise the account email. Notices, the Flutter network config and the startup helper
     * follow.
     */
    private void runPostLoginTasks() {
        String username = AppManager2.getUserProvider().getUsername(3);
        String token = AppManager2.getAccountProvider().getToken();

        if (!shouldShowUpdateToday() && AppManager2.getAppProvider().isImouLC() && AppManager2.getSettingProvider().isUpdatePlatformEnabled() && AppManager2.getAppProvider().getLoginState() == 100) {
            UniUserInfo userInfo = AppManager2.getAccountProvider().getUserInfo();
            if (CountryHelper.supportPhone(userInfo.getCountry()) && !TextUtils.isEmpty(userInfo.getPhone())) {
                ((MainPresenter) this.mPresenter).queryUpdatePlatformInfo(userInfo.getPhone(), AppResourceHelper.getVersionName(this.getContextInfo()));
            } else {
                ((MainPresenter) this.mPresenter).queryUpdatePlatformInfo(AppManager2.getUserProvider().getAccountEmail(), AppResourceHelper.getVersionName(this.getContextInfo()));
            }
        }

        ((MainPresenter) this.mPresenter).queryNoticeInfo();
        FlutterEventBridge.getInstance().pushNetworkConfig(this);
        this.loginFlowHelper.navigateToMain();

        SharedPreferences configPrefs = this.getSharedPreferences("dss_config", MODE_PRIVATE);
        // force_refresh_grey_list defaults to true, so the first run schedules the daily refresh
        // and fetches the grey list; the flag is then stored false with apply and later calls skip
        // this block.
        if (configPrefs.getBoolean("force_refresh_grey_list", true)) {
            GreyReleaseAlarmScheduler.get(ActivityUtils.getAppContext()).scheduleDailyRefresh();
            this.refreshGreyConfig();
            configPrefs.edit().putBoolean("force_refresh_grey_list", false).apply();
        }
    }

    /**
     * Fetches grey-release settings for a fixed list of feature keys on DMSSThreadPool, sending
     * the operator name, SDK version and ROM model. On success the config list and image address
     * are stored; any failure is printed and leaves stored values unchanged, with no callback to
     * the caller.
     */
    private void refreshGreyConfig() {
        DMSSThreadPool.getInstance().execute(() -> {
            try {
                GreyListResp response = SmbCommonApi.getGreyList(new GreyListParam(new ArrayList(Arrays.asList(new String[]{"202111031QD",
                        "202111032TG", "V2LOGINPAGE", "V2LOGINGOOGLE", "V2LOGINFACEBOOK", "V2LOGINLINE", "V2ADDDEVICELOGIN",
                        "V2VIDEOKEEPSTREAM", "V2VIDEOSTREAMCHANGE", "V2VIDEOLHTS", "V2VIDEOQUICKPULL", "V2VIDEOPLAYVIEW4",
                        "V2HOMEPREPARESTREAM", "V2DEVICECATEGORY", "V2DEVICEADDCATEGORY"})),
                        NetWorkUtility.getOperatorName(this), OSHelper.getSDKVersion() + "", OSHelper.getRomModel(), null));
                if (response.success) {
                    SharedPreferUtility.setGreyReleaseConfigList(this, response.data.configList);
                    SharedPreferUtility.setImageAddress(response.data.imgViewUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Re-registers after a restart with the same unregister-first guard used in onCreate.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        EventBus.getDefault().register(this);
    }

    /**
     * Moves the whole task to the background instead of finishing, so the main page survives the
     * back key.
     */
    private void moveToBack() {
        this.moveTaskToBack(true);
    }

    /**
     * Key code 4 is KEYCODE_BACK. When the current fragment implements RecordViewListener and its
     * onKeyDown returns false, the key is consumed and nothing else happens; in every other case
     * back sends the task to the background, so back never finishes this activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.currentFragment != null && this.currentFragment instanceof RecordViewListener && !((RecordViewListener) this.currentFragment).onKeyDown(keyCode, event)) {
                return true;
            } else {
                this.moveToBack();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Handles a new intent for the running activity. An ARC notification opens the Flutter message
     * detail and returns before setIntent, so getIntent keeps the previous intent. After setIntent
     * the extras select one path: logout, login return (from), VIP preview, main_page_index, or a
     * source switch much like handleIntentSource; snapshot, playback and go-to-home extras are
     * checked last.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogHelper.d("blue", "CCTVMainActivity onNewIntent", (StackTraceElement) null);

        if (intent.hasExtra("appNotificationBean")) {
            AppNotificationBean notificationBean = (AppNotificationBean) intent.getSerializableExtra("appNotificationBean");
            if (notificationBean != null && TextUtils.equals(notificationBean.getDeviceCatalog(), "ARC") && !TextUtils.isEmpty(notificationBean.getMessageId())) {
                FlutterEventBridge.getInstance().openMessageDetail(notificationBean);
                return;
            }
        }
        this.setIntent(intent);

        boolean isLogout = intent.getBooleanExtra("logout", false);
        // pushType starts at 3 and is replaced by the intent's pushType (default 0) only when
        // NoAnswerCall is false.
        int pushType = 3;
        // Logout opens the login page; if a token still exists the REST SDK is reinitialised with
        // it, the username prefixed with uuid and a backslash, and nothing else in the intent is
        // handled.
        if (isLogout) {
            String versionName = AppResourceHelper.getVersionName(this);
            RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 0).prepare().navigation(this);
            String token = AppManager2.getAccountProvider().getToken();
            if (!TextUtils.isEmpty(token)) {
                String username = AppManager2.getUserProvider().getUsername(3);
                LCSDK_RestApi.getInstance().init(AppManager2.getAppProvider().getServerHost(), 1, "uuid\\" + username, token);
                LCSDK_RestApi.getInstance().setClientUaInfo("phone", versionName, Build.VERSION.RELEASE, Build.BRAND, "");
            }
            return;
        }

        // A from extra marks a return from login. A supplied service address is normalised and
        // saved, the cloud SDK reconfigured, user info refreshed when a token exists, and file
        // logging enabled only when the area is sg.
        if (intent.getIntExtra("from", -1) != -1) {
            String serviceAddress = this.getIntent().getStringExtra("serviceAddressInfo");
            LogHelper.i("info", "serviceAddress=" + serviceAddress, (StackTraceElement) null);
            if (serviceAddress != null) {
                String checkedAddress = StringUtils.checkServerAddress(serviceAddress);
                ServiceAddressInfo addressInfo = new ServiceAddressInfo();
                addressInfo.setAll_Addr(checkedAddress);
                ServiceAddressPrefs.saveServiceAddressInfo(addressInfo);
                CloudSdkConfigurator.getInstance().onLogin(this, false);
                String username = AppManager2.getUserProvider().getUsername(3);
                String token = AppManager2.getAccountProvider().getToken();
                if (!StringUtils.isNullOrEmpty(token)) {
                    ((MainPresenter) this.mPresenter).refreshUserInfo();
                }

                FileLogger fileLogger = AppLogger.Logger.getLogger("default_file_cache_flag");
                boolean enableFileLogger = "sg".equals(AreaUtil.getArea(this));
                if (fileLogger != null) {
                    new StringBuilder().append("enableFileLogger=").append(enableFileLogger);
                    fileLogger.setEnabled(enableFileLogger);
                }

                // isRequestingDeviceList is shared through ActivityStack so only one device list
                // request runs at a time; the task's callback clears it whatever the result.
                if (!ActivityStack.getInstance().isRequestingDeviceList) {
                    LogHelper.d("blue", "cctvmain onNewIntent start request device list", (StackTraceElement) null);
                    ActivityStack.getInstance().isRequestingDeviceList = true;
                    requestDeviceList(username, token);
                }
            }

            String token = AppManager2.getAccountProvider().getToken();
            if (!TextUtils.isEmpty(token)) {
                String versionName = AppResourceHelper.getVersionName(this);
                String username = AppManager2.getUserProvider().getUsername(3);
                LCSDK_RestApi.getInstance().init(AppManager2.getAppProvider().getServerHost(), 1, "uuid\\" + username, token);
                LCSDK_RestApi.getInstance().setClientUaInfo("phone", versionName, Build.VERSION.RELEASE, Build.BRAND, "");
                // from 3 opens cloud storage login, 5 the message page, and any other value
                // returns to home, lets the startup helper continue and closes a pending notice
                // dialog.
                if (intent.getIntExtra("from", -1) == 3) {
                    this.openCloudStorageLogin(false);
                } else if (intent.getIntExtra("from", -1) == 5) {
                    this.openMessageFragment();
                } else {
                    this.returnToHome();
                    this.loginFlowHelper.navigateToMain();
                    if (this.noticeDialog != null) {
                        this.noticeDialog.dismissAllowingStateLoss();
                    }
                }
            }
            return;
        }

        // The preview title is deviceName and channelName joined by " - ", for example "Gate -
        // CH1".
        if (this.getIntent().getBooleanExtra("VIP", false)) {
            int channelId = this.getIntent().getIntExtra("channelId", -1);
            int channelNum = this.getIntent().getIntExtra("channelNum", 0);
            this.openChannelPreview(channelId, this.getIntent().getStringExtra("deviceName") + " - " + this.getIntent().getStringExtra("channelName"), channelNum);
        } else {
            // main_page_index 1 opens the business page and 3 the mine page, the latter only when
            // general_goto is present; both return before the later checks, including the
            // go-to-home flag.
            int mainPageIndex = this.getIntent().getIntExtra("main_page_index", -1);
            if (mainPageIndex == 1) {
                this.openBusinessFragment();
                return;
            }
            if (mainPageIndex == 3) {
                if (this.getIntent().getIntExtra("general_goto", -1) != -1) {
                    this.indexPageView.setBackgroundColor(0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("general_goto", 1);
                    this.showMineTab(bundle);
                }
                return;
            }

            int source = this.getIntent().getIntExtra("source", 0);
            // Source 14 clears the notification and shows home in the last used group with tab 0
            // highlighted. Other values follow handleIntentSource, except that typed pushes
            // default to pushType 0 here and choose between syncing and recounting messages by
            // isImouLC.
            if (source == 14) {
                this.clearPushNotification();
                highlightBottomTab(0);
                showHomeFragment(false, groupIndex, false);
            } else if (source == 9) {
                this.clearPushNotification();
                this.handleMenuIntent(101);
            } else if (source == 8) {
                this.clearPushNotification();
                boolean isNoAnswerCall = this.getIntent().getBooleanExtra("NoAnswerCall", true);
                this.getIntent().getExtras();
                if (isNoAnswerCall) {
                    long notifyTime = this.getIntent().getLongExtra("msg_notify_time", -1L);
                    final String pushPayload = this.getIntent().getStringExtra("msg");
                    if (notifyTime != -1L && System.currentTimeMillis() - notifyTime <= 30000L) {
                        final String roomNo = this.getIntent().getStringExtra("roomNo");
                        final String callId = this.getIntent().getStringExtra("vth_call_id");
                        AppBridgeUtilsKt.bringAppToFront(this, () -> openDoorCallingPage(pushPayload, roomNo, callId));
                    } else if (StringUtils.notNullNorEmpty(pushPayload)) {
                        String[] separated = pushPayload.split("::");
                        if (separated.length > 3) {
                            int deviceId = Integer.parseInt(separated[3]);
                            Device device = DeviceManager.instance().getDeviceByID(deviceId);
                            if (deviceId >= 1000000) {
                                this.openPreviewDevice(device);
                            } else {
                                this.openDeviceByType(device);
                            }
                        }
                    }
                } else {
                    this.handleMenuIntent(7);
                }
            } else if (source == 11) {
                this.openAlarmBox();
            } else if (source == 10) {
                this.clearPushNotification();
                this.handleMenuIntent(7);
            } else if (this.getIntent().getBooleanExtra("vto_push_flag", false)) {
                openDoorCallingPage(this.getIntent().getStringExtra("msg"), this.getIntent().getStringExtra("roomNo"), this.getIntent().getStringExtra("vth_call_id"));
            } else if (this.getIntent().getBooleanExtra("type", false)) {
                String pushPayload = this.getIntent().getStringExtra("msg");
                int intentPushType = this.getIntent().getIntExtra("pushType", 0);
                this.noAnswerCall = this.getIntent().getBooleanExtra("NoAnswerCall", false);
                if (!this.noAnswerCall) {
                    pushType = intentPushType;
                }

                if (AppManager2.getAppProvider().isImouLC()) {
                    this.clearPushNotificationAndPing();
                } else {
                    this.clearPushNotification();
                }

                this.handlePushPayload(pushPayload, pushType);
            } else {
                boolean isSysPush = this.getIntent().getBooleanExtra("sys_push", false);
                boolean isSysPushReal = this.getIntent().getBooleanExtra("sys_push_real", false);
                boolean isBreakPush = this.getIntent().getBooleanExtra("break_push", false);
                if (isSysPush || isSysPushReal || isBreakPush) {
                    this.handleSysPush(this.getIntent().getExtras());
                }

                this.getIntent().removeExtra("sys_push");
                this.getIntent().removeExtra("sys_push_real");
                this.getIntent().removeExtra("break_push");

            }
        }

        // A snapshot extra opens ContainActivity page 6 with its boolean; playback_one_hour only
        // runs the SD card check, which shows a toast when it fails.
        if (this.getIntent() != null && this.getIntent().hasExtra("snapshot_goto_local_file")) {
            this.openSnapshotFile(this.getIntent().getBooleanExtra("snapshot_goto_local_file", false));
        }

        if (this.getIntent() != null && this.getIntent().hasExtra("playback_one_hour")) {
            this.checkSdCardForPlayback(this.getIntent().getIntExtra("channel_id", 0));
        }
        this.handleGoToHomeIntent(intent);
    }

    /**
     * A finishing activity drops all its fragments here; the resume flags are cleared so
     * isUpgradeNeeded reports false while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.isFinishing()) {
            this.removeAllFragments();
        }

        this.visibleFlag = false;
        this.pendingResumeFlag = false;
        this.resumed = false;
    }

    /**
     * Sticky, so a ReLoginEvent posted before registration is still delivered when this activity
     * registers. Only code "0" is acted on; NoInvalidToast picks an empty tip instead of the
     * token-invalid text. The event is then removed from the sticky cache so the re-registration
     * in onRestart does not deliver it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReLogin(ReLoginEvent event) {
        if (event.getCode().equals("0")) {
            if (event.getBundle().getBoolean("NoInvalidToast", false)) {
                PreviewLauncher.goToLogin(this, "", 0, "normal", false);
            } else {
                PreviewLauncher.goToLogin(this, this.getResources().getString(R.string.user_login_token_invalid), 0, "normal", false);
            }

            EventBus.getDefault().removeStickyEvent(event);
        }

    }


    private boolean pendingResumeFlag = false;

    private boolean visibleFlag = false;

    /**
     * Marks the activity resumed, shows a pending add-scene tip 500 ms later, records CCTV as the
     * current position in ConfigPrefs, and lets checkLoginPopups decide on an update query.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;

        if (deviceAddSuccessPending) {
            mainHandler.postDelayed(this::showAddSceneTip, 500L);
            deviceAddSuccessPending = false;
        }
        this.loginFlowHelper.checkAndStart();

        ConfigPrefs.setPosition(this.getApplicationContext(), "CCTV");

        this.checkLoginPopups();

    }

    /**
     * The saved fragment state is nulled so a recreated activity does not restore the old
     * fragments; initBottomTabData builds them again from the saved tab index. The log line runs
     * before the nulling, so it records the full bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLogger.Logger.log("479207", outState.toString());
        outState.putParcelable("android:support:fragments", null);
        outState.putParcelable("android:fragments", null);
        outState.putInt("key_bottom_select_index", this.selectedBottomIndex);
    }

    /**
     * Starting a load closes an open update prompt; false leaves it open.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading && this.updatePlatformDialog != null) {
            this.updatePlatformDialog.dismiss();
        }

    }

    /**
     * Starts at -1 so the first tap in group 0 never counts as a repeat.
     */
    private int lastBottomIndex = -1;

    /**
     * Releases the session through PreviewLauncher and posts LogoutSuccessEvent, which clears messages and
     * marks the next home showing as after logout.
     */
    public void logoutLocal() {
        PreviewLauncher.release(this);
        EventBus.getDefault().post(new LogoutSuccessEvent((Map) null));
    }

    /**
     * 清空所有Fragment
     */
    public void removeAllFragments() {
        List<Fragment> fragments = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fragments = getSupportFragmentManager().getFragments();
        }
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
                }
            }
        }
    }

    /**
     * Configures the cloud SDK, rebinds the presenter, sets login state 101 and starts auto login
     * with the current position. The push id is sent only if it has not been sent before, and that
     * send's result decides whether the sent flag is stored true or false.
     */
    public void onAccountReady() {
        CloudSdkConfigurator.getInstance().onLogin(this, true);
        ((MainPresenter) this.mPresenter).bindContext(this);
        AppManager2.getAppProvider().setLoginState(101);
        initLocationAndLogin();

        if (!PhoneIdPrefs.isPhoneIdSent()) {
            String pushId = PushIdProvider.getInstance().getPushId(this);
            new SendPushIdTask(OEMMoudle.instance().getSenderID(),
                    pushId,
                    AppManager2.getAppProvider().getClientId(),
                    TimeUtils.getTimeOffset(),
                    new SendPushIdTask.SendPushIdListener() {
                        @Override
                        public void onSendPushIdResult(int result) {
                            if (result == 1) {
                                PhoneIdPrefs.setPhoneIdSent(true);
                            } else {
                                PhoneIdPrefs.setPhoneIdSent(false);
                            }

                        }
                    }).execute(new String[]{""});
        }
    }

    /**
     * Schedules the daily grey refresh and fetches at once when the last fetch is older than 24 h
     * (86,400,000 ms) or no image address is stored; a fetch 25 h ago is refetched, one 2 h ago
     * with an address stored is not.
     */
    @Override
    public void initData() {
        GreyReleaseAlarmScheduler.get(ActivityUtils.getAppContext()).scheduleDailyRefresh();
        if (System.currentTimeMillis() - SharedPreferUtility.getLastGetGreyConfigTime() > 24 * 60 * 60 * 1000) {
            refreshGreyConfig();
        } else {
            String imgViewUrl = SharedPreferUtility.getImageAddress();
            if (TextUtils.isEmpty(imgViewUrl)) {
                refreshGreyConfig();
            }
        }
    }

    /**
     * Also attaches ClickLogCleaner to this activity.
     */
    @Override
    protected void initLayout() {
        this.setContentView(R.layout.main_center_layout);
        ClickLogCleaner.Companion.getInstance().deleteExpiredLogs(this);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        EventBusMessageUtilsKt.observeEventBusMessage(this);
    }

    /**
     * Creates the presenter with this view and binds it to this context; onAccountReady binds it
     * again later.
     */
    @Override
    protected void initPresenter() {
        ((MainPresenter) (this.mPresenter = (T) new MainPresenterImpl<>(this))).bindContext(this);
    }

    /**
     * 今天是否还未提示过平台升级
     */
    private boolean shouldShowUpdateToday() {
        // True when the date stored for this account email differs from today's date in the app's
        // date format, so a prompt date recorded today makes it false.
        String accountEmail = AppManager2.getUserProvider().getAccountEmail();

        String lastDate = AppManager2.getSettingProvider().getUpdatePlatformDate(accountEmail);
        String today = AppManager2.getAppProvider().getDateFormat().format(System.currentTimeMillis());
        return !lastDate.equals(today);
    }

    /**
     * The info's uuid is read as a millisecond timestamp and formatted as a date. Mark 1 prompts
     * only when that date is not already stored and no prompt is open; marks 2 and 3 prompt every
     * time; any other mark just stores the date, so later checks treat it as handled.
     */
    public void handleUpdatePlatformInfo(UpdatePlatformInfo info) {
        if (info != null) {
            String accountEmail = AppManager2.getUserProvider().getAccountEmail();
            String date = AppManager2.getAppProvider().getDateFormat().format(new Date(Long.parseLong(info.getUuid())));
            if (info.getMessageMark() == 1) {
                if (!AppManager2.getSettingProvider().getUpdatePlatformDate(accountEmail).equals(date)) {
                    if (this.updatePlatformDialog != null && this.updatePlatformDialog.getDialog() != null && this.updatePlatformDialog.getDialog().isShowing()) {
                        return;
                    }

                    this.showUpdatePlatformTip(date, accountEmail, 1);
                }
            } else if (info.getMessageMark() == 2) {
                this.showUpdatePlatformTip(date, accountEmail, 2);
            } else if (info.getMessageMark() == 3) {
                this.showUpdatePlatformTip(date, accountEmail, 3);
            } else {
                AppManager2.getSettingProvider().saveUpdatePlatformDate(accountEmail, date);
            }

        }
    }

    /**
     * runOnUiThread lets callers on any thread request the prompt while the dialog itself is built
     * on the UI thread.
     */
    public void showUpdatePlatformTip(final String date, final String accountEmail, final int type) {
        this.runOnUiThread(() -> showUpdatePlatformDialog(type, accountEmail, date));
    }

    /**
     * Checks isImouLC, the update setting and login state 100 again at show time, shows at most
     * one prompt, and makes it non-cancelable so the user must choose a button.
     */
    private void showUpdatePlatformDialog(int type, String accountEmail, String date) {
        if (AppManager2.getAppProvider().isImouLC() && AppManager2.getSettingProvider().isUpdatePlatformEnabled() && AppManager2.getAppProvider().getLoginState() == 100) {
            if (this.updatePlatformDialog != null && this.updatePlatformDialog.getDialog() != null && this.updatePlatformDialog.getDialog().isShowing()) {
                return;
            }

            this.updatePlatformDialog = new UpdatePlatformDialog(this, type);
            this.updatePlatformDialog.setCancelable(false);
            this.updatePlatformDialog.show(this.getSupportFragmentManager(), "UpdatePlatformDialog");
            this.updatePlatformDialog.setListener(new com.mm.android.phone.main.PlatformUpgradeListener(this, type, accountEmail, date));
        }

    }

    /**
     * Shows a retry prompt without an input field; confirming saves the device info with the
     * password given to this method.
     */
    @Override
    public void showDialog(final String account, final String password, final String info) {
        (new CommonEnterPasswordDialog.Builder(this))
                .setMessage(R.string.platform_upgrade_fail_tip)
                .setPositiveButton(R.string.smartconfig_retry, new CommonEnterPasswordDialog.OnClickListener() {
                    @Override
                    public void onEditClick(String input) {
                        LogUtil.d("CCTVMainActivity", "password entered");
                    }

                    @Override
                    public void onClick(CommonEnterPasswordDialog dialog, int which) {
                        ((MainPresenter) CCTVMainActivity.this.mPresenter).saveDeviceInfo(account, password, info);
                    }
                })
                .setNegativeButton(R.string.common_cancel)
                .setIsEditMode(false).show();
    }

    /**
     * Asks for the account password in edit mode. The entry is MD5-hashed to lower-case hex and
     * compared with the stored hash: a match saves the device info, a mismatch shows a toast and
     * opens the same prompt again with the same error text, repeating until a match or cancel.
     */
    @Override
    public void showUpgradeTip(final String account, final String info, final String errorMessage) {
        (new CommonEnterPasswordDialog.Builder(this))
                .setMessage(R.string.user_pwd_login_please_input_password)
                .setPositiveButton(R.string.mobile_common_confirm, new CommonEnterPasswordDialog.OnClickListener() {
                    @Override
                    public void onEditClick(String password) {
                        LogUtil.d("CCTVMainActivity", "password entered");
                        if (AccountSdk.getInstance().getPasswordMd5().equals(MD5Helper.encodeToLowerCase(password))) {
                            ((MainPresenter) mPresenter).saveDeviceInfo(account, password, info);
                        } else {
                            showToast(R.string.mobile_common_bec_account_password_error);
                            showUpgradeTip(account, info, errorMessage);
                        }
                    }

                    @Override
                    public void onClick(CommonEnterPasswordDialog dialog, int which) {
                    }
                })
                .setNegativeButton(R.string.common_cancel)
                .setIsEditMode(true)
                .setErrorMessage(errorMessage).show();
    }

    /**
     * Shows the push center fragment with no tag, so it cannot be found later by tag; group 2 tab
     * 1 leads here.
     */
    public void showPushCenterFragment() {
        if (this.activeActivity == null) {
            return;
        } else {
            Fragment fragment = AppManager2.getMainProvider().getPushCenterFragment();
            if (this.activeActivity instanceof CCTVMainActivity) {
                ((CCTVMainActivity) this.activeActivity).showFragment(fragment);
            }

            this.indexPageView.setBackgroundColor(0);
        }
    }

    /**
     * True only while the home tab fragment is current.
     */
    @Override
    public boolean isNoticeShown() {
        return this.currentFragment instanceof TabHomeFragment;
    }

    /**
     * Shows the device list fragment with no tag; group 1 tab 2 leads here.
     */
    public void showDeviceListFragment() {
        if (this.activeActivity == null) {
            return;
        } else {
            Fragment fragment = AppManager2.getMainProvider().getDeviceListFragment();
            if (this.activeActivity instanceof CCTVMainActivity) {
                ((CCTVMainActivity) this.activeActivity).showFragment(fragment);
            }

            this.indexPageView.setBackgroundColor(0);
        }
    }

    /**
     * Passes one device to the alarm page: the first of the type 3 devices, with type 2 devices
     * appended after them, or null when both lists are empty. With one type 3 device and two type
     * 2 devices the type 3 one is passed.
     */
    public void openAlarmBoxList(boolean fromHomePage) {
        if (this.activeActivity == null) {
            return;
        } else {
            List<Device> alarmBoxes = DeviceManager.instance().getAllDevice(2);
            List<Device> devices = DeviceManager.instance().getAllDevice(3);
            if (devices == null || devices.size() == 0) {
                devices = new ArrayList<>();
            }

            if (alarmBoxes != null && alarmBoxes.size() > 0) {
                devices.addAll(alarmBoxes);
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("alarmBoxInfo", devices.size() == 0 ? null : devices.get(0));
            bundle.putBoolean("from_home_page", fromHomePage);
            Intent intent = new Intent(this, ContainActivity.class);
            intent.putExtra("index_type", 4);
            intent.putExtra("index_params", bundle);
            this.startActivity(intent);
        }
    }

    /**
     * Asks the cloud for the account's devices; when the list is kept, the running-request flag is
     * cleared and the home reloads its devices.
     */
    private void requestDeviceList(String username, String token) {
        (new DeviceListTask(this, username, token, new DeviceListTask.DeviceListCallBack() {
            @Override
            public void deviceListResult(int result) {
                ActivityStack.getInstance().isRequestingDeviceList = false;
                RouterProviders.getHomeProvider().refreshHomeDevices(false);
            }
        })).execute(new String[]{""});
    }

    /**
     * Without a token the container opens page 10 with from 3; with one it opens page 5 directly.
     */
    public void openCloudStorageLogin(boolean fromHomePage) {
        if (TextUtils.isEmpty(AppManager2.getAccountProvider().getToken())) {
            this.openContainWithFrom(3, fromHomePage);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_home_page", fromHomePage);
            Intent intent = new Intent(this, ContainActivity.class);
            intent.putExtra("index_type", 5);
            intent.putExtra("index_params", bundle);
            this.startActivity(intent);
        }
    }

    public void openContainWithFrom(int from, boolean fromHomePage) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putBoolean("from_home_page", fromHomePage);
        Intent intent = new Intent(this, ContainActivity.class);
        intent.putExtra("index_type", 10);
        intent.putExtra("index_params", bundle);
        this.startActivity(intent);
    }

    public void setCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;
    }

    //预览画面
    public void openPreviewActivity(boolean fromHomePage, int... extras) {
        // Forwards the launch intent's extras unless the first extra value is 0, which asks for an
        // empty bundle. NoAnswerCall is then set false on the intent, so later reads treat the
        // call as handled. handleMenuIntent 101 from source 9 passes no extras, so the intent's
        // extras go along.
        if (this.activeActivity == null) {
            return;
        } else {
            boolean isNoAnswerCall = this.getIntent().getBooleanExtra("NoAnswerCall", true);
            Bundle bundle;
            if (extras != null && extras.length > 0 && extras[0] == 0) {
                bundle = new Bundle();
            } else {
                bundle = this.getIntent().getExtras();
            }

            if (isNoAnswerCall) {
                this.getIntent().putExtra("NoAnswerCall", false);
            }

            bundle.putBoolean("from_home_page", fromHomePage);
            Intent intent = new Intent(this, ContainActivity.class);
            intent.putExtra("index_type", 3);
            intent.putExtra("index_params", bundle);
            this.startActivity(intent);
        }
    }

    @Override
    public void refreshGreyConfigList() {
        this.refreshGreyConfig();
    }

    /**
     * Opens container page 6 with only the from_home_page flag; openSnapshotFile opens the same
     * page with the snapshot flag instead.
     */
    public void openContainerPage6(boolean fromHomePage) {
        if (this.activeActivity == null) {
            return;
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_home_page", fromHomePage);
            Intent intent = new Intent(this, ContainActivity.class);
            intent.putExtra("index_type", 6);
            intent.putExtra("index_params", bundle);
            this.startActivity(intent);
        }
    }

    /**
     * Only needUpgrade true stores showUpgrade and posts the upgrade result; the isImouLC value
     * posted as a sticky event and stored in the provider is always the inverse of needUpgrade.
     * After starting the platform update, a mark-3 info stamped with the current time is handed to
     * handleUpdatePlatformInfo.
     */
    @Override
    public void setMenuVisible(boolean needUpgrade) {
        if (needUpgrade) {
            this.showUpgrade = needUpgrade;
            Bundle upgradeBundle = new Bundle();
            upgradeBundle.putBoolean("bool_param", needUpgrade);
            EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.CHECKUPGRADERESULT_ACTION, upgradeBundle));
        }

        Bundle platformBundle = new Bundle();
        platformBundle.putBoolean("isImouLC", !needUpgrade);
        EventBus.getDefault().postSticky(new DMSSCommonEvent(DMSSCommonEvent.CHECKUPGRADERESULT_ACTION2, platformBundle));
        AppManager2.getAppProvider().setImouLC(!needUpgrade);
        if (needUpgrade) {
            LogUtil.i("updatePlatform", "updatePlatformToDcloud start");
            AppManager2.getSettingProvider().updatePlatformToDCloud();
            UpdatePlatformInfo info = new UpdatePlatformInfo();
            info.setUuid(String.valueOf(System.currentTimeMillis()));
            info.setMessageMark(3);
            this.handleUpdatePlatformInfo(info);
        }

    }

    public void openSnapshotFile(boolean gotoLocalFile) {
        if (this.activeActivity == null) {
            return;
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("snapshot_goto_local_file", gotoLocalFile);
            Intent intent = new Intent(this, ContainActivity.class);
            intent.putExtra("index_type", 6);
            intent.putExtra("index_params", bundle);
            this.startActivity(intent);
        }
    }

    /**
     * Refuses with a toast and returns false when the SD card check fails; otherwise replaces the
     * content with a default-mode play parent fragment and returns true.
     */
    public boolean openPlayParentFragment() {
        if (this.activeActivity == null) {
            return false;
        } else if (!SDCardUtil.checkSDCard()) {
            this.showToast(R.string.common_msg_sdcard_full);
            return false;
        } else {
            Fragment fragment = AppManager2.getMainProvider().getPlayParentFragment(new Bundle(), PlayParentFragment.PLAY_MODE_DEFAULT);
            if (this.activeActivity instanceof CCTVMainActivity) {
                ((CCTVMainActivity) this.activeActivity).replaceMainFragment(fragment);
            }

            return true;
        }
    }

    @Override
    public void showNotice(NoticeDialogFragment dialogFragment) {
        this.noticeDialog = dialogFragment;
    }

    public boolean checkSdCardForPlayback(int channelId) {
        if (this.activeActivity == null) {
            return false;
        } else if (!SDCardUtil.checkSDCard()) {
            this.showToast(R.string.common_msg_sdcard_full);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds the settings flags to the caller's own bundle before handing it to the play provider,
     * so the caller sees them afterwards.
     */
    public void openPlayPage(Bundle bundle, int playType) {
        bundle.putBoolean("play_show_settings", true);
        bundle.putBoolean("play_show_none", false);
        AppManager2.getPlayProvider().startPlay(bundle, playType, this);
    }

    /**
     * The device's ip field serves as both deviceSN and devSN. Cloud device types 5, 12 and 15
     * open the door play type; other types open preview, in a single window when there is at most
     * one channel or the MultiFlag ability is present.
     */
    protected void openPreviewDevice(Device device) {
        Bundle bundle = new Bundle();
        bundle.putString("previewType", "cloud");
        bundle.putString("deviceSN", device.getIp());
        bundle.putString("devSN", device.getIp());
        bundle.putString("deviceId", String.valueOf(device.getId()));
        bundle.putSerializable("device", device);
        bundle.putBoolean("play_hide_0_channel", true);
        (new StringBuilder()).append("deviceType= ").append(device.getCloudDevice().getDeviceType());
        if (device.getCloudDevice().getDeviceType() != 5 && device.getCloudDevice().getDeviceType() != 12 && device.getCloudDevice().getDeviceType() != 15) {
            if (device.getChannelCount() <= 1 || device.getCloudDevice().hasAbility("MultiFlag")) {
                bundle.putBoolean("play_with_single_window", true);
            }

            this.openPlayPage(bundle, AppDefine.PlayType.preview.ordinal());
        } else {
            this.openPlayPage(bundle, AppDefine.PlayType.door.ordinal());
        }

    }

    /**
     * No extras means the launch intent's extras are used; exactly two extras add repush. Fragment
     * arguments and the posted event each get their own clone, so the clear that follows only
     * empties the local bundle.
     */
    public void openMessageFragment(final int... extras) {
        if (this.activeActivity == null) {
            return;
        } else {
            Fragment messageFragment = this.getMessageFragment();
            Bundle bundle = new Bundle();
            if (extras.length == 0) {
                bundle = this.getIntent().getExtras();
            }

            if (extras.length == 2) {
                bundle.putBoolean("repush", true);
            }

            if (!OEMMoudle.instance().isNeedCloudAccount()) {
                bundle.putBoolean("usca", true);
            }

            if (bundle == null) {
                bundle = new Bundle();
            }

            messageFragment.setArguments((Bundle) bundle.clone());
            if (this.activeActivity instanceof CCTVMainActivity) {
                ((CCTVMainActivity) this.activeActivity).showFragmentWithTag(messageFragment, "key_message_fragment");
            }

            if (messageFragment.isAdded()) {
                (new MessageCenterEvent("message_notify_bar_action", (Bundle) bundle.clone()))
                        .notifyEvent();
            }

            bundle.clear();
            this.menuIndexView.setSelected(false);
            this.menuMessageView.setSelected(true);
            this.menuMeView.setSelected(false);

            this.selectedTabView = this.menuMessageView;

            this.indexPageView.setBackgroundColor(0);

            highlightBottomTab(getBottomTabType());
        }
    }

    /**
     * Type 2 is opened as an alarm box only when the object is an AlarmBoxDevice; type 3 always
     * is. Types 1 and 4 open door and access playback by id, and type 0 collects the ids of the
     * device's normal channels for preview, with a single window for zero or one channel. Other
     * types open nothing.
     */
    protected void openDeviceByType(Device device) {
        if (device.getType() == 2 && device instanceof AlarmBoxDevice || device.getType() == 3) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("alarmBoxInfo", device);
            bundle.putBoolean("play_show_settings", true);
            bundle.putBoolean("play_show_none", false);
            bundle.putBoolean("only_play_show_settings", true);
            AppManager2.getAlarmProvider().openAlarmBox(this, bundle, 4);
        } else if (device.getType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("gIds", device.getId());
            this.openPlayPage(bundle, AppDefine.PlayType.door.ordinal());
        } else if (device.getType() == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("gIds", device.getId());
            bundle.putSerializable("device", device);
            this.openPlayPage(bundle, AppDefine.PlayType.access.ordinal());
        } else if (device.getType() == 0) {
            LogHelper.d("blue", "update channel name start", (StackTraceElement) null);
            LogHelper.d("blue", "update channel name over", (StackTraceElement) null);
            ArrayList<Integer> channelIds = new ArrayList<>();

            for (Channel channel : ChannelManager.instance().getNormalChannelsByDid(device.getId())) {
                channelIds.add(Integer.valueOf(channel.getId()));
            }

            Bundle bundle = new Bundle();
            if (channelIds.size() <= 1) {
                bundle.putBoolean("play_with_single_window", true);
            }

            bundle.putIntegerArrayList("gIds", channelIds);
            this.openPlayPage(bundle, AppDefine.PlayType.preview.ordinal());
        }

    }

    //消息列表
    public void showMessageTab(int... extras) {
        // The animation starts before the null check. The fragment gets fresh arguments each time,
        // so push flags from earlier openings are dropped.
        this.messageLottieView.setVisibility(View.VISIBLE);
        this.messageLottieView.playAnimation();

        if (this.activeActivity == null) {
            return;
        } else {
            Fragment messageFragment = this.getMessageFragment();
            Bundle bundle = new Bundle();

            if (!OEMMoudle.instance().isNeedCloudAccount()) {
                bundle.putBoolean("usca", true);
            }

            messageFragment.setArguments(bundle);
            if (this.activeActivity instanceof CCTVMainActivity) {
                ((CCTVMainActivity) this.activeActivity).showFragmentWithTag(messageFragment, "key_message_fragment");
            }

            this.menuIndexView.setSelected(false);
            this.menuMessageView.setSelected(true);
            this.menuMeView.setSelected(false);

            this.selectedTabView = this.menuMessageView;

            this.indexPageView.setBackgroundColor(0);

            highlightBottomTab(getBottomTabType());
        }
    }

    /**
     * Skips the switch only when the current fragment has the same class name, is visible, and the
     * new fragment has no arguments; any arguments force the replace. Each replace joins the back
     * stack and is committed allowing state loss.
     */
    public void replaceMainFragment(Fragment fragment) {
        if (this.currentFragment == null || !this.currentFragment.getClass().getName().equalsIgnoreCase(fragment.getClass().getName()) || !this.currentFragment.isVisible() || fragment.getArguments() != null) {
            this.currentFragment = fragment;
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_content_fragment, fragment);
            transaction.addToBackStack((String) null);
            transaction.commitAllowingStateLoss();
        }

    }

    public void showFragment(Fragment fragment) {
        this.showFragmentWithTag(fragment, null);
    }

    /**
     * 需要显示Fragment
     *
     * @param fragment 目标Fragment
     * @param tag      fragment标签
     */
    public void showFragmentWithTag(Fragment fragment, String tag) {
        // Uses the same skip rule as replaceMainFragment. An added fragment is shown while the
        // current one is hidden, keeping both alive; a new one is added under the tag after a
        // remove in the same transaction. When home becomes current and a notice is cached, the
        // notice is shown.
        Fragment currentFragment = this.currentFragment;

        if (currentFragment != null && currentFragment.getClass().getName().equalsIgnoreCase(fragment.getClass().getName())
                && currentFragment.isVisible() && fragment.getArguments() == null) {
            return;
        }

        if (fragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }

            transaction.show(fragment).commitAllowingStateLoss();
            this.currentFragment = fragment;
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }

            try {
                transaction.remove(fragment);
                transaction.add(R.id.main_content_fragment, fragment, tag);
                transaction.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                // If the commit throws IllegalStateException, the same remove and add are queued
                // again and committed once more.
                transaction.remove(fragment).add(R.id.main_content_fragment, fragment, tag).commitAllowingStateLoss();
            }
            this.currentFragment = fragment;
        }

        if (this.currentFragment instanceof TabHomeFragment) {
            if (NoticeAction.Companion.getCachedNotice() != null) {
                RouterProviders.getAppBridge().dismissDialog(this);
            }
        }

    }

    /**
     * Reports whether the activity is currently resumed.
     */
    @Override
    public boolean isUpgradeNeeded() {
        return this.resumed;
    }

    @Override
    public void showMenu(List<MenuItem> menuItems) {
    }

    /**
     * The tab data is built first so the home fragment exists before handleIntentSource opens any
     * push or preview page; the service binding, tab refresh, receivers and login provider
     * registration follow, each undone in onDestroy. Deleting the default group runs on a
     * background thread and may finish after these steps.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        DMSSThreadPool.getInstance().execute(new Runnable() {
            // 删除默认分组
            @Override
            public void run() {
                GroupManager.instance().delDefaultGroup();
            }
        });

        this.initBottomTabData(savedInstanceState);
        this.handleIntentSource();
        this.bindLoginService();
        this.refreshMessageTab();
        this.refreshLoginUi();
        this.registerLocaleReceiver();
        this.registerLogoutReceiver();
        RouterProviders.getLoginProvider().addAccountListener(this);
    }

    /**
     * 初始化抽屉组及底部Tab数据
     */
    private void initBottomTabData(@Nullable Bundle savedInstanceState) {
        // Builds four group configs from the parallel ResourceIds arrays at index i; a tab's
        // animation file is optional and set only when its array has that index. A saved
        // key_bottom_select_index restores that tab; without one the activity starts fresh, first
        // refilling DeviceCache from WeakDataHolder's topDevices when present.
        bottomTabGroups.clear();
        int drawerGroupIndex = ConfigPrefs.getDrawerGroupIndex(this);
        for (int i = 0; i < 4; i++) {
            BottomTabConfig groupConfig = new BottomTabConfig();
            groupConfig.index = i;
            groupConfig.iconRes = ResourceIds.normalIconIds[i];
            groupConfig.selectedIconRes = ResourceIds.highlightIconIds[i];
            groupConfig.name = getString(ResourceIds.menuTitleIds[i]);
            groupConfig.selected = i == drawerGroupIndex;
            ArrayList<BottomTabConfig.TabItem> tabList = new ArrayList<>();
            int[] tabNames = ResourceIds.titleIdsByTab.get(i);
            int[] tabIcons = ResourceIds.softkeyIdsByTab.get(i);
            String[] tabAnimations = ResourceIds.jsonFilesByTab.get(i);
            int tabCount = tabNames.length;
            for (int j = 0; j < tabCount; j++) {
                BottomTabConfig.TabItem tabItem = new BottomTabConfig.TabItem();
                tabItem.setIndex(j);
                tabItem.setName(getString(tabNames[j]));
                tabItem.setIcon(tabIcons[j]);
                if (tabAnimations != null && j < tabAnimations.length && j >= 0) {
                    tabItem.setAnimationFile(tabAnimations[j]);
                }
                tabList.add(tabItem);
            }
            groupConfig.tabs = tabList;
            bottomTabGroups.add(groupConfig);
        }
        drawerGroupAdapter.refreshDatas(bottomTabGroups);
        int selectIndex;
        if (savedInstanceState != null && savedInstanceState.containsKey("key_bottom_select_index")) {
            selectIndex = savedInstanceState.getInt("key_bottom_select_index");
        } else {
            selectIndex = -1;
        }
        if (selectIndex == -1) {
            if (WeakDataHolder.getInstance().getData("topDevices") != null) {
                DeviceCache.setDevices((ArrayList) WeakDataHolder.getInstance().getData("topDevices"));
            }
            initBottomTabs(true, drawerGroupIndex);
        } else {
            restoreBottomTabs(drawerGroupIndex, selectIndex);
        }
        onTabsReady();
    }

    /**
     * Binds with BIND_AUTO_CREATE so the service is created while bound. With a token, a build
     * that needs no cloud account saves an empty account and logs in locally, while a cloud build
     * calls onAccountReady only when the network is up. Without a token, message data is
     * initialised and unread counts recomputed.
     */
    private void bindLoginService() {
        this.multiLoginConnection = new EmptyServiceConnection();
        Intent intent = new Intent();
        intent.setClass(this, MultiLoginListenerService.class);
        this.bindService(intent, this.multiLoginConnection, BIND_AUTO_CREATE);
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getToken())) {
            if (!OEMMoudle.instance().isNeedCloudAccount()) {
                AppManager2.getAccountProvider().saveAccount("", "");
                ((MainPresenter) this.mPresenter).loginNoCloud(this);
            } else {
                if (NetWorkUtility.isNetConnected(this)) {
                    this.onAccountReady();
                }

                LogUtil.d("V1.99.600", "调用reLoginAccount");
            }
        } else {
            AppManager2.getMessageProvider().initMessageData();
            AppManager2.getMessageProvider().refreshUnreadCount();
        }

    }

    /**
     * Only the legacy tab selection changes; no fragment is shown.
     */
    public void selectMineTab() {
        menuIndexView.setSelected(false);
        menuMessageView.setSelected(false);
        menuMeView.setSelected(true);
        selectedTabView = menuMeView;
    }

    /**
     * For request 113, RESULT_OK (-1) opens the channel preview from the intent's extras; any
     * other result finishes and ends the process with System.exit(0). Every result is also
     * forwarded to the current fragment before super runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogHelper.d("CCTVMainActivity", "onActivityResult", (StackTraceElement) null);
        if (requestCode == 113) {
            if (resultCode == RESULT_OK) {
                int channelId = this.getIntent().getIntExtra("channelId", -1);
                int channelNum = this.getIntent().getIntExtra("channelNum", 0);
                String deviceName = this.getIntent().getStringExtra("deviceName") + " - " + this.getIntent().getStringExtra("channelName");
                this.openChannelPreview(channelId, deviceName, channelNum);
            } else {
                this.finish();
                System.exit(0);
            }
        }

        if (this.currentFragment != null) {
            this.currentFragment.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Non-play fragments force portrait on phones and clear FLAG_KEEP_SCREEN_ON (128). Play
     * fragments, CloudPwdDialogFragment and AddGroupLandDialogFragment allow sensor rotation on
     * phones, keep the screen on only for BasePlayFragment and PlayParentFragment, and go back to
     * portrait when the play provider calls the fragment portrait. Pads keep their orientation.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        boolean isPlayFragment = fragment instanceof BasePlayFragment;
        if (!isPlayFragment && !(fragment instanceof PlayParentFragment) && !AppManager2.getPlayProvider().isPlayFragment(fragment) && !(fragment instanceof CloudPwdDialogFragment) && !(fragment instanceof AddGroupLandDialogFragment)) {
            if (!AppManager2.getSettingProvider().isPad()) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            if (!AppManager2.getSettingProvider().isPad()) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            if (isPlayFragment || fragment instanceof PlayParentFragment) {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            if (AppManager2.getPlayProvider().isPortraitFragment(fragment) && !AppManager2.getSettingProvider().isPad()) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

    }

    /**
     * Returns false; onCreate already sets up ImmersionBar with a transparent status bar and
     * fitsSystemWindows off.
     */
    @Override
    public boolean fitStatusBar() {
        return false;
    }

    /**
     * All four drawer header views open the same settings page; the cached device list is
     * serialised into WeakDataHolder as devicesJson before navigating.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.head_icon_iv || id == R.id.name_tv || id == R.id.next_iv || id == R.id.contact_tv) {
            String devicesJson = JsonUtil.toJson(DeviceCache.getDevices());
            WeakDataHolder.getInstance().saveData("devicesJson", devicesJson);
            RouteNavigator.getInstance().build("/MainModule/activity/DrawerUniSettingActivityPath").withTransition(R.anim.activity_right, R.anim.activity_left).navigation(this);
            // 500ms后关闭抽屉
            drawerLayout.postDelayed(() -> closeDrawer(), 500L);
        }
    }

    @Override
    protected void initView() {
        this.bindViews();
        this.initViews();
        this.selectView(this.menuIndexView);
        this.mainContentFrame = (FrameLayout) this.findViewById(R.id.main_content_fragment);
        this.bottomBarMeText = (TextView) this.findViewById(R.id.bottom_bar_me_txt);

    }

    /**
     * Lock mode 1 is LOCK_MODE_LOCKED_CLOSED, so the drawer cannot be swiped open, but openDrawer
     * from OpenDrawerEvent still works.
     */
    private void initViews() {
        this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawerLayout);
        this.headIconView = (ImageView) this.findViewById(R.id.head_icon_iv);
        this.headIconView.setOnClickListener(this);
        this.nameView = (TextView) this.findViewById(R.id.name_tv);
        this.nameView.setOnClickListener(this);
        this.nextView = (ImageView) this.findViewById(R.id.next_iv);
        this.nextView.setOnClickListener(this);
        this.contactView = (TextView) this.findViewById(R.id.contact_tv);
        this.contactView.setOnClickListener(this);
        this.deviceGroupRecycler = (RecyclerView) findViewById(R.id.device_group_rv);
        this.deviceGroupRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.drawerGroupAdapter = new DrawerGroupRvAdapter(R.layout.main_center_drawer_item);
        this.deviceGroupRecycler.setAdapter(this.drawerGroupAdapter);
        this.drawerLayout.setDrawerLockMode(1);
    }

    /**
     * Scales the source to 400 by 400, draws a filled anti-aliased circle of radius 200 at the
     * centre (Paint flag 1), then draws the bitmap with SRC_IN so only pixels inside the circle
     * remain. A source of any aspect ratio is stretched to the square first.
     */
    private Bitmap makeCircleBitmap(Bitmap source) {
        int size = 400;
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, size, size, true);
        Bitmap circleBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBitmap);
        Paint paint = new Paint(1);
        canvas.drawCircle(200.0F, 200.0F, 200.0F, paint);
        paint.reset();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaledBitmap, 0.0F, 0.0F, paint);
        return circleBitmap;
    }

    /**
     * Rounds on the calling thread and only sets the image on the UI thread.
     */
    private void loadHeadIconAsync(final Bitmap bitmap) {
        final Bitmap roundedBitmap = this.makeCircleBitmap(bitmap);
        this.runOnUiThread(() -> setHeadIconBitmap(roundedBitmap));
    }

    /**
     * Does nothing without a token; head icon loading runs on ThreadPool because it reads files
     * and decodes bitmaps.
     */
    private void loadUserAvatar() {
        if (!TextUtils.isEmpty(AppManager2.getAccountProvider().getToken())) {
            ThreadPool.getInstance().execute(() -> loadUserHeadIcon());
        }
    }

    /**
     * Menu types: 1 preview, 2 play parent, 3 business, 4 container page 6, 6 cloud settings, 7
     * messages, 8 mine, 9 cloud storage login, 101 preview activity, 102 alarm box list; other
     * values do nothing. Extras reach only the message, mine and preview activity paths.
     */
    private void handleMenuIntent(int menuType, int... extras) {
        switch (menuType) {
            case 1:
                this.showPreviewFragment();
                break;
            case 2:
                this.openPlayParentFragment();
                break;
            case 3:
                this.openBusinessFragment();
                break;
            case 4:
                this.openContainerPage6(false);
                break;
            case 6:
                this.openCloudSettings();
                break;
            case 7:
                this.openMessageFragment(extras);
                break;
            case 8:
                this.showMineTab((Bundle) null, extras);
                break;
            case 9:
                this.openCloudStorageLogin(false);
                break;
            case 101:
                this.openPreviewActivity(false, extras);
                break;
            case 102:
                this.openAlarmBoxList(false);
                break;
            default:
                break;
        }

    }

    private void setHeadIcon(final Bitmap bitmap) {
        this.headIconView.setImageBitmap(bitmap);
    }

    /**
     * With storage permission, the local thumbnail named after the lower-cased user id plus ".0"
     * is decoded and rounded; a missing file clears the saved head icon path. A URL starting with
     * http, which includes https, is then also loaded when photo loading is enabled, so a remote
     * image can replace the local one.
     */
    private void loadUserHeadIcon() {
        if (PermissionExtKt.checkStoragePermission(this)) {
            File file = new File(SDCardUtil.getThumbPath(), String.valueOf(AppManager2.getAccountProvider().getUserId()).toLowerCase() + ".0");
            if (file.exists()) {
                LogHelper.d("blue", "mPhotoFile exist", (StackTraceElement) null);
                String headIconFile = ImageDownloader.Scheme.FILE.wrap(file.getPath());
                if (!TextUtils.isEmpty(headIconFile)) {
                    final Bitmap iconBitmap = BitmapHelper.getImage(file.getPath());
                    if (iconBitmap != null) {
                        final Bitmap bitmap = CCTVMainActivity.this.makeCircleBitmap(iconBitmap);
                        CCTVMainActivity.this.runOnUiThread(() -> CCTVMainActivity.this.setHeadIcon(bitmap));
                    }
                }
            } else {
                AppManager2.getAccountProvider().setHeadIconPath("");
            }
        }

        String headIconUrl = AppManager2.getAccountProvider().getUserInfo().getAvatarUrl();
        if (CommonHelper.isLoadPhoto() && headIconUrl.startsWith("http")) {
            HeadImageLoader.load(bitmap -> loadHeadIconAsync(bitmap), headIconUrl);
        }
    }

    private void setHeadIconBitmap(Bitmap bitmap) {
        this.headIconView.setImageBitmap(bitmap);
    }

    /**
     * Either dialog showing stops the check. Otherwise the update query runs when
     * shouldShowUpdateToday is true together with isImouLC, the update setting and login state
     * 100, using phone or email as in runPostLoginTasks.
     */
    private void checkLoginPopups() {
        if (this.privacyDialog != null && this.privacyDialog.getDialog() != null && this.privacyDialog.getDialog().isShowing()) {
            return;
        }
        if (this.guideVideoDialog != null && this.guideVideoDialog.getDialog() != null && this.guideVideoDialog.getDialog().isShowing()) {
            return;
        }

        if (AppManager2.getAppProvider().isImouLC() && AppManager2.getSettingProvider().isUpdatePlatformEnabled() && AppManager2.getAppProvider().getLoginState() == 100 && this.shouldShowUpdateToday()) {
            UniUserInfo userInfo = AppManager2.getAccountProvider().getUserInfo();
            if (CountryHelper.supportPhone(userInfo.getCountry()) && !TextUtils.isEmpty(userInfo.getPhone())) {
                ((MainPresenter) this.mPresenter).queryUpdatePlatformInfo(userInfo.getPhone(), AppResourceHelper.getVersionName(this.getContextInfo()));
            } else {
                ((MainPresenter) this.mPresenter).queryUpdatePlatformInfo(AppManager2.getUserProvider().getAccountEmail(), AppResourceHelper.getVersionName(this.getContextInfo()));
            }
        }

    }

    /**
     * With a bundle, needShowUpgrade is added to the caller's bundle, which becomes the fragment's
     * arguments, and the legacy mine tab is selected. Without one, fresh arguments are used and
     * sys_push is set whenever any extras are given, as handleMenuIntent type 8 does.
     */
    public void showMineTab(Bundle bundle, int... extras) {
        this.meLottieView.setVisibility(View.VISIBLE);
        this.meLottieView.playAnimation();
        if (this.activeActivity == null) {
            return;
        } else {
            Fragment mineFragment = this.getSupportFragmentManager().findFragmentByTag("key_mine_fragment");
            if (mineFragment == null) {
                mineFragment = AppManager2.getMainProvider().getMineFragment();
            }

            if (bundle != null) {
                bundle.putBoolean("needShowUpgrade", this.showUpgrade);
                mineFragment.setArguments(bundle);
                this.showFragmentWithTag(mineFragment, "key_mine_fragment");
                menuIndexView.setSelected(false);
                menuMessageView.setSelected(false);
                menuMeView.setSelected(true);
                selectedTabView = menuMeView;
            } else if (this.activeActivity instanceof CCTVMainActivity) {
                Bundle arguments = new Bundle();
                arguments.putBoolean("needShowUpgrade", this.showUpgrade);
                if (extras.length > 0) {
                    arguments.putBoolean("sys_push", true);
                }

                mineFragment.setArguments(arguments);
                this.showFragmentWithTag(mineFragment, "key_mine_fragment");
            }

        }
    }

    /**
     * Stays put when home is already current; otherwise shows home for group 0 without the default
     * view and highlights tab 0.
     */
    private void returnToHome() {
        if (currentFragment instanceof TabHomeFragment) {
            return;
        }
        showHomeTab(false, 0, false, false);
        highlightBottomTab(0);
    }

    /**
     * The neutral button stores the prompt's date for the account, which makes
     * shouldShowUpdateToday false and stops mark-1 prompts for that date; the positive button only
     * closes.
     */
    private class PlatformUpgradeListener implements UpdatePlatformDialog.PlatformUpdateListener {
        private String email;
        private int type;
        private String uuid;

        public PlatformUpgradeListener(CCTVMainActivity activity, int type, String email, String date) {
            this.type = type;
            this.email = email;
            this.uuid = date;
        }

        @Override
        public void onCancel() {
            AppManager2.getSettingProvider().saveUpdatePlatformDate(this.email, this.uuid);
            updatePlatformDialog.dismiss();
        }

        @Override
        public void onConfirm() {
            updatePlatformDialog.dismiss();
        }
    }

    /**
     * Confirming the logout dialog sends the user to login with the token-invalid tip.
     */
    private void onLogoutConfirmed(CommonAlertDialog dialog, int which) {
        PreviewLauncher.goToLogin(CCTVMainActivity.this, getResources().getString(R.string.user_login_token_invalid), 0, "normal", false);
        dialog.dismiss();
    }

    /**
     * Same route as openDoorCalling; onNewIntent uses this copy.
     */
    private static void openDoorCallingPage(String msg, String roomNo, String callId) {
        RouteNavigator.getInstance().build("/DMSSPlayModule/activity/ DoorCallingActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withInt("source", 8).withBoolean("type", true).withString("msg", msg).withBoolean("NoAnswerCall", true).withString("roomNo", roomNo).withString("vth_call_id", callId)
                .navigation();
    }

    /**
     * Opens the Flutter message detail once flutter_init_finish fires.
     */
    private static void gotoFlutterMessage(AppNotificationBean messageBean, String key, Map args) {
        LogUtil.i("259475", "gotoFlutterMessage messageDetail");
        FlutterEventBridge.getInstance().openMessageDetail(messageBean);
    }

    /**
     * Result 1 marks the push id as sent; anything else clears the flag, so the next
     * onAccountReady sends it again.
     */
    private static void savePushIdResult(int result) {
        if (result == 1) {
            PhoneIdPrefs.setPhoneIdSent(true);
        } else {
            PhoneIdPrefs.setPhoneIdSent(false);
        }
    }

    /**
     * Auto login uses latitude at index 0 and longitude at 1. Success posts CheckUpgradeEvent,
     * closes the relogin dialog and runs the post-login tasks; what 2 with arg1 11 is a timeout
     * and still runs them. Other failures log out except for third-party accounts, and when
     * BusinessAuthUtil says the code needs a logout a second logout broadcast and an error toast
     * follow.
     */
    private void initLocationAndLogin() {
        double[] gpsInfo = CommonHelper.getGpsInfo(this);
        double latitude = gpsInfo[0];
        double longitude = gpsInfo[1];
        AppManager2.getAccountProvider().autoLogin(latitude, longitude, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 1) {
                    EventBus.getDefault().post(new CheckUpgradeEvent(""));
                    CCTVMainActivity.this.dismissReloginDialog();
                    CCTVMainActivity.this.runPostLoginTasks();
                } else if (message.what == 2 && message.arg1 == 11) {
                    LogUtil.i("CCTVMainActivity", "auto login timeout!");
                    CCTVMainActivity.this.runPostLoginTasks();
                } else if (!ThirdLoginExtKt.isThirdAccount()) {
                    CCTVMainActivity.this.sendLogoutBroadcast();
                    if (BusinessAuthUtil.isAutoLoginFailNeedLogout(message.arg1) && message.what == 2) {
                        SendBroadcastActionUtil.sendLoginOutAction(CCTVMainActivity.this, -1);
                        CCTVMainActivity.this.showToast(UniBusinessErrorTip.getErrorTip(message.arg1, CCTVMainActivity.this, new int[]{0}));
                    }
                }
            }
        });
    }

    /**
     * No-op, as is onFunctionModeChanged below.
     */
    @Override
    public void onPageReady() {
    }

    @Override
    public void onFunctionModeChanged(MainNativationHelper.FunctionMode mode, Bundle bundle) {
    }

    /**
     * Every check is independent, so one event can match several branches, and handleEvent at the
     * end sees every event unless an earlier return exits. The card hide and show codes give the
     * content frame full size, the show code keeping 61 dp at the bottom for the visible bar.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        String code = event.getCode();
        if (event instanceof QueryDeviceListEvent && "CODE_QUERY_DEVICE_OVER".equals(event.getCode())) {
            AppManager2.getMessageProvider().initMessageData();
            AppManager2.getMessageProvider().refreshMessageData();
        }
        if (event instanceof CloudStorageEvent) {
            ((CloudStorageEvent) event).getBundle();
            if ("cloud_storage_login_success_action".equalsIgnoreCase(code)) {
                openCloudStorageLogin(false);
            }
        }
        if ("device_manager_card_hide_action".equals(code)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mainContentFrame.setLayoutParams(params);
            bottomMenuLayout.setVisibility(View.GONE);
        }
        if ("device_manager_card_show_action".equals(code)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.bottomMargin = AppResourceHelper.dip2px(this, 61.0F);
            mainContentFrame.setLayoutParams(params);
            bottomMenuLayout.setVisibility(View.VISIBLE);
        }
        // Re-enters onNewIntent with the event's intent, which also replaces getIntent.
        if (event instanceof MessageHWOpenEvent) {
            LogUtil.i("info", "MessageHWOpenEvent");
            onNewIntent(((MessageHWOpenEvent) event).getIntent());
        }
        if (event instanceof DeviceManagerCommonEvent) {
            if ("device_delete_local_action".equals(event.getCode())) {
                String uid = ((DeviceManagerCommonEvent) event).getBundle().getString("uid");
                AppManager2.getMessageProvider().deleteLocalDeviceMessages(uid);
                RouterProviders.getHomeProvider().refreshHomeDevices(false);
            } else if ("device_delete_cloud_action".equals(event.getCode())) {
                String sn = ((DeviceManagerCommonEvent) event).getBundle().getString("sn");
                AppManager2.getMessageProvider().deleteCloudDeviceMessages(sn);
            } else if ("device_save_in_host_activity".equals(event.getCode())) {
                String devicesJson = ((DeviceManagerCommonEvent) event).getBundle().getString("string_param");
                WeakDataHolder.getInstance().saveData("devicesJson", devicesJson);
                WeakDataHolder.getInstance().saveData("allDevicesJson", devicesJson);
                DeviceCache.setDevices((List) JsonUtil.formJson(devicesJson, new TypeToken<List<Device>>() {
                }.getType()));
            } else if ("device_add_success_scene_type".equals(event.getCode())) {
                LogUtil.i("blue", "CCTVMainActivity DEVICE_ADD_SUCCESS_SCENE_TYPE");
                Bundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                Device addedDevice;
                if (bundle != null && bundle.containsKey("device")) {
                    addedDevice = (Device) bundle.getSerializable("device");
                } else {
                    addedDevice = null;
                }
                // A device-add event without a device returns from the whole method, so the later
                // checks and handleEvent are skipped for it. With a device, the flag set below
                // makes onResume show the add-scene tip; a device without cloud data sets it
                // unless the current group is 0.
                if (addedDevice == null) {
                    return;
                }
                int drawerGroupIndex = ConfigPrefs.getDrawerGroupIndex(this);
                if (addedDevice.getCloudDevice() != null) {
                    int deviceType = addedDevice.getCloudDevice().getDeviceType();
                    int[] groupDeviceTypes = ResourceIds.typesByTab.get(drawerGroupIndex);
                    if (groupDeviceTypes != null && !ArrayUtils.contains(groupDeviceTypes, deviceType)) {
                        deviceAddSuccessPending = true;
                    }
                } else if (drawerGroupIndex != 0) {
                    deviceAddSuccessPending = true;
                }
            } else if ("push_status_key_electric".equals(event.getCode())) {
                BaseBundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                pendingElectric = bundle.getString("electric");
                pendingStatusDeviceId = bundle.getString("deviceId");
            } else if ("push_status_key_wifiintensity".equals(event.getCode())) {
                BaseBundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                pendingWifiIntensity = bundle.getString("wifiintensity");
                pendingStatusDeviceId = bundle.getString("deviceId");
            }
        }
        if (event instanceof MessageCenterEvent) {
            if ("messag_tab_point_action".equals(event.getCode())) {
                LogHelper.d("blue", "MESSAGE_TAB_RED_POINT_ACTION", (StackTraceElement) null);
                refreshMessageTab();
            } else if ("message_set_push_client_config".equals(event.getCode())) {
                // Sends the push id again and records the result through savePushIdResult.
                String pushId = PushIdProvider.getInstance().getPushId(this);
                new SendPushIdTask(OEMMoudle.instance().getSenderID(), pushId, AppManager2.getAppProvider().getClientId(), TimeUtils.getTimeOffset(),
                        result -> savePushIdResult(result)).execute(new String[]{""});
            }
        }
        // Logout resets the upgrade state, closes the relogin dialog, clears cached and alarm
        // messages and flags the next home showing.
        if (event instanceof LogoutSuccessEvent) {
            LogHelper.d("blue", "CCTVMain loginout login", (StackTraceElement) null);
            showUpgrade = false;
            dismissReloginDialog();
            AppManager2.getMessageProvider().clearMessages();
            AppManager2.getMessageProvider().refreshUnreadCount();
            AlarmMessageCache.getInstance().clear();
            loggedOutFlag = true;
        } else {
            boolean isLoginSuccess = event instanceof LoginSuccessEvent;
        }
        if (event instanceof UniMessageEvent) {
            if ("event_message_pushcenter_unread_change".equals(event.getCode())) {
                refreshMessageTab();
            } else if ("event_message_personal_inner_message".equals(event.getCode())) {
                showTransferredDevicesTip(((UniMessageEvent) event).getBundle());
            } else if ("event_message_new_personal_message".equals(event.getCode())) {
                // A new personal message rebuilds the group 0 bar and selects its first tab.
                buildBottomTabs(0);
                onBottomTabSelected(0, 0);
            }
        }
        if (event instanceof OpenDrawerEvent) {
            // Gravity 3 is Gravity.LEFT, the drawer's edge.
            drawerLayout.openDrawer(3);
        }
        if (event instanceof DMSSCommonEvent) {
            if (DMSSCommonEvent.COMMON_REFRESH_FLUTTER_TOKEN.equals(event.getCode())) {
                FlutterEventBridge.getInstance().pushNetworkConfig(this);
            } else if (DMSSCommonEvent.USER_HEAD_IMG_UPDATE.equals(event.getCode())) {
                loadUserAvatar();
            } else if (DMSSCommonEvent.DEVICE_RECONNECT_ALL.equals(event.getCode())) {
                LogUtil.d("v1.99.700",
                        "CCTVMainActivity DEVICE_RECONNECT_ALL = "
                                + ((DMSSCommonEvent) event).getBundle().getBoolean("ret"));
            } else if (DMSSCommonEvent.GREY_CONFIG.equals(event.getCode())) {
                LogUtil.d("grey_config", "grey_config");
                refreshGreyConfig();
            }
        }
        // Binding a third-party account returns to home in the current group and highlights tab 0.
        if (event instanceof ThirdAccountBoundEvent) {
            showHomeFragment(false, groupIndex, false);
            highlightBottomTab(0);
        }
        EventBusMessageUtilsKt.handleDeviceManagerEvent(event);
    }

    /**
     * A non-cancelable dialog whose only button leads to the login page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogOutEvent event) {
        new CommonAlertDialog.Builder(this).setMessage(R.string.home_module_account_logout_dialog_tips)
                .setMessageTitle(R.string.home_module_account_logout_dialog_title).showTitle(true).setCancelable(false)
                .setPositiveButton(R.string.common_button_know, (dialog, which) -> onLogoutConfirmed(dialog, which)).show();
    }

    /**
     * Calls addDHP2PSvrSync, resets the database helper, then saves any new service address and,
     * unless a device list request is running, starts one (home reloads the devices it kept once
     * it has ended), asks home to refresh and returns to home. With a token the REST SDK is reinitialised, using a fixed version string
     * when the package lookup fails, and the same update query, notice and Flutter steps as
     * runPostLoginTasks follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoLoginSuccessEvent event) {
        LoginModule.instance().addDHP2PSvrSync();
        DatabaseHelper.clearHelper();
        LogHelper.d("blue", "CCTVMainActivity GoLoginSuccessEvent receive", (StackTraceElement) null);
        String serviceAddress = event.getmBundle().getString("serviceAddressInfo");
        if (serviceAddress != null) {
            String checkedAddress = StringUtils.checkServerAddress(serviceAddress);
            ServiceAddressInfo addressInfo = new ServiceAddressInfo();
            addressInfo.setAll_Addr(checkedAddress);
            ServiceAddressPrefs.saveServiceAddressInfo(addressInfo);
            CloudSdkConfigurator.getInstance().onLogin(this, false);
            String username = AppManager2.getUserProvider().getUsername(3);
            String token = AppManager2.getAccountProvider().getToken();
            if (!ActivityStack.getInstance().isRequestingDeviceList) {
                LogHelper.d("blue", "cctvmain onMessageEvent start request device list", (StackTraceElement) null);
                ActivityStack.getInstance().isRequestingDeviceList = true;
                new HomeRefreshEvent("home_refresh_action").notifyEvent(true);
                requestDeviceList(username, token);
                returnToHome();
            }
        }
        String token = AppManager2.getAccountProvider().getToken();
        if (!TextUtils.isEmpty(token)) {
            String versionName;
            try {
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "2.60";
            }
            String username = AppManager2.getUserProvider().getUsername(3);
            LCSDK_RestApi.getInstance().init(AppManager2.getAppProvider().getServerHost(), 1, "uuid\\" + username, token);
            LCSDK_RestApi.getInstance().setClientUaInfo("phone", versionName, Build.VERSION.RELEASE, Build.BRAND, "");
        }
        LogUtil.d("CCTVMainActivity",
                "getUsername:" + AppManager2.getUserProvider().getUsername(3) + "--getAccountEmail:" + AppManager2.getUserProvider().getAccountEmail() + "--"
                        + AppManager2.getAccountProvider().getAccountEmail());
        if (!shouldShowUpdateToday() && AppManager2.getAppProvider().isImouLC() && AppManager2.getSettingProvider().isUpdatePlatformEnabled() && AppManager2.getAppProvider().getLoginState() == 100) {
            UniUserInfo userInfo = AppManager2.getAccountProvider().getUserInfo();
            if (CountryHelper.supportPhone(userInfo.getCountry()) && !TextUtils.isEmpty(userInfo.getPhone())) {
                ((MainPresenter) this.mPresenter).queryUpdatePlatformInfo(userInfo.getPhone(), AppResourceHelper.getVersionName(this.getContextInfo()));
            } else {
                ((MainPresenter) this.mPresenter).queryUpdatePlatformInfo(AppManager2.getUserProvider().getAccountEmail(), AppResourceHelper.getVersionName(this.getContextInfo()));
            }
        }
        ((MainPresenter) this.mPresenter).queryNoticeInfo();
        FlutterEventBridge.getInstance().pushNetworkConfig(this);
    }

    /**
     * The micro-app init waits until the main queue is idle; returning false removes the idle
     * handler so it runs only once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetChildHostSuccess event) {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                TraceLog.log("init microApp when get child host success");
                RouterProviders.getH5Provider().showSharePanel(CCTVMainActivity.this);
                return false;
            }
        });
    }

    /**
     * Writes held push values for the last device id: the battery value first, setting battery
     * power type 2 when the home list reports 0 for that device, then the signal value. With a
     * device id both values are cleared after writing; the id itself is always cleared, so each
     * push is written at most once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeDeviceUpdateEvent event) {
        if (pendingStatusDeviceId != null) {
            if (pendingElectric != null) {
                DeviceDao.getCurrentUserInstance().updateElectric(pendingStatusDeviceId, pendingElectric);
                DeviceEntity entity = com.ralrevel.home.manager.DeviceManager.instance.findDevice(pendingStatusDeviceId);
                if (entity != null && entity.getBatteryPowerType() == 0) {
                    DeviceDao.getCurrentUserInstance().updateBatteryPowerType(pendingStatusDeviceId, 2);
                }
                pendingElectric = null;
            }
            if (pendingWifiIntensity != null) {
                DeviceDao.getCurrentUserInstance().updateSignalIntensity(pendingStatusDeviceId, pendingWifiIntensity);
            }
            pendingWifiIntensity = null;
        }
        pendingStatusDeviceId = null;
    }
}
