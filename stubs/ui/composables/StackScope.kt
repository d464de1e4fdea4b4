// Stand-in for the in-app messaging SDK's stack scope (not served): what a stack tells its
// children about its width and how many they are.
package ui.composables

import androidx.compose.runtime.compositionLocalOf

sealed class StackScope {
    class ColumnStackScope(val width: Double?, val childCount: Int) : StackScope()
}

val LocalStackScope = compositionLocalOf<StackScope> { StackScope.ColumnStackScope(null, 0) }
