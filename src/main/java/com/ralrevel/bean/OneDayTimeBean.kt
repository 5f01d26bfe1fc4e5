/*
 * A time of day (hour, minute, second); -1 in a field means it is not set.
 */
package com.ralrevel.bean

import java.io.Serializable

class OneDayTimeBean(
    var hour: Int = -1,
    var minute: Int = -1,
    var second: Int = -1
) : Serializable
