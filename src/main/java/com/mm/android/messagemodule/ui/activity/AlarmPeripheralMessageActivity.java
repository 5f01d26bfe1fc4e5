/*
 * The detail of an alarm of a peripheral (an Ap or box child) that has a linkage: the alarm name,
 * its time and its description, from the "MESSAGE_INFO" extra.
 */
package com.mm.android.messagemodule.ui.activity;

import com.mm.android.messagemodulephone.p_detail.GateMessageDetailActivity;

public class AlarmPeripheralMessageActivity extends GateMessageDetailActivity {

    @Override
    protected String messageExtra() {
        return "MESSAGE_INFO";
    }
}
