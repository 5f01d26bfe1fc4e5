/*
 * Loads the face (small or candidate) picture of a face or line alarm of a local alarm message for its row (see AlarmImageLoadTask); the listener gets 0 and
 * the local path, or an error code and null.
 */
package alarmimage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SDCardUtil;

public class FaceImageLoadTask extends AlarmImageLoadTask {

    private final Listener listener;

    public FaceImageLoadTask(Device device, int key, String path, String time, Listener listener) {
        super(device, key, path, time);
        this.listener = listener;
    }

    @Override
    protected String getFolder() {
        return SDCardUtil.getFacePicPath();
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
