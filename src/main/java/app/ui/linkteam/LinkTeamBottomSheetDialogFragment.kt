/*
 * Shows the link-team composable in a bottom sheet that opens fully expanded. It reports the
 * choice to link through the Fragment Result API. The continue action only dismisses the sheet.
 * The link action dismisses it and sets a result under "request_link_team" with "result_link_team"
 * set to true. A listener on that key therefore hears only about the link choice.
 */
package app.ui.linkteam

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.dialogs.ComposeBottomSheetDialogFragment

class LinkTeamBottomSheetDialogFragment : ComposeBottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.behavior?.apply {
                // skipCollapsed with STATE_EXPANDED opens the sheet at full height, and dragging
                // it down hides it rather than leaving it at a peek height. The as? cast leaves
                // any non-BottomSheetDialog unchanged.
                this.skipCollapsed = true
                this.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    @Composable
    override fun renderContent() {
        // The interop connection lets the composable's verticalScroll share scroll events with the
        // sheet's drag behaviour, so scrolling the content does not drag the sheet straight away.
        val modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        // remember keyed on the fragment keeps the same lambda instances across recompositions.
        val onContinue = remember(this) { { dismiss() } }
        val onLink =
            remember(this) {
                {
                    dismiss()
                    setFragmentResult(
                        requestKey = "request_link_team",
                        result =
                            bundleOf(
                                "result_link_team" to true,
                            ),
                    )
                }
            }

        LinkTeamBottomSheetDialog(
            modifier = modifier,
            onContinueWithoutLinkingTeamButtonClick = onContinue,
            onLinkFPLTeamButtonClick = onLink,
        )
    }
}
