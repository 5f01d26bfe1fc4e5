/*
 * The app-wide loading dialog of the play pages: other modules post a LoadingProgressConfig on
 * loadingProgressFlow, and the page on screen shows or hides its loading dialog.
 */
package loading

import com.galtedex.core.base.BaseActivity
import com.ralrevel.play.bean.LoadingProgressConfig
import kotlinx.coroutines.flow.MutableSharedFlow

class LoadingController private constructor() {

    val loadingProgressFlow = MutableSharedFlow<LoadingProgressConfig>()

    private var activity: BaseActivity<*>? = null

    /** The title and cancel flag are not shown: the page's loading dialog has neither. */
    fun showLoading(activity: BaseActivity<*>, title: String, cancelable: Boolean) {
        this.activity = activity
        activity.showLoading()
    }

    fun hideLoading() {
        activity?.hideLoading()
        activity = null
    }

    companion object {
        @JvmStatic
        val instance = LoadingController()
    }
}
