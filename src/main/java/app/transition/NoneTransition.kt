package app.transition

import v4.e_2
import v4.i_2
import v4.p_2

/**
 * A [Transition] that applies the result's drawable to the target without animation.
 */
internal class NoneTransition(
    private val target: TransitionTarget,
    private val result: i_2
) : Transition {

    override fun transition() {
        // Only p_2 and e_2 results are applied; the drawable is handed over unchanged.
        when (result) {
            is p_2 -> target.a(result.a())
            is e_2 -> target.d(result.a())
        }
    }

    class Factory : Transition.Factory {

        override fun create(target: TransitionTarget, result: i_2): Transition {
            return NoneTransition(target, result)
        }

        /**
         * All instances behave alike, so any two compare equal and share one hash code.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = javaClass.hashCode()
    }
}
