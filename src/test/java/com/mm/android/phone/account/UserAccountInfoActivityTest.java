/*
 * Drives the account page under Robolectric. It signs in through the account provider, then feeds
 * two camera results to the page and waits each time until the provider's avatar address changes.
 * It then saves two nicknames through the nickname page and hands that page's result back to the
 * account page. Clearing the session's nickname and avatar before a second sign-in means both
 * values must come back from that login. Every wait polls the main looper through idle() for at
 * most 100 rounds.
 */
package com.mm.android.phone.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.BaseApp;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.widget.TakePhotoSimple;
import com.mm.android.mobilecommon.widget.itemview.MultiItemView;
import com.mm.android.usermodule.account.AccountNickNameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Account info: a picture taken on the account page becomes the account's avatar at the cloud
// (the in-process stand-in), and a nickname saved on the nickname page shows on the account page;
// after two of each, signing in again reads the last avatar and nickname back from the cloud.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class UserAccountInfoActivityTest {

    /**
     * Runs after the test whether it passed or failed, so the session signIn opened is closed each
     * time.
     */
    @After
    public void logout() {
        AppManager2.getAccountProvider().logout(null);
    }

    @Test
    public void avatarAndNicknameChangesReadBackFromTheCloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        RouteNavigator.init(app);
        signIn();
        UserAccountInfoActivity info = Robolectric.buildActivity(UserAccountInfoActivity.class,
                new Intent(app, UserAccountInfoActivity.class).putExtra("from", "0")).setup().get();
        MultiItemView nickNameRow = info.findViewById(ViewIds.miv_user_name);

        // The first call passes null, so its wait ends as soon as any address is set. The second
        // passes the first address, so it waits for a different one, which assertNotEquals then
        // pins.
        String firstAvatar = takeAvatar(info, null);
        String secondAvatar = takeAvatar(info, firstAvatar);
        assertNotEquals(firstAvatar, secondAvatar);
        assertNotNull(((MultiItemView) info.findViewById(ViewIds.miv_photo)).getSubRightView().getDrawable());
        // Two nicknames in a row, so the later sign-in must return the second one: the last save
        // wins.
        changeNickname(info, nickNameRow, "Front door");
        changeNickname(info, nickNameRow, "Back yard");

        // the session forgets the profile; a new sign-in reads it from the cloud
        AppManager2.getAccountProvider().getUserInfo().setNickName(null);
        AppManager2.getAccountProvider().getUserInfo().setAvatarUrl(null);
        signIn();
        // Both values were nulled just above, so they can only have come from this second login.
        assertEquals("Back yard", AppManager2.getAccountProvider().getUserInfo().getNickName());
        assertEquals(secondAvatar, AppManager2.getAccountProvider().getUserInfo().getAvatarUrl());
        // A freshly built page must show the restored nickname in its name row.
        UserAccountInfoActivity again = Robolectric.buildActivity(UserAccountInfoActivity.class,
                new Intent(app, UserAccountInfoActivity.class).putExtra("from", "0")).setup().get();
        assertEquals("Back yard", ((MultiItemView) again.findViewById(ViewIds.miv_user_name)).getRightText());
    }

    /** The camera hands the page a picture; the avatar address the cloud gave it once it is sent. */
    private static String takeAvatar(UserAccountInfoActivity info, String before) throws InterruptedException {
        // A bitmap under the "data" extra is how a camera thumbnail result arrives.
        // callOnActivityResult delivers it at once with REQUEST_CAMERA and RESULT_OK.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        shadowOf(info).callOnActivityResult(TakePhotoSimple.REQUEST_CAMERA, Activity.RESULT_OK, photo);
        // The upload completes off the main thread, so each round sleeps and then drains the
        // looper.
        for (int i = 0; i < 100 && sameAvatar(before); i++) {
            idle();
        }
        String avatar = AppManager2.getAccountProvider().getUserInfo().getAvatarUrl();
        assertNotNull(avatar);
        return avatar;
    }

    private static boolean sameAvatar(String before) {
        String avatar = AppManager2.getAccountProvider().getUserInfo().getAvatarUrl();
        // With before null only the unset case counts, since avatar.equals(null) is false.
        return avatar == null || avatar.equals(before);
    }

    private static void changeNickname(UserAccountInfoActivity info, MultiItemView row, String nickname) throws InterruptedException {
        row.performClick();
        Intent started = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(AccountNickNameActivity.class.getName(), started.getComponent().getClassName());
        AccountNickNameActivity page = Robolectric.buildActivity(AccountNickNameActivity.class, started).setup().get();
        // The form is found by position: the content frame's first child is cast to LinearLayout,
        // its second child is the text field and its last child is the save control.
        LinearLayout form = (LinearLayout) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(nickname);
        form.getChildAt(form.getChildCount() - 1).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            idle();
        }
        assertTrue(page.isFinishing());
        // Robolectric does not link the two activities, so the nickname page's result is handed
        // back by hand. receiveResult matches it to the started intent and calls the account
        // page's onActivityResult.
        shadowOf(info).receiveResult(started, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(nickname, row.getRightText());
    }

    /** The cloud's account signs in through the app's account provider. */
    private static void signIn() throws InterruptedException {
        // A one-element array lets the anonymous handler publish the reply. Message.obtain copies
        // it because the looper recycles the original once dispatch returns.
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
        // A what of 1 is what this code treats as a finished login.
        assertEquals(1, answer[0].what);
    }

    private static void idle() throws InterruptedException {
        // Sleeping first gives background work time to post its result before the paused main
        // looper is drained.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
