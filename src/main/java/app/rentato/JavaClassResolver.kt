/*
 * Finds a Java class's descriptor by trying three routes in turn: the resolver cache for
 * source-origin classes, the scope of its resolved outer class, and the first fragment of its
 * parent package. It returns null when no route yields one.
 */
package app.rentato

import reflect.overrides.ClassDescriptor

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

class JavaClassResolver(
    val packageFragmentProvider: LazyJavaPackageFragmentProvider,
    private val javaResolverCache: kotlin.reflect.jvm.internal.impl.load.java.components.d
)
{
    fun resolveClassDescriptor(javaClass: ClassDescriptor): kotlin.reflect.jvm.internal.impl.descriptors.d?
    {
        val fqName = javaClass.fqName

        // Each route returns its result, even null, without falling through: a source-origin class
        // never reaches the outer-class or package routes, and a nested class never reaches the
        // package route.
        fqName
            ?.takeIf { with(javaClass) { originKind == LightClassOriginKind.SOURCE } }
            ?.let { return javaResolverCache.c(it) }

        // a nested class is looked up in the scope of its resolved outer class
        javaClass.outerClass
            ?.let { outerClass ->
                return (resolveClassDescriptor(outerClass)?.let { klass -> return@let klass.E()?.f(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) as? kotlin.reflect.jvm.internal.impl.descriptors.d })
            }

        // otherwise the class is found in the first package fragment of its parent package
        return fqName
            ?.let { packageFragmentProvider.a(it.parent()).firstOrNull()?.J0(javaClass) }
    }
}
