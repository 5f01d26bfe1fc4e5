/*
 * What a light strip (VeldeRix) linkage row reports to its page: a tap on one of its settings, or
 * its switch turned, each with the row's position in the list.
 */
package listener

interface EventLinkageLightStripView {
    fun onDefenceSectionClick(position: Int)

    /** enable is the new state the switch asks for. */
    fun onEnableChanged(position: Int, enable: Boolean)

    fun onLightModeClick(position: Int)

    fun onBrightnessClick(position: Int)

    fun onDurationClick(position: Int)

    fun onColorClick(position: Int)
}
