/*
 * Loads the visible-light scene picture of a temperature alarm of a local alarm message for its row (see AlarmImageLoadTask).
 */
package alarmimage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SDCardUtil;

public class ThumbnailLoadTask extends AlarmImageLoadTask {

    public ThumbnailLoadTask(Device device, int key, String path, String time, ThumbnailListener listener) {
        super(device, key, path, time, listener == null ? null : listener::onThumbnailLoaded);
    }

    @Override
    protected String getFolder() {
        return SDCardUtil.getAnatomyPath();
    }

    public interface ThumbnailListener {
        void onThumbnailLoaded(int result, String path);
    }
}
