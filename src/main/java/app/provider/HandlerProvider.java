/*
 * Declares message posting to an Android Handler, interval scheduling on a Handler, a callback
 * registered with a config map, and factories for message, detail, settings and about fragments.
 */
package app.provider;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import callback.ResultCallback2;

import com.mm.android.mobilecommon.base.IBaseProvider;

import java.util.Map;

public interface HandlerProvider extends IBaseProvider {
    int getItemHeight(int position);

    Class getDetailClass();

    void registerCallback(Map<Object, Object> configs, ResultCallback2 callback);

    void postMessage(String tag, String content, Handler handler);

    void clearMessages();

    Class getMainClass();

    Fragment newMessageFragment(Bundle bundle);

    Fragment newDetailFragment(Bundle bundle);

    void scheduleTask(int interval, Handler handler);

    Fragment newSettingsFragment(Bundle bundle);

    Fragment newAboutFragment(Bundle bundle);
}
