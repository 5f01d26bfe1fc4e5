/*
 * Boots the whole app as its Application subclass. Native libraries load when the class loads.
 * onCreate then runs a fixed sequence: theme, preferences and encryption, routing, logging,
 * database, push, network SDK timeouts, HTTP clients and auth, and finally background work for
 * country lists and local files. The statics `instance` and `application` are set first so helpers
 * and other components can reach the app through getInstance and getApplicationInstance. Activity
 * lifecycle callbacks track foreground state and the last started or resumed activity. EventBus
 * query events switch the cloud-state and device-list flags.
 */
package com.mm.android.gsa_entrance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import app.ralbera.AlarmEventMapper;
import app.ralbera.AppResourceHelper;
import app.ralbera.ConfigPrefs;
import app.ralbera.ServiceAddressPrefs;

import session.AppManager2;

import com.BaseApp;
import com.andoid.dhtracelogger.DHTraceLoggerLevel;
import com.andoid.dhtracelogger.FileCacheLogAdapter;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.LOG_SET_PRINT_INFO;
import com.company.NetSDK.NET_PARAM;
import com.talberel.huadesign.gsa_engine.HuaDesignEngineConfig;
import com.talberel.retrofitlib.api.ApiClient2;
import com.talberel.retrofitlib.api.RetrofitClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lechange.opensdk.api.utils.BaseLogger;
import com.mm.Component.NameSolution.IDHP2PMonitor;
import com.mm.Component.NameSolution.NameSolution;
import com.mm.android.HandlerRegistry;
import com.mm.android.base.devicemain.CloudSdkConfigurator;
import com.mm.android.base.devicemain.DeviceMainManager;
import com.mm.android.base.views.PwdDialogActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.PhoneDeviceUtils;
import com.mm.android.direct.gdmssphone.NetworkChangeForAppReceiver;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.QueryDeviceCloudStateEvent;
import com.mm.android.mobilecommon.eventbus.event.QueryDeviceListEvent;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.nosaas.oem.ConfigParser;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.retrofitlib.api.ApiClient;
import com.mm.android.mobilecommon.thread.CrashHandler;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.AlarmMediaPlayerUtil;
import com.mm.android.mobilecommon.utils.ApiErrorMessage;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.CountryHelper;
import com.mm.android.mobilecommon.utils.DHHelper;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.DrakThemeUtils;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.InterfaceCacheManager;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.OSHelper;
import com.mm.android.mobilecommon.utils.PreferencesHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.phone.flutter.FlutterEventBridge;
import com.mm.android.phone.flutter.FlutterInitializer;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.strategy.DMSSHomeAdapterImpl;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.open.opensdk.LCOpenSDK_Utils;
import com.fendarel.RouterManager;
import com.ralrevel.home.datacenter.DataBridgeCenterConfig;
import com.squareup.picasso.Picasso;
import com.galtedex.core.utils.ActivityUtils;

import app.selritor.MicroAppManager;

import app.init.InitializerProvider;

import app.crypto.PasswordEncryptor;

import app.storage.DhCacheHelper;

import app.play.launch.ToggleState;

import com.ralrevel.home.datacenter.DeviceDataBridge;
import gj.HuaDesignEngineCallback;

import group.DeviceManager2;

import ij.ImageDownloader;

import logging.AppLogger;

import o0.SdkConfig;
import o0.SdkConfigBuilder;

import oe.CloudTaskManager;

import gc.MessageCenter;

import pu.IoUtils;

import router.RouteNavigator;

import xn.PolicyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.keys.DeviceInfo;

import me.weishu.reflection.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Application entry point that also serves as the IDHP2PMonitor callback target. Its state lives
 * in instance fields that other components read and write through the public getters and setters.
 */
public class AppEntrance extends BaseApp implements IDHP2PMonitor {

    private static final String TAG = "AppEntrance";

    /**
     * Assigned in onCreate and null before that runs. Several private helpers use this static
     * rather than `this`, so they must run after the assignment in onCreate.
     */
    private static Application application;
    private static AppEntrance instance;
    public boolean dirty = false;

    private static Activity currentActivity;

    public PwdDialogActivity pwdDialogActivity;

    /**
     * Both maps are created in the constructor and never replaced. The getters return these same
     * map objects, so callers read and modify shared state directly.
     */
    private Map<String, Boolean> stateMap;
    private Map<String, Boolean> secondaryStateMap;

