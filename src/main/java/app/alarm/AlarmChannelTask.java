/*
 * Queries a logged-in device for its extended alarm input channels and groups them by alarm box
 * number, counting how many inputs each box has. doTask runs the query and fills boxCounts, then
 * onPostExecute hands the result code and that map to the callback. The callback therefore only
 * sees the counts once doTask has finished.
 */
package app.alarm;

import android.util.SparseArray;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_EXALARMCHANNELS;
import com.company.NetSDK.NET_EXALARMCHANNELS_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;

public class AlarmChannelTask extends BaseTask {
        private AlarmCallback callback;
        private SparseArray<Integer> boxCounts;

        public AlarmChannelTask(Device mLoginDevice, AlarmCallback callback) {
            super();
            this.mLoginDevice = mLoginDevice;
            this.callback = callback;
            this.boxCounts = new SparseArray<>();
        }

        @Override
        protected Integer doTask(LoginHandle handle, String... strings) {
            int tmpcount = 0;
            NET_EXALARMCHANNELS alarmChannel = new NET_EXALARMCHANNELS(100, 100);
            boolean querySuccess = INetSDK.QueryDevState(handle.handle, 341, alarmChannel, 5000);
            if (querySuccess) {
                // Only the first nRetExAlarmInCount entries are read. For boxes 0, 0, 1 in that
                // order, the map ends as {0: 2, 1: 1}.
                for(int i = 0; i < alarmChannel.nRetExAlarmInCount; ++i) {
                    NET_EXALARMCHANNELS_INFO info = alarmChannel.pstuExAlarmInInfo[i];
                    // the counter resumes from the box's stored count, or 0 when a box number is
                    // seen for the first time
                    tmpcount = boxCounts.get(info.nExAlarmBoxNum, 0);
                    tmpcount++;
                    boxCounts.put(info.nExAlarmBoxNum, tmpcount);
                }
                // Success is reported as 0; on failure the SDK's last error code is returned
                // instead.
                tmpcount = 0;
            } else {
                tmpcount = INetSDK.GetLastError();
            }
            return tmpcount;
        }

        @Override
        protected void onPostExecute(Integer code) {
            super.onPostExecute(code);
            if (callback != null) {
                callback.onResult(code, boxCounts);
            }
        }

        public interface AlarmCallback {
            void onResult(int code, SparseArray<Integer> alarmPageBoxCounts);
        }
    }
