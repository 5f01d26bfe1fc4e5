/*
 * Presenter of the motion-detect area page (DetectAreaFragment). The old grid modes (a motion config
 * or region info handed in by the caller, edited grid handed back as the page's result) and the
 * channel preview are AreaPersonPresenter's. In the new area mode (NEW_AREA_DETECT) the page uses
 * the new tools: the presenter reads the channel's motion config from the device, shows its grid,
 * and releasePlayer writes the drawn grid back to the device; a write that succeeds closes the page.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.os.Bundle;

import app.play.view.RegionDetectView;

import com.company.NetSDK.CFG_MOTION_INFO;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.commonconfig.ConfigManager;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.mvp.model.PlayWindowModel;
import com.ralrevel.add_device.StringResourceIds;

import api.ApiRequestManager;
import session.AppManager2;

public class DetectAreaPresenter<T extends RegionDetectView, M extends PlayWindowModel> extends AreaPersonPresenter<T, M> implements ConfigManager.ConfigCallback {

    /**
     * Config command under which GetConfig/SetConfig carry a channel's motion detection
     * (CFG_MOTION_INFO); the tree names no SDK constant for it.
     */
    public static final int MOTION_DETECT_CONFIG = 0x0215;

    private Device device;
    private int channelNum;
    private CFG_MOTION_INFO motionInfo;

    public DetectAreaPresenter(T view) {
        super(view);
    }

    @Override
    public boolean isTalking() {
        return mMode == PlayConstants.NEW_AREA_DETECT || super.isTalking();
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (mMode == PlayConstants.NEW_AREA_DETECT) {
            loadMotionArea();
        }
    }

    /** The channel's number on its device: the one passed in, else the stored channel's. */
    private void loadMotionArea() {
        Channel channel = model.getChannelById(mPlayChannelId);
        device = model.getDeviceByChannelId(mPlayChannelId);
        if (channel == null || device == null) {
            return;
        }
        channelNum = mRealChannelNum != -1 ? mRealChannelNum : channel.getNum();
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        ConfigManager.instance().setCallback(this);
        ConfigManager.instance().getNewDevConfigAsync3(context, device, channelNum, MOTION_DETECT_CONFIG, new CFG_MOTION_INFO());
    }

    @Override
    public void onGetNewDevConfigResult(int errorId, int channel, Object data) {
        if (mView.get() == null) {
            return;
        }
        mView.get().hideProgressDialog();
        if (errorId != 0) {
            mView.get().showToastInfo(AppManager2.getCommonService().getErrorDescription(context, errorId, ""), 0);
            return;
        }
        motionInfo = (CFG_MOTION_INFO) data;
        // The grid is the first detect region's when the device uses regions, else its own.
        int rows = motionInfo.abDetectRegion ? motionInfo.stuRegion[0].nMotionRow : motionInfo.nMotionRow;
        int columns = motionInfo.abDetectRegion ? motionInfo.stuRegion[0].nMotionCol : motionInfo.nMotionCol;
        byte[][] source = motionInfo.abDetectRegion ? motionInfo.stuRegion[0].byRegion : motionInfo.byRegion;
        if (rows == 0 || columns == 0) {
            mView.get().showToastInfo(StringResourceIds.common_msg_dev_not_supported, 0);
            return;
        }
        byte[][] grid = new byte[rows][columns];
        for (int i = 0; i < rows; i++) {
            System.arraycopy(source[i], 0, grid[i], 0, columns);
        }
        mView.get().applyDetectMasks(grid, true);
    }

    @Override
    public void releasePlayer() {
        if (mMode != PlayConstants.NEW_AREA_DETECT) {
            super.releasePlayer();
            return;
        }
        if (motionInfo == null) {
            return;
        }
        ApiRequestManager.getInstance().setMotionInfo(motionInfo, mView.get().getDetectMasks());
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        ConfigManager.instance().setCallback(this);
        ConfigManager.instance().setNewDevConfigAsync3(device, channelNum, MOTION_DETECT_CONFIG, motionInfo);
    }

    @Override
    public void OnSetNewDevConfigResult(int code) {
        if (mView.get() == null) {
            return;
        }
        mView.get().hideProgressDialog();
        if (code == 0) {
            mView.get().setDrawMode(false);
            mView.get().showToastInfo(StringResourceIds.emap_save_success);
            mView.get().clearRegions();
        } else {
            mView.get().showToastInfo(StringResourceIds.emap_save_failed);
        }
    }

    @Override
    public void OnQueryNewSystemInfoResult(int result, int channel, Object data) {
    }
}
