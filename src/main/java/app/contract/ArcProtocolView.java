/*
 * View contract for a protocol settings form that works both ways: the presenter reads account,
 * host, port, keys, timeout, retry count and many boolean flags from the view, and pushes back
 * device caps, a protocol list or defaults.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcProtocolView extends IBaseView {
    String getAccount();

    int getPort();

    int getProtocolType();

    int getRetryCount();

    String getServerName();

    int getTimeout();

    boolean isChecked();

    boolean isConnected();

    boolean isOnline();

    void setEncrypted(boolean encrypted);

    void setPort(int port);

    void showDeviceCaps(DeviceCaps deviceCaps);

    /**
     * Takes no arguments, so the view supplies its own default values.
     */
    void showProtocolDefault();

    /**
     * getKey and getSecretKey return strings held by the view, so the presenter reads them from
     * the form when it needs them.
     */
    String getKey();

    String getSecretKey();

    void showProtocols(List<ArcSIAProtocolBean> list);

    String getHost();

    boolean isEncrypted();

    boolean isEnabled();

    boolean isProtocolSupported();

    boolean isRegistered();

    boolean isSecure();

    boolean isValid();

    String getProtocolName();
}
