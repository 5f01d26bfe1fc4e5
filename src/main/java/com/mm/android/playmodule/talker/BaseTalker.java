/*
 * A talk the SDK opens from its JSON form: the kind of talk (className), its parameters and the
 * voice threshold below which sound is not sent.
 */
package com.mm.android.playmodule.talker;

public class BaseTalker {
    private final String className;
    private int threshold;

    protected BaseTalker(String className) {
        this.className = className;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }
}
