/*
 * Declares member lookup for a class. Collect methods append matches into a caller-owned
 * collection, and name methods return lists. A shared empty composite serves as a scope that
 * contributes nothing.
 */
package app.resolution

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface MemberScope {
    fun collectProperties(thisDescriptor: ClassDescriptor, name: Name,
        result: MutableCollection<SimpleFunctionDescriptor>)

    fun collectFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<SimpleFunctionDescriptor>
    )
    fun collectConstructors(thisDescriptor: ClassDescriptor, result: MutableList<ClassConstructorDescriptor>)

    fun getPropertyNames(thisDescriptor: ClassDescriptor): List<Name>
    fun getFunctionNames(thisDescriptor: ClassDescriptor): List<Name>

    companion object {
        // Built over an empty list, so every call on it adds nothing and returns empty lists.
        val emptyScope: CompositeScope = CompositeScope(listOf())
    }
}
