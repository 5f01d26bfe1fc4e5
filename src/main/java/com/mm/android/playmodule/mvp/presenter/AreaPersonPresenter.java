/*
 * Runs a live preview screen on which the user views and edits detection regions for one camera
 * channel. dispatchBundleData reads the mode and region data from the launching bundle. It then
 * shows either a grid mask or a polygon region layer, and starts the channel preview after a
 * delay. Grid edits come back through createPreviewIntent and releasePlayer. Polygon regions are
 * loaded by setDevice and saved by clearCache on mRxThread, using either the common-region calls
 * or the detect-region calls depending on the "COMREGION" ability. Results reach main-looper
 * handlers that update the view.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.play.view.LivePresenterBase;
import app.play.view.RegionDetectView;

import com.company.NetSDK.CFG_DETECT_REGION;
import com.company.NetSDK.CFG_MOTION_INFO;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.Point;
import com.mm.android.mobilecommon.entity.RegionInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.NetWorkHelper;
import com.mm.android.playmodule.helper.CameraPlayParams;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.model.PlayModel2;
import com.mm.android.playmodule.mvp.model.PlayWindowModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import session.AppManager2;

import com.ralrevel.add_device.StringResourceIds;

public class AreaPersonPresenter<T extends RegionDetectView, M extends PlayWindowModel> extends AbstractPlayPresenter<T, M> implements LivePresenterBase {

    /**
     * Set by parseDevice only while still null, but dispatchBundleData overwrites it whenever its
     * bundle carries a device.
     */
    private Device mDevice;

    /**
     * Last result of loadDetectRegion, handed to the view together with mDeviceSn.
     */
    protected DetectRegion mDetectRegion;
    /**
     * Last result of loadCommonRegion, handed to the view's onDetectionResult.
     */
    protected CommonRegionDetectionBean mCommonRegion;

    /**
     * Runs every load and save task off the main thread; each task reports back through its own
     * handler.
     */
    private RxThread mRxThread = new RxThread();

    private String mDeviceSn;

    String mChannelId;

    /**
     * Cached lazily by getChannelEntity. loadCommonRegion and saveCommonRegion read this field
     * directly, so they only see a channel once getChannelEntity has run, as setDevice and
     * clearCache do before calling them.
     */
    private ChannelEntity mChannelEntity;

    /**
     * Main-looper handler used to delay the preview start and the clearing of regions after a
     * save.
     */
    private Handler handler3 = new Handler(Looper.getMainLooper());
    String mChannelNum;

    /**
     * Read from "channel_id" in dispatchBundleData and used by openChannelPreview; -1 when absent.
     */
    int mPlayChannelId;
    /**
     * -1 means no "channelNum" was supplied; every device and database call then uses channel 0
     * instead.
     */
    int mRealChannelNum = -1;
    /**
     * Selects one of three flows: motion grid (default), region-info grid, or polygon drawing
     * (SMART_PIP_REGION). It is replaced from the bundle in dispatchBundleData.
     */
    int mMode = PlayConstants.SMART_AREAPERSON_REGION;

    /**
     * Grid mask of rows by columns, one byte per cell, shown by the view and returned through
     * createPreviewIntent.
     */
    private byte[][] mRegions;
    private RegionInfo mRegionInfo;
    private CFG_MOTION_INFO mMotionInfo;
    /**
     * True only in SMART_PIP_REGION mode; isTalking reports it, and it gates releasePlayer.
     */
    boolean mDrawed = false;

    private boolean mSetRegion = false;

    public AreaPersonPresenter(T view) {
        super(view);
        // The model is always a PlayModel2 cast to M, and later code casts it back to
        // PlayWindowModel to reach playByTime and getChannelInfo.
        this.model = (M) new PlayModel2();
    }

    @Override
    public Device parseDevice(Bundle bundle) {
        // Keeps a device that is already set. The channel number, however, is re-read on every
        // call and falls back to -1 when the key is missing.
        if (this.mDevice == null && null != bundle && bundle.containsKey(AppConstant.DEVICE)) {
            mDevice = (Device) bundle.getSerializable(AppConstant.DEVICE);
        }

        if (bundle != null) {
            mRealChannelNum = bundle.getInt("channelNum", -1);
        }

        return mDevice;
    }

    @Override
    public boolean isTalking() {
        // Reports whether the polygon drawing layer is active rather than any audio state.
        return mDrawed;
    }

    @Override
    public boolean isSoundOn() {
        return true;
    }

    @Override
    protected void releaseWindowResources(int i) {

    }

    @Override
    public int[] getSelectedWindows() {
        // Returns {rows, columns} of the current grid. For example, an 18 by 22 motion grid gives
        // {18, 22}. In motion mode the column count comes from the first row, so the grid must
        // have at least one row. In SMART_PIP_REGION mode the result stays {0, 0}.
        int[] rows = new int[2];
        if (mMode == PlayConstants.SMART_AREAPERSON_REGION) {
            rows[0] = mRegions.length;
            rows[1] = mRegions[0].length;
        } else if (mMode == PlayConstants.AREA_REGION) {
            rows[0] = mRegionInfo.nRegionRow;
            rows[1] = mRegionInfo.nRegionCol;
        }

        return rows;
    }

    @Override
    public Intent createPreviewIntent(byte[][] mMask) {
        Intent result = new Intent();
        // Motion mode passes the edited mask and a bundle wrapping mMotionInfo to the detect
        // config provider, then returns mMotionInfo under "motionDetect".
        if (mMode == PlayConstants.SMART_AREAPERSON_REGION) {
            mRegions = mMask;
            Bundle bundle = new Bundle();
            bundle.putSerializable("seria_param", mMotionInfo);
            AppManager2.getUserProvider2().saveBinaryState(bundle, mRegions);
            result.putExtra("motionDetect", mMotionInfo);
        } else if (mMode == PlayConstants.AREA_REGION) {
            // In region-info mode, mRegions and mRegionInfo.byRegion both become the same mask
            // array, which is returned under "regionInfo".
            mRegions = mMask;
            mRegionInfo.byRegion = mMask;
            result.putExtra("regionInfo", mRegionInfo);
        }

        return result;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        
        // A missing "integer_param" yields 0, which then matches whichever mode constant equals 0,
        // if any.
        mMode = bundle.getInt("integer_param");
        if (mMode == PlayConstants.SMART_AREAPERSON_REGION) {
            mMotionInfo = (CFG_MOTION_INFO) bundle.getSerializable("motionDetect");
            // When abDetectRegion is set, the grid comes from the first entry of stuRegion;
            // otherwise it comes from the top-level grid. In both cases the source byRegion must
            // hold at least the stated rows and columns, or the copy goes out of bounds.
            if (mMotionInfo.abDetectRegion) {
                CFG_DETECT_REGION region = mMotionInfo.stuRegion[0];
                int rows = region.nMotionRow;
                int columns = region.nMotionCol;

                // Copying cell by cell yields a new array of exactly rows by columns, even if the
                // source arrays are larger.
                mRegions = new byte[rows][columns];
                for (int i = 0; i < mRegions.length; i++) {
                    for (int j = 0; j < mRegions[i].length; j++) {
                        mRegions[i][j] = mMotionInfo.stuRegion[0].byRegion[i][j];
                    }
                }
            } else {
                int rows = mMotionInfo.nMotionRow;
                int columns = mMotionInfo.nMotionCol;

                mRegions = new byte[rows][columns];
                for (int i = 0; i < mRegions.length; i++) {
                    for (int j = 0; j < mRegions[i].length; j++) {
                        mRegions[i][j] = mMotionInfo.byRegion[i][j];
                    }
                }
            }
        } else if (mMode == PlayConstants.AREA_REGION) {
            mRegionInfo = (RegionInfo) bundle.getSerializable("regionInfo");
            // Unlike motion mode, this keeps a reference to the bundle's array rather than a copy.
            mRegions = mRegionInfo.byRegion;
        } else if (mMode == PlayConstants.SMART_PIP_REGION) {
            mDrawed = true;
        }

        // The region layer is visible only in polygon mode; the grid modes apply their mask to
        // play window 0 instead.
        mView.get().setRegionVisible(isTalking());
        if (!isTalking()) {
            mView.get().applyDetectMasks(mRegions, playManager.isStreamPlayed(0));
        }

        if (null != bundle && bundle.containsKey(AppConstant.DEVICE)) {
            this.mDevice = (Device) bundle.getSerializable(AppConstant.DEVICE);
        }

        // Both channel values are read before the delayed preview below, which relies on
        // mPlayChannelId.
        mPlayChannelId = bundle.getInt("channel_id", -1);
        mRealChannelNum = bundle.getInt("channelNum", -1);

        LogUtil.i("blue", "AreaPersonPresenter mChannelId = " + mPlayChannelId + ", mRealChannelNum = " + mRealChannelNum
                + ", mChannelNum = " + mChannelNum);

        // Defers the preview by PLAY_DELAY on the main looper instead of starting it inside
        // this call.
        handler3.postDelayed(new Runnable() {
            @Override
            public void run() {
                openChannelPreview();
            }
        }, PresenterDelays.PLAY_DELAY);
    }

    @Override
    public void clearCache() {
        // Saves the drawn polygons. It stops with a timeout toast when there is no network and
        // does nothing without a cloud device.
        if (!NetWorkHelper.isNetworkAvailable(mView.get().getContextInfo())) {
            mView.get().showToastInfo(StringResourceIds.mobile_common_bec_common_timeout);
            return;
        }

        if (mDevice == null || mDevice.getCloudDevice() == null) {
            return;
        }

        ChannelEntity channelEntity = getChannelEntity();
        // If either the device or the channel has "COMREGION", the common-region save is used;
        // otherwise the detect-region save is used.
        if (mDevice.getCloudDevice().hasAbility("COMREGION")
                || (null != channelEntity && channelEntity.hasAbility("COMREGION"))) {
            saveCommonRegion(mDevice);
        } else {
            saveDetectRegion(mDevice);
        }
    }

    @Override
    protected void closeAudioCache() {

    }

    @Override
    public void releasePlayer() {
        // Only polygon mode submits anything here; the grid modes return at once.
        if (!mDrawed) {
            return;
        }

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        Handler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // what 1 carries a Boolean success flag; any other what carries an error code in
                // arg1, which is turned into a message tip.
                if (msg.what == 1) {
                    if ((Boolean) msg.obj) {
                        // On success, drawing mode is turned off and the drawn regions are
                        // cleared.
                        mView.get().setDrawMode(false);
                        mView.get().showToastInfo(StringResourceIds.emap_save_success);
                        mView.get().clearRegions();
                    } else {
                        mView.get().showToastInfo(StringResourceIds.emap_save_failed);
                    }
                } else{
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(
                            msg.arg1, mView.get().getContextInfo()));
                }
            }
        };

        ((PlayWindowModel)model).playByTime(mChannelId, mChannelNum,
                mDevice != null && mDevice.getCloudDevice() != null ? mDevice.getCloudDevice().getSourceType() : null,
                regionToString(mView.get().getDetectMasks()), handler);

    }

    @Override
    public boolean isPaused() {
        return mSetRegion;
    }

    @Override
    protected void stopDirectRecording(int i) {

    }

    @Override
    public void setDevice(Device device) {
        // Loads existing regions from the device, choosing the API by the same "COMREGION" test
        // that clearCache uses for saving.
        if (device == null || device.getCloudDevice() == null) {
            return;
        }

        ChannelEntity channelEntity = getChannelEntity();
        if (device.getCloudDevice().hasAbility("COMREGION")
                || (null != channelEntity && channelEntity.hasAbility("COMREGION"))) {
            loadCommonRegion(device);
        } else {
            loadDetectRegion(device);
        }
    }

    /**
     * Converts the view's polygons into a DetectRegion. Each polygon becomes a JSON array of
     * rounded [x, y] pairs; for example, points (10.4, 20.6) and (30, 40) give
     * "[[10,21],[30,40]]".
     */
    public DetectRegion buildDetectRegion() {
        List<List<Point>> pointList = mView.get().getRegionPoints();
        DetectRegion region = new DetectRegion();
        if (pointList.size() > 0) {
            for (int i = 0; i < pointList.size(); i++) {
                JSONArray areaJarry = new JSONArray();
                List<Point> points = pointList.get(i);
                for (Point point : points) {
                    JSONArray arearaw = new JSONArray();
                    int x = Math.round(point.getX());
                    int y = Math.round(point.getY());
                    arearaw.put(x);
                    arearaw.put(y);
                    areaJarry.put(arearaw);
                }

                // Only the first three polygons are stored, as IVS1 to IVS3; any further ones are
                // dropped. No polygons leave the region empty.
                if (i == 0) {
                    region.setIVS1(areaJarry.toString());
                } else if (i == 1) {
                    region.setIVS2(areaJarry.toString());
                } else if (i == 2) {
                    region.setIVS3(areaJarry.toString());
                }
            }
        }

        return region;
    }

    public void loadDetectRegion(Device device) {
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        final DeviceEntity cloudDevice = device.getCloudDevice();

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                // Results that arrive after the view is gone are discarded, and the progress
                // dialog is then not hidden.
                if (mView == null || mView.get() == null) {
                    return;
                }

                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mDetectRegion = (DetectRegion) msg.obj;
                    mView.get().addRegion(mDeviceSn, mDetectRegion);
                }
            }
        };

        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The detect-region calls authenticate with the device's stored user name and
                // password and pass 15000 as the timeout.
                String sn = cloudDevice.getSN();
                String username = cloudDevice.getUserName();
                String psw = cloudDevice.getPassWord();
                DetectRegion result = AppManager2.getDeviceConfigProvider()
                        .getDetectRegion(sn, username, psw, 15000);
                // Success is reported as what 1 with the fetched region; the handler ignores any
                // other what.
                handler.obtainMessage(1, result).sendToTarget();
            }
        };


        mRxThread.createThread(thread);
    }

    public ChannelEntity getChannelEntity() {
        if (mChannelEntity == null) {
            // The database is opened per account; the channel is looked up by mDevice.getIp() and
            // the channel number, with -1 mapped to 0. A null lookup is not cached, so the next
            // call retries.
            ChannelDao dao = ChannelDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3));
            int channel = mRealChannelNum == -1 ? 0 : mRealChannelNum;
            // Requires mDevice to be set; callers check it first.
            mChannelEntity = dao.getChannelBySNAndNum(mDevice.getIp(), channel);
        }

        LogUtil.i("blue", "AreaPersonPresenter getChannelEntity = " + mChannelEntity);
        return mChannelEntity;
    }

    public void loadCommonRegion(Device device) {
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        final DeviceEntity cloudDevice = device.getCloudDevice();

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context, Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }

                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mCommonRegion = (CommonRegionDetectionBean) msg.obj;
                    mView.get().onDetectionResult(mCommonRegion);
                }
            }
        };

        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                CommonRegionDetectionBean result = null;
                int channel = mRealChannelNum == -1 ? 0 : mRealChannelNum;
                // Reads the cached mChannelEntity, so a channel that was never looked up makes
                // getIntelligenceType return "intelligence".
                String intelligenceType = getIntelligenceType(cloudDevice, mChannelEntity);

                // PaaS devices use their own variant of the same request, with the same serial,
                // channel, type and timeout.
                if (cloudDevice.isPaasDevice()) {
                    result = AppManager2.getDeviceConfigProvider().getPaasCommonRegionDetection(
                            cloudDevice.getSN(), channel, intelligenceType, 15000);
                } else {
                    result = AppManager2.getDeviceConfigProvider()
                            .getCommonRegionDetection(cloudDevice.getSN(), channel, intelligenceType, 15000);
                }

                handler.obtainMessage(1, result).sendToTarget();
            }
        };


        mRxThread.createThread(thread);
    }

    public void saveDetectRegion(Device device) {
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        final DeviceEntity cloudDevice = device.getCloudDevice();

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        Handler handler = new LCBusinessHandler(context, Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }

                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    if ((Boolean) msg.obj) {
                        // On success, detection editing is turned off and a toast is shown. The
                        // regions are cleared one second later so the saved shapes stay visible
                        // briefly.
                        mView.get().setDetectEnabled(false);
                        mView.get().showToastInfo(mView.get().getContextInfo()
                                .getString(StringResourceIds.emap_save_success));
                        handler3.postDelayed(() -> clearAfterDelay(), 1000);
                        
                    } else {
                        mView.get().showToastInfo(mView.get().getContextInfo()
                                .getString(StringResourceIds.emap_save_failed));
                    }
                } else {
                    mView.get().showToastInfo(mView.get().getContextInfo()
                            .getString(StringResourceIds.emap_save_failed));
                }
            }
            
            // Skips the clearing when the view has become inactive during the one-second delay.
            private void clearAfterDelay() {
                if (!mView.get().isViewActive()) {
                    return;
                }

                mView.get().clearRegions();
            }
        };

        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Builds the payload from whatever polygons the view holds at the moment the task
                // runs.
                DetectRegion region = buildDetectRegion();
                String sn = cloudDevice.getSN();
                String username = cloudDevice.getUserName();
                String psw = cloudDevice.getPassWord();
                boolean result = AppManager2.getDeviceConfigProvider().setDetectRegion(
                        sn, username, psw, region, 15000);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };


        mRxThread.createThread(thread);
    }

    public void saveCommonRegion(Device device) {
        if (device == null || device.getCloudDevice() == null) {
            return;
        }
        final DeviceEntity cloudDevice = device.getCloudDevice();

        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        Handler handler = new LCBusinessHandler(context, Looper.getMainLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }

                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    if ((Boolean) msg.obj) {
                        mView.get().setDetectEnabled(false);
                        mView.get().showToastInfo(mView.get().getContextInfo()
                                .getString(StringResourceIds.emap_save_success));
                        // Same success flow as saveDetectRegion: editing is turned off, a toast is
                        // shown, and the regions are cleared after one second.
                        handler3.postDelayed(() -> clearAfterDelay(), 1000);

                    } else {
                        mView.get().showToastInfo(mView.get().getContextInfo()
                                .getString(StringResourceIds.emap_save_failed));
                    }
                } else {
                    mView.get().showToastInfo(mView.get().getContextInfo()
                            .getString(StringResourceIds.emap_save_failed));
                }
            }

            private void clearAfterDelay() {
                if (!mView.get().isViewActive()) {
                    return;
                }

                mView.get().clearRegions();
            }
        };

        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = false;
                int channel = mRealChannelNum == -1 ? 0 : mRealChannelNum;
                String intelligenceType = getIntelligenceType(cloudDevice, mChannelEntity);
                // Each polygon is named by its position, so two polygons give names ["region1",
                // "region2"] and regionsStr "[[[x,y],...],[[x,y],...]]". The names and shapes
                // always match in count and order.
                List<String> regions = new ArrayList<>();
                List<List<Point>> pointList = mView.get().getRegionPoints();
                JSONArray regionsJarry = new JSONArray();
                for (int i = 0; i < pointList.size(); i++) {
                    JSONArray areaJarry = new JSONArray();
                    List<Point> points = pointList.get(i);
                    for (Point point : points) {
                        JSONArray arearaw = new JSONArray();
                        int x = Math.round(point.getX());
                        int y = Math.round(point.getY());
                        arearaw.put(x);
                        arearaw.put(y);
                        areaJarry.put(arearaw);
                    }

                    regionsJarry.put(areaJarry);
                    regions.add("region" + (i + 1));
                }

                String regionsStr = regionsJarry.toString();
                LogUtil.i("blue", "setCommonRegionDetection region = " + regionsStr);
                // As in loading, PaaS devices use the PaaS variant; both take the region names and
                // the JSON string.
                if (cloudDevice.isPaasDevice()) {
                    result = AppManager2.getDeviceConfigProvider().setPaasCommonRegionDetection(cloudDevice.getSN(), channel,
                             intelligenceType, regions, regionsStr, 15000);
                } else {
                    result = AppManager2.getDeviceConfigProvider().setCommonRegionDetection(cloudDevice.getSN(), channel,
                             intelligenceType, regions, regionsStr, 15000);
                }
                handler.obtainMessage(1, result).sendToTarget();
            }
        };


        mRxThread.createThread(thread);
    }

    /**
     * Returns "smdRegion" when the device or the channel has any of SMDH, SMDV or SMDA. In every
     * other case, including a null device or channel, it returns "intelligence".
     */
    private String getIntelligenceType(DeviceEntity deviceEntity,
                                       ChannelEntity channelEntity) {
        if (deviceEntity == null || channelEntity == null) {
            return "intelligence";
        }
        if (deviceEntity.hasAbility("SMDH")
                || deviceEntity.hasAbility("SMDV")
                || deviceEntity.hasAbility("SMDA")
                || channelEntity.hasAbility("SMDH")
                || channelEntity.hasAbility("SMDV")
                || channelEntity.hasAbility("SMDA")) {
            return "smdRegion";
        } else if (deviceEntity.hasAbility("AiHuman")
                || deviceEntity.hasAbility("AiCar")
                || deviceEntity.hasAbility("ANIMAL")
                || channelEntity.hasAbility("AiHuman")
                || channelEntity.hasAbility("AiCar")
                || channelEntity.hasAbility("ANIMAL")) {
            return "intelligence";
        } else {
            return "intelligence";
        }
    }

    @Override
    protected void onPlayStartedCallback(int i) {
    }

    @Override
    protected void refreshWindowUi() {
    }

    @Override
    protected void onRecordStatusChanged(int index) {
    }

    @Override
    protected void releaseHiddenWindow(int i) {

    }

    /**
     * Encodes the grid mask as one decimal number per row, joined by commas. Each row's cells are
     * read as binary digits. For example, rows {1,0,1} and {0,1,1} give "101" -> 5 and "011" -> 3,
     * so the result is "5,3".
     */
    private String regionToString(byte[][] detectMasks) {
        if (detectMasks == null) {
            // A null mask is sent as an empty string.
            return "";
        }
        StringBuilder rowBuilder = new StringBuilder();
        String[] rows = new String[detectMasks.length];
        for (int i = 0; i < detectMasks.length; i++) {
            StringBuilder columnBuilder = new StringBuilder();
            for (int j = 0; j < detectMasks[i].length; j++) {
                byte isPerson = detectMasks[i][j];
                columnBuilder.append(isPerson);
            }

            // Cells must be 0 or 1 for the base-2 parse, and a row must fit in a signed long,
            // which allows at most 63 significant digits.
            rows[i] = String.valueOf(Long.parseLong(columnBuilder.toString(), 2));
            rowBuilder.append(rows[i]);
            rowBuilder.append(",");
        }

        // Drops the comma after the last row.
        return rowBuilder.substring(0, rowBuilder.length() - 1);
    }

    public void openChannelPreview() {
        // Stops with a toast when the model has no channel for mPlayChannelId, for example when
        // "channel_id" was missing and the id is -1.
        if (((PlayWindowModel)model).getChannelById(mPlayChannelId) == null) {
            mView.get().showToastInfo(StringResourceIds.push_chn_not_exist, 0);
            return;
        }

        List<Integer> args = new ArrayList<>();
        args.add(mPlayChannelId);
        // Builds play parameters for window 0 with this single channel; null parameters mean
        // nothing is played.
        CameraPlayParams params = PlayHelper.getPBPlayParamsWithManager(
                mView.get().getContextInfo(), 0, playManager, args);
        if (params != null) {
            handlePlayParams(params);
        }
    }
}
