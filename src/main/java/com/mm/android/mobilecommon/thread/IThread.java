/*
 * What a model needs of its worker: start a BaseRxOnSubscribe task off the calling thread.
 */
package com.mm.android.mobilecommon.thread;

import rx.Subscription;

public interface IThread {

    Subscription createThread(BaseRxOnSubscribe task);
}
