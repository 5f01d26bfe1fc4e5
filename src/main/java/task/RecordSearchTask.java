/*
 * Searches one device channel's record files between two times, off the calling thread. execute
 * starts it on the app's shared pool: the device is logged in through LoginModule, then the SDK is
 * asked for the files page by page (PAGE_SIZE at a time), each next page starting one second after
 * the last file of the one before. Every page is reported to the StepListener as an intermediate
 * step; the last step (isEndStep true) carries every file found, the SDK status of the search (0
 * when it succeeded) and the record type searched as supportType. A failed login or search ends
 * with that error code and the files found so far. cancel stops the search between pages, and
 * releaseTask drops the listener so a closed screen is not called back.
 */
package task;

import com.company.NetSDK.CB_fAttachVK;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.entity.RecordFileInfoV1;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RecordSearchTask {

    private static final String TAG = "RecordSearchTask";
    private static final int PAGE_SIZE = 100;
    private static final int WAIT_TIME = 10000;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public interface StepListener {
        void notifyStepResult(int nodeType, int status, NET_TIME preRecTime, Channel channel, List<RecordFileInfoV1> recordFileInfoV1s,
                              int supportType, int sestency, boolean supportNote, String netAddr, long attachHandle, boolean isEndStep,
                              String limitRecord, List<RecordFileInfoV1> isLast);
    }

    private final int index;
    private final Device device;
    private final Channel channel;
    private final NET_TIME startTime;
    private final NET_TIME endTime;
    private final int recordType;
    private volatile StepListener listener;
    /**
     * Whether the search asks the device for the video key of the records; the key reaches
     * attachCallback. The SDK offers no key attach here, so attachHandle stays -1.
     */
    private final boolean attachVk;
    private final String tag;
    private volatile CB_fAttachVK attachCallback;
    private volatile boolean cancelled;
    private volatile Thread worker;

    public RecordSearchTask(int index, Device device, Channel channel, NET_TIME startTime, NET_TIME endTime, int recordType,
                            StepListener listener, boolean attachVk, String tag, CB_fAttachVK attachCallback) {
        this.index = index;
        this.device = device;
        this.channel = channel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.recordType = recordType;
        this.listener = listener;
        this.attachVk = attachVk;
        this.tag = tag;
        this.attachCallback = attachCallback;
    }

    public void execute() {
        DMSSThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                worker = Thread.currentThread();
                try {
                    search();
                } finally {
                    worker = null;
                }
            }
        });
    }

    private void search() {
        List<RecordFileInfoV1> allFiles = new ArrayList<RecordFileInfoV1>();
        if (cancelled) {
            return;
        }
        LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
        if (loginHandle == null || loginHandle.handle == 0) {
            notifyStep(loginHandle == null ? -1 : loginHandle.errorCode, startTime, allFiles, true, allFiles);
            return;
        }
        long end = TimeUtils.getStampTime(endTime.toString(), TIME_FORMAT);
        NET_TIME pageStart = startTime;
        int status = 0;
        while (!cancelled) {
            RecordFileInfoV1[] page = new RecordFileInfoV1[PAGE_SIZE];
            for (int i = 0; i < page.length; i++) {
                page[i] = new RecordFileInfoV1();
            }
            int count = INetSDK.QueryRecordFile(loginHandle.handle, channel.getNum(), recordType, pageStart, endTime, page, WAIT_TIME);
            if (count < 0) {
                status = INetSDK.GetLastError();
                LogUtil.d(TAG, tag + " search of window " + index + " failed: " + status);
                break;
            }
            List<RecordFileInfoV1> files = new ArrayList<RecordFileInfoV1>(Arrays.asList(page).subList(0, Math.min(count, PAGE_SIZE)));
            for (RecordFileInfoV1 file : files) {
                file.setFileStartTime(TimeUtils.getStampTime(file.starttime.toString(), TIME_FORMAT));
                file.setFileEndTime(TimeUtils.getStampTime(file.endtime.toString(), TIME_FORMAT));
            }
            allFiles.addAll(files);
            if (count < PAGE_SIZE) {
                break;
            }
            long nextStart = TimeUtils.getStampTime(files.get(files.size() - 1).endtime.toString(), TIME_FORMAT) + 1;
            if (nextStart <= 0 || nextStart >= end) {
                break;
            }
            notifyStep(0, pageStart, files, false, files);
            pageStart = TimeUtils.Date2NetTime(new Date(nextStart * 1000L));
        }
        if (!cancelled) {
            notifyStep(status, pageStart, allFiles, true, allFiles);
        }
    }

    private void notifyStep(int status, NET_TIME preRecTime, List<RecordFileInfoV1> files, boolean isEndStep, List<RecordFileInfoV1> last) {
        StepListener stepListener = listener;
        if (stepListener == null || cancelled) {
            return;
        }
        stepListener.notifyStepResult(0, status, preRecTime, channel, files, recordType, 0, false, device.getIp(), -1L, isEndStep,
                null, last);
    }

    public void cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        Thread thread = worker;
        if (mayInterruptIfRunning && thread != null) {
            thread.interrupt();
        }
    }

    public void releaseTask() {
        listener = null;
        attachCallback = null;
    }
}
