/*
 * Holds the default start page choice for a settings screen, where the LiveData pair carries the
 * selected page key and whether saving should be enabled. The state is seeded from the stored
 * preference with saving disabled. selectPage sets the flag by comparing a key with the stored
 * page. saveConfig reads the current key, posts a start event, runs the update on the IO
 * dispatcher, then posts a result with the outcome and the key. Observers read state through
 * getPageStateLiveData and save progress through getSaveEventSource.
 */
package com.mm.android.phone.kotlin

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mm.android.mobilecommon.base.IEvent
import com.mm.android.mobilecommon.base.LifecycleEvent
import com.mm.android.mobilecommon.entity.config.UpdatePhoneConfig
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils
import com.mm.android.mobilecommon.utils.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.AppManager2

/**
 * APP默认首页设置
 */
class DefaultPageSettingViewModel : ViewModel(){

    // 用户选择的新默认页面
    private val pageLiveData = MutableLiveData<Pair<String, Boolean>>()
    /**
     * Read-only view of pageLiveData for observers, where first is the page key and second enables
     * the save button.
     */
    private val pageStateLiveData = pageLiveData as LiveData<Pair<String, Boolean>>
    // 当前已保存的默认页面
    private var savedDefaultPage = DssConfigPreferencesUtils.getInstance(getAppContext()).startDefaultViewSetting

    /**
     * Property initializers and init blocks run in declaration order, so savedDefaultPage is
     * already loaded here; the starting pair disables saving because nothing differs yet.
     */
    init {
        pageLiveData.value = savedDefaultPage to false
    }

    // 保存开始及保存结果
    private val saveEvent = LifecycleEvent<SaveEvent>()
    /**
     * Exposed only as IEvent, so outside callers can observe while posting stays inside this
     * class.
     */
    private val saveEventSource: IEvent<SaveEvent> = saveEvent
    /**
     * SaveStarted is posted before any work; SaveResult carries the outcome and the key that was
     * submitted.
     */
    sealed class SaveEvent {
        object SaveStarted : SaveEvent()
        class SaveResult(val isSuccess: Boolean, val pageKey: String) : SaveEvent()
    }

    private fun getAppContext(): Context {
        return AppManager2.getAppProvider().appContext
    }

    fun getPageStateLiveData(): LiveData<Pair<String, Boolean>> {
        return pageStateLiveData
    }

    fun getSaveEventSource(): IEvent<SaveEvent> {
        return saveEventSource
    }

    /**
     * Returns without any event when the current key is null or empty, and the !! further down
     * relies on that check. The key is captured before launching, so a later selectPage does not
     * change what this call submits. savedDefaultPage is not updated here.
     */
    fun saveConfig() {
        val pageKey = pageStateLiveData.value?.first
        if (TextUtils.isEmpty(pageKey)) {
            return
        }
        viewModelScope.launch {
            saveEvent.post(SaveEvent.SaveStarted)
            // The result is true when the config call returns, or when the condition skips the
            // call entirely, and false when it throws any Exception.
            val result = withContext(Dispatchers.IO) {
                val updatePhoneConfig = UpdatePhoneConfig()
                updatePhoneConfig.startDefaultViewSetting = pageKey
                val loginMode: Int = AppManager2.getAppProvider().getLoginMode()
                // 仅在登录模式为101且存在登录令牌时提交配置，其余情况视为成功
                if (loginMode == 101 && !TextUtils.isEmpty(AppManager2.getUserManager().loginToken)) {
                    try {
                        AppManager2.getCloudService().updatePhone(
                            JsonUtil.toJson(
                                updatePhoneConfig
                            ), 15000
                        )
                        return@withContext true
                    } catch (e: Exception) {
                        return@withContext false
                    }
                }
                true
            }
            // Posted after withContext returns, back on the scope's main dispatcher.
            saveEvent.post(SaveEvent.SaveResult(result, pageKey!!))
        }
    }

    /**
     * 选中页面，并根据是否与已保存的默认页面不同更新保存按钮状态
     */
    fun selectPage(key:String) {
        // Example: with saved page "A", selecting "B" emits ("B", true) and selecting "A" again
        // emits ("A", false).
        val enableSave = key != savedDefaultPage
        val currentPageKey = pageStateLiveData.value?.first
        if (key != currentPageKey) {
            pageLiveData.value = key to enableSave
        } else {
            pageLiveData.value = key to enableSave
        }

    }

}
