/*
 * Builds image-request transitions that crossfade from a target's current drawable to the loaded
 * one. Factory.create chooses the transition: failed results and memory-cache hits go to
 * Transition.Factory.DEFAULT, and other successes get a CrossfadeTransition that carries the
 * factory's duration and size flag. transition() wraps both drawables in one CrossfadeDrawable and
 * passes it to onSuccess or onError, depending on the result type.
 */
package app.transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] that animates the result's [Drawable] over a set duration.
 *
 */
internal class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val transitionDrawable = CrossfadeDrawable(
            target.drawable,
            result.drawable,
            result.request.scale,
            durationMillis,
            result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize
        )
        when (result) {
            is SuccessResult -> target.onSuccess(transitionDrawable)
            is ErrorResult -> target.onError(transitionDrawable)
        }
    }

    class Factory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        /**
         * The same check runs here, so a bad duration fails when the factory is built rather than
         * on the first load; 0 or a negative value throws IllegalArgumentException.
         */
        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            // Skip this transition if the result is a failure.
            if (result !is SuccessResult) {
                return Transition.Factory.DEFAULT.create(target, result)
            }

            // Don't execute this transition if it's loaded from the memory cache.
            if (result.dataSource == DataSource.MEMORY_CACHE) {
                return Transition.Factory.DEFAULT.create(target, result)
            }

            // Only SuccessResult results that did not come from the memory cache reach here.
            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is Factory &&
                this.durationMillis == other.durationMillis &&
                this.preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode(): Int {
            var result = durationMillis
            // The two fields that equals compares are combined here; for example, 100 ms and false
            // give 31 * 100 + 1237 = 4337, since a false Boolean hashes to 1237.
            result = 31 * result + preferExactIntrinsicSize.hashCode()
            return result
        }
    }
}
