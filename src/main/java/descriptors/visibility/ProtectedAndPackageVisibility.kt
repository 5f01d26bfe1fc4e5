/*
 * Singleton e1_2 built with "protected_and_package" and true. Its a() gives 0 for itself and null
 * for d1_2.b_2.c. Otherwise it gives 1 when d1_2.a.b accepts the argument, and -1 if not.
 */
package descriptors.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.d1_2
import kotlin.reflect.jvm.internal.impl.descriptors.e1_2

object ProtectedAndPackageVisibility : e1_2("protected_and_package", true) {
    override fun b(): String = "protected/*protected and package*/"

    override fun d(): e1_2 = d1_2.g_2.c

    override fun a(visibility: e1_2): Int? =
        when {
            this == visibility -> 0
            visibility === d1_2.b_2.c -> null
            d1_2.a.b(visibility) -> 1
            else -> -1
        }
}
