/*
 * Singleton Visibility built with "protected_and_package" and true. Its compareTo gives 0 for
 * itself and null for Visibilities.Internal. Otherwise it gives 1 when Visibilities.isPrivate
 * accepts the argument, and -1 if not.
 */
package descriptors.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override val internalDisplayName: String get() = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Protected

    override fun compareTo(visibility: Visibility): Int? =
        when {
            this == visibility -> 0
            visibility === Visibilities.Internal -> null
            Visibilities.isPrivate(visibility) -> 1
            else -> -1
        }
}
