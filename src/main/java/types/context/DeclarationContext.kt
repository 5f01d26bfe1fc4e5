/*
 * Receiver context for a declaration whose declarationDescriptor is public. Unlike ClassContext,
 * toString prints only the descriptor and not the receiver type.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal class DeclarationContext(
	val declarationDescriptor: DeclarationDescriptor,
	receiverType: KotlinType,
	override val name: Name?,
	typedContext: TypedContext?
) : ReceiverContext(receiverType, typedContext), NamedContext {
	override fun toString(): String {
		return "Cxt { $declarationDescriptor }"
	}
}
