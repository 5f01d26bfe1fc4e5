/*
 * The detail of a traffic junction alarm from the alarm message lists: the alarm name, its time
 * and its description, from the "messageInfo" extra.
 */
package com.mm.android.messagemodulephone.p_local;

import com.mm.android.messagemodulephone.p_detail.GateMessageDetailActivity;

public class TrafficJunctionActivity extends GateMessageDetailActivity {

    @Override
    protected String messageExtra() {
        return "messageInfo";
    }
}
