/*
 * The app's Bluetooth door-opening link: the blue card page hands it the card in use (per caller
 * type) and asks it to open automatically or on a shake. The door station's BLE command frames
 * are not in this tree, so it keeps the active card and otherwise does nothing: no scan, no
 * connection, no door is opened.
 */
package ble

import android.content.Context
import com.mm.android.mobilecommon.entity.device.BlueCardInfo

class BleOpenDoorManager {
    companion object {
        private val cards = HashMap<Int, BlueCardInfo?>()

        fun prepare(context: Context) {
        }

        fun updateCardInfo(type: Int, blueCardInfo: BlueCardInfo?) {
            cards[type] = blueCardInfo
        }

        fun autoOpen(type: Int, blueCardInfo: BlueCardInfo?, context: Context) {
            cards[type] = blueCardInfo
        }

        fun shakeOpen(type: Int, blueCardInfo: BlueCardInfo?, context: Context) {
            cards[type] = blueCardInfo
        }

        fun disconnect(type: Int, context: Context) {
        }

        fun release() {
            cards.clear()
        }
    }
}
