/*
 * Emits true on audioStatusFlow only when a non-null network is connected.
 */
package com.ralrevel.play.ui.viewmodel

import android.net.NetworkInfo

internal suspend fun MultiWindowPreviewViewModel.emitNetworkState(activeNetwork: NetworkInfo?) = audioStatusFlow.emit(activeNetwork != null && activeNetwork.isConnected)
