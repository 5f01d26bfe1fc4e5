/*
 * Turns device upgrade result pushes into two EventBus events: an UpgradeCompleteEvent tagged
 * upgradeComplete and a DMSSCommonEvent of type DEVICE_CLOUD_UPGRAD. Both carry one Bundle holding
 * the result type, device serial and channel number, and the handler is a lazily created singleton
 * reached through getInstance.
 */
package app.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import events.BaseMessageEvent;

import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeMessageHandler {

    private static UpgradeMessageHandler instance = null;

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized UpgradeMessageHandler getInstance() {
        if(instance == null) {
            instance = new UpgradeMessageHandler();
        }

        return instance;
    }

    public void handleUpgradeMessage(Context context, String payload, int ... pType) {
        try {
            JSONObject jsonObject = new JSONObject(payload);
            // optString yields an empty string for a missing key, so an absent msgType simply
            // matches none of the types below.
            final String messageType = jsonObject.optString("msgType");
            // Only the four upgrade success and failure types pass, compared ignoring case; any
            // other type is dropped without an event.
            if (UniAlarmMessageType.upgradeSuccess.name().equalsIgnoreCase(messageType) || UniAlarmMessageType.upgradeFail.name().equalsIgnoreCase(messageType)
                    || UniAlarmMessageType.accessUpgradeSuccess.name().equalsIgnoreCase(messageType) || UniAlarmMessageType.accessUpgradeFail.name().equalsIgnoreCase(messageType)) {
                final String devSN = jsonObject.optString("did");
                String channelNum = jsonObject.optString("cid");

                // Both did and cid must be present and non-empty; for example, a payload lacking
                // cid posts nothing.
                if (!TextUtils.isEmpty(devSN) && !TextUtils.isEmpty(channelNum) && !TextUtils.isEmpty(messageType)) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("upgradeState", messageType);
                    bundle.putString("devSN", devSN);
                    bundle.putString("channelNum", channelNum);
                    BaseMessageEvent upgradeCompleteEvent = new UpgradeCompleteEvent(bundle);
                    upgradeCompleteEvent.setMessageType("upgradeComplete");
                    EventBus.getDefault().post(upgradeCompleteEvent);
                    // Reuses the very Bundle given to the first event, so a subscriber that alters
                    // it changes what the other event's subscribers see.
                    DMSSCommonEvent commonEvent = new DMSSCommonEvent(DMSSCommonEvent.DEVICE_CLOUD_UPGRAD);
                    commonEvent.setBundle(bundle);
                    EventBus.getDefault().post(commonEvent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
