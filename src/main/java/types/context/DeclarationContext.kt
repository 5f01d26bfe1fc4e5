/*
 * Receiver context for a declaration whose declarationDescriptor is public. Unlike ClassContext,
 * toString prints only the descriptor and not the receiver type.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.name.f
import kotlin.reflect.jvm.internal.impl.types.d0_2

internal class DeclarationContext(
	val declarationDescriptor: a_2,
	receiverType: d0_2,
	override val name: f?,
	typedContext: TypedContext?
) : ReceiverContext(receiverType, typedContext), NamedContext {
	override fun toString(): String {
		return "Cxt { $declarationDescriptor }"
	}
}
