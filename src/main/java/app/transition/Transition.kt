package app.transition

import coil.request.ImageResult

/**
 * Applies the result of an image request to a [TransitionTarget].
 */
interface Transition {

    /**
     * The transition logic implementation.
     */
    fun transition()

    /**
     * A fun interface, so a lambda taking a target and result can act as a factory.
     */
    fun interface Factory {

        /**
         * Create the [Transition] that applies [result] to [target].
         *
         * @see DEFAULT
         * @see CrossfadeTransition.Factory
         */
        fun create(target: TransitionTarget, result: ImageResult): Transition

        // One shared instance, which CrossfadeTransition.Factory also falls back to.
        companion object {
            /** The default factory; its transitions apply the result without animation. */
            @JvmField
            val DEFAULT: Factory = NoneTransition.Factory()
        }
    }
}
