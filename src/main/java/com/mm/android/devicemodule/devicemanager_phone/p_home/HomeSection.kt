/*
 * A closed set of home-screen sections as singleton objects, so a when over HomeSection can be
 * exhaustive without an else branch.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

sealed class HomeSection {
    object DeviceSection : HomeSection()
    object MessageSection : HomeSection()
    object VisualSection : HomeSection()
    object AlarmSection : HomeSection()
    object RecordSection : HomeSection()
    object MeSection : HomeSection()
}
