/*
 * Runtime-retained function marker giving an R package and R.id names for ClickBinder.
 */
package app.clicklog

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OnClickBinding(
    val resIdPackageName: String,
    val resName: Array<String>
)
