/*
 * Holds home screen state. The picture or list display mode is read from HomeModeUtils at creation
 * and saved on each toggle. A (visibility, size) pair goes to the UI, and two one-shot events
 * carry upgrade check results and home section requests. checkUpgrade asks AppUpgradeManger on the
 * IO dispatcher and always posts a Boolean back.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import session.AppManager2
import com.mm.android.devicemodule.devicemanager_phone.upgrade.AppUpgradeManger
import com.mm.android.devicemodule.devicemanager_phone.utils.HomeConfigUtils as HomeModeUtils
import com.mm.android.mobilecommon.base.IEvent
import com.mm.android.mobilecommon.base.LifecycleEvent
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFrameViewModel : ViewModel() {

    private val modeLiveData = MutableLiveData<String>()
    val homeMode: LiveData<String> = modeLiveData

    /**
     * Starts as GONE with size 0 until setVisibility is called.
     */
    private val visibilityData = MutableLiveData<Pair<Int, Int>>(View.GONE to 0)
    val visibility: LiveData<Pair<Int, Int>> = visibilityData

    private val upgradeResultEvent = LifecycleEvent<Boolean>()
    val upgradeResult: IEvent<Boolean> = upgradeResultEvent

    private val homeEventSource = LifecycleEvent<HomeSection>()
    val homeEvent: IEvent<HomeSection> = homeEventSource

    private fun getAppContext(): Context {
        return AppManager2.getAppProvider().appContext
    }

    fun checkUpgrade() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    AppUpgradeManger.hasNewVersion(getAppContext())
                } catch (e: BusinessException) {
                    e.printStackTrace()
                    null
                }
            }
            upgradeResultEvent.post(result ?: false)
        }
    }

    fun postHomeEvent(event: HomeSection) {
        homeEventSource.post(event)
    }

    fun setVisibility(visible: Int, size: Int) {
        visibilityData.value = visible to size
    }

    fun toggleHomeMode() {
        // Any value other than "home_mode_picture", null included, switches the mode to
        // "home_mode_picture".
        val newMode = if ("home_mode_picture" == modeLiveData.value) "home_mode_list" else "home_mode_picture"
        modeLiveData.value = newMode
        HomeModeUtils.saveHomeMode(
            getAppContext(),
            newMode
        )
    }

    init {
        // LiveData.setValue must run on the main thread, so this ViewModel has to be created
        // there.
        modeLiveData.value = HomeModeUtils.getHomeMode(getAppContext())
    }

}
