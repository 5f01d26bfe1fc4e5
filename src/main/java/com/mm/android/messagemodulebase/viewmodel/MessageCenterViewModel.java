/*
 * State the message center's pages share in their activity: the messages read there.
 */
package com.mm.android.messagemodulebase.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MessageCenterViewModel extends ViewModel {
    private final MutableLiveData<MessageReadResult> readEventLiveData = new MutableLiveData<>();

    public MutableLiveData<MessageReadResult> getReadEventLiveData() {
        return readEventLiveData;
    }
}