    /**
     * Switched only through the setters, which onMessageEvent calls when query start or finish
     * events arrive.
     */
    private boolean cloudStateQueried;
    private boolean deviceListQueried;

    private Activity lastResumedActivity = null;
    /**
     * Counts activities that are started but not yet stopped. inForeground is true while this
     * count is above zero.
     */
    private int startedActivityCount = 0;
    private boolean inForeground;
    private boolean dialogShowing = false;
    private List<Activity> activityStack = new ArrayList<>();

    /**
     * Wall-clock milliseconds recorded when the network receiver is registered during onCreate,
     * and exposed through getStartTime.
     */
    long startTime = 0;

    static {
        // Runs once when the class loads, before onCreate. The shared C++ runtime loads first so
        // the libraries after it can resolve against it. If any library fails to load,
        // System.loadLibrary throws UnsatisfiedLinkError and the application cannot be created.
        System.loadLibrary("c++_shared");

        System.loadLibrary("NameSolution");
        System.loadLibrary("omp");
        System.loadLibrary("LoginComponent");
        System.loadLibrary("DHHTTPStream");
        System.loadLibrary("LCBusiness");
        System.loadLibrary("HlsStream");
        System.loadLibrary("NetsdkStream");
        System.loadLibrary("RtspStream");
        System.loadLibrary("CommonSDK");
        System.loadLibrary("LCOpenApiClient");
        System.loadLibrary("SchedulerComponent");
    }

    /**
     * Creates both maps and clears both flags up front, so the getters never return null, even
     * before onCreate.
     */
    public AppEntrance() {
        stateMap = new HashMap<>();
        secondaryStateMap = new HashMap<>();
        cloudStateQueried = false;
        deviceListQueried = false;
    }

    public boolean isDeviceListQueried() {
        return deviceListQueried;
    }

    public void setDialogShowing(boolean showing) {
        this.dialogShowing = showing;
    }

    public void setCloudStateQueried(boolean queried) {
        this.cloudStateQueried = queried;
    }

    public void setDeviceListQueried(boolean queried) {
        this.deviceListQueried = queried;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These two assignments must stay first. applyThemeMode, initRouter, setupLogging and
        // initPushService all read the static `application`, which is null until this line runs.
        instance = this;
        application = this;
        DeviceInfo.setContext(this);
        // The default night mode is applied before any activity is created, so the first screen
        // already uses the chosen theme.
        applyThemeMode();
        SPUtils.init(this);
        PasswordEncryptor.preInit(this);
        Aes256Utiles.instance().init(this);
        MultiDex.install(this);
        initRouter();
        ConfigParser.parseConfigXml(this);

        setupLogging(this);

        AppResourceHelper.init(this);
        // Runs only for one specific versionCode. The actual rewrite happens later on the thread
        // pool, so onCreate does not wait for it.
        updateGroupChannels();
        PasswordEncryptor.init(this);

        LoginModule.instance().init(this);
        LoginModule.instance().initLoginAddr();

        initPushService();

        EventBus.getDefault().register(this);

        HandlerRegistry.INSTANCE.registerAll(this);
        // The database is opened only long enough to create or upgrade the phone schema, then
        // closed again. No connection stays open past this block.
        DBHelper.instance().init(getApplicationContext());
        DBHelper.instance().open();
        DBHelper.instance().initDataBase(this, DBHelper.DB_TYPE.PHONE);
        DBHelper.instance().close();

        AlarmEventMapper.INSTANCE.init(this);
        PhoneDeviceUtils.init(this, true);

        initImageLoader();
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .downloader(new ImageDownloader())
                .build());
        registerNetworkReceiver();
        initPlaceholder();

        // Optimize mode 1 is set before the network parameters and mode 2 after them, passing the
        // same param. The timeout fields are products such as 1000 * 10 = 10000 and 1000 * 30 =
        // 30000.
        INetSDK.SetOptimizeMode(1, null);
        NET_PARAM param = new NET_PARAM();
        param.nWaittime = 1000 * 10;
        param.nConnectTime = 1000 * 3;
        param.nSubConnectSpaceTime = 50;
        param.nSearchRecordTime = 1000 * 30;
        param.nGetConnInfoTime = 1000 * 10;
        param.byNetType = 1;
        param.nGetDevInfoTime = 1000 * 10;
        INetSDK.SetNetworkParam(param);
        INetSDK.SetOptimizeMode(2, param);


