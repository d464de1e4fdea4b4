// Stand-in for the in-app messaging SDK's scoped session and cache (not served): the two
// per-scope objects its Koin module defines, each built from the scope.
package app.di

import org.koin.core.scope.Scope

class ScopedSession(val scope: Scope)

class ScopedCache(val scope: Scope)
