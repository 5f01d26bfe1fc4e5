/*
 * Small play helpers shared by the preview screens: put a transport protocol or a device key (PSK
 * or login password) on a window's camera and play the window again when it is on screen.
 */
package com.ralrevel.play.util

import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.camera.inner.Camera
import com.ralrevel.play.bean.DevicePlayEntity

object PlayUtils {

    @JvmStatic
    fun setTransportProtocol(camera: Camera, transportProtocol: Int) {
        camera.cameraParam?.transportProtocol = transportProtocol
    }

    /** Plays the entity's window again with the verified PSK (also on its child camera). */
    @JvmStatic
    fun playWithPsk(playManager: PlayManagerProxy, entity: DevicePlayEntity, psk: String, inCurrentPage: Boolean) {
        val camera = playManager.getCamera(entity.winIndex) ?: return
        camera.cameraParam?.psk = psk
        camera.childCamera?.cameraParam?.psk = psk
        replay(playManager, entity.winIndex, camera, inCurrentPage)
    }

    /** Plays the entity's window again with the verified login password. */
    @JvmStatic
    fun playWithPassword(playManager: PlayManagerProxy, entity: DevicePlayEntity, pwd: String, inCurrentPage: Boolean) {
        entity.devLoginPassword = pwd
        val camera = playManager.getCamera(entity.winIndex) ?: return
        camera.cameraParam?.pwd = pwd
        camera.childCamera?.cameraParam?.pwd = pwd
        replay(playManager, entity.winIndex, camera, inCurrentPage)
    }

    private fun replay(playManager: PlayManagerProxy, winIndex: Int, camera: Camera, inCurrentPage: Boolean) {
        playManager.onlyUpdateCameraInfo(winIndex, camera)
        if (inCurrentPage) {
            playManager.stopSingle(winIndex)
            playManager.playSingle(winIndex)
        }
    }
}
