/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods once by reflection and calls
 * addSuppressed through that lookup, doing nothing when no match was found. It also hands out a
 * Random from createRandom that subclasses may override.
 */
package app.util2

import java.lang.reflect.Method
import kotlin.random.Random
import kotlin.random.asKotlinRandom

/**
 * 获取系统自带的Throwable的addSuppressed和getSuppressed方法
 *
 */

@Suppress("all")
open class SuppressionHelper {
    /**
     * Its init block runs once, on first use.
     */
    private object ThrowableMethods {
        // Used to access Throwable.addSuppressed.
        val addSuppressedMethod: Method?

        // Used to access Throwable.getSuppressed.
        val getSuppressedMethod: Method?


        init {
            var localAddSuppressed: Method? = null

            val all: Array<Method> = Throwable::class.java.methods

            // Takes the first addSuppressed overload whose parameter types pass the singleOrNull check
            // against Throwable, then stops scanning.
            for (m: Method in all) {
                if (m.name != "addSuppressed")
                    continue

                val p: Array<Class<*>> = m.parameterTypes
                if (p.singleOrNull() == Throwable::class.java) {
                    localAddSuppressed = m
                    break
                }
            }

            addSuppressedMethod = localAddSuppressed
            // Picks the first method named getSuppressed, with any parameters, and stays null when
            // there is none.
            getSuppressedMethod = all.find { it.name == "getSuppressed" }
        }

    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random {
        return java.util.Random().asKotlinRandom()
    }


}
