package app.resolution

import ui.f_2
import vh.d_2
import vh.e_2
import vh.y0_2

interface MemberScope {
    fun collectProperties(thisDescriptor: e_2, name: f_2,
        result: MutableCollection<y0_2>)

    fun collectFunctions(
        thisDescriptor: e_2,
        name: f_2,
        result: MutableCollection<y0_2>
    )
    fun collectConstructors(thisDescriptor: e_2, result: MutableList<d_2>)

    fun getPropertyNames(thisDescriptor: e_2): List<f_2>
    fun getFunctionNames(thisDescriptor: e_2): List<f_2>

    companion object {
        // Shared instance with no inner scopes: collect calls add nothing and name queries return
        // empty lists.
        val emptyScope: CompositeScope = CompositeScope(listOf())
    }
}
