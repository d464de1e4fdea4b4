// Stand-in for the in-app messaging SDK's debugger state (not served): whether the debugger is on
// screen.
package ui

import androidx.compose.runtime.mutableStateOf

class DebuggerState {
    val isVisible = mutableStateOf(false)
}
