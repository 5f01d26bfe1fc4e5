/*
 * AccessModel of a local door-access device, through the device SDK on an RxThread: open gives
 * what 1 with a Boolean, the state what 1 with the state in arg1 (0 normal, 1 always closed,
 * 2 always open) and the unlock hold interval in arg2, the records what 1 with "openRecords".
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_ACCESS_RECORD;
import com.company.NetSDK.NET_ACCESS_RECORD_CONDITION;
import com.company.NetSDK.NET_DOOR_STATUS_INFO;
import com.company.NetSDK.NET_IN_FIND_NEXT_RECORD_PARAM;
import com.company.NetSDK.NET_IN_FIND_RECORD_PARAM;
import com.company.NetSDK.NET_OUT_FIND_NEXT_RECORD_PARAM;
import com.company.NetSDK.NET_OUT_FIND_RECORD_PARAM;
import com.company.NetSDK.NET_TIME;
import com.mm.android.devicemodule.devicemanager_base.entity.AccessControlOpenRecord;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.playphone.PlayUtilsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Serves the door-access screen for a device reached through the local SDK. Each public call is a
 * task on the model's own RxThread that logs in through LoginModule for a session handle, makes
 * one or more blocking SDK calls and posts the answer to the caller's handler. Login and SDK
 * errors are raised as BusinessException, and the shared run helper turns them into a what 2
 * message, so each task body handles only the success path. A record search opens with FindRecord,
 * reads one page with FindNextRecord and ends with FindRecordClose; netTime builds the optional
 * day bounds.
 */
public class AccessDeviceModel implements AccessModel {

    /**
     * Milliseconds each SDK call may block; the state, configuration and record calls all use it.
     */
    private static final int TIMEOUT = 10000;
    /** The SDK's device-state query of a door. */
    private static final int DEVSTATE_DOOR_STATE = 0x1149;
    /** The SDK's record set of access-control card records. */
    private static final int RECORD_ACCESSCTLCARDREC = 2;

    /**
     * One RxThread per model instance; every task of this model reaches it through run(handler,
     * task).
     */
    private final RxThread rxThread = new RxThread();

    private static long login(Device device) throws BusinessException {
        LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
        // A handle of 0 means the login failed, so LoginModule's error code is raised and run
        // posts it as what 2, and no SDK call is made without a session.
        if (loginHandle.handle == 0) {
            throw new BusinessException(loginHandle.errorCode);
        }
        return loginHandle.handle;
    }

    /** UnlockHoldInterval of the configuration text (an object, or a list of one per door); 0 without one. */
    private static int unlockHoldInterval(char[] buffer) {
        // The SDK fills a fixed char buffer, and trim drops the zero chars after the text; cutting
        // at any NUL still left keeps only the first string, so JSONTokener sees nothing past it.
        String text = new String(buffer).trim();
        int end = text.indexOf('\0');
        text = end >= 0 ? text.substring(0, end) : text;
        try {
            Object config = new JSONTokener(text).nextValue();
            if (config instanceof JSONArray) {
                // For an array only the first door's entry is read; for example
                // [{"UnlockHoldInterval":5000}] gives 5000. An empty array gives null, and {} or
                // an entry that is not an object gives 0.
                config = ((JSONArray) config).opt(0);
            }
            return config instanceof JSONObject ? ((JSONObject) config).optInt("UnlockHoldInterval") : 0;
        } catch (JSONException e) {
            // Empty or malformed text ends here, so a bad configuration still gives a state
            // message with interval 0 instead of an error.
            return 0;
        }
    }

    @Override
    public void openDoor(Device device, Handler handler) {
        run(handler, () -> {
            boolean opened = PlayUtilsKt.openAccessControl(login(device), 0);
            // The SDK helper's Boolean goes in obj, so a door that did not open still arrives as
            // what 1 with false.
            handler.obtainMessage(1, opened).sendToTarget();
        });
    }

    @Override
    public void queryDoorStatus(Device device, Handler handler) {
        run(handler, () -> {
            long handle = login(device);
            NET_DOOR_STATUS_INFO status = new NET_DOOR_STATUS_INFO();
            // The state is read before the configuration; if either call fails, the handler gets
            // only what 2 and no partial answer.
            if (!INetSDK.QueryDevState(handle, DEVSTATE_DOOR_STATE, status, TIMEOUT)) {
                throw new BusinessException(INetSDK.GetLastError());
            }
            // The door's access configuration holds how long it stays unlocked (ms).
            char[] buffer = new char[4096];
            if (!INetSDK.GetNewDevConfig(handle, "AccessControl", 0, buffer, buffer.length, 0, TIMEOUT)) {
                throw new BusinessException(INetSDK.GetLastError());
            }
            // Both answers go in arg1 and arg2 with no obj, so the receiver reads them from the
            // message's ints.
            handler.obtainMessage(1, status.emStateType, unlockHoldInterval(buffer)).sendToTarget();
        });
    }

    @Override
    public void queryOpenRecords(Device device, Handler handler, int count, int index) {
        // The latest records: startTime 0 skips the day filter, every other filter is 0, and count
        // and index become pageCount and pageIndex.
        findOpenRecords(device, handler, 0, 0, 0, 0, 0, 0, 0, count, index);
    }

