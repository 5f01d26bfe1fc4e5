/*
 * Starts a talk session for a device with a talk type and a callback, and stops it again.
 */
package app.provider;

import android.content.Context;

import talk.TalkCallback;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.db.Device;

public interface TalkProvider extends IBaseProvider {
    void startTalk(Context context, Device device, int talkType, TalkCallback callback);

    void stopTalk();
}
