/*
 * Lets view models launch coroutines whose uncaught failures are reported to observers instead of
 * crashing the app. safeLaunchOnIo and safeLaunchOnMain both attach the same exceptionHandler. The
 * handler logs the throwable, then starts a new viewModelScope coroutine that emits it to
 * errorFlow and then its message to messageFlow.
 */
package com.galtedex.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel: ViewModel(){
    val messageFlow: MutableSharedFlow<String> = MutableSharedFlow()
    val errorFlow: MutableSharedFlow<Throwable> = MutableSharedFlow()
    // Forwards uncaught coroutine errors to errorFlow and their message to messageFlow
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            AppLogger.l("BaseViewModel","exceptionHandler exception" + exception)
            exception.printStackTrace()
            // handleException cannot suspend, so the emits run in a launched coroutine; with no
            // replay, a value emitted while nothing collects is dropped.
            viewModelScope.launch {
                errorFlow.emit(exception)
                // A null message falls back to a fixed text, so messageFlow always gets a string.
                messageFlow.emit(exception.message ?: "操作异常")
            }
        }
    }
    val loadingFlow = MutableSharedFlow<Boolean>()
    private val loadingState : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Returns the Job; the block runs on IO and is cancelled when viewModelScope is cleared.
     */
    fun safeLaunchOnIo(block: suspend () -> Unit) = viewModelScope.launch(Dispatchers.IO + exceptionHandler){
        block()
    }

    fun safeLaunchOnMain(block: suspend () -> Unit) = viewModelScope.launch(Dispatchers.Main + exceptionHandler){
        block()
    }

}
