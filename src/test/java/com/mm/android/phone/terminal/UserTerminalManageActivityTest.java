/*
 * Exercises terminal management against the cloud API the app's providers call. Each test signs in
 * through the account provider, gives the network Wi-Fi on the shadow connectivity service, marks
 * this phone's terminal unverified in shared preferences and builds the terminal page. A delete or
 * rename then runs through confirm and verify dialogs and the slider check, whose bar is set to
 * the gap the account service reports. It ends in a code page that is started for a result, built
 * by hand and has its result fed back. Small helpers poll the main looper, find views by type and
 * text in dialog trees, and lay out the list so rows exist.
 */
package com.mm.android.phone.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.usermodule.bind.UserChangeActivity;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.TelberenAccounts;
import com.telberen.client.api.dclouduser.account.GetTokenAndLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;


import app.ids.ViewIds;
import session.AppManager2;

// Terminals: the account signed in on another phone and on this one; the terminal page lists
// both, this one first (from the cloud stand-in's gateway), and deleting the other
// one asks for the code sent to the account after the slider check: a wrong code is refused, the
// right one deletes it at the cloud, and the page lists it no more.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class UserTerminalManageActivityTest {

    @After
    public void logout() {
        // Signs out after every test so the next one starts without a session.
        AppManager2.getAccountProvider().logout(null);
    }

    @Test
    public void otherTerminalIsDeletedWithTheCodeOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        TestGateway.useCloud();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Adds the Wi-Fi transport to the active network's capabilities so the page sees a Wi-Fi
        // connection.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        // another phone signs in first, then this one through the app's account provider
        GetTokenAndLogin other = new GetTokenAndLogin();
        other.data.account = "test@example.com";
        other.data.password = "Test1234";
        other.data.terminalId = "other-phone";
        other.data.terminalName = "Other phone";
        // Signs the other terminal in directly through the API client, so the account has a second
        // terminal before this phone signs in.
        ApiClient2.getInstance().request(other, 1000);
        signIn();
        // an earlier check found this phone's terminal unverified (the stand-in verifies each
        // sign-in), so deleting another terminal asks for the code
        SPUtils.put(String.valueOf(AppManager2.getUserProvider().getUserInfo().getUserId()), "false");

        // (other tests' sign-ins may have left terminals of their own)
        int terminals = terminalsAtTheCloud();
        UserTerminalManageActivity page = Robolectric.buildActivity(UserTerminalManageActivity.class).setup().get();
        RecyclerView list = page.findViewById(ViewIds.rv_terminal_list);
        // The page loads its list asynchronously; polling stops once the list holds at least the
        // cloud's count, or after about 2 seconds.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < terminals; i++) {
            idle();
        }
        assertEquals(terminals, list.getAdapter().getItemCount());
        // The count label must contain the number with a space on each side, so 3 matches " 3 " in
        // the label but neither 13 nor 30 does.
        assertTrue(((TextView) page.findViewById(ViewIds.tv_terminal_count)).getText().toString().contains(" " + terminals + " "));
        int otherRow = -1;
        // Keeps the last row whose id matches; it stays -1 if the other phone is not listed.
        for (int i = 0; i < terminals; i++) {
            otherRow = "other-phone".equals(page.adapter.getTerminal(i).getId()) ? i : otherRow;
        }
        // Greater than 0 rules out both the missing case and the other phone sitting in the first
        // row.
        assertTrue(otherRow > 0); // this phone is listed first

        // Turns on edit mode, then lays the list out so the row views exist to be clicked.
        page.findViewById(ViewIds.edit_button).performClick();
        layout(list);
        list.getChildAt(otherRow).performClick();
        assertTrue(page.findViewById(ViewIds.delete_button).isEnabled());
        page.findViewById(ViewIds.delete_button).performClick();
        // Confirm, then verify; each click waits for the newest showing dialog that contains a
        // view with that text.
        clickInLatestDialog(page.getString(com.ralrevel.add_device.StringResourceIds.mobile_common_confirm));
        clickInLatestDialog(page.getString(com.ralrevel.add_device.StringResourceIds.user_account_bind_terminal_verify));
        // Passing the slider check leads to the code page, which is started for a result and so is
        // recorded instead of launched.
        slide(page);

        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            idle();
            started = shadowOf(page).getNextStartedActivityForResult();
        }
        assertNotNull(started);
        assertEquals(UserChangeActivity.class.getName(), started.intent.getComponent().getClassName());
        // The code the account service issued for the account, which the page's request must have
        // caused.
        String code = TelberenAccounts.getInstance().issuedCode("test@example.com");
        assertNotNull(code);

        UserChangeActivity change = Robolectric.buildActivity(UserChangeActivity.class, started.intent).setup().get();
        LinearLayout form = (LinearLayout) ((ViewGroup) change.findViewById(android.R.id.content)).getChildAt(0);
        EditText codeInput = (EditText) form.getChildAt(1);
        // Chooses between two fixed values so the entered code always differs from the issued one.
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        form.getChildAt(3).performClick();
        // Runs a fixed 20 rounds, about 0.4 seconds, because success would show as finishing,
        // which must not happen with the wrong code.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertFalse(change.isFinishing());
        // After the refused code the cloud still holds every terminal.
        assertEquals(terminals, terminalsAtTheCloud());
        codeInput.setText(code);
        form.getChildAt(3).performClick();
        for (int i = 0; i < 100 && !change.isFinishing(); i++) {
            idle();
        }
        assertTrue(change.isFinishing());
        // The right code removes exactly one terminal at the cloud.
        assertEquals(terminals - 1, terminalsAtTheCloud());

        // Feeds the code page's result back by hand with the same intent, so the page can match it
        // to its request and refresh its list.
        shadowOf(page).receiveResult(started.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        idle();
        assertEquals(terminals - 1, list.getAdapter().getItemCount());
    }

    // Starting a delete, leaving the slider check without sliding and then renaming a terminal
    // opens the code screen for the rename, not for the delete.
    @Test
    public void renameAfterDismissedDeleteOpensRename() throws Exception {
        // Same session setup as the delete test, but without the second terminal.
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        TestGateway.useCloud();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        signIn();
        SPUtils.put(String.valueOf(AppManager2.getUserProvider().getUserInfo().getUserId()), "false");
        UserTerminalManageActivity page = Robolectric.buildActivity(UserTerminalManageActivity.class).setup().get();
        RecyclerView list = page.findViewById(ViewIds.rv_terminal_list);
        // Waits only until any row appears.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            idle();
        }

        page.findViewById(ViewIds.edit_button).performClick();
        layout(list);
        list.getChildAt(0).performClick();
        page.findViewById(ViewIds.delete_button).performClick();
        clickInLatestDialog(page.getString(com.ralrevel.add_device.StringResourceIds.mobile_common_confirm));
        clickInLatestDialog(page.getString(com.ralrevel.add_device.StringResourceIds.user_account_bind_terminal_verify));
        // Cancels the slider dialog without sliding, so the delete is abandoned before any code
        // page is started, then leaves edit mode.
        slider(page).getDialog().cancel();
        page.findViewById(ViewIds.cancel_button).performClick();
        idle();

        layout(list);
        ((ViewGroup) list.getChildAt(0)).getChildAt(2).performClick();
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText("Kitchen phone");
        clickInLatestDialog(page.getString(com.ralrevel.add_device.StringResourceIds.mobile_common_confirm));
        clickInLatestDialog(page.getString(com.ralrevel.add_device.StringResourceIds.user_account_bind_terminal_verify));
        slide(page);

        ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            idle();
            started = shadowOf(page).getNextStartedActivityForResult();
        }
        assertNotNull(started);
        // The test expects request code 1005, the rename request, here; the code page must not be
        // started for the abandoned delete.
        assertEquals(1005, started.requestCode);
    }

    private static int terminalsAtTheCloud() throws Exception {
        // Counts the terminals currently registered at the cloud, as reported by the account
        // provider.
        return AppManager2.getAccountProvider().queryTerminals().size();
    }

    /** The slider check's block goes onto the puzzle's gap once the puzzle has loaded. */
    private static void slide(UserTerminalManageActivity page) throws InterruptedException {
        // Takes the first SeekBar in the slider dialog's view tree.
        SeekBar bar = find(slider(page).getDialog().getWindow().getDecorView(), SeekBar.class, null);
        for (int i = 0; i < 100 && !bar.isEnabled(); i++) {
            idle();
        }
        // Sets the progress to the reported gap and fires the stop-tracking callback directly,
        // because setProgress alone does not call onStopTrackingTouch.
        bar.setProgress(TelberenAccounts.getInstance().puzzleGap());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** The slider check's dialog, once the page has shown it. */
    private static DialogFragment slider(UserTerminalManageActivity page) throws InterruptedException {
        // Looks the dialog fragment up by its tag each round and returns null if it does not
        // appear within about 2 seconds.
        DialogFragment slider = null;
        for (int i = 0; i < 100 && slider == null; i++) {
            idle();
            slider = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("SliderVerifyDialog");
        }
        return slider;
    }

    private static void clickInLatestDialog(String text) throws InterruptedException {
        View button = null;
        for (int i = 0; i < 100 && button == null; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Skips a dismissed latest dialog, so a click never lands on the one just closed; the
            // search returns the first TextView whose text equals the label.
            button = dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), TextView.class, text);
        }
        // If no button appeared during polling, this throws a NullPointerException and fails the
        // test.
        button.performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Depth-first search: a null text matches any view of the type, while a non-null text
        // requires the type to be a TextView or a subclass, otherwise the cast throws.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void signIn() throws InterruptedException {
        // A one-element array lets the anonymous handler pass its message out; Message.obtain
        // copies it because the looper recycles the original after dispatch.
        Message[] answer = new Message[1];
        AppManager2.getAccountProvider().login("test@example.com", "Test1234", 0, 0, true, false,
                new LCBusinessHandler(Looper.getMainLooper()) {
                    @Override
                    public void handleBusiness(Message msg) {
                        answer[0] = Message.obtain(msg);
                    }
                });
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            idle();
        }
        // A what of 1 is taken as a successful sign-in; any other answer fails the test, and no
        // answer within about 2 seconds leaves null and throws.
        assertEquals(1, answer[0].what);
    }

    private static void layout(View view) {
        // Measures and lays out at exactly 1080 by 1920 so a RecyclerView creates its row views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void idle() throws InterruptedException {
        // Sleeps 20 ms so background work can post its result, then drains the main looper's
        // queue.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
