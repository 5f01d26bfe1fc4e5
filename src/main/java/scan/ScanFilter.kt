/*
 * One handler of a scanned code in the add-device scanner: filter returns true when it took the
 * code, and the scanner stops asking the filters after it.
 */
package scan

import com.galtedex.core.base.BaseActivity

interface ScanFilter {
    suspend fun filter(activity: BaseActivity<*>, qrString: String): Boolean
}
