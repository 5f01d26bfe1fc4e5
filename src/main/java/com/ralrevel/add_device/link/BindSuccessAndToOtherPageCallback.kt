/*
 * Runs once binding succeeds and navigates to the next page. Special device models always go to
 * the Wi-Fi page instead of the page given at construction. The state machine is then moved to a
 * successful bind result.
 */
package com.ralrevel.add_device.link

import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.extensions.tagOf
import kotlinx.coroutines.CoroutineScope

internal class BindSuccessAndToOtherPageCallback(
    private val scope: CoroutineScope,
    private val machine: DeviceAddStateMachine,
    private val page: AddDeviceNavigator.Page,
) : (DeviceEntity?) -> Unit {

    override fun invoke(entity: DeviceEntity?) {
        // A null entity is only logged; navigation and the state transition still run, with null
        // passed on as the entity.
        if (entity == null) {
            AddDeviceLog.warn(
                tag = scope.tagOf(),
                "finishAndToDmssActivity",
                "loadDeviceInfo is null",
            )
        }
        val model = machine.getDeviceModelOf()
        if (model?.isSpecialDevice == true) {
            AddDeviceNavigator.navigate(
                page = AddDeviceNavigator.Page.WifiPage,
                context = AddDeviceContext.instance.app,
                entity = entity,
            )
        } else {
            AddDeviceNavigator.navigate(
                page = page,
                context = AddDeviceContext.instance.app,
                entity = entity,
            )
        }
        // This runs after either branch, so the machine records a successful bind whichever page
        // was opened.
        machine.transitionTo(DeviceAddState.BindResult(true))
    }
}
