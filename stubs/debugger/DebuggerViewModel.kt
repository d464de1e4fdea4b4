// Stand-in for the in-app messaging SDK's debugger view model (not served): the capture dialog
// closes the debugger or confirms a capture through it.
package debugger

import com.seldevel.debugger.screencapture.Capture

class DebuggerViewModel {
    var isClosed = false
        private set

    var confirmedCapture: Capture? = null
        private set

    fun close() {
        isClosed = true
    }

    fun confirmCapture(capture: Capture) {
        confirmedCapture = capture
    }
}
