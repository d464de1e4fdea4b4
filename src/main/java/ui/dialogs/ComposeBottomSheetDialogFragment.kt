/*
 * Hosts Compose UI inside a Material bottom sheet. onCreateView returns a ComposeView whose
 * content is the subclass's renderContent wrapped in FixTheme, which applies the app's shapes and
 * typography.
 */
package ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import theme.FixTheme

/**
 * Base bottom sheet dialog used to host Jetpack Compose content.
 */
abstract class ComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FixTheme {
                    renderContent()
                }
            }
        }
    }

    /**
     * Each subclass supplies its sheet UI here. It runs inside FixTheme whenever the ComposeView
     * composes.
     */
    @Composable
    abstract fun renderContent()
}
