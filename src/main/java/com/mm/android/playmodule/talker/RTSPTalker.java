/*
 * A talk described by RTSPTalkerParam.
 */
package com.mm.android.playmodule.talker;

/**
 * The "RTSPTalker" tag fills BaseTalker's className; the param object is kept as passed.
 */
public class RTSPTalker extends BaseTalker {
    private final RTSPTalkerParam talkerParam;

    public RTSPTalker(RTSPTalkerParam talkerParam) {
        super("RTSPTalker");
        this.talkerParam = talkerParam;
    }
}
