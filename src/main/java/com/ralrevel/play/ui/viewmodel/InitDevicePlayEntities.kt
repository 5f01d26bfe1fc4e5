/*
 * Initializes the device play entities by delegating to loadDevicePlayEntities and returning its
 * result.
 */
package com.ralrevel.play.ui.viewmodel

private suspend fun MultiWindowPreviewViewModel.initDevicePlayEntities() =
    loadDevicePlayEntities()
