/*
 * Loads the face (small or candidate) picture of a face or line alarm of a local alarm message for its row (see AlarmImageLoadTask).
 */
package alarmimage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SDCardUtil;

public class FaceImageLoadTask extends AlarmImageLoadTask {

    public FaceImageLoadTask(Device device, int key, String path, String time, Listener listener) {
        super(device, key, path, time, listener);
    }

    @Override
    protected String getFolder() {
        return SDCardUtil.getFacePicPath();
    }
}
