/*
 * Loads the object picture of a temperature alarm of a local alarm message for its row (see AlarmImageLoadTask); the listener gets 0 and
 * the local path, or an error code and null.
 */
package alarmimage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SDCardUtil;

public class SceneImageLoadTask extends AlarmImageLoadTask {

    private final SceneImageListener listener;

    public SceneImageLoadTask(Device device, int key, String path, String time, SceneImageListener listener) {
        super(device, key, path, time);
        this.listener = listener;
    }

    @Override
    protected String getFolder() {
        return SDCardUtil.getAnatomyPath();
    }

    @Override
    protected void onLoaded(int result, String path) {
        if (listener != null) {
            listener.onSceneImageLoaded(result, path);
        }
    }

    public interface SceneImageListener {
        void onSceneImageLoaded(int result, String path);
    }
}
