/*
 * The arming modes of an indoor monitor (VTH) offered in the home card's popup.
 */
package com.ralrevel.common

enum class VTHArmStatus {
    LEAVE_HOME,
    IN_HOME,
    DISARM,
    SLEEP,
    CUSTOM
}
