/*
 * Recognises interface functions whose signatures match members of java.lang.Object: toString and
 * hashCode with no parameters, or equals whose parameter class is java.lang.Object.
 */
package reflect.overrides

private fun FunctionDescriptor.hasSingleObjectParam(): Boolean {
    val singleParam = valueParameters.singleOrNull()?.type as? ClassType ?: return false
    val classifier = singleParam.classifier as? ClassDescriptor ?: return false
    return classifier.qualifiedName?.b() == "java.lang.Object"
}

// Matches the toString(), hashCode() and equals(Object) signatures.
private fun FunctionDescriptor.isObjectMethod(): Boolean {
    return when (name.b()) {
        "toString", "hashCode" -> valueParameters.isEmpty()
        "equals" -> hasSingleObjectParam()
        else -> false
    }
}

fun DeclarationDescriptor.isObjectMember(): Boolean {
    // The containing class is checked first, so a declaration outside an interface is rejected
    // before any function test.
    return containingClass.isInterface && this is FunctionDescriptor && isObjectMethod()
}
