/*
 * Passes a module's settings change on to the module that keeps the state, through the services
 * the router hands out (RouterProviders).
 */
package com.fendarel

import com.ralrevel.bean.AudioNoiseReductionEntity

class ModuleRouter private constructor() {

    /**
     * Hands the channel's new noise-reduction setting to the play service.
     */
    fun updateAudioNoiseReduction(deviceId: String, channelId: String, entity: AudioNoiseReductionEntity) {
        RouterProviders.playProvider.setNoiseReduction(deviceId, channelId, entity)
    }

    companion object {

        private val instance = ModuleRouter()

        @JvmStatic
        fun getInstance(): ModuleRouter = instance
    }
}
