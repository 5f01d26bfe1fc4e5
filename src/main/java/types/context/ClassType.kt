/*
 * Typed context for a class whose identity is only its classDescriptor: equals and hashCode use
 * nothing else, and type is recomputed through defaultType on every read.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

internal open class ClassType(
	final override val classDescriptor: ClassDescriptor,
	parentType: ClassType?
) : TypedContext,
	DescriptorHolder {

	/**
	 * A root class with no parentType has parent pointing at itself.
	 */
	private val parent = parentType ?: this

	override val type: SimpleType get() = classDescriptor.defaultType

	private val descriptor = classDescriptor

	override fun equals(other: Any?): Boolean {
		return classDescriptor == (other as? ClassType)?.classDescriptor
	}

	override fun hashCode(): Int {
		return classDescriptor.hashCode()
	}

	override fun toString(): String {
		return "Class{$type}"
	}
}
