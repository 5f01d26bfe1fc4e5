/*
 * Listener told when a light strip schedule is updated or set.
 */
package velderix

import com.mm.android.mobilecommon.entity.velderix.VeldeRixSchedule

interface VeldeRixScheduleListener {

    fun onScheduleUpdated(lightConfig: VeldeRixSchedule)

    fun onScheduleSet(lightConfig: VeldeRixSchedule)
}
