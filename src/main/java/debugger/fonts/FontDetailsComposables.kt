/*
 * Exposes the spacer and divider as LazyItemScope item lambdas that pass their own scope on to
 * each object's Content.
 */
package debugger.fonts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Both item lambdas are held once here, so every composition reuses the same instance.
 */
internal object FontDetailsComposables {
    val spacer: @Composable LazyItemScope.() -> Unit = {
        FontDetailsSpacer.Content(this)
    }

    val divider: @Composable LazyItemScope.() -> Unit = {
        FontDetailsDivider.Content(this)
    }
}
