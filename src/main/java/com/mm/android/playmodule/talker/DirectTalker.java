/*
 * A talk described by DirectTalkerParam.
 */
package com.mm.android.playmodule.talker;

/**
 * The "DirectTalker" tag fills BaseTalker's className; the param object is kept as passed.
 */
public class DirectTalker extends BaseTalker {
    private final DirectTalkerParam talkerParam;

    public DirectTalker(DirectTalkerParam talkerParam) {
        super("DirectTalker");
        this.talkerParam = talkerParam;
    }
}
