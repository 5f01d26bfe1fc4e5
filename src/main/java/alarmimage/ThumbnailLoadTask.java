/*
 * Loads the visible-light scene picture of a temperature alarm of a local alarm message for its row (see AlarmImageLoadTask); the listener gets 0 and
 * the local path, or an error code and null.
 */
package alarmimage;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SDCardUtil;

public class ThumbnailLoadTask extends AlarmImageLoadTask {

    private final ThumbnailListener listener;

    public ThumbnailLoadTask(Device device, int key, String path, String time, ThumbnailListener listener) {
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
            listener.onThumbnailLoaded(result, path);
        }
    }

    public interface ThumbnailListener {
        void onThumbnailLoaded(int result, String path);
    }
}