        // Both login markers are reset on every process start: the ConfigPrefs login flag, and
        // "ddnsLogined" in the "dss_config" preferences. commit writes synchronously, so the value
        // is on disk before startup continues.
        ConfigPrefs.setLogin(getApplicationContext(), false);
        SharedPreferences platSp = getSharedPreferences("dss_config", MODE_PRIVATE);
        SharedPreferences.Editor platEditor = platSp.edit();
        platEditor.putBoolean("ddnsLogined", false);
        platEditor.commit();


        // Relay info is set only when a first-selected country was stored. An empty value skips
        // the call.
        String country = ConfigPrefs.getFirstSelectCountry(this);
        if (!"".equals(country)) {
            NameSolution.instance().setTcpRelayInfo(LoginModule.P2P_STRATEGY, country);
        }

        {
            ServiceAddressPrefs.init(this);
            CloudSdkConfigurator.getInstance().initRalbeRa(this);

            // The certificate is copied from assets into the cache directory on each start. The CA
            // path is handed to the configurator only if that copy reports success.
            if (FileUtils.copyFileFromAssets(this, "ralbera_certificate.pem", getCacheDir().getPath())) {
                CloudSdkConfigurator.getInstance().setCaInfo(getCacheDir().getPath() + "/ralbera_certificate.pem");
            }
        }

        DeviceMainManager.getInstance().init(getApplicationContext());

