/*
 * Loads the object picture of a temperature alarm of a local alarm message for its row (see AlarmImageLoadTask).
 */
package alarmimage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SDCardUtil;

public class SceneImageLoadTask extends AlarmImageLoadTask {

    public SceneImageLoadTask(Device device, int key, String path, String time, SceneImageListener listener) {
        super(device, key, path, time, listener == null ? null : listener::onSceneImageLoaded);
    }

    @Override
    protected String getFolder() {
        return SDCardUtil.getAnatomyPath();
    }

    public interface SceneImageListener {
        void onSceneImageLoaded(int result, String path);
    }
}
