/*
 * Combines several BindThirdAccountPresenter instances into one by forwarding each call to every
 * element of inner, in list order. The collect methods hand the same context, descriptor, name and
 * result object to each element in turn, so whatever they gather ends up in one result in inner's
 * order. The name getters build a fresh list by joining each element's list, so duplicates across
 * elements are kept. With an empty inner the collect methods do nothing and the getters return
 * empty lists.
 */
package app.rentato

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.r0_2

/**
 * inner is fixed at construction, and its order sets the order of forwarded calls and of returned
 * names.
 */
class CompositeScope(private val inner: List<BindThirdAccountPresenter>) : BindThirdAccountPresenter
{
    override fun collectFunctions(
        context: kotlin.reflect.jvm.internal.impl.load.java.lazy.d,
        thisDescriptor: ClassDescriptor,
        result: List<kotlin.reflect.jvm.internal.impl.descriptors.c_2>
    )
    {
        for (e in inner)
            e.collectFunctions(context, thisDescriptor, result)
    }

    override fun collectNamedFunctions(
        context: kotlin.reflect.jvm.internal.impl.load.java.lazy.d,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: Collection<r0_2>
    )
    {
        for (e in inner)
            e.collectNamedFunctions(context, thisDescriptor, name, result)
    }

    override fun getFunctionNames(
        context: kotlin.reflect.jvm.internal.impl.load.java.lazy.d,
        thisDescriptor: ClassDescriptor
    ): List<Name>
    {
        val ret = ArrayList<Name>()

        for (e in inner)
            // Example: elements returning [a, b] and [b] give [a, b, b], because nothing removes
            // duplicates.
            ret.addAll(e.getFunctionNames(context, thisDescriptor))

        return ret
    }

    override fun getPropertyNames(
        context: kotlin.reflect.jvm.internal.impl.load.java.lazy.d,
        thisDescriptor: ClassDescriptor
    ): List<Name>
    {
        val ret = ArrayList<Name>()

        for (e in inner)
            ret.addAll(e.getPropertyNames(context, thisDescriptor))

        return  ret
    }

    override fun collectNamedProperties(
        context: kotlin.reflect.jvm.internal.impl.load.java.lazy.d,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: Collection<r0_2>
    )
    {
        for (e in inner)
            e.collectNamedProperties(context, thisDescriptor, name, result)
    }

    override fun collectNamedClasses(
        context: kotlin.reflect.jvm.internal.impl.load.java.lazy.d,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: List<ClassDescriptor>
    )
    {
        for (e in inner)
            e.collectNamedClasses(context, thisDescriptor, name, result)
    }

    override fun getClassNames(
        context: kotlin.reflect.jvm.internal.impl.load.java.lazy.d,
        thisDescriptor: ClassDescriptor
    ): List<Name>
    {
        val ret = ArrayList<Name>()

        for (e in inner)
            // += on the ArrayList appends the whole returned list, the same as addAll in the other
            // getters.
            ret += e.getClassNames(context, thisDescriptor)

        return ret
    }
}
