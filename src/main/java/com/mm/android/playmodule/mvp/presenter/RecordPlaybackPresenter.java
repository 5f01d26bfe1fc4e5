/*
 * Drives the record list of a playback screen. It reads the day, record type, device and channel
 * from the launching intent, queries that day's recordings, and gives the view a flat grid of hour
 * headers, record cells and empty padding cells. fetchDeviceRecord picks one of two query paths: a
 * RecordSearchTask against the device, whose final step is posted back through a DHBaseHandler, or
 * a paged query through the cloud record provider, whose pages are merged in searchRecords. Both
 * paths end by replacing recordFiles, clearing titleDate and calling buildRecordItems, which
 * depends on that reset. Running searches are tracked under key 0 in searchTasks and
 * businessHandlers, guarded by lock, so cancelSearch and uninit can stop them. Attach handles from
 * device searches are kept in attachHandles, guarded by monitor, and are detached on a pool thread
 * in uninit.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import app.play.view.PlaybackPresenter;
import app.play.view.RecordListView;

import com.company.NetSDK.CB_fAttachVK;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_TIME;
import com.company.NetSDK.NET_VKINFO;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.RecordInfo.RecordEventType;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.CloneUtils;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.model.PlaybackModel;
import com.mm.android.playmodule.mvp.model.PlaybackRecordInfoModel;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;
import task.RecordSearchTask;
import callback.RecordQueryCallback;

/**
 * 录像查询的逻辑：日期切换，录像类型切换，构建录像列表
 */
