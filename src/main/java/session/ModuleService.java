/*
 * Small state the mine tab hands to the login flow: where the login was started from (the login
 * place code, 101 when the home page is to be refreshed with the guide after login, else 100) and
 * the guide-refresh flag, false until set. AppManager2 gives the one instance
 * (getUserModuleService / getDeviceModuleService).
 */
package session;

public class ModuleService {

    private boolean refreshHomeWithGuide;

    private int loginPlace;

    public boolean isRefreshHomeWithGuide() {
        return refreshHomeWithGuide;
    }

    public void setLoginPlace(int loginPlace) {
        this.loginPlace = loginPlace;
    }
}
