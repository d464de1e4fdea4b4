/*
 * Defines one NavTransition whose four phases are horizontal slides, all on the same 300 ms tween.
 */
package com.velrarel.fantasyfootballfix.ui.login

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import moe.tlaster.precompose.navigation.transition.NavTransition

private const val SCENE_DURATION_MS = 300

/**
 * Login scenes slide: a new step comes in from the right and pushes the current one out to the
 * left; going back reverses it.
 */
fun loginSceneTransition() = NavTransition(
    createTransition = slideInHorizontally(tween(SCENE_DURATION_MS)) { it },
    destroyTransition = slideOutHorizontally(tween(SCENE_DURATION_MS)) { it },
    pauseTransition = slideOutHorizontally(tween(SCENE_DURATION_MS)) { -it },
    resumeTransition = slideInHorizontally(tween(SCENE_DURATION_MS)) { -it },
)
