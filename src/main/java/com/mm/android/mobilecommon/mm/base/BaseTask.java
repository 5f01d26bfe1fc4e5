/*
 * A background job on a device that first needs a login: doInBackground logs in to mLoginDevice
 * and runs doTask with the login; when the login fails, the SDK's error code of the login is the
 * result and doTask does not run. The result reaches onPostExecute on the main thread.
 */
package com.mm.android.mobilecommon.mm.base;

import android.os.AsyncTask;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;

public abstract class BaseTask extends AsyncTask<String, Integer, Integer> {

    protected Device mLoginDevice;

    protected abstract Integer doTask(LoginHandle loginHandle, String... params);

    @Override
    protected Integer doInBackground(String... params) {
        LoginHandle loginHandle = LoginModule.instance().getLoginHandle(mLoginDevice);
        if (loginHandle.handle == 0) {
            return loginHandle.errorCode;
        }
        return doTask(loginHandle, params);
    }
}