        // Tracks foreground state and the latest visible activity. These callbacks run on the main
        // thread, so the counter and fields are updated without locking.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // lastResumedActivity is updated on start as well as on resume, so it always holds
                // the most recent activity to do either.
                lastResumedActivity = activity;
                LogHelper.d("blue", "Current Activity = " + lastResumedActivity, null);
                // Only the change from zero to one started activity marks the app as foregrounded.
                // A second activity starting on top only raises the count from 1 to 2.
                if (startedActivityCount == 0) {
                    inForeground = true;
                }
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                lastResumedActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // When the last started activity stops, the count returns to zero and the app is
                // treated as background. Each start is paired with a stop, so the count stays
                // balanced.
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    inForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroying the main activity clears the remembered activity and the device
                // service cache. The alarm media player is released on every activity destroy,
                // whatever its type.
                if (activity instanceof CCTVMainActivity) {
                    lastResumedActivity = null;
                    AppManager2.getDeviceService().clearCache();
                }
                AlarmMediaPlayerUtil.getInstance().release();
            }
        });

        FlutterInitializer.init(this);
        FlutterEventBridge.getInstance().registerFlutterHandlers(this);

        MessageCenter.refresh(Collections.emptyList(), null);

        // The app id must be set before settings and auth are initialised and synced, because the
        // auth sync follows directly on the same auth object.
        AppManager2.getAuth().setAppId(LoginModule.APP_ID);
        AppManager2.getSettings().initSettings();
        AppManager2.getAuth().initAuth();
        AppManager2.getAuth().syncAuth();

        initStub();
        // The initializer and cloud task manager start only in debug builds.
        if (AppManager2.getSettings().isDebug()) {
            InitializerProvider.INSTANCE.getInitializer().initialize(this);
            CloudTaskManager.getInstance().start();

        }

        initEngines();
        unsealHiddenApi();

        // Used only for the log line below. The clients are configured from getServerAddress
        // instead.
        String host = AppManager2.getAuth().getServerHost(101);
        String port = String.valueOf(AppManager2.getAuth().getServerPort());
        LogUtil.d(TAG, "server host = " + host);

        ApiClient.getInstance().initEnvironment(AppManager2.getAuth().getServerAddress(), port, true);

        // The token stays empty unless the router provider is available. The same token then fills
        // both token arguments of RetrofitClient and of ApiClient2.
        String token = "";
        if (RouterManager.getInstance().isAvailable()) {
            token = PreferencesHelper.getInstance(this).getString("user_dcloud_token");
            LogUtil.d(TAG, "host = " + AppManager2.getAuth().getServerAddress() + " , port = " + port);
        }
        RetrofitClient.Companion.getInstance5().configure(AppManager2.getAuth().getServerAddress(), port, token, token, true, false);
        // Reads the base URL from the client configured on the line above, so this call must come
        // after configure.
        MicroAppManager.setBaseUrl(RetrofitClient.Companion.getInstance5().getBaseUrl());

        ApiClient2.getInstance().configure(AppManager2.getAuth().getServerAddress(), port, token, token, true).setApiErrorMapper(new ApiErrorMessage());

        AppManager2.getCloudService().refreshCloud();
        // Runs after auth init and sync, so getMiddleAuth reflects the synced state before the
        // password is copied in.
        syncMiddleAuthorization();
        // Copying the audio config and creating folders touch storage, so this work runs on the
        // pool thread rather than holding up onCreate.
        DMSSThreadPool.getInstance().execute(() -> prepareLocalFiles());

        refreshAreaCodes();
        registerHomeAdapter();
        DhCacheHelper.INSTANCE.init(application);
        DHHelper.init(this);

        initCrashHandler();

        // The log SDK config, which also registers this object as the SdkConfig callback, is set
        // up only in debug builds.
        if (AppManager2.getSettings().isDebug()) {
            initLogSdkConfig();
        }
    }


    /**
     * Deletes the whole log folder, not only old files, then records today as the current log day.
     */
    private static void cleanOldLogs(){
        FileUtils.DeleteFolder(LogUtil.SAVE_LOGS_FILE_PATH);
        TimeUtils.saveLogNewOneDay();
    }

    private void initCrashHandler() {
        CrashHandler.getInstance(application).init();
    }

    /**
     * Keeps logs for one day. On the first start of a new day the folder is wiped before logging
     * is set up. On a later start the same day, the day marker is simply saved again.
     */
    private void rotateLogFiles() {

        if (!TimeUtils.saveLogSameOneDay()) {
            cleanOldLogs();
        } else {
            TimeUtils.saveLogNewOneDay();
        }
    }

    private void initPlaceholder() {
    }


    /**
     * Debug builds rotate logs and turn on file and console logging for every SDK. Release builds
     * switch all SDK logging off. In both cases the file logger is built at the end with its own
     * level.
     */
    private void setupLogging(final Application application) {
        if (AppManager2.getSettings().isDebug()) {
            rotateLogFiles();

            LogHelper.setLogSavePath(LogUtil.SAVE_LOGS_FILE_PATH);
            List<String> filterTagList = new ArrayList<>();
            filterTagList.add("startRealPlay");
            LogHelper.setFilterTagList(filterTagList);
            LogHelper.setLogMode(true, true, true);
            // The size argument is 25 * 1024 * 1024 = 26214400.
            LCOpenSDK_Utils.setMobileLogFile(LogUtil.SAVE_LOGS_FILE_PATH, 25 * 1024 * 1024, 1);
            LCOpenSDK_Utils.setMobileLogLevel(5, "");
            BaseLogger.setLogLevel(BaseLogger.LOGLEVEL.DEBUG);

            // The network SDK log file sits in the same folder as the app logs. Its path bytes are
            // copied into the fixed szLogFilePath buffer starting at index 0.
            String pathLog = LogUtil.SAVE_LOGS_FILE_PATH + "sdk.log";
            LOG_SET_PRINT_INFO print = new LOG_SET_PRINT_INFO();
            print.bSetPrintStrategy = false;
            print.nPrintStrategy = 0;

            print.bSetFilePath = true;
            System.arraycopy(pathLog.getBytes(), 0, print.szLogFilePath, 0, pathLog.length());
            INetSDK.LogOpen(print);
        } else {
            LogHelper.setLogMode(false, false, false);
            LCOpenSDK_Utils.setMobileLogLevel(0, "");
            LCOpenSDK_Utils.setPlaysdkLogLevel(0);
            BaseLogger.setLogLevel(BaseLogger.LOGLEVEL.OFF);
            INetSDK.LogClose();

        }

        initFileLogger();
    }

    /**
     * Installs a file-caching adapter on AppLogger and sets its level: DEBUG in debug builds, INFO
     * otherwise. Any exception is caught and printed, so a logging setup failure never stops
     * onCreate.
     */
    private void initFileLogger() {
        try {

            Context context = application.getApplicationContext();
            String diskPath = LogUtil.SAVE_LOGS_FILE_PATH;
            AppLogger.logger.setAdapter(
                    new FileCacheLogAdapter.Builder(context)
                            .setLogPath(diskPath + "")
                            .setInitQueueSize(50)
                            .setSaveLevel(7)
                            .setSaveToFile(true)
                            .setShowThreadInfo(true)
                            .setShowBorder(false)
                            .setMaxLogCacheSize(60)
                            .setMaxLogFileLength(100)
                            .setMaxPerLogFileNum(5)
                            .setMinFreeDisk(300)
                            .build()
            );

            if (AppManager2.getSettings().isDebug()) {

                AppLogger.logger.setLevel(DHTraceLoggerLevel.DEBUG);
            } else {
                AppLogger.logger.setLevel(DHTraceLoggerLevel.INFO);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens for Wi-Fi state, network state and connectivity broadcasts for the whole process
     * lifetime. From Android 13 the receiver is registered as not exported, so only system
     * broadcasts and the app itself can reach it.
     */
    private void registerNetworkReceiver() {
        startTime = System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(new NetworkChangeForAppReceiver(), intentFilter,
                    RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(new NetworkChangeForAppReceiver(), intentFilter);
        }
    }

    /**
     * Chooses the push channel and records it with ConfigPrefs.setPushWay. With Play services,
     * Firebase is set up from OEMMoudle values and "google" is stored. Otherwise EMUI devices
     * store "hw", and all other devices store the literal string "null".
     */
    private void initPushService() {
        if (CommonHelper.checkGooglePlayService(application)) {
            FirebaseOptions.Builder builder = new FirebaseOptions.Builder();
            String apiKey = OEMMoudle.instance().getFcmNewApiKey();
            String sendId = OEMMoudle.instance().getSenderID();
            String applicationId = OEMMoudle.instance().getFcmApplicationId();
            String projectId = OEMMoudle.instance().getFcmProjectId();
            String storageBucket = OEMMoudle.instance().getFcmStorageBucket();
            LogUtil.i("FcmToken", "apikey:" + apiKey + " sendId:" + sendId + " applicationId:" + applicationId + " projectId:" + projectId + " storageBucket:" + storageBucket);
            builder.setApiKey(apiKey);
            builder.setApplicationId(applicationId);
            builder.setProjectId(projectId);
            builder.setGcmSenderId(sendId);
            builder.setStorageBucket(storageBucket);
            FirebaseOptions firebaseOptions = builder.build();

            FirebaseApp.initializeApp(application, firebaseOptions);

            LogHelper.i("info", "google-push", null);
            ConfigPrefs.setPushWay(application, "google");
            // Fetching the token is asynchronous, so it may complete after onCreate returns. The
            // token is stored only on success. A failure is just logged, and any previously stored
            // token is kept.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    LogHelper.i("FcmToken",
                            "getFCMTokenOnComplete success = " + task.isSuccessful(), null);
                    if (task.isSuccessful()) {
                        String token = task.getResult();
                        ConfigPrefs.setFcmToken(getApplicationInstance(), token);
                        LogHelper.i("FcmToken", "getFCMTokenOnComplete token received", null);
                    }
                }
            });

            // Builds the country topic as OEM topic + "_" + first-selected country before
            // appendStr. For example, topic "T" and country "DE" give "T_DE". A second
            // subscription uses the "_ALL" suffix.
            String topic = OEMMoudle.instance().getTopic() + "_" + ConfigPrefs.getFirstSelectCountry(
                    application);
            String normalTopic = StringUtility.appendStr(topic);
            LogHelper.i("blue", "topic = " + normalTopic, null);
            FirebaseMessaging.getInstance().subscribeToTopic(normalTopic);

            String allChinaTopic = OEMMoudle.instance().getTopic() + "_ALL";
            String allTopic = StringUtility.appendStr(allChinaTopic);
            FirebaseMessaging.getInstance().subscribeToTopic(allTopic);
        } else {
            if (OSHelper.isEMUI()) {
                LogHelper.i("info", "hw-push", null);
                ConfigPrefs.setPushWay(application, "hw");
            } else {
                LogHelper.i("info", "no-push", null);
                ConfigPrefs.setPushWay(application, "null");
            }
        }
    }

    private void initStub() {
    }

    private void registerHomeAdapter() {
        DeviceManager2.Companion.getInstance().setProvider(new DMSSHomeAdapterImpl());
    }

    /**
     * Not called from onCreate. The device service is initialised only when some caller invokes
     * this.
     */
    public void initSdkModule() {
        AppManager2.getDeviceService().initDevice(application);
    }

    private void initEngines() {
        ActivityUtils.init(application);
        HuaDesignEngineConfig.Companion.getInstance().setCallback(new HuaDesignEngineCallback());
        DataBridgeCenterConfig.Companion.getInstance().setDataBridgeCenter(new DeviceDataBridge());
    }

    private void initImageLoader() {
        ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(application)
                        .discCacheFileNameGenerator(new Md5FileNameGenerator())
                        .threadPriority(Thread.NORM_PRIORITY)
                        .memoryCacheSize(3 * 1024 * 1024)
                        .tasksProcessingOrder(QueueProcessingType.FIFO)
                        .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Defaults to following the system. If the user picked a local mode, AppConstant records that
     * and whether it is dark, and the night mode is forced to YES or NO to match.
     */
    private void applyThemeMode() {
        int mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        if (!DrakThemeUtils.isNightModeFollowingSystem(application)) {
            AppConstant.isLocalMode = true;

            if (DrakThemeUtils.isLocalDarkMode(application)) {
                AppConstant.localModeIsDark = true;
                mode = AppCompatDelegate.MODE_NIGHT_YES;
            } else {
                AppConstant.localModeIsDark = false;
                mode = AppCompatDelegate.MODE_NIGHT_NO;
            }
        } else {
            AppConstant.isLocalMode = false;
        }
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Application getApplicationInstance() {
        return application;
    }

    public static AppEntrance getInstance() {
        return instance;
    }




    private void initRouter() {
        try {
            RouteNavigator.init(application);
        } catch (Exception e) {
            // A stale route cache can break initialization; clear it and retry once
            SPUtils.clear("SP_AROUTER_CACHE");
            // The retry is not wrapped in a try block, so a second failure propagates out of
            // onCreate.
            RouteNavigator.init(application);
        }
    }

    /**
     * Runs on the pool thread because the country service call below blocks. The cached list is
     * reused only when it is non-null, non-empty and was saved within the last 24 hours. Otherwise
     * a fresh list is fetched, applied, cached and flagged as requested.
     */
    private void refreshAreaCodes() {
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                InterfaceCacheManager interfaceCacheManager =
                        InterfaceCacheManager.INSTANCE;
                List<AreaCodeBean> areaCodeBeans =
                        interfaceCacheManager.getLocalCountries();
                List<String> localSupportCountries =
                        interfaceCacheManager.getLocalSupportCountries();


                if (areaCodeBeans != null) {
                    // An empty cached list counts as stale, just like a missing or expired one.
                    if (!areaCodeBeans.isEmpty() && TimeUtils.isBetween24Hour(interfaceCacheManager.getLocalCountriesSaveTime())) {
                        AreaCodeManager.INSTANCE.refreshAreaCodeList(areaCodeBeans);
                        CountryHelper.refreshSupportPhoneCountryList(localSupportCountries);
                    } else {

                        // The pair's first element holds area codes and the second holds supported
                        // phone countries. Both are applied, then the pair is cached together with
                        // a new save time.
                        Pair<List<AreaCodeBean>, List<String>> countries =
                                AppManager2.getCountryService().getAreaCodeList();
                        AreaCodeManager
                                .INSTANCE.refreshAreaCodeList(countries.first);
                        CountryHelper.refreshSupportPhoneCountryList(countries.second);
                        interfaceCacheManager.setLocalCountries(countries);
                        AreaCodeManager.INSTANCE.setRequestCountryListFlag(true);
                    }
                } else {
                    Pair<List<AreaCodeBean>, List<String>> countries =
                            AppManager2.getCountryService().getAreaCodeList();
                    AreaCodeManager
                            .INSTANCE.refreshAreaCodeList(countries.first);
                    CountryHelper.refreshSupportPhoneCountryList(countries.second);
                    interfaceCacheManager.setLocalCountries(countries);
                    AreaCodeManager.INSTANCE.setRequestCountryListFlag(true);
                }
            }
        });
    }

    /**
     * Reflection.unseal is called only when the static application reference is non-null, so
     * calling this before onCreate does nothing.
     */
    void unsealHiddenApi() {

        Application app = AppEntrance.application
                ;
        if (app != null) {
            Reflection.unseal(app);
        }

    }

    /**
     * Enables debug and logging in SdkConfig and registers this object as its callback.
     */
    public void initLogSdkConfig() {
        SdkConfig.setConfig(new SdkConfigBuilder.Builder()
                .setDebugEnabled(true)
                .setLogEnabled(true)
                .build());
        SdkConfig.setCallback(this);
    }

    @Override
    public void onP2PFinish(String deviceId, String domainId, int p2pServiceType, String infoJson,
                            int resultCode, int errorCode, int taskId, long costTime,
                            long totalTime) {

    }

    /**
     * Logs the policy and forwards the serial and policy value to PolicyManager without any
     * changes.
     */
    @Override
    public void onGetPolicy(String getsn, int policy) {
        LogHelper.i("nxw", "policy getsn:" + getsn + "strategy:" + policy, null);
        PolicyManager.getInstance().handlePolicy(getsn, policy);

    }

    /**
     * Delivered on the main thread, so the flags and ToggleState change on the UI thread. Each
     * event type has a start code, which clears its queried flag, and an end code, which sets it.
     * Any other code is ignored. ToggleState is enabled while the device list query runs and
     * disabled when it ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseEvent event) {

        if (event instanceof QueryDeviceCloudStateEvent) {
            LogHelper.d("blue", "QueryDeviceCloudStateEvent", null);
            if ("CODE_QUERY_ING".equals(event.getCode())) {
                LogHelper.d("blue", "QueryDeviceCloudStateEvent false", null);
                setCloudStateQueried(false);
            } else if ("CODE_QUERY_OVER".equals(event.getCode())) {
                LogHelper.d("blue", "QueryDeviceCloudStateEvent true", null);
                setCloudStateQueried(true);
            }
        } else if (event instanceof QueryDeviceListEvent) {
            LogHelper.d("blue", "QueryDeviceListEvent", null);
            if ("CODE_QUERY_DEVICE_ING".equals(event.getCode())) {
                LogHelper.d("blue", "QueryDeviceListEvent false", null);
                setDeviceListQueried(false);
                ToggleState.getInstance().setEnabled(true);
            } else if ("CODE_QUERY_DEVICE_OVER".equals(event.getCode())) {
                LogHelper.d("blue", "QueryDeviceListEvent true", null);
                setDeviceListQueried(true);
                ToggleState.getInstance().setEnabled(false);
            }
        }

    }

    /**
     * Android only calls onTerminate in emulated environments, never on production devices, so
     * this cleanup cannot be relied on in normal use.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        EventBus.getDefault().unregister(this);
        DeviceMainManager.getInstance().release();
    }

    /**
     * Calls finish on every non-null activity in activityStack and skips null entries. The list
     * itself is not cleared.
     */
    public void finishAllActivities() {
        if (activityStack != null) {
            LogHelper.d("passwdprotect", "MyApplication.finishActivity, activity stack count:" + activityStack.size(), null);

            for (Activity activity : activityStack) {

                if (activity != null) {

                    LogHelper.d("passwdprotect", "MyApplication.finishActivity, current activity:" + activity.getLocalClassName(), null);

                    activity.finish();


                }
            }
        }


    }

    public long getStartTime() {
        return startTime;
    }

    public Map<String, Boolean> getStateMap() {
        return stateMap;
    }

    public Activity getLastResumedActivity() {
        return lastResumedActivity;
    }

    public Activity getCurrentActivity() {
        return AppEntrance.currentActivity;
    }

    public Map<String, Boolean> getSecondaryStateMap() {
        return secondaryStateMap;
    }

    /**
     * Copies the stored password into middle auth only when middle auth is empty, the password is
     * longer than 32 characters and the account is logged in. For example, a 64-character password
     * is copied, but a 32-character one is not. After copying, the network config is pushed to
     * Flutter.
     */
    private void syncMiddleAuthorization() {
        String pass = AppManager2.getAccount().getPassword();
        LogUtil.i(TAG, "isLogin: " + AppManager2.getAccount().isLogin());
        if (TextUtils.isEmpty(AppManager2.getAuth().getMiddleAuth()) && !TextUtils.isEmpty(pass) && pass.length() > 32) {
            if (AppManager2.getAccount().isLogin()) {
                AppManager2.getAuth().setMiddleAuth(pass);
                FlutterEventBridge.getInstance().pushNetworkConfig(this);
                LogUtil.i(TAG, "setMiddleAuthorization");
            }
        }
    }

    /**
     * Returns at once unless this build's versionCode is exactly 105, or if the package lookup
     * fails. Otherwise, on the pool thread and only with a stored password, each group's channel
     * list is rewritten as a comma-separated string.
     */
    private void updateGroupChannels() {
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            int code = packageInfo.versionCode;
            if (code != 105) {
                return;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            return;
        }
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(AppManager2.getAccount().getPassword())) {
                    List<Group> allGroups = GroupManager.instance().getAllGroups(application.getApplicationContext(),
                            AppManager2.getUserInfo().getUsername(3));
                    for (Group group : allGroups) {
                        StringBuffer stringBuffer = new StringBuffer();
                        List<Integer> channelIds = group.getChannelIds();
                        for (int i : channelIds) {
                            // IDs above 1000000 get "###" and the username appended. For example,
                            // IDs [5, 1000001] with username "u" produce "5,1000001###u," before
                            // the trailing comma is removed.
                            if (i > 1000000) {
                                stringBuffer.append(i + "###" + AppManager2
                                        .getUserInfo()
                                        .getUsername(3));
                            } else {
                                stringBuffer.append(i);
                            }
                            stringBuffer.append(",");
                        }
                        // The trailing comma is removed whenever the group has at least one
                        // channel.
                        if (group.getChannelIds().size() > 0) {
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        }
                        GroupManager.instance().updateGroupChannelById(stringBuffer.toString(), group
                                .getGroupId());
                    }
                }
            }
        });
    }

    /**
     * Runs on the pool thread started in onCreate. The audio config is copied first, then the
     * snapshot folders are ensured.
     */
    private void prepareLocalFiles() {
        copyAudioConfig(SDCardUtil.getAudioConfigFilePath());
        createSnapshotDirs();
    }

    private void createSnapshotDirs() {
        ensureDirectory(SDCardUtil.getSDCardPath() + File.separator + "KabeView/cover/");
        ensureDirectory(SDCardUtil.getSnapshotDirPath());
    }

    /**
     * The file name is appended directly to the path, so the path must end with a separator. The
     * method returns early if the file already exists. Otherwise the asset is copied line by line
     * and every line is rewritten with a CRLF ending. On any exception the partial file is
     * deleted, so the next start tries again.
     */
    private void copyAudioConfig(String audioProcessConfigFilePath) {
        LogHelper.i(TAG, "audioProcessConfigFilePath: " + audioProcessConfigFilePath, null);
        BufferedReader br = null;
        InputStreamReader is = null;
        File audioProcessConfigFilePathFile = new File(audioProcessConfigFilePath);
        File audioProcessConfigFile = new File(audioProcessConfigFilePath + "audio_aec_ans_16k.cfg");
        if (!audioProcessConfigFilePathFile.exists()) {
            LogHelper.i(TAG, "audioProcessConfigFilePath mkdirs: " + audioProcessConfigFilePathFile.mkdirs(), null);
        }
        if (audioProcessConfigFile.exists()) {
            LogHelper.i(TAG, audioProcessConfigFile.getAbsolutePath() + " exists ", null);
            return;
        }

        LogHelper.i(TAG, "audioProcessConfigFile not exists ", null);
        try {
            is = new InputStreamReader(getAssets().open("audio_aec_ans_16k.cfg"));
            br = new BufferedReader(is);
            // If createNewFile returns false, nothing is written and the method ends without an
            // error.
            if (audioProcessConfigFile.createNewFile()) {
                FileWriter wr = new FileWriter(audioProcessConfigFile);
                String str = null;
                while ((str = br.readLine()) != null) {
                    wr.write(str + "\r\n");
                }
                wr.flush();
                wr.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.i(TAG, "copy audioProcessConfigFile fail: " + e.getMessage(), null);
            e.printStackTrace();
            audioProcessConfigFile.delete();
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(br);
        }
    }

    /**
     * Creates the folder and its parents if missing and logs whether that worked. A failure to
     * create it, or any exception, is only logged or printed, and callers carry on.
     */
    private void ensureDirectory(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                boolean res = file.mkdirs();
                if (res) {
                    LogHelper.i(TAG, "snapshot folder created = " + file.getPath(), null);
                } else {
                    LogHelper.i(TAG, "snapshot Failed to create ", null);
                }
            } else {
                LogHelper.i(TAG, "snapshot Folder already exists = " + file.getPath(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
