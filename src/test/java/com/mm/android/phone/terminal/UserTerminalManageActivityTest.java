package com.mm.android.phone.terminal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.Terminal;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.ralrevel.add_device.StringResourceIds;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.TelberenAccounts;
import com.telberen.client.api.common.validcode.GetValidCode;
import com.telberen.client.api.user.account.RegisterV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import session.AppManager2;

// J3 terminals: an account signed in from this phone finds the phone on the terminal management
// page, whose list the cloud's gateway answers from the terminals the account signed in from.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class UserTerminalManageActivityTest {

    @After
    public void logout() {
        AppManager2.getAccountProvider().logout(null);
    }

    @Test
    public void thePhoneSignedInFromIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        TestGateway.useCloud();
        String account = "terminal" + System.nanoTime() + "@example.com";
        GetValidCode code = new GetValidCode();
        code.data.account = account;
        code.data.type = "email";
        code.data.usage = "Register";
        ApiClient2.getInstance().request(code, 1000);
        RegisterV2 register = new RegisterV2();
        register.data.account = account;
        register.data.type = "email";
        register.data.password = StringUtils.getAccountPasswd("Secret7788");
        register.data.validCode = TelberenAccounts.getInstance().issuedCode(account);
        ApiClient2.getInstance().request(register, 1000);
        boolean[] signedIn = new boolean[1];
        AppManager2.getAccountProvider().login(account, "Secret7788", 0, 0, false, false, new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                signedIn[0] = msg.what == 1;
            }
        });
        TestGateway.waitFor(() -> signedIn[0]);

        UserTerminalManageActivity page = Robolectric.buildActivity(UserTerminalManageActivity.class).setup().get();
        TextView count = page.findViewById(ViewIds.tv_terminal_count);
        String one = app.getString(StringResourceIds.user_account_terminal_management_count, " 1 ");
        TestGateway.waitFor(() -> one.contentEquals(count.getText()));
        assertEquals(one, count.getText().toString());
        RecyclerView list = page.findViewById(ViewIds.rv_terminal_list);
        Terminal phone = ((TerminalListAdapter) list.getAdapter()).getTerminal(0);
        assertEquals(APPInfoUtils.getTerminalID(), phone.getId());
        assertEquals(APPInfoUtils.getTerminalName(), phone.getName());
    }
}