    @Override
    public void findOpenRecords(Device device, Handler handler, long startTime, int queryMode, int eventType, int status,
                                int stripType, int streamType, int pauseFlag, int pageCount, int pageIndex) {
        run(handler, () -> {
            NET_IN_FIND_RECORD_PARAM in = new NET_IN_FIND_RECORD_PARAM();
            in.emType = RECORD_ACCESSCTLCARDREC;
            // A start time asks for the records of its day; 0 for the latest ones.
            if (startTime > 0) {
                NET_ACCESS_RECORD_CONDITION condition = new NET_ACCESS_RECORD_CONDITION();
                condition.bTimeEnable = true;
                condition.stStartTime = netTime(startTime, 0, 0, 0);
                condition.stEndTime = netTime(startTime, 23, 59, 59);
                in.pQueryCondition = condition;
            }
            NET_OUT_FIND_RECORD_PARAM out = new NET_OUT_FIND_RECORD_PARAM();
            if (!INetSDK.FindRecord(login(device), in, out, TIMEOUT)) {
                throw new BusinessException(INetSDK.GetLastError());
            }
            NET_IN_FIND_NEXT_RECORD_PARAM nextIn = new NET_IN_FIND_NEXT_RECORD_PARAM();
            nextIn.lFindeHandle = out.lFindeHandle;
            // The search is read from its start for pageIndex + pageCount records, and the first
            // pageIndex are skipped below; for example pageIndex 20 and pageCount 10 ask for up to
            // 30 and send rows 20 to 29.
            nextIn.nFileCount = pageIndex + pageCount;
            nextIn.emType = RECORD_ACCESSCTLCARDREC;
            NET_OUT_FIND_NEXT_RECORD_PARAM nextOut = new NET_OUT_FIND_NEXT_RECORD_PARAM();
            nextOut.nMaxRecordNum = pageIndex + pageCount;
            // Every slot gets an object before the call, so found[i] is never null when it is read
            // below.
            NET_ACCESS_RECORD[] found = new NET_ACCESS_RECORD[nextOut.nMaxRecordNum];
            for (int i = 0; i < found.length; i++) {
                found[i] = new NET_ACCESS_RECORD();
            }
            nextOut.pRecordList = found;
            int foundCount = INetSDK.FindNextRecord(nextIn, nextOut, TIMEOUT);
            // The search is closed before the count is checked, so it is closed even when
            // FindNextRecord fails.
            INetSDK.FindRecordClose(out.lFindeHandle);
            if (foundCount < 0) {
                throw new BusinessException(INetSDK.GetLastError());
            }
            // A row per record found (its type the record's open method, with its time) from pageIndex on.
            ArrayList<AccessControlOpenRecord> records = new ArrayList<>();
            // When no more than pageIndex records come back, the loop never runs and an empty list
            // is sent.
            for (int i = pageIndex; i < nextOut.nRetRecordNum; i++) {
                records.add(new AccessControlOpenRecord(found[i].emMethod, found[i].stuTime.toString()));
            }
            Message msg = handler.obtainMessage(1);
            Bundle data = new Bundle();
            data.putParcelableArrayList("openRecords", records);
            data.putLong("findHandle", out.lFindeHandle);
            msg.setData(data);
            msg.sendToTarget();
        });
    }

    /** The day of time (ms, local) at hour:minute:second. */
    private static NET_TIME netTime(long time, int hour, int minute, int second) {
        // Calendar works in the default time zone and its MONTH starts at 0, hence the + 1 below
        // (index 0 is month 1).
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        NET_TIME netTime = new NET_TIME();
        netTime.dwYear = day.get(Calendar.YEAR);
        netTime.dwMonth = day.get(Calendar.MONTH) + 1;
        netTime.dwDay = day.get(Calendar.DAY_OF_MONTH);
        netTime.dwHour = hour;
        netTime.dwMinute = minute;
        netTime.dwSecond = second;
        return netTime;
    }

    @Override
    public void stopFindRecords(long findHandle, Handler handler) {
        run(handler, () -> {
            // No login is needed and no success message is sent; a runtime failure still reaches
            // the handler through run.
            INetSDK.FindRecordClose(findHandle);
        });
    }

    /**
     * Body of one model call; a BusinessException it throws is reported by run and does not leave
     * the thread.
     */
    interface Task {
        void run() throws BusinessException;
    }

    private void run(Handler handler, Task task) {
        run(rxThread, handler, task);
    }

    /** Runs task on the RxThread; a failure goes to handler as what 2 with the Integer error code (1 when unknown). */
    static void run(RxThread rxThread, Handler handler, Task task) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                try {
                    task.run();
                } catch (BusinessException e) {
                    // obtainMessage(int, Object) puts the boxed error code in obj, not in arg1.
                    handler.obtainMessage(2, e.errorCode).sendToTarget();
                } catch (RuntimeException e) {
                    // Any other runtime failure in the task is reported with code 1, so an SDK
                    // crash still reaches the handler as what 2.
                    handler.obtainMessage(2, 1).sendToTarget();
                }
            }
        });
    }
}
