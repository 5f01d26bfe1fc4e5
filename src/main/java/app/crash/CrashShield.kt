/*
 * Records objects that crashed, so that isProtected can report them later, and does nothing until
 * enable has been called. When FacebookSdk.getAutoLogAppEventsEnabled() holds, the throwable goes to ExceptionAnalyzer.execute and is
 * wrapped as CrashShield instrument data. In every enabled case it is then passed to
 * rethrowOnMainThread.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import java.util.Collections
import java.util.WeakHashMap

/** Catch and report crashes */
object CrashShield {
    /**
     * The set is keyed by a WeakHashMap, so an entry disappears once its object is otherwise
     * unreachable, and membership follows the object's equals.
     */
    private val crashedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())
    private var enabled = false

    /** Start catching crashes  */
    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun reportCrash(t: Throwable?, o: Any) {
        if (!enabled) {
            return
        }
        crashedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(t)
            InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield).save()
        }
        rethrowOnMainThread(t)
    }

    @VisibleForTesting
    @JvmStatic
    fun isTestMode(): Boolean {
        return false
    }

    @JvmStatic
    fun isProtected(o: Any): Boolean {
        return crashedObjects.contains(o)
    }

    @VisibleForTesting
    @JvmStatic
    fun rethrowOnMainThread(t: Throwable?) {
        // In test mode, the throwable is wrapped in a RuntimeException and thrown from a task
        // posted to the main looper, not on the caller's thread.
        if (isTestMode()) {
            Handler(Looper.getMainLooper())
                .post(
                    object : Runnable {
                        override fun run() {
                            throw RuntimeException(t)
                        }
                    })
        }
    }
}
