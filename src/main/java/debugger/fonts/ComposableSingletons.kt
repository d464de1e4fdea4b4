package debugger.fonts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Both item lambdas are held once here, so every composition reuses the same instance.
 */
internal object ComposableSingletons {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        FontDetailsLambda1.Content(this)
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        FontDetailsLambda2.Content(this)
    }
}
