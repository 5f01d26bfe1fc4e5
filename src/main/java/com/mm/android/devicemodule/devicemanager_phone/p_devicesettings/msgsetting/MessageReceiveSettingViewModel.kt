/*
 * The message receive page's own state: its loading flag and its toast texts (string ids), which
 * MessageReceiveSettingActivity observes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.msgsetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MessageReceiveSettingViewModel : ViewModel() {

    val showLoading = MutableLiveData<Boolean>()

    val toastTip = MutableLiveData<Int>()
}
