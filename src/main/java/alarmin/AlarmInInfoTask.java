/*
 * Reads one alarm input's configuration ("Alarm") from a device that it logs in to, so a local
 * alarm message can open the channels that record on that input. The result code (0 on success,
 * else the login's or the SDK's error) and the configuration reach the callback on the main thread.
 */
package alarmin;

import com.company.NetSDK.CFG_ALARMIN_INFO;
import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;
import com.mm.android.mobilecommon.mm.commonconfig.CommonConfigServer;
import com.mm.android.mobilecommon.mm.params.IN_GetNewDevConfig;
import com.mm.android.mobilecommon.mm.params.OUT_GetNewDevConfig;

public class AlarmInInfoTask extends BaseTask {

    private final int alarmNum;
    private final Callback callback;
    private final CFG_ALARMIN_INFO info = new CFG_ALARMIN_INFO();

    public AlarmInInfoTask(Device device, int alarmNum, Callback callback) {
        this.mLoginDevice = device;
        this.alarmNum = alarmNum;
        this.callback = callback;
    }

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        IN_GetNewDevConfig in = new IN_GetNewDevConfig();
        in.nStrCommand = "Alarm";
        in.nChannelID = alarmNum;
        OUT_GetNewDevConfig out = new OUT_GetNewDevConfig();
        out.outData = info;
        if (!CommonConfigServer.instance().getNewDevConfig(loginHandle.handle, in, out)) {
            return INetSDK.GetLastError();
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (callback != null) {
            callback.onResult(result, info);
        }
    }

    public interface Callback {
        void onResult(int ret, CFG_ALARMIN_INFO info);
    }
}
