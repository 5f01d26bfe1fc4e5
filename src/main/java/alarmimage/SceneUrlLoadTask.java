/*
 * Loads the scene picture of a traffic alarm of a local alarm message for its row (see AlarmImageLoadTask).
 */
package alarmimage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SDCardUtil;

public class SceneUrlLoadTask extends AlarmImageLoadTask {

    public SceneUrlLoadTask(Device device, int key, String path, String time, Listener listener) {
        super(device, key, path, time, listener);
    }

    @Override
    protected String getFolder() {
        return SDCardUtil.getCarPath();
    }
}
