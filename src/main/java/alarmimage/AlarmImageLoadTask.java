/*
 * The shared part of the alarm picture loads of the local message list: it logs in to the device
 * (BaseTask), then gives the local copy of the picture the alarm names (a path on the device or a
 * URL, with the alarm's key and time), kept under the picture folder of its kind. A picture not
 * copied yet is downloaded from the device to that place; one the device can't give is reported
 * as not loaded (-1) and the row offers its reload button. The listener gets, on the main thread,
 * 0 and the local path, or an error code and null.
 */
package alarmimage;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_DOWNLOAD_REMOTE_FILE;
import com.company.NetSDK.NET_OUT_DOWNLOAD_REMOTE_FILE;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;

import java.io.File;

public abstract class AlarmImageLoadTask extends BaseTask {

    private final int key;
    private final String remotePath;
    private final String time;
    private final Listener listener;
    private String localPath;

    AlarmImageLoadTask(Device device, int key, String remotePath, String time, Listener listener) {
        this.mLoginDevice = device;
        this.listener = listener;
        this.key = key;
        this.remotePath = remotePath;
        this.time = time;
    }

    /** The folder that keeps pictures of this kind. */
    protected abstract String getFolder();


    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        if (remotePath == null || remotePath.isEmpty()) {
            return -1;
        }
        String name = mLoginDevice.getId() + "_" + key + "_" + Integer.toHexString((remotePath + time).hashCode()) + ".jpg";
        File file = new File(getFolder(), name);
        if (!file.isFile() || file.length() == 0) {
            NET_IN_DOWNLOAD_REMOTE_FILE in = new NET_IN_DOWNLOAD_REMOTE_FILE();
            in.pszFileName = remotePath;
            in.pszFileDst = file.getPath();
            if (!INetSDK.DownloadRemoteFile(loginHandle.handle, in, new NET_OUT_DOWNLOAD_REMOTE_FILE(), 10000)) {
                file.delete();
                return -1;
            }
        }
        localPath = file.getPath();
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (listener != null) {
            listener.onLoaded(result, result == 0 ? localPath : null);
        }
    }

    public interface Listener {
        void onLoaded(int result, String path);
    }
}
