/*
 * Base of the screens that host the live and playback pages. Besides the MVP steps it holds the
 * credentials a hosted page may have to reopen its stream with: when the user changes a
 * device's PSK or password elsewhere, the screen records the device id and the new value and
 * raises the matching flag; the play page reads them when it comes back and clears the flag.
 */
package com.mm.android.mobilecommon.mvp;

public abstract class BasePlayActivity<T> extends BaseMvpActivity<T> {

    private int deviceId;
    private String psk;
    private String pwd;
    private boolean changePsk;
    private boolean changePwd;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public boolean isChangePsk() {
        return changePsk;
    }

    public void setChangePsk(boolean changePsk) {
        this.changePsk = changePsk;
    }

    public boolean isChangePwd() {
        return changePwd;
    }

    public void setChangePwd(boolean changePwd) {
        this.changePwd = changePwd;
    }
}
