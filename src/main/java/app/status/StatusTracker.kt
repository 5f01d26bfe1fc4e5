/*
 * Keeps one process-wide record of the latest request status. It holds identifiers set through
 * plain setters, the last status string with a timestamp taken whenever it changes, and
 * StatusResult objects keyed by status text. restart clears all of this and notes the reset time.
 * recordStatus and reset are synchronized on the instance, but the simple setters are not.
 */
package app.status

import com.galtedex.core.utils.DateFormatUtil
import java.util.Date

class StatusTracker private constructor() {
    private var code: Int? = null
    private var deviceId: String? = null
    private var requestId: String? = null
    private var sessionId: String? = null
    private var httpCode: Int? = null
    private var priority: Int? = null
    private var retries: Int? = null
    private var timestamp: String? = null
    private var lastStatus: String? = null
    private var statusType: Int? = null
    private var elapsed: Long? = null

    private var mode: Int? = 1
    private var resetTime: Long = 0
    private var retryCount: Int? = null

    /**
     * The map is keyed by status string, so recording the same status again replaces its earlier
     * result.
     */
    private val statusResults = mutableMapOf<String, StatusResult>()
    private val maxHistory = 2
    private var stage: Int = 1

    // 使用外部类持有的静态变量
    companion object {
        @Volatile
        private var instance: StatusTracker? = null

        fun getInstance(): StatusTracker {
            // Double-checked locking: once the instance exists, the volatile read skips the lock,
            // and the second check inside the lock stops two threads that both saw null from each
            // creating one.
            return instance ?: synchronized(this) {
                instance ?: StatusTracker().also { instance = it }
            }
        }
    }

    @Synchronized
    private fun reset() {
        // Any exception while clearing is printed and swallowed, so restart still goes on to set
        // resetTime.
        runCatching {
            code = null
            deviceId = null
            mode = null
            requestId = null
            sessionId = null
            httpCode = null
            priority = null
            retries = null
            retryCount = null
            statusType = null
            setLastStatus(null)
            timestamp = null
            elapsed = null
            statusResults.clear()
        }.onFailure { it.printStackTrace() }
    }

    private fun updateTimestamp() {
        timestamp = DateFormatUtil.formatDate(Date())
    }

    @Synchronized
    fun recordStatus(statusType: Int, status: String, success: Boolean, ext: String? = null) {
        runCatching {
            this.statusType = statusType
            setLastStatus(status)
            // Removing before inserting moves the key to the end of the insertion-ordered map that
            // mutableMapOf returns. For example, recording A, then B, then A again iterates as B,
            // A.
            statusResults.remove(status)
            statusResults[status] = StatusResult(status, success,ext)
        }.onFailure { it.printStackTrace() }
    }

    fun setCode(code: Int?) {
        this.code = code
    }

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun setLastStatus(lastStatus: String?) {
        this.lastStatus = lastStatus;
        // Every status change stamps the current time through DateFormatter, including the reset
        // to null.
        updateTimestamp()
    }

    fun restart() {
        reset()
        resetTime = System.currentTimeMillis()
    }

}
