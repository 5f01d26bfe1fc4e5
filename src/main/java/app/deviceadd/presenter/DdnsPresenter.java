/*
 * Logs in to a DDNS account chosen by type, imports that account's devices into the local device
 * store, and updates the login page from the result. initData loads saved credentials, flags and
 * type from the "dss_config" preferences. login saves the entered name, password and type there,
 * then fetches the device list on DMSSThreadPool. The worker inserts devices that are new and
 * posts the result code in a what-100 message to resultHandler. The handler then records login
 * flags, shows a toast or the error label, and closes the page when the login succeeds.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.DMSSThreadPool;

import java.util.ArrayList;
import java.util.List;

import app.adddevice.contract.LoginView;
import app.adddevice.contract.SetupPresenter;
import app.crypto.PasswordEncryptor;
import com.ralrevel.add_device.StringResourceIds;

public class DdnsPresenter<T extends LoginView> extends BasePresenter<T> implements SetupPresenter {

    private Context context;
    
    private String ddnsName;

    private String ddnsPassword;
    
    private boolean autoLogin = false;
    
    private boolean logined = false;
    
    private boolean loggedIn = false;
    
    private int ddnsType;

    /**
     * Handler bound to the Looper of the thread that builds the presenter; it receives the login
     * result from the worker in login(), so view updates happen there and not on the pool thread.
     */
    private Handler resultHandler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            // Drops the result when the view is neither visible nor active, so neither preferences
            // nor UI are touched for a page that has gone away.
            if (!mView.get().isViewVisible() && !mView.get().isViewActive()) {
                return;
            }
            if (msg.what == 100) {
                SharedPreferences.Editor sp = context.getSharedPreferences("dss_config",
                    Context.MODE_PRIVATE).edit();
                // This local copy of the view's auto-login choice shadows the autoLogin field; the
                // field itself is left unchanged here.
                boolean autoLogin = mView.get().isAutoLogin();

                // Default toast text, used for code -1; code 1 replaces it, and codes 0 and 2
                // never show a toast.
                int msgId = StringResourceIds.ServiceCode_2147484761;

                // result codes: 0 success, 1 no devices, 2 account error, -1 failure
                switch (msg.arg1) {
                    case 0:
                        sp.putBoolean("ddnsAutoLogin", autoLogin);
                        sp.putBoolean("ddnsLogined", true);
                        break;
                    case 2:
                        msgId = StringResourceIds.mobile_common_bec_common_account_error;
                        sp.putBoolean("ddnsAutoLogin", false);
                        sp.putBoolean("ddnsLogined", false);
                        break;
                    case 1:
                        msgId = StringResourceIds.ddns_empty_dev;
                        sp.putBoolean("ddnsAutoLogin", autoLogin);
                        sp.putBoolean("ddnsLogined", true);
                        break;
                    case -1:
                        sp.putBoolean("ddnsAutoLogin", false);
                        sp.putBoolean("ddnsLogined", false);
                        break;
                    default:
                        break;
                }
                // commit writes synchronously, so the flags are saved before the page may close
                // below.
                sp.commit();
                
                // Code 2 shows the inline error label instead of a toast, and its missing break
                // only falls into the empty default. Example: result 1 shows the ddns_empty_dev
                // toast, hides the label, keeps ddnsLogined true and closes the page, but sends no
                // import event.
                switch (msg.arg1) {
                    case -1:
                    case 1:
                        mView.get().showToastInfo(msgId, 0);
                        mView.get().setLoginErrorVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        mView.get().setLoginErrorVisibility(View.VISIBLE);
                    default:
                        break;
                }
                
                // Only code 0 broadcasts cloud_import_action so listeners pick up the newly
                // inserted devices; codes 0 and 1 both close the page, while 2 and -1 keep it open
                // for another try.
                switch (msg.arg1) {
                    case 0:
                        {
                            new DeviceManagerCommonEvent("cloud_import_action").notifyEvent();
                            mView.get().closePage();
                        }
                        break;

                    case 1:
                        {
                            mView.get().closePage();
                        }
                        break;
                    default:
                        break;
                }
                
                
            }
        };
    };

    public DdnsPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void setDdnsType(int type) {
        this.ddnsType = type;
    }

    @Override
    public void openHomePage() {
        // Type 1 opens the first portal; every other type, including the saved default 4, opens
        // the second.
        Uri uri = Uri.parse(ddnsType == 1 ? "https://www.first-portal.example"
                : "https://www.second-portal.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mView.get().openIntent(intent);
    }

    @Override
    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    @Override
    public void login() {
        ddnsName = mView.get().getUsername();
        // An empty username stops the login before anything is saved or sent.
        if (ddnsName.length() == 0) {
            mView.get().showToastInfo(StringResourceIds.cloud_disk_account_null, 0);
            return;
        }
        
        ddnsPassword = mView.get().getPassword();
        // Only types 1 and 2 store and send the encrypted password; other types use the text as
        // typed.
        if (ddnsType == 2 || ddnsType == 1) {
            ddnsPassword = PasswordEncryptor.encrypt(ddnsPassword);
        }
        
        // Credentials are saved before the request, so they persist even if the login fails;
        // initData reads them back from these keys.
        SharedPreferences.Editor sp = context.getSharedPreferences("dss_config",
            Context.MODE_PRIVATE).edit();
        sp.putString("ddnsName", ddnsName);
        sp.putString("ddnsPassword", ddnsPassword);
        sp.putInt("ddnsType", ddnsType);
        sp.commit();
        
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        
        // The account request and the database inserts run off the calling thread; the worker
        // reads the fields set above through DdnsPresenter.this.
        DMSSThreadPool.getInstance().execute(new Runnable() {
            
            @Override
            public void run() {
                List<Device> devices = new ArrayList<Device>();
                int result = LoginModule.instance().getDeviceListByAccount(
                    DdnsPresenter.this.ddnsName,
                    DdnsPresenter.this.ddnsPassword, 
                    DdnsPresenter.this.ddnsType,
                    devices);
                
                // A device is inserted only when no stored device has its name and none has its IP
                // and port, so repeated logins do not add duplicates.
                for (Device device : devices) {
                    if (!DeviceManager.instance().isNameExist(device.getDeviceName(), 0)) {
                        if (!DeviceManager.instance().isDevExist(device.getIp(),
                            String.valueOf(device.getPort()), 0)) {
                            DeviceManager.instance().insertCloudDevice(
                                    device,
                                    DdnsPresenter.this.context.getString(StringResourceIds.remote_chn_num),
                                    DdnsPresenter.this.context
                                           .getString(StringResourceIds.remote_alarm_out));
                        }
                    }
                }

                // what 100 is the only message resultHandler acts on; arg1 carries the login
                // result code.
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = result;
                resultHandler.sendMessage(msg);
                
                mView.get().hideProgressDialog();
            }
        });
    }

    @Override
    public void openRegisterPage() {
        String registerUrl = "";
        registerUrl = ddnsType == 1 ? "https://www.first-portal.example/users/registerLink"
             : "https://www.second-portal.example/users/registerLink";
        Uri uri = Uri.parse(registerUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mView.get().openIntent(intent);
    }

    @Override
    public void openForgotPasswordPage() {
        String getPasswordUrl = "";
        getPasswordUrl = ddnsType == 1 ? "https://www.first-portal.example/users/getpass"
             : "https://www.second-portal.example/users/getpass";
        Uri uri = Uri.parse(getPasswordUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mView.get().openIntent(intent);
    }

    @Override
    public void initData() {
        SharedPreferences prefs = context.getSharedPreferences("dss_config", Context.MODE_PRIVATE);
        ddnsName = prefs.getString("ddnsName", "");
        ddnsPassword = prefs.getString("ddnsPassword", "");
        // With no saved type, 4 is used, which selects the second portal URLs and skips password
        // encryption.
        ddnsType = prefs.getInt("ddnsType", 4);
        autoLogin = prefs.getBoolean("ddnsAutoLogin", false);
        logined = prefs.getBoolean("ddnsLogined", false);
        // isLoggedIn reports true when either saved flag is set; a failed or account-error login
        // clears both flags.
        loggedIn = autoLogin || logined;
        mView.get().onInfoLoaded();
    }
    
    @Override
    public int getDdnsType() {
        return ddnsType;
    }
    
    @Override
    public String getDdnsName() {
        return ddnsName;
    }

}
