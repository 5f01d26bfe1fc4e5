/*
 * Receiver context that carries classDescriptor together with a receiver type, an optional name
 * and an optional parent typed context. toString prints both the type and classDescriptor.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal class ClassContext(
	private val classDescriptor: ClassDescriptor,
	receiverType: KotlinType,
	override val name: Name?,
	typedContext: TypedContext?
) : ReceiverContext(receiverType, typedContext), NamedContext {
	override fun toString(): String {
		return "$type: Ctx { $classDescriptor }"
	}
}
