/*
 * Loads the captured face picture of a face comparison alarm of a local alarm message for its row (see AlarmImageLoadTask).
 */
package alarmimage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SDCardUtil;

public class CaptureImageLoadTask extends AlarmImageLoadTask {

    public CaptureImageLoadTask(Device device, int key, String path, String time, Listener listener) {
        super(device, key, path, time, listener);
    }

    @Override
    protected String getFolder() {
        return SDCardUtil.getFacePicPath();
    }
}
