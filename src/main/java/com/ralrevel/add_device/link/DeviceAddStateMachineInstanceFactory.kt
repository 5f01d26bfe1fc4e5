/*
 * Supplies a fresh DeviceAddStateMachine on every call, never a shared instance.
 */
package com.ralrevel.add_device.link

internal object DeviceAddStateMachineInstanceFactory : () -> DeviceAddStateMachine {

    override fun invoke(): DeviceAddStateMachine = DeviceAddStateMachine()
}
