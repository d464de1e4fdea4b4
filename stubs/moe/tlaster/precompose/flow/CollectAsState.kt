// Stand-in for precompose's lifecycle-aware flow collection (moe.tlaster.precompose, not served):
// the flow is collected while the composition's lifecycle is at least STARTED.
package moe.tlaster.precompose.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    return produceState(value, this, lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { value = it } }
    }
}
