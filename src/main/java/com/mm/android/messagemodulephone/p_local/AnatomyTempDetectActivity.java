/*
 * The detail of a body temperature alarm from the alarm message lists: the alarm name, its time
 * and its description, from the "messageInfo" extra.
 */
package com.mm.android.messagemodulephone.p_local;

import com.mm.android.messagemodulephone.p_detail.GateMessageDetailActivity;

public class AnatomyTempDetectActivity extends GateMessageDetailActivity {

    @Override
    protected String messageExtra() {
        return "messageInfo";
    }
}
