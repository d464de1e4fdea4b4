package app.resolution

import ui.f_2
import vh.d_2
import vh.e_2
import vh.y0_2

// Forwards every call to all inner scopes and merges the returned name lists.
class CompositeScope(inner: List<MemberScope>) : MemberScope {

    override fun collectFunctions(
        thisDescriptor: e_2,
        name: f_2,
        result: MutableCollection<y0_2>) {
        // Every inner scope adds into the same result, in list order.
        scopes.forEach { scope -> scope.collectFunctions(thisDescriptor, name, result) }
    }

    /**
     * The list is used as given, so call order follows its order.
     */
    private val scopes : List<MemberScope> = inner

    override fun collectProperties(thisDescriptor: e_2, name: f_2,
        result: MutableCollection<y0_2>) {
        scopes.forEach { scope -> scope.collectProperties(thisDescriptor, name, result) }
    }

    override fun getFunctionNames(thisDescriptor: e_2): List<f_2> {
        val list = arrayListOf<f_2>()
        // Names are concatenated in scope order and duplicates are kept; no scopes gives an empty
        // list.
        scopes.forEach { scope -> list.addAll(scope.getFunctionNames(thisDescriptor)) }
        return list
    }

    override fun collectConstructors(thisDescriptor: e_2, result: MutableList<d_2>) {
        scopes.forEach { scope -> scope.collectConstructors(thisDescriptor, result) }
    }

    override fun getPropertyNames(thisDescriptor: e_2): List<f_2> {
        val list = arrayListOf<f_2>()
        scopes.forEach { scope -> list.addAll(scope.getPropertyNames(thisDescriptor)) }
        return list
    }
}
