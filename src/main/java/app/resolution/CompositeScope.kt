/*
 * Combines several member scopes into one. Each collect call hands the same caller-owned result
 * collection to every inner scope in list order, so the inner scopes append into it. Each name
 * query concatenates the lists the inner scopes return.
 */
package app.resolution

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

// Forwards every call to all inner scopes and merges the returned name lists.
class CompositeScope(inner: List<MemberScope>) : MemberScope {

    override fun collectFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<SimpleFunctionDescriptor>) {
        scopes.forEach { scope -> scope.collectFunctions(thisDescriptor, name, result) }
    }

    /**
     * Holds the constructor's list unchanged. An empty list makes every collect call add nothing
     * and every name query return an empty list, which is how MemberScope.emptyScope behaves.
     */
    private val scopes : List<MemberScope> = inner

    override fun collectProperties(thisDescriptor: ClassDescriptor, name: Name,
        result: MutableCollection<SimpleFunctionDescriptor>) {
        scopes.forEach { scope -> scope.collectProperties(thisDescriptor, name, result) }
    }

    override fun getFunctionNames(thisDescriptor: ClassDescriptor): List<Name> {
        val list = arrayListOf<Name>()
        // Names are appended without removing duplicates, so a name reported by two scopes appears
        // twice, in scope order.
        scopes.forEach { scope -> list.addAll(scope.getFunctionNames(thisDescriptor)) }
        return list
    }

    override fun collectConstructors(thisDescriptor: ClassDescriptor, result: MutableList<ClassConstructorDescriptor>) {
        scopes.forEach { scope -> scope.collectConstructors(thisDescriptor, result) }
    }

    override fun getPropertyNames(thisDescriptor: ClassDescriptor): List<Name> {
        val list = arrayListOf<Name>()
        scopes.forEach { scope -> list.addAll(scope.getPropertyNames(thisDescriptor)) }
        return list
    }
}
