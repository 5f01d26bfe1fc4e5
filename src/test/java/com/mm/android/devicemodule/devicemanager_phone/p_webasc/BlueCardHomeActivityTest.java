/*
 * Robolectric tests cover the bluetooth card pages. The first test seeds two cards on the cloud
 * service singleton and routes to the card home page with a tapped card as a Parcelable. It then
 * works through the guide popup, the more menu's rename dialog and the delete item, reaching each
 * popup as the application's latest PopupWindow and reading bound rows through row(). The second
 * test builds the register code page directly from an explicit Intent and records the result code
 * held at the moment back closes it. The waitFor in this file allows up to 250 rounds, about 5
 * seconds.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import router.RouteNavigator;

// Bluetooth card: the home list opens the card page by route with the tapped card; the page
// lists the account's cards from the cloud, renames one through the more menu and deletes one.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BlueCardHomeActivityTest {

    @Test
    public void listsRenamesAndDeletesCards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Preferences and the router are initialised on the test application before any page is
        // built or routed to.
        SPUtils.init(app);
        RouteNavigator.init(app);
        // Seeds cards 71 "Front" and 72 "Back". The list is expected to hold both, with Back at
        // position 1.
        TelberenService.getInstance().issueBlueCard(JsonParser.parseString(
                "{\"id\":71,\"cardNo\":\"CARD71\",\"cardId\":\"c71\",\"cardName\":\"Front\"}").getAsJsonObject());
        TelberenService.getInstance().issueBlueCard(JsonParser.parseString(
                "{\"id\":72,\"cardNo\":\"CARD72\",\"cardId\":\"c72\",\"cardName\":\"Back\"}").getAsJsonObject());
        BlueCardInfo tapped = new BlueCardInfo();
        tapped.setCardName("Front");
        tapped.setCardId("c71");
        tapped.setCardNo("CARD71");
        Bundle bundle = new Bundle();
        // The tapped card copies card 71's fields and travels under the key "bluetooth_card_data".
        bundle.putParcelable("bluetooth_card_data", tapped);
        RouteNavigator.getInstance().build("/DeviceModule/activity/BlueCardHomeActivity").with(bundle).navigation();
        BlueCardHomeActivity<?> activity = Robolectric.buildActivity(BlueCardHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        RecyclerView list = activity.findViewById(ViewIds.blue_card_rv);
        // An item count of 2 is not enough on its own: findViewHolderForAdapterPosition returns
        // null until position 1 is laid out and bound. The wait therefore also requires the row to
        // exist.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && row(list, 1) != null);
        // The automatic-opening guide shows first; the user closes it.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(ViewIds.blue_card_i_know).performClick();
        BlueCardViewHolder back = row(list, 1);
        assertEquals("Back", back.getNameText().getText().toString());

        back.getMoreIcon().performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(ViewIds.blue_card_rename_ll).performClick();
        // Idling lets the dialog fragment's transaction run, so findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rename = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("BlueCardModifyNameDialogFragment");
        ((ClearPasswordEditText) rename.getView().findViewById(ViewIds.modify_name_edittext)).setText("Garage");
        rename.getView().findViewById(ViewIds.modify_name_confirm).performClick();
        // The holder is fetched again on each check, because rebinding after the rename may put
        // the row in a different holder.
        waitFor(() -> row(list, 1) != null && "Garage".equals(row(list, 1).getNameText().getText().toString()));

        row(list, 1).getMoreIcon().performClick();
        // The menu reopened on the renamed row is now the latest popup; its delete item removes
        // that card, leaving only Front at position 0.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(ViewIds.blue_card_delete_ll).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        assertEquals("Front", row(list, 0).getNameText().getText().toString());
    }

    // Back on the register code page hands result 1001 to the page that opened it: the result is
    // set before the back handling closes the page, which delivers the result set by then.
    @Test
    public void backOnTheRegisterCodePageReturns1001() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        // Gson builds the card from JSON, so any field absent from the JSON keeps its default.
        BlueCardInfo card = new Gson().fromJson("{\"id\":\"71\",\"cardNo\":\"CARD71\",\"cardId\":\"c71\"}", BlueCardInfo.class);
        // The page is started without the router, from an explicit Intent carrying the card under
        // "blueCardInfo".
        Intent intent = new Intent(app, BlueCardRegisterCodeActivity.class).putExtra("blueCardInfo", card);
        BlueCardRegisterCodeActivity<?> page = Robolectric.buildActivity(BlueCardRegisterCodeActivity.class, intent).setup().get();
        // A one-element array lets the anonymous callback write the value. Its start value of -1
        // shows the callback never ran.
        int[] resultWhenClosed = {-1};
        // Added after setup, this enabled callback is the most recently added one, so the
        // dispatcher hands back to it ahead of any callback the page registered earlier. It reads
        // the result code Robolectric holds at that moment and then finishes the page itself.
        page.getOnBackPressedDispatcher().addCallback(page, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                resultWhenClosed[0] = shadowOf(page).getResultCode();
                page.finish();
            }
        });
        page.onBackPressed();
        assertEquals(1001, resultWhenClosed[0]);
        assertTrue(page.isFinishing());
    }

    /**
     * Returns null when the position is not yet laid out or bound, which is why the callers' wait
     * conditions check for null.
     */
    private static BlueCardViewHolder row(RecyclerView list, int position) {
        return (BlueCardViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Same polling as in the other test file, but with up to 250 rounds of 20 ms, about 5 seconds,
     * before the final assert.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
