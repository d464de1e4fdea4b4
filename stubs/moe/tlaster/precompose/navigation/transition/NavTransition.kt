// Stand-in for precompose's NavTransition (moe.tlaster.precompose, not served): the enter and exit
// animations of a scene, handed to navigation-compose by the NavHost stand-in.
package moe.tlaster.precompose.navigation.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

data class NavTransition(
    /** The scene being opened. */
    val createTransition: EnterTransition = fadeIn(),
    /** The scene being closed (popped). */
    val destroyTransition: ExitTransition = fadeOut(),
    /** The scene covered by a newly opened one. */
    val pauseTransition: ExitTransition = fadeOut(),
    /** The scene shown again after the one above it closes. */
    val resumeTransition: EnterTransition = fadeIn(),
)
