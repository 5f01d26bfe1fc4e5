/*
 * PTZ step settings: the three step sizes a camera offers (large, medium, small), their display
 * text, and the per-axis steps one move in a direction takes.
 */
package com.mm.android.mobilecommon.entity.helper

import android.content.Context
import app.layoutids.ArrayResources

class PTZHelper {

    enum class PTZSTEPLEVEL {
        large, medium, small
    }

    companion object {

        /**
         * The display text of a step level, from the ptz_step_level array (large, medium,
         * small); an unknown level shows as the last entry, small.
         */
        fun getStepStrByStepLevel(level: String?, context: Context): String {
            val texts = context.resources.getStringArray(ArrayResources.ptz_step_level)
            val index = PTZSTEPLEVEL.values().indexOfFirst { it.name == level }
            if (texts.isEmpty()) {
                return level ?: ""
            }
            return if (index in texts.indices) texts[index] else texts[texts.size - 1]
        }

        /**
         * The step level a wheel index stands for; an index outside the levels keeps the current
         * step text.
         */
        fun getStepDesByIndex(index: Int, stepStr: String): String {
            val levels = PTZSTEPLEVEL.values()
            return if (index in levels.indices) levels[index].name else stepStr
        }

        /**
         * Horizontal and vertical steps for one move: gearStep in each named direction, negative
         * for left and down. "LeftUp" gives [-gearStep, gearStep]; an unknown direction [0, 0].
         */
        fun getStepsByDirection(direction: String?, gearStep: Int): List<Int> {
            val name = direction?.lowercase() ?: ""
            val horizontal = when {
                name.contains("left") -> -gearStep
                name.contains("right") -> gearStep
                else -> 0
            }
            val vertical = when {
                name.contains("up") -> gearStep
                name.contains("down") -> -gearStep
                else -> 0
            }
            return listOf(horizontal, vertical)
        }
    }
}
