/*
 * Loads the scene picture of a traffic alarm of a local alarm message for its row (see AlarmImageLoadTask); the listener gets 0 and
 * the local path, or an error code and null.
 */
package alarmimage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SDCardUtil;

public class SceneUrlLoadTask extends AlarmImageLoadTask {

    private final Listener listener;

    public SceneUrlLoadTask(Device device, int key, String path, String time, Listener listener) {
        super(device, key, path, time);
        this.listener = listener;
    }

    @Override
    protected String getFolder() {
        return SDCardUtil.getCarPath();
    }

    @Override
    protected void onLoaded(int result, String path) {
        if (listener != null) {
            listener.onLoaded(result, path);
        }
    }

    public interface Listener {
        void onLoaded(int result, String path);
    }
}
