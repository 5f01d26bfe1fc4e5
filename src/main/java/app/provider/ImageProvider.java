/*
 * Pictures of the message lists: the listener the image loader reports each thumbnail of an alarm
 * message to.
 */
package app.provider;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface ImageProvider extends IBaseProvider {

    /**
     * deviceId is the id the list shows the device's pictures under, messageDeviceId the device id
     * the message itself carries.
     */
    ImageLoadingListener createImageLoadingListener(String deviceId, String messageDeviceId);
}
