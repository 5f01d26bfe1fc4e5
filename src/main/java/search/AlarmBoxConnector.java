/*
 * Keeps a newly added local alarm box connected: the box's SDK login stays held by LoginModule,
 * so the alarm messages of its handle reach the app's message dispatcher. connect tells the
 * handler whether the box is connected (what 1) or its login has no handle (what 0).
 */
package search;

import android.os.Handler;

import com.mm.android.mobilecommon.login.LoginHandle;

public class AlarmBoxConnector {

    private final Handler handler;

    public AlarmBoxConnector(Handler handler) {
        this.handler = handler;
    }

    public void connect(LoginHandle loginHandle) {
        boolean connected = loginHandle != null && loginHandle.handle != 0L;
        handler.obtainMessage(connected ? 1 : 0, loginHandle).sendToTarget();
    }
}
