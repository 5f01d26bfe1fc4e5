/*
 * Carries an upgrade result Bundle to EventBus subscribers; UpgradeMessageHandler builds and posts
 * it.
 */
package app.push;

import android.os.Bundle;

import events.BaseMessageEvent;

public class UpgradeCompleteEvent extends BaseMessageEvent {
    public UpgradeCompleteEvent(Bundle bundle) {
        super(bundle);
    }
}
