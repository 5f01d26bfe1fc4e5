/*
 * Receiver context that carries classDescriptor together with a receiver type, an optional name
 * and an optional parent typed context. toString prints both the type and classDescriptor.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.d
import kotlin.reflect.jvm.internal.impl.name.f
import kotlin.reflect.jvm.internal.impl.types.d0_2

internal class ClassContext(
	private val classDescriptor: d,
	receiverType: d0_2,
	override val name: f?,
	typedContext: TypedContext?
) : ReceiverContext(receiverType, typedContext), NamedContext {
	override fun toString(): String {
		return "$type: Ctx { $classDescriptor }"
	}
}
