// Stand-in for the in-app messaging SDK's Koin module provider (not served): a module that
// defines its definitions in a given scope.
package app.modules

import org.koin.dsl.ScopeDSL

interface ModuleProvider {
    fun defineModule(module: ScopeDSL)
}
