package descriptors.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
    override val internalDisplayName: String get() = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.Protected

    override fun compareTo(visibility: Visibility): Int? =
        when {
            this === visibility -> 0
            Visibilities.isPrivate(visibility) -> 1
            else -> -1
        }
}
