/*
 * Robolectric tests of the personal message page and its detail pages. The first two tests push a
 * user message into the in-memory cloud service, build PersonMessageActivity, and poll the main
 * looper until the list fills. They then tap row 0 and check which detail activity the started
 * intent names and what that page shows. The third test skips the list and hands deposit JSON
 * straight to the deposit page through its intent. Each test initialises SPUtils, and the first
 * two also initialise DBHelper and RouteNavigator, before any page is built.
 */
package com.mm.android.messagemodule.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.JsonObject;
import com.mm.android.messagemodule.ui.activity.DetailActivity;
import com.mm.android.messagemodule.ui.activity.PersonalMessageContentFragment;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.messagemodulephone.p_detail.DepositMessageDetailActivity;
import com.ralrevel.add_device.StringResourceIds;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import router.RouteNavigator;

// Personal messages: a message the cloud has sent the account is listed on the personal
// message page the mine tab opens, and a tap on it opens its detail. A deposit result opens its own
// page, which lists the devices deposited (grouped by catalog) and those that failed, with why.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PersonMessageActivityTest {

    @Test
    public void aSentMessageIsListedAndATapOpensItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up before any page opens.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        // The newest message the in-memory service holds (other tests may have sent some).
        long msgId = System.currentTimeMillis();
        // The fields mirror a cloud user message. msgId is kept so that the message carried by the
        // detail intent can be matched to this one later.
        JsonObject sent = new JsonObject();
        sent.addProperty("msgId", msgId);
        sent.addProperty("title", "Storage card full");
        sent.addProperty("content", "The card of Garden camera is full");
        sent.addProperty("type", "storageNotice");
        sent.addProperty("time", 1765900000L);
        TelberenService.getInstance().sendUserMessage(sent);

        // setup() runs create, start and resume, which starts the cloud request, so the list can
        // still be empty when it returns.
        PersonMessageActivity page = Robolectric.buildActivity(PersonMessageActivity.class).setup().get();
        ListView list = page.findViewById(ViewIds.list_view);
        // The cloud is asked on a worker thread; its answer arrives on the main looper.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            // Each round waits 20 ms for the worker and then runs what it posted. After 100
            // rounds, about two seconds, the code below fails on a missing or empty adapter.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getView with a null convertView inflates row 0 on its own, because the activity is never
        // made visible and so has no laid-out rows.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Storage card full", ((TextView) row.findViewById(ViewIds.tv_title)).getText().toString());

        // A tap within 500 ms of the last one (another test's) is dropped as a fast click.
        Thread.sleep(600);
        // performItemClick passes the row, position 0 and id 0 to the list's item click listener,
        // as a tap would, without any touch events.
        list.performItemClick(row, 0, 0);
        Intent detail = null;
        for (int i = 0; i < 100 && detail == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the recorded intent off Robolectric's queue, so polling
            // stops at the first start, and a later call would not see this intent again.
            detail = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(detail);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("personal_message_detail", false));
        // The message travels to the detail page as a serialized UniUserPushMessageInfo, and its
        // id must equal the msgId sent above.
        UniUserPushMessageInfo shown = (UniUserPushMessageInfo) detail.getSerializableExtra(PersonalMessageContentFragment.userPushMessageInfoArg);
        assertEquals(msgId, shown.getId());

        // The detail page asks the cloud for the message in full and shows it.
        DetailActivity detailPage = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        // The content fragment is added only once the cloud's full message arrives, so the loop
        // polls the container with the comment id.
        Fragment content = null;
        for (int i = 0; i < 100 && content == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            content = detailPage.getSupportFragmentManager().findFragmentById(ViewIds.comment);
        }
        assertTrue(content instanceof PersonalMessageContentFragment);
        assertEquals("The card of Garden camera is full",
                ((TextView) content.getView().findViewById(ViewIds.tv_content)).getText().toString());
    }

    @Test
    public void aDepositResultListsItsDevices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        JsonObject sent = new JsonObject();
        sent.addProperty("msgId", System.currentTimeMillis());
        sent.addProperty("title", "Deposit result");
        // The content is itself a JSON string, which the deposit page parses: two AP devices
        // succeeded and one IPC device failed with code 14001.
        sent.addProperty("content", "{\"msgType\":\"equipmentEntrusting\",\"companyName\":\"ACME\",\"status\":2,\"endTime\":\"1765900000000\","
            + "\"successList\":[{\"deviceId\":\"SN1\",\"deviceName\":\"Gate AP\",\"deviceCatalog\":\"AP\"},{\"deviceId\":\"SN3\",\"deviceName\":\"Hall AP\",\"deviceCatalog\":\"AP\"}],"
            + "\"failList\":[{\"deviceId\":\"SN2\",\"deviceName\":\"Porch\",\"deviceCatalog\":\"IPC\",\"code\":\"14001\"}]}");
        sent.addProperty("type", "equipmentEntrusting");
        sent.addProperty("time", 1765900000L);
        TelberenService.getInstance().sendUserMessage(sent);

        PersonMessageActivity page = Robolectric.buildActivity(PersonMessageActivity.class).setup().get();
        ListView list = page.findViewById(ViewIds.list_view);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(600);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = null;
        for (int i = 0; i < 100 && detail == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(detail);
        // A message of type equipmentEntrusting opens the deposit page instead of DetailActivity.
        assertEquals(DepositMessageDetailActivity.class.getName(), detail.getComponent().getClassName());

        DepositMessageDetailActivity deposit = Robolectric.buildActivity(DepositMessageDetailActivity.class, detail).setup().get();
        RecyclerView done = deposit.findViewById(ViewIds.rv_deposit_success);
        RecyclerView failed = deposit.findViewById(ViewIds.rv_deposit_fail);
        // A header, then the two access points as one group.
        assertEquals(2, done.getAdapter().getItemCount());
        // Row 1 is the AP group. SN1 and SN3 share the catalog AP, so they form one row, named by
        // Message_AP_Number formatted with the count 2.
        assertEquals(app.getString(StringResourceIds.Message_AP_Number, 2),
                ((TextView) row(done, 1).findViewById(ViewIds.deposit_device_name)).getText().toString());
        // The failed list holds only the Porch device, with no header row.
        assertEquals(1, failed.getAdapter().getItemCount());
        View porch = row(failed, 0);
        assertEquals("Porch", ((TextView) porch.findViewById(ViewIds.deposit_device_name)).getText().toString());
        // The failure code 14001 is expected to show the common_tool_device_bound text as its
        // reason.
        assertEquals(app.getString(StringResourceIds.common_tool_device_bound),
                ((TextView) porch.findViewById(ViewIds.tv_error_msg)).getText().toString());
    }

    // The deposit result's content names the success list "Deposit success" when some device was
    // deposited, and shows the plain device list title when none was.
    @Test
    public void aDepositResultTitlesItsSuccessList() {
        // This test builds only the deposit page, so of the setup calls only SPUtils is made.
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        String allDone = "{\"companyName\":\"ACME\",\"status\":2,\"endTime\":\"1765900000000\","
            + "\"successList\":[{\"deviceId\":\"SN1\",\"deviceName\":\"Porch\",\"deviceCatalog\":\"IPC\"}],\"failList\":[]}";
        String noneDone = "{\"companyName\":\"ACME\",\"status\":1,\"endTime\":\"1765900000000\","
            + "\"successList\":[],\"failList\":[{\"deviceId\":\"SN2\",\"deviceName\":\"Porch\",\"deviceCatalog\":\"IPC\",\"code\":\"14001\"}]}";
        // allDone has one device in successList, so the title reads deposit_success. noneDone has
        // an empty successList, so it falls back to common_dev_list.
        assertEquals(app.getString(StringResourceIds.deposit_success), depositContent(app, allDone));
        assertEquals(app.getString(StringResourceIds.common_dev_list), depositContent(app, noneDone));
    }

    /**
     * Builds the deposit page from a detailContent extra alone, without a listed message, and
     * returns the text that setup leaves in tv_content.
     */
    private static String depositContent(Application app, String detailContent) {
        Intent intent = new Intent(app, DepositMessageDetailActivity.class).putExtra("detailContent", detailContent);
        DepositMessageDetailActivity page = Robolectric.buildActivity(DepositMessageDetailActivity.class, intent).setup().get();
        return ((TextView) page.findViewById(ViewIds.tv_content)).getText().toString();
    }

    /**
     * Binds one adapter position to a new holder made for that position's view type, so a row can
     * be read without layout or scrolling. The holder is never attached to the list.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
