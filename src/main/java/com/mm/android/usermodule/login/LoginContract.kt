/*
 * Contract for a login presenter: the caller first hands over a coroutine scope and LiveData sinks
 * through initLoginParams, then calls login, whose outcome arrives later through those sinks.
 */
package com.mm.android.usermodule.login

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.mm.android.mobilecommon.entity.user.AppVersionInfo
import com.ralrevel.common.NonStickyLiveData
import kotlinx.coroutines.CoroutineScope

interface LoginContract {
    /**
     * 登录
     */
    fun login(account: String, pwd: String, isPhone: Boolean = false, withToken: Boolean = true, verifyLogin: Boolean = false)

    /**
     * updateAppStatus defaults to null, so callers without a version-update UI may omit it.
     */
    fun initLoginParams(
        lifeScope: CoroutineScope,
        loadingStatus: MutableLiveData<Boolean>,
        loginState: MutableLiveData<LoginState>,
        toastData: NonStickyLiveData<Int>,
        from: Int,
        updateAppStatus: MutableLiveData<Pair<Int, AppVersionInfo>>? = null
    )
}
