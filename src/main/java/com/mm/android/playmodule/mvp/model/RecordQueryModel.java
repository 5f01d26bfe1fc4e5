/*
 * Queries which days of a month hold recordings, checks a user's backup rights, and hands lists of
 * record files to the download helper for playback. The device queries are wrapped in BusinessTask
 * or BaseRxOnSubscribe objects and run by the inherited rxThread off the calling thread; each
 * reports back by posting to the caller's Handler, with what 1 carrying the result and what 2 an
 * error. The two playback methods convert their inputs and call RecordDownloadHelper directly on
 * the calling thread.
 */
package com.mm.android.playmodule.mvp.model;

import android.os.Handler;
import android.os.Looper;

import com.android.dhsdk.play.CellWindowMode;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_RECORD_STATUS;
import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.commonconfig.CommonConfigServer;
import com.mm.android.mobilecommon.mm.params.IN_QueryRights;
import com.mm.android.mobilecommon.mm.params.OUT_QueryRights;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.playmodule.base.BusinessTask;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playphone.playback.download.RecordDownloadHelper;

import session.AppManager2;

import java.util.List;

public class RecordQueryModel extends PlayModelImpl implements PlaybackModel2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    boolean recordFlag = false;

    public void queryRecordStatus(final Device device, final int channel, final int year, final int month, final int recordType, final Handler handler) {
        // A fresh WindowInfo holding only the device lets BusinessTask supply the login handle
        // that execute receives.
        WindowInfo winInfo = new WindowInfo();
        winInfo.setDevice(device);
        BusinessTask task = new BusinessTask(handler, winInfo) {
            @Override
            public void execute(int winId,long loginHandle) throws BusinessException {
                // The query starts at midnight on day 1 of the requested month; the SDK gets null
                // as the end time and a 5000 ms timeout.
                NET_TIME stime = TimeUtils.toNetTime(year, month, 1, 0, 0, 0);
                NET_RECORD_STATUS nrsRecord = new NET_RECORD_STATUS();
                if(INetSDK.QueryRecordStatus(loginHandle,channel,0,stime,null,nrsRecord,5000)){
                    // Converts the SDK's int flags to booleans one for one, true only where the
                    // flag equals 1, so flags {0, 1, 2} become {false, true, false}.
                    boolean[] flag = new boolean[nrsRecord.flag.length];
                    for (int i = 0; i < flag.length; i++) {
                        flag[i] = nrsRecord.flag[i] == 1;
                    }
                    handler.obtainMessage(1,flag).sendToTarget();
                }else{
                    // On failure the SDK's last error code goes to the Handler instead, so callers
                    // tell the outcomes apart by message what.
                    handler.obtainMessage(2,INetSDK.GetLastError()).sendToTarget();
                }
            }
        };
        rxThread.createThread(task);
    }

    public void queryRecordsByDevice(final Device device, final int channelId, final int year, final int month, final int recordType, final Handler handler) {
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                RecordInfo.RecordEventType type = RecordInfo.RecordEventType.SaasDeviceAll;
                // Cloud devices are queried through the cloud service rather than the SDK, keyed
                // by device.getIp() and the channel id as a string, always with the SaasDeviceAll
                // event type and a 15000 ms timeout; a BusinessException propagates out of doTask
                // to BaseRxOnSubscribe instead of becoming a what 2 message.
                boolean[] recordInfoInYear = AppManager2.getCloudApi().queryRecordEvents(device.getIp(),
                        String.valueOf(channelId), year, month, type,15000);
                handler.obtainMessage(1, recordInfoInYear).sendToTarget();
            }
        };
        rxThread.createThread(task);
    }

    @Override
    public void startPlaybackQuery(WindowInfo winInfo, Handler handler) {
        BusinessTask task = new BusinessTask(handler, winInfo) {
            @Override
            public void execute(int winId, long loginHandle) {
                Device device = PlayHelper.getWindowDevice(winInfo);
                // A window whose device cannot be resolved is reported as what 2 with -1, and no
                // rights query is made.
                if (device == null) {
                    handler.obtainMessage(2, -1).sendToTarget();
                    return;
                }
                IN_QueryRights in = new IN_QueryRights();
                in.nUserName = device.getUserName();
                in.rights = new String[]{"AuthBackup", "Backup"};
                OUT_QueryRights out = new OUT_QueryRights();
                // The outcomes are checked in order: the -7777 error code in out wins even when
                // the call returned true, then a false result, then success; 7003, 7001 and 7002
                // all travel as what 1, so the argument alone distinguishes them.
                boolean result = CommonConfigServer.instance().queryRightList(loginHandle, in, out);
                if (out.nErrorCode == -7777) {
                    handler.obtainMessage(1, 7003).sendToTarget();
                } else if (!result) {
                    handler.obtainMessage(1, 7001).sendToTarget();
                } else {
                    handler.obtainMessage(1, 7002).sendToTarget();
                }
            }
        };
        rxThread.createThread(task);
    }

    @Override
    public void playRecordsByTime(WindowInfo mDevice, CellWindowMode splitMode, NET_TIME startTime, NET_TIME endTime, List<RecordFileInfoV1> mRecords) {
        // Both NET_TIME values are turned into strings and parsed back with the pattern yyyy-MM-dd
        // HH:mm:ss, so that pattern has to match NET_TIME's string form; the two stamps bound the
        // download range.
        long start = TimeUtils.getStampTime(startTime.toString(), "yyyy-MM-dd HH:mm:ss");
        long end = TimeUtils.getStampTime(endTime.toString(), "yyyy-MM-dd HH:mm:ss");
        // A TopBottom split mode becomes the boolean flag; apart from the records, this call
        // differs from playRecordFiles only in the constant 3 and the real start and end stamps,
        // where playRecordFiles passes 4 and -1 for both.
        RecordDownloadHelper.INSTANCE.downloadRecordList(mDevice, splitMode == CellWindowMode.TopBottom, mRecords, 3, start, end);
    }

    @Override
    public void playRecordFiles(WindowInfo mDevice, CellWindowMode splitMode, List<RecordFileInfoV1> mRecords, boolean isDlalog) {
        // A null or empty list returns before the helper is called, so nothing is downloaded.
        if (mRecords == null || mRecords.isEmpty()) {
            return;
        }
        RecordDownloadHelper.INSTANCE.downloadRecordList(mDevice, splitMode == CellWindowMode.TopBottom, mRecords, 4, -1L, -1L);
    }

    @Override
    public void setLoopPlayback(boolean isLoop) {
        this.recordFlag = isLoop;
    }
}
