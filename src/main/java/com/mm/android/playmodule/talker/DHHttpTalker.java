/*
 * A talk described by DHHttpTalkerParam.
 */
package com.mm.android.playmodule.talker;

/**
 * The "DHHttpTalker" tag fills BaseTalker's className; the param object is kept as passed.
 */
public class DHHttpTalker extends BaseTalker {
    private final DHHttpTalkerParam talkerParam;

    public DHHttpTalker(DHHttpTalkerParam talkerParam) {
        super("DHHttpTalker");
        this.talkerParam = talkerParam;
    }
}
