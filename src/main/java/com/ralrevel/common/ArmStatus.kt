/*
 * The arming modes of an alarm subsystem offered in the home card's popup.
 */
package com.ralrevel.common

enum class ArmStatus {
    IN_HOME,
    LEAVE_HOME,
    WITHDRAW_ARM
}
