/*
 * Adapts a BaseTalker to the SDK's AudioBaseTalk parameter type, serializing the talker object
 * itself to JSON through the shared Gsoner instance and holding the play manager alongside it.
 */
package com.mm.android.playmodule.manager;

import com.android.dhsdk.play.audiotalk.param.AudioBaseTalk;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.playmodule.talker.BaseTalker;

class TalkerAudioParam extends AudioBaseTalk {

    final BaseTalker talker;

    final DMSSPlayManager manager;

    /**
     * 构造函数
     *
     * @param manager 播放管理类
     * @param talker  用于对讲的对象
     */
    TalkerAudioParam(DMSSPlayManager manager, BaseTalker talker) {
        this.manager = manager;
        this.talker = talker;
    }

    @Override
    public String toJsonString() {
        return Gsoner.getInstance().toJson(talker);
    }
}
