/*
 * App-wide values the galtedex base screens take from the app: the layout of the loading dialog.
 */
package bridge

import androidx.annotation.LayoutRes
import com.ralrevel.common.R

class AppBridge private constructor() {

    @LayoutRes
    fun progressLayout(): Int = R.layout.common_progressdialog_layout

    companion object {
        private val bridge = AppBridge()

        @JvmStatic
        fun get(): AppBridge = bridge
    }
}
