/*
 * The detail of a face alarm (face recognition or face detection) from the alarm message lists:
 * the alarm name, its time and its description, from the "messageInfo" extra.
 */
package com.mm.android.messagemodule.phone;

import com.mm.android.messagemodulephone.p_detail.GateMessageDetailActivity;

public class FaceDetectStrangerDetail extends GateMessageDetailActivity {

    @Override
    protected String messageExtra() {
        return "messageInfo";
    }
}
