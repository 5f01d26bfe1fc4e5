/*
 * The shared part of the alarm picture loads of the local message list: it logs in to the device
 * (BaseTask), then gives the local copy of the picture the alarm names (a path on the device or a
 * URL, with the alarm's key and time), kept under the picture folder of its kind. The device SDK
 * here has no remote-file download, so a picture not copied yet is reported as not loaded (-1) and
 * the row offers its reload button. The result and the local path reach onLoaded on the main thread.
 */
package alarmimage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.mm.base.BaseTask;

import java.io.File;

abstract class AlarmImageLoadTask extends BaseTask {

    private final int key;
    private final String remotePath;
    private final String time;
    private String localPath;

    AlarmImageLoadTask(Device device, int key, String remotePath, String time) {
        this.mLoginDevice = device;
        this.key = key;
        this.remotePath = remotePath;
        this.time = time;
    }

    /** The folder that keeps pictures of this kind. */
    protected abstract String getFolder();

    protected abstract void onLoaded(int result, String path);

    @Override
    protected Integer doTask(LoginHandle loginHandle, String... params) {
        if (remotePath == null || remotePath.isEmpty()) {
            return -1;
        }
        String name = mLoginDevice.getId() + "_" + key + "_" + Integer.toHexString((remotePath + time).hashCode()) + ".jpg";
        File file = new File(getFolder(), name);
        if (!file.isFile() || file.length() == 0) {
            return -1;
        }
        localPath = file.getPath();
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        onLoaded(result, result == 0 ? localPath : null);
    }
}