public class RecordPlaybackPresenter<T extends RecordListView, F extends PlaybackModel> extends BasePresenter<T> implements
        PlaybackPresenter {

    /**
     * Only returned by getStreamType; the queries themselves use channelId.
     */
    private int channelNum; //通道号
    /**
     * Values of 1000000 and above are offset ids into the model's cloud channel entities; lower
     * values are looked up directly by channel id. Defaults to -1 when the extra is missing.
     */
    private int channelId; //设备列表通道id
    private Date date; //当前播放日期
    /**
     * Set only by setSelectedDate, from the selected day's begin and end bounds.
     */
    protected Date beginDate;  //开始时间
    protected Date endDate; //结束时间
    /**
     * Hour label of the section buildRecordItems is currently filling; it must be null before a
     * fresh build so the first section gets its header.
     */
    private String titleDate; //当前标题时间
    /**
     * Replaced wholesale when a search finishes; on the cloud path it is the very same list object
     * as searchResults, so later pages grow it in place.
     */
    private List<RecordFileInfoV1> recordFiles; //查询到的录像文件列表
    /**
     * Read from the intent and replaced by startPlaybackAt; its numeric type drives
     * fetchDeviceRecord and the cloud page requests.
     */
    private PBRecordType recordType; //录像查询类型
    private Device device;  //当前播放的设备
    /**
     * Set from the chosen type in startPlaybackAt and overwritten by the supportType reported by a
     * finished device search; handed on in getPlaybackBundle.
     */
    private int playbackType; //录像查询类型，如定时录像，手动录像，报警录像等等
    private final String tag = "PlayBackRecordInfo"; //打印log时的Tag


    /**
     * Only key 0 is used, so at most one device search is tracked; entries are cancelled and
     * released under lock.
     */
    private Map<Integer, RecordSearchTask> searchTasks; // 查询录像任务列表

    /**
     * Guards searchTasks and businessHandlers; a zero-length array is enough to serve as a monitor
     * object.
     */
    private byte[] lock = new byte[0]; //同步锁


    /**
     * Filled by the CB_fAttachVK callback of a device search from the VK id and VK fields; only
     * logged here.
     */
    private String vk;
    /**
     * Allows one cloud re-query with the other stream type when a cloud search finds nothing; set
     * back to true at the start of every fetchCloudRecord.
     */
    private boolean streamRetry;
    /**
     * Stream type sent with cloud record requests: 1 for paas cloud devices, otherwise the
     * channel's playback stream, toggled between 1 and 2 on a retry.
     */
    private int playbackStreamType;
    /**
     * Always the PlaybackRecordInfoModel created in the constructor, cast to F.
     */
    protected F model;
    /**
     * Read from the is_paas extra and reported by isPlaybackPaused and getPlaybackBundle.
     */
    private boolean isPaas;
    /**
     * Read from the intent; when true the initial loading indicator is not shown.
     */
    private boolean isNorthAmericaDevice;
    /**
     * Read from bool_param; when true the initial loading indicator is not shown, and
     * isPlaybackSoundOn reports it.
     */
    private boolean boolParam = false;
    /**
     * Defaults to true when the intent omits it; reported by isPlaybackReady.
     */
    private boolean hideSmdHumanAndVehicle;
    /**
     * Cells per grid row in buildRecordItems: 7 on tablets, otherwise 3.
     */
    private int gridColumns = 3;

    /**
     * Its date is the base for stepping a day forward or back, so it must be set before
     * stopPlayback or pausePlayback run.
     */
    private PBExtandInfo extandInfo; //带时间参数的播放参数

    /**
     * Guards attachHandles, which is written from the device search's step callback and read on a
     * pool thread in releaseAttachHandles.
     */
    private Object monitor = new Object();
    /**
     * Maps channel id to the attach handle of a finished device search; a handle of -1 is never
     * stored.
     */
    private HashMap<Integer, Long> attachHandles = new HashMap();
    /**
     * Cloud query callbacks kept so they can be cancelled; as with searchTasks, only key 0 is
     * used.
     */
    private Map<Integer, LCBusinessHandler> businessHandlers;
    private boolean searching = false;

    /**
     * 构造函数
     * @param view
     */
    public RecordPlaybackPresenter(T view) {
        // The tracking maps are created before any search can store into them.
        super(view);
        searchTasks = new HashMap<Integer, RecordSearchTask>();
        businessHandlers = new HashMap<Integer, LCBusinessHandler>();
        // The model is created here rather than passed in, so at run time F is only ever a
        // PlaybackRecordInfoModel.
        model = (F) (new PlaybackRecordInfoModel());
        // Tablets show 7 cells per grid row instead of 3.
        if (AppManager2.getAppProvider().isTablet()) {
            gridColumns = 7;
        }
    }

    /**
     * 是否需要隐藏人车检测
     * @return
     */
    @Override
    public boolean isPlaybackReady() {
        return hideSmdHumanAndVehicle;
    }

    /**
     * 日期或录像类型变化时重新查询录像
     * @param selectedDate
     * @param type
     */
    @Override
    public void startPlaybackAt(Date selectedDate, PBRecordType type) {
        // Re-queries only when the day or the numeric record type differs. Days are compared as
        // formatted day strings, so time of day is ignored. Picking the same day and type does
        // nothing. Needs date and recordType to be set by dispatchIntentData first.
        if (!TimeUtils.Date2String(date, "yyy-MM-dd").equals(TimeUtils.Date2String(selectedDate, "yyy-MM-dd"))
                || recordType.getRecordType() != type.getRecordType()) {
            recordType = type;
            date = selectedDate;
            // extandInfo is rebuilt so later day steps start from the newly chosen day and type.
            extandInfo = new PBExtandInfo(selectedDate, type);

            mView.get().onRecordSelected(TimeUtils.Date2String(date, "yyy-MM-dd"), recordType.getRecordTypeStr(),
                    recordType.getRecordType());
            // The record control is enabled only for days before today.
            mView.get().setRecordEnabled(!TimeUtils.isTodayOrAfter(TimeUtils.date2Calendar(selectedDate)));
            playbackType = type.getRecordType();

            // Any earlier search is stopped first; the new one is stored under key 0.
            cancelSearch();
            fetchDeviceRecord(date, true);
        }

    }

    /**
     * 通道号
     * @return
     */
    @Override
    public int getStreamType() {
        // Returns channelNum from the intent extras.
        return channelNum;
    }

    @Override
    public void dispatchBundleData(Bundle data) {
        super.dispatchBundleData(data);
    }

    /**
     * 拿到播放相关的信息
     * @param intent
     */
    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (null != intent) {
            // All parameters come from a nested bundle under seria_param; without it nothing is
            // initialised and no query starts.
            Bundle extras = intent.getBundleExtra("seria_param");
            if (extras == null) {
                return;
            }
            extandInfo = (PBExtandInfo) extras.getSerializable("PBExtandInfo");

            // Inside that bundle the day is also stored under the seria_param key; both it and
            // recordType are used unguarded by the view calls below.
            date = (Date) extras.getSerializable("seria_param");
            recordType = (PBRecordType) extras.getSerializable("type");
            boolParam = extras.getBoolean("bool_param");
            isPaas = extras.getBoolean("is_paas");
            isNorthAmericaDevice = extras.getBoolean("is_northAmerica_device");
            hideSmdHumanAndVehicle = extras.getBoolean("is_need_hide_smdHumanAndVehicle", true);
            device = (Device) extras.getSerializable("devSN");
            channelNum = extras.getInt("channelNum");
            // -1 when absent; that value falls in the direct channel-id branch of
            // fetchDeviceRecord.
            channelId = extras.getInt("channelId", -1);

            // Records cached in WeakDataHolder are copied into a fresh list, so the view can show
            // them at once and later replacement of recordFiles leaves the cached list untouched.
            recordFiles = new ArrayList<RecordFileInfoV1>();
            List<RecordFileInfoV1> recordFileInfoV1List = (List<RecordFileInfoV1>) WeakDataHolder.getInstance().getData
                    ("playback_record_infos");
            if (recordFileInfoV1List != null) {
                recordFiles.addAll(recordFileInfoV1List);
            }

            mView.get().onRecordSelected(TimeUtils.Date2String(date, "yyy-MM-dd"), recordType.getRecordTypeStr(),
                    recordType.getRecordType());
            // The loading indicator is shown unless bool_param or the north america flag is set;
            // the fetch below runs without the progress dialog.
            mView.get().setRecordLoading(!boolParam && !isNorthAmericaDevice);
            mView.get().setRecordEnabled(!TimeUtils.isTodayOrAfter(TimeUtils.date2Calendar(date)));
            mView.get().showRecordList(buildRecordItems(recordFiles));

            fetchDeviceRecord(date, false);
        }
    }

    /**
     * 拿到当前播放的设备
     * @return
     */
    @Override
    public Device getDevice() {
        return device;
    }

    /**
     * 播放信息
     * @return
     */
    @Override
    public PBExtandInfo getExtendInfo() {
        return extandInfo;
    }

    /**
     * 切换到后一天并重新查询录像
     */
    @Override
    public void stopPlayback() {
        // Steps one calendar day forward from extandInfo's date rather than from date; Calendar
        // rolls over the month and year, so the last day of a month becomes the first of the next.
        Calendar cal = Calendar.getInstance();
        cal.setTime(extandInfo.getDate());
        cal.add(Calendar.DAY_OF_MONTH, 1);
        Date tomorrow = cal.getTime();
        // Updates date, beginDate and endDate together.
        setSelectedDate(tomorrow);
        extandInfo = new PBExtandInfo(tomorrow, extandInfo.getPbRecordType());
        mView.get().onRecordSelected(TimeUtils.Date2String(tomorrow, "yyy-MM-dd"), extandInfo.getPbRecordType().getRecordTypeStr
                (), extandInfo.getPbRecordType().getRecordType());
        mView.get().setRecordEnabled(!TimeUtils.isTodayOrAfter(TimeUtils.date2Calendar(tomorrow)));
        // Stops the tracked device task and cloud callback, so an older result cannot overwrite
        // the new day's list.
        cancelSearch();
        fetchDeviceRecord(tomorrow, true);
    }

    /**
     * 切换到前一天并重新查询录像
     */
    @Override
    public void pausePlayback() {
        // Same sequence as stopPlayback, but one day back from extandInfo's date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(extandInfo.getDate());
        cal.add(Calendar.DAY_OF_MONTH, -1);
        Date yesterday = cal.getTime();
        setSelectedDate(yesterday);
        extandInfo = new PBExtandInfo(yesterday, extandInfo.getPbRecordType());
        mView.get().onRecordSelected(TimeUtils.Date2String(yesterday, "yyy-MM-dd"), extandInfo.getPbRecordType().getRecordTypeStr
                (), extandInfo.getPbRecordType().getRecordType());
        mView.get().setRecordEnabled(!TimeUtils.isTodayOrAfter(TimeUtils.date2Calendar(yesterday)));
        cancelSearch();
        fetchDeviceRecord(yesterday, true);
    }

    /**
     * ui 播放的参数透传
     * @return
     */
    @Override
    public Bundle getPlaybackBundle() {
        // Passes the query context on to the playback screen; the record list goes through
        // WeakDataHolder instead of the bundle.
        Bundle bundle=new Bundle();
        bundle.putInt("channelId",channelId);
        bundle.putInt("playbackType",playbackType);
        bundle.putBoolean("is_northAmerica_device",isNorthAmericaDevice);
        bundle.putBoolean("is_paas",isPaas);
        bundle.putSerializable("type",recordType);

        // A copy is saved, so later changes to recordFiles, such as cloud pages appended to
        // searchResults, don't alter what was handed over. Its key differs from the one read in
        // dispatchIntentData.
        List<RecordFileInfoV1> recordFileInfoV1List = new ArrayList<RecordFileInfoV1>();
        if (recordFiles!=null){
            recordFileInfoV1List.addAll(recordFiles);
        }
        WeakDataHolder.getInstance().saveData("PLAYBACK_RECORD_INFOS_PLAY", recordFileInfoV1List);
        return bundle;

    }

    @Override
    public void uninit() {
        // Every tracked task is cancelled and released, and every cloud callback cancelled, under
        // lock, so no search keeps delivering into this presenter.
        synchronized (lock) {
            LogUtil.d("PlayBackRecordInfo", "uninit is enter");
            for (Map.Entry<Integer, RecordSearchTask> entry : searchTasks.entrySet()) {
                entry.getValue().cancel(true);
                entry.getValue().releaseTask();
            }
            searchTasks.clear();

            for (Map.Entry<Integer, LCBusinessHandler> entry : businessHandlers.entrySet()) {
                entry.getValue().cancle();
            }
            businessHandlers.clear();
        }
        // Detaching runs asynchronously, after the lock has been released.
        releaseAttachHandles();
        WeakDataHolder.getInstance().clearData("playback_record_infos");
    }
    /**
     * 查询录像文件
     * @param theDate
     * @param needLoading
     */
    public void fetchDeviceRecord(final Date theDate, boolean needLoading) {
        LogUtil.d(tag, "fetchDeviceRecord date:" + theDate + "--showProgress:" +
                needLoading);
        // The record type is replaced by -1 for the device kinds tested below; getRecordEventType
        // maps -1 to All.
        int type = recordType.getRecordType();
        boolean isFetchCloudRecord = true;
        // Offset ids: for example, 1000005 looks up cloud channel entity 5 and then its device by
        // serial number.
        if (channelId >= 1000000) {
            String sn;
            DeviceEntity deviceEntityTemp;
            sn = (model.getChannelEntity(channelId - 1000000)).getDeviceSN();
            deviceEntityTemp = model.getDeviceBySn(sn);
            // Cloud device types 5, 8 and 9 query with type -1.
            if (deviceEntityTemp.getDeviceType() == 5 || deviceEntityTemp.getDeviceType() == 8 || deviceEntityTemp.getDeviceType() ==
                    9) {
                type = -1;
            }
            // True here leads to the RecordSearchTask device search and false to fetchCloudRecord;
            // only offset ids whose device passes isDevPlatformTwo take the fetchCloudRecord path.
            isFetchCloudRecord = !PlayHelper.isDevPlatformTwo(deviceEntityTemp);
        } else {
            if (DeviceManager.instance().getDeviceType(channelId) == 1) {
                type = -1;
            }
        }
        if (isFetchCloudRecord) {
            Channel channel;
            Device dev;
            if (channelId >= 1000000) {
                // Cloud entities are converted to Channel and Device, and the stored password is
                // decrypted with the account secret key before the task uses it.
                channel = model.getChannelEntity(channelId - 1000000).toChannel();
                dev = model.getDeviceBySn(channel.getChannelEntity().getDeviceSN()).toDevice();
                dev.setPassWord(RalbeRaComponentApi.instance().AesDecrypt256(AppManager2.getAccountProvider().getSecretKey(),
                        dev.getPassWord()));
            } else {
                channel = model.getChannelById(channelId);
                dev = model.getDeviceByChannelId(channelId);
            }
            // Without a device or channel, no search starts and no progress dialog is shown.
            if (null == dev || null == channel) {
                return;
            }
            if (needLoading) {
                mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            }

            // Receives the final step result on the handler's thread; the view reference is
            // checked first because the screen may be gone by then.
            final DHBaseHandler businessHandler = new DHBaseHandler(mView) {
                @Override
                protected void handleBusiness(Message msg) {
                    if (null == RecordPlaybackPresenter.this.mView || null == RecordPlaybackPresenter.this.mView.get()) {
                        return;
                    }
                    RecordPlaybackPresenter.this.mView.get().hideProgressDialog();
                    // what 1 carries the record list and the supported type; any other message
                    // carries an optional Integer count, otherwise 0 is reported.
                    if (msg.what == 1) {
                        Bundle data = msg.getData();
                        if (data != null) {
                            playbackType = data.getInt("playbackType");
                            @SuppressWarnings("unchecked")
                            List<RecordFileInfoV1> recordFileList = (List<RecordFileInfoV1>) data.getSerializable
                                    ("recordfiles");
                            LogUtil.d(tag, "fetchDeviceRecord recordfiles:" + recordFileList);
                            recordFiles = recordFileList;
                            // titleDate is cleared so buildRecordItems opens a new first header.
                            titleDate = null;
                            RecordPlaybackPresenter.this.mView.get().showRecordList(buildRecordItems(recordFiles));
                        } else {
                            RecordPlaybackPresenter.this.mView.get().onRecordCount(0);
                        }
                    } else {
                        if (msg.obj instanceof Integer) {
                            RecordPlaybackPresenter.this.mView.get().onRecordCount((int) msg.obj);
                        } else {
                            RecordPlaybackPresenter.this.mView.get().onRecordCount(0);
                        }
                    }
                }
            };

            // Searches from the start to the end of theDate's day, converted to NET_TIME, with the
            // possibly -1 type.
            RecordSearchTask task = new RecordSearchTask(0, dev, channel, TimeUtils.Date2NetTime(TimeUtils.getBeginDate
                    (theDate)), TimeUtils.Date2NetTime(TimeUtils.getEndDate(theDate)), type,
                    new RecordSearchTask.StepListener() {
                        @Override
                        public void notifyStepResult(int nodeType, int status, NET_TIME preRecTime,
                                                     Channel channel, List<RecordFileInfoV1> recordFileInfoV1s, int
                                                             supportType, int sestency, boolean supportNote, String
                                                             netAddr, long attachHandle, boolean isEndStep,
                                                     String limitRecord, List<RecordFileInfoV1> isLast) {
                            LogUtil.d(tag, "notifyStepResult isEndStep:" + isEndStep);
                            // Only the end step posts to the handler; intermediate steps are
                            // ignored.
                            if (isEndStep && businessHandler != null) {
                                // -1 means no handle; any other handle is recorded by channel id
                                // for releaseAttachHandles.
                                if (attachHandle != -1) {
                                    LogHelper.d("blue", "CommonDeviceSpecial.notifyStepResult" + "attachHandle:" +
                                            attachHandle, null);
                                    synchronized (monitor) {
                                        attachHandles.put(channel.getId(), attachHandle);
                                    }
                                }
                                Message msg = Message.obtain();
                                msg.what = 1;
                                Bundle data = new Bundle();
                                data.putSerializable("recordfiles", (Serializable) recordFileInfoV1s);
                                data.putInt("playbackType", supportType);
                                msg.setData(data);
                                businessHandler.sendMessage(msg);
                            }

                        }
                    }, true, "winCell", new CB_fAttachVK() {
                @Override
                public void invoke(long attachHandle, long lUserID, int nLen, NET_VKINFO pUseInfo) {
                    vk = StringUtility.getVk(pUseInfo.szVKID, pUseInfo.szVK);
                    LogUtil.d(tag, "invoke vk:" + vk);
                }
            });
            // The task is started before it is stored, so cancelSearch and uninit can only reach
            // it after the put below.
            task.execute();
            synchronized (lock) {
                searchTasks.put(0, task);
            }

        } else {
            LogUtil.d(tag, "fetchDeviceRecordPass date:" + theDate + "--" +
                    TimeUtils.getBeginDate(theDate) + "--TimeUtils.getEndDate(date):" + TimeUtils
                    .getEndDate(theDate));
            // The cloud path gets the same day bounds and the possibly -1 type.
            fetchCloudRecord(TimeUtils.getBeginDate(theDate), TimeUtils.getEndDate(theDate), type, needLoading);
        }

    }

    /**
     * 查询云录像文件
     * @param startTime    开始时间
     * @param endTime      结束时间
     * @param type 录像类型
     */
    public void fetchCloudRecord(final Date startTime, final Date endTime, int type, boolean needLoading) {
        // Reads the cloud entity at channelId minus 1000000, so it expects an offset channel id,
        // as fetchDeviceRecord guarantees.
        ChannelEntity channel = model.getChannelEntity(channelId - 1000000);
        String sn = channel.getDeviceSN();
        // Prefers the cloud device of the intent's device and falls back to a model lookup by
        // serial number.
        DeviceEntity device = this.device != null ? this.device.getCloudDevice() : model.getDeviceBySn(sn);
        // The channel number is read before adjustDualEyeChannel may set it to 0, so requests keep
        // the original number.
        int id = channel.getNum();

        playbackStreamType = device != null && device.isPaasDevice() ? 1 : channel.getPlaybackStream();
        streamRetry = true;
        // searchingResult collects every filtered page of this query, so the end callback can tell
        // whether anything was found; searchLast receives a copy of it.
        final ArrayList<RecordInfo> searchingResult = new ArrayList<RecordInfo>();
        final ArrayList<RecordInfo> searchLast = new ArrayList<RecordInfo>();
        // searchResults is shared with searchRecords and cleared once per query, so the pages
        // within one query accumulate.
        searchResults.clear();
        final ChannelEntity dealChannel = adjustDualEyeChannel(channel);
        RecordQueryCallback callback = new RecordQueryCallback<RecordInfo>() {
            @Override
            public int getPageSize() {
                // 500 records per page with SNDMV ability, 60 with RECORDFILTER, otherwise the
                // provider's default size.
                int displayListSize;
                if (dealChannel.hasAbility("SNDMV") || checkCloudAbility("SNDMV")) {
                    displayListSize = 500;
                } else if (dealChannel.hasAbility("RECORDFILTER") || checkCloudAbility("RECORDFILTER")) {
                    displayListSize = 60;
                } else {
                    displayListSize = AppManager2.getCloudRecordProvider().getPageSize();
                }
                return displayListSize;
            }

            @Override
            public void onSearchEnd(int result) {
                // Results arriving after the view is gone or inactive are dropped, and the dialog
                // is left to the view.
                if (null == RecordPlaybackPresenter.this.mView || null == RecordPlaybackPresenter.this.mView.get()
                        || !RecordPlaybackPresenter.this.mView.get().isViewActive()) {
                    return;
                }
                LogUtil.d(tag, "searchEnd is enter");

                // Results 11, 12, 13 and 7 end the query with count 8002, without a retry.
                if (result == 11 || result == 12 || result == 13 || result == 7) {
                    RecordPlaybackPresenter.this.mView.get().onRecordCount(8002);
                } else if (searchingResult.size() > 0) {
                    searchLast.clear();
                    searchLast.addAll(searchingResult);
                } else if (streamRetry) {
                    // 未查到录像时切换码流再查一次
                    playbackStreamType = playbackStreamType == 1 ? 2 : 1;
                    // A first query on stream 2 retries on 1, and one on 1 retries on 2.
                    // streamRetry is cleared before restarting so this happens once, and the
                    // progress dialog stays up because the method returns before hiding it.
                    streamRetry = false;
                    // requestPage(null) restarts from startTime with the new stream type.
                    requestPage(null);
                    LogUtil.d("V1.99.410", "PlayBackRecordInfoPresenter-----查询码流2-------- mPlayBackStreamType = " + playbackStreamType);
                    return;
                } else {
                    RecordPlaybackPresenter.this.mView.get().onRecordCount(8002);
                }
                RecordPlaybackPresenter.this.mView.get().hideProgressDialog();
            }

            @Override
            public void requestPage(List<RecordInfo> previousPageInfo) {
                // With no previous page the request starts at startTime; otherwise it starts one
                // second after the last record's end, so a last end of T ms gives a start of T +
                // 1000.
                RecReqParams recReqParams = new RecReqParams();
                recReqParams.setDeviceSn(sn);
                recReqParams.setChannelNum(id);
                if (previousPageInfo == null || previousPageInfo.size() <= 0) {
                    recReqParams.setStartTime(startTime.getTime());
                } else {
                    recReqParams.setStartTime(previousPageInfo.get(previousPageInfo.size() - 1).getEndTime() + 1000L);
                }
                recReqParams.setEndTime(endTime.getTime());
                // Page requests take the event type from the type argument, as the first
                // request below does.
                recReqParams.setRecordEventType(getRecordEventType(type).getDescription());
                recReqParams.setPlaybackType(type);
                recReqParams.setStreamType(playbackStreamType);
                // This provider choice mirrors the initial dispatch below, and the two must stay
                // in step.
                if (dealChannel.hasAbility("SNDMV") || checkCloudAbility("SNDMV") ||
                        dealChannel.hasAbility("RECORDFILTER") || checkCloudAbility("RECORDFILTER")) {
                    AppManager2.getCloudRecordProvider().queryFilteredRecords(recReqParams, type, dealChannel, this);
                } else if (type == 4 || type == 5) {
                    AppManager2.getCloudRecordProvider().queryEventRecords(recReqParams, 0, this, true);
                } else if (type == 6) {
                    AppManager2.getCloudRecordProvider().queryRecordsWithMode(recReqParams, 1, this, true);
                } else if (type == 3 || type == 1 || type == 2) {
                    AppManager2.getCloudRecordProvider().queryRecordsByType(recReqParams, 0, type, this, true);
                } else {
                    AppManager2.getCloudRecordProvider().queryRecords(recReqParams, this);
                }
            }

            @Override
            public void onPageLoaded(List<RecordInfo> searchResult) {
                List<RecordInfo> nSearchResult;
                // The provider filters each page before it is counted or shown.
                nSearchResult = AppManager2.getCloudRecordProvider().filterRecords(searchResult);

                searchingResult.addAll(nSearchResult);
                // Each page is merged and redisplayed right away, so the list grows page by page.
                searchRecords(0, channelId, nSearchResult, startTime, endTime, false, 0);
            }

        };
        if (needLoading) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        }

        RecReqParams recReqParams = new RecReqParams();
        recReqParams.setDeviceSn(sn);
        recReqParams.setChannelNum(id);
        recReqParams.setStartTime(startTime.getTime());
        recReqParams.setEndTime(endTime.getTime());
        // The type is mapped to an event type here; -1 and any value other than 0 or 2 map to All.
        recReqParams.setRecordEventType(getRecordEventType(type).getDescription());
        recReqParams.setPlaybackType(type);
        recReqParams.setStreamType(playbackStreamType);

        LogUtil.d("V1.99.410", "PlayBackRecordInfoPresenter-----查询码流1-------- mPlayBackStreamType = " + playbackStreamType);


        // 在pass类型的设备上不切换码流重查
        if (device != null && device.isPaasDevice()) {
            streamRetry = false;
        }
        if (dealChannel.hasAbility("SNDMV") || checkCloudAbility("SNDMV") ||
                dealChannel.hasAbility("RECORDFILTER") || checkCloudAbility("RECORDFILTER")) {
            // With filtered-query ability, event types 4 and 5 also skip the stream retry.
            if (type == 4 || type == 5) {
                streamRetry = false;
            }
            AppManager2.getCloudRecordProvider().queryFilteredRecords(recReqParams, type, dealChannel, callback);
        } else if (type == 4 || type == 5) {
            AppManager2.getCloudRecordProvider().queryEventRecords(recReqParams, 0, callback, true);
        } else if (type == 6) {
            AppManager2.getCloudRecordProvider().queryRecordsWithMode(recReqParams, 1, callback, true);
        } else if (type == 3 || type == 1 || type == 2) {
            AppManager2.getCloudRecordProvider().queryRecordsByType(recReqParams, 0, type, callback, true);
        } else {
            AppManager2.getCloudRecordProvider().queryRecords(recReqParams, callback);
        }
        synchronized (lock) {
            // The callback is tracked as the LCBusinessHandler under key 0 so cancelSearch and
            // uninit can cancel it; it is stored only after the query has started.
            businessHandlers.put(0, callback);
        }
    }

    /**
     * 停止查询
     */
    public void cancelSearch() {
        // Stops and removes whatever is tracked under key 0 in both maps; it does nothing when
        // nothing is tracked.
        synchronized (lock) {
            if (searchTasks.containsKey(0)) {
                searchTasks.get(0).cancel(true);
                searchTasks.get(0).releaseTask();
                searchTasks.remove(0);
            }
            if (businessHandlers.containsKey(0)) {
                LCBusinessHandler handler = businessHandlers.get(0);
                if (null != handler) {
                    handler.cancle();
                    businessHandlers.remove(0);
                }
            }
        }

    }

    /**
     * 设置当前日期及其开始、结束时间
     * @param selectedDate
     */
    protected void setSelectedDate(Date selectedDate) {
        date = selectedDate;
        beginDate = TimeUtils.getBeginDate(selectedDate);
        endDate = TimeUtils.getEndDate(selectedDate);
    }

    /**
     * Produces a flat cell list for a grid of gridColumns cells per row. Records are grouped by
     * start hour, every row starts with a title cell for its hour (showTitleDate only on the
     * hour's first row), and an hour's last row is padded with empty cells before the next hour's
     * header. Records keep their input order, and titleDate must be null at the start.
     */
    private List<RecordFileInfo> buildRecordItems(List<RecordFileInfoV1> recordFileInfoV1List) {
        List<RecordFileInfo> currentlist = new ArrayList<RecordFileInfo>();
        List<RecordFileInfo> list = new ArrayList<RecordFileInfo>();
        if (recordFileInfoV1List != null && recordFileInfoV1List.size() > 0) {
            for (int i = 0; i < recordFileInfoV1List.size(); i++) {
                RecordFileInfo currentRecordFileInfo = new RecordFileInfo();
                RecordFileInfoV1 info = recordFileInfoV1List.get(i);
                // The label is what follows the first 11 characters of the start time string, cut
                // at the first colon: a start of yyyy-MM-dd 14:37:05 gives 14:00.
                String time = info.starttime.toString();
                String handle_date = time.substring(11, time.length());
                handle_date = handle_date.substring(0, handle_date.indexOf(":")) + ":00";

                currentRecordFileInfo.setHandle_date(handle_date);
                currentRecordFileInfo.setInfo(recordFileInfoV1List.get(i));
                currentRecordFileInfo.setThumbnail("");

                // Records whose end is not after their start are dropped; the kept length is the
                // difference of the two parsed stamps.
                long spec = TimeUtils.changeTimeStrToStamp(info.endtime.toString(), "yyyy-MM-dd HH:mm:ss")
                        - TimeUtils.changeTimeStrToStamp(info.starttime.toString(), "yyyy-MM-dd HH:mm:ss");
                if (spec > 0) {
                    currentRecordFileInfo.setFileLength(TimeUtils.changeTimeStrToStamp(info.endtime.toString(),
                            "yyyy-MM-dd HH:mm:ss")
                            - TimeUtils.changeTimeStrToStamp(info.starttime.toString(), "yyyy-MM-dd HH:mm:ss"));
                    list.add(currentRecordFileInfo);
                }
            }

            // The first kept record's hour opens the first section.
            if (titleDate == null && list.size() > 0) {
                titleDate = list.get(0).handle_date;
                RecordFileInfo newRecordInfo = new RecordFileInfo();
                newRecordInfo.setTitle(true);
                newRecordInfo.setHandle_date(titleDate);
                newRecordInfo.setShowTitleDate(true);
                currentlist.add(newRecordInfo);

            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).handle_date.equals(titleDate)) {
                    currentlist.add(list.get(i));

                    // With 3 columns, four 14:00 records and one 15:00 record give: header, r1,
                    // r2; a hidden-date title, r3, r4; then the 15:00 header and record, 8 cells
                    // in all. The last section's final row is left unpadded.
                    if (currentlist.size() % gridColumns == 0) {
                        if (i < list.size() - 1 && list.get(i + 1).handle_date.equals(titleDate)) {
                            RecordFileInfo newRecordInfo = new RecordFileInfo();
                            newRecordInfo.setTitle(true);
                            newRecordInfo.setHandle_date(titleDate);
                            newRecordInfo.setShowTitleDate(false);
                            currentlist.add(newRecordInfo);
                        }
                    }
                } else {
                    // 补齐当前小时的最后一行
                    while (currentlist.size() % gridColumns != 0) {
                        RecordFileInfo recordFileInfo = new RecordFileInfo();
                        recordFileInfo.setTitle(false);
                        recordFileInfo.setHandle_date(titleDate);
                        recordFileInfo.setEmeptyPath(true);
                        currentlist.add(recordFileInfo);
                    }
                    titleDate = list.get(i).handle_date;
                    RecordFileInfo newRecordInfo = new RecordFileInfo();
                    newRecordInfo.setTitle(true);
                    newRecordInfo.setShowTitleDate(true);
                    newRecordInfo.setHandle_date(titleDate);
                    currentlist.add(newRecordInfo);
                    currentlist.add(list.get(i));
                }

            }
        }
        return currentlist;
    }

    /**
     * Dual-eye devices query channel 0; the passed entity is changed in place and returned.
     */
    private ChannelEntity adjustDualEyeChannel(ChannelEntity dealChannel) {
        if (device != null && DeviceExtensionKt.isDualEye(device)) {
            dealChannel.setNum(0);
        }
        return dealChannel;
    }

    /**
     * 录像类型的映射
     * @param type
     * @return
     */
    private RecordEventType getRecordEventType(int type) {
        RecordEventType recordEventType;
        // 0 maps to DeviceNormal, 2 to DeviceDetect, and anything else, including -1, to All.
        switch (type) {
            case 0:
                recordEventType = RecordEventType.DeviceNormal;
                break;
            case 2:
                recordEventType = RecordEventType.DeviceDetect;
                break;
            default:
                recordEventType = RecordEventType.All;
                break;
        }
        return recordEventType;
    }

    /**
     * 云设备是否具有该能力
     * @param abilityName
     * @return true 具有
     */
    private boolean checkCloudAbility(String abilityName) {
        // Returns false when there is no intent device or it has no cloud device.
        if (null == device || null == device.getCloudDevice()) {
            return false;
        }
        return device.getCloudDevice().hasAbility(abilityName);
    }

    /**
     * 把查询到的云录像转换为录像文件并刷新录像列表
     * @param channelId
     * @param recordInfoList
     * @param startTime
     * @param endTime
     * @param isStepListener
     * @param result
     */
    private void searchRecords(int type, final int channelId, final List<RecordInfo> recordInfoList, final Date startTime,
                               final Date endTime, final boolean isStepListener, final int result) {
        // Nothing is merged while the view is gone or inactive.
        if (null == mView || null == mView.get() || !mView.get().isViewActive()) {
            return;
        }

        if (recordInfoList != null) {
            int k = 0;
            // Each record's start and end milliseconds become NET_TIME values through a Calendar
            // in the default time zone, and its file name becomes a char array; the results are
            // appended to searchResults.
            for (RecordInfo item : recordInfoList) {
                LogHelper.i("waylen_pb", k + "  " + item.getFileName(), null);
                RecordFileInfoV1 nRecordFile = new RecordFileInfoV1();
                Calendar cal = Calendar.getInstance();
                long startStamp = item.getStartTime();
                if (k == 0) {
                    if (item.getStartTime() < startTime.getTime()) {
                        long stampStart = startTime.getTime();
                        long stampItem = item.getStartTime();
                    }
                }
                cal.setTimeInMillis(startStamp);
                NET_TIME startNetTime = TimeUtils.Calendar2NetTime(cal);
                nRecordFile.starttime = startNetTime;

                cal.setTimeInMillis(item.getEndTime());
                NET_TIME endNetTime = TimeUtils.Calendar2NetTime(cal);
                nRecordFile.endtime = endNetTime;

                nRecordFile.filename = item.getFileName().toCharArray();
                searchResults.add(nRecordFile);
                k++;
            }
        }

        if (searchResults.size() > 0) {

            // recordFiles becomes the searchResults list itself, not a copy, and titleDate is
            // reset before rebuilding.
            recordFiles = searchResults;
            titleDate = null;
            mView.get().showRecordList(buildRecordItems(recordFiles));
            mView.get().hideProgressDialog();
        } else if (isStepListener && result != 0) {
            mView.get().onRecordCount(result);
        }
    }
    private void releaseAttachHandles() {
        // Runs on a pool thread. The map is cloned under monitor so the DetachVK calls, each given
        // a 5000 timeout argument, happen outside the lock; the map is cleared afterwards.
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<Integer, Long> copyOfContent = new HashMap<Integer, Long>();
                synchronized (monitor) {
                    copyOfContent = CloneUtils.clone(attachHandles);
                }

                Set<Map.Entry<Integer, Long>> set = copyOfContent.entrySet();
                for (Map.Entry<Integer, Long> entry : set) {
                    // Zero values are skipped; DetachVK receives each entry's attach handle.
                    if (0 != entry.getValue().longValue())
                        INetSDK.DetachVK(entry.getValue(), 5000);
                }

                synchronized (monitor) {
                    attachHandles.clear();
                }
            }
        });
    }

    /**
     * Accumulator for the current cloud query: cleared in fetchCloudRecord and appended to in
     * searchRecords.
     */
    private List<RecordFileInfoV1> searchResults = new ArrayList<RecordFileInfoV1>();

    @Override
    public List<RecordFileInfoV1> getRecordList() {
        // Returns the live list, which on the cloud path may still grow.
        return recordFiles;
    }

    @Override
    public boolean isPlaybackPaused() {
        // Reports the is_paas extra read in dispatchIntentData.
        return isPaas;
    }

    @Override
    public boolean isRecordPlaying() {
        // Reports the north america flag read in dispatchIntentData.
        return isNorthAmericaDevice;
    }

    @Override
    public boolean isPlaybackSoundOn() {
        // Reports the bool_param extra read in dispatchIntentData.
        return boolParam;
    }

}
