/*
 * Builds one instance of each bridge handler, each carrying the method name it passes to
 * ApiRequestManager, and registers them in list order.
 */
package com.mm.android

import android.content.Context
import flutterbridge.AddDeviceMenuItem

/**
 * Registers every Flutter bridge handler with [AddDeviceMenuItem.register].
 */
object HandlerRegistry {
    /**
     * Only PlayTokenDecryptHelperEncrypt takes the application context; every other handler is
     * built without arguments.
     */
    fun registerAll(applicationContext: Context) {
        listOf(
            DcloudHelperEncryptHandler(),
            ChangeHubNameHandler(),
            Aes256EncryptHandler(),
            PlayTokenDecryptHelperEncrypt(applicationContext),
            GetAlarmBoxVersionHandler(),
            GoArcPartSettingHandler(),
            GoDmssTimeZoneHandler(),
            GoSharedDeviceHandler(),
            GoAlarmBoxSetHandler(),
            DeleteArcToDmssHandler(),
            RemoveHubEventHandler(),
            ChangeHubDefenceStatusHandler(),
            GetIpcExistHelperEncrypt(),
            PirOpenTalkHandler(),
            SaveVideoToGalleryHandler(),
            SaveImageToGalleryHandler()
        ).forEach { handler -> AddDeviceMenuItem.register(handler) }
    }
}
