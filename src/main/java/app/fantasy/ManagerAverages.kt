/*
 * Groups the same five averaged figures under a closed set of four variants. A `when` over
 * ManagerAverages can therefore be exhaustive without an else branch, and callers tell the groups
 * apart by type rather than by a field. Each variant is a data class whose constructor values
 * override the base properties and are also passed up to the base constructor.
 */
package app.fantasy

/**
 * Properties are open so each subclass can override them with its own constructor vals; because
 * the same values also reach this constructor, base and override always agree.
 */
sealed class ManagerAverages(
    open val averageGwTransfers: Double,
    open val averageGwPoints: Double,
    open val averageGwPointsHit: Double,
    open val averageFixturesPlayed: Double,
    open val percentCaptainsPlayed: Double,
) {
    /**
     * Every field defaults to 0.0, so Me() builds an all-zero instance and callers can set only
     * the figures they have.
     */
    data class Me(
        override val averageGwTransfers: Double = 0.0,
        override val averageGwPoints: Double = 0.0,
        override val averageGwPointsHit: Double = 0.0,
        override val averageFixturesPlayed: Double = 0.0,
        override val percentCaptainsPlayed: Double = 0.0
    ) : ManagerAverages(
        averageGwTransfers = averageGwTransfers,
        averageGwPoints = averageGwPoints,
        averageGwPointsHit = averageGwPointsHit,
        averageFixturesPlayed = averageFixturesPlayed,
        percentCaptainsPlayed = percentCaptainsPlayed
    )

    /**
     * Same shape and defaults as Me; generated equality checks the class, so a Top100000 never
     * equals a Me holding identical numbers.
     */
    data class Top100000(
        override val averageGwTransfers: Double = 0.0,
        override val averageGwPoints: Double = 0.0,
        override val averageGwPointsHit: Double = 0.0,
        override val averageFixturesPlayed: Double = 0.0,
        override val percentCaptainsPlayed: Double = 0.0
    ) : ManagerAverages(
        averageGwTransfers = averageGwTransfers,
        averageGwPoints = averageGwPoints,
        averageGwPointsHit = averageGwPointsHit,
        averageFixturesPlayed = averageFixturesPlayed,
        percentCaptainsPlayed = percentCaptainsPlayed
    )

    /**
     * Identical fields and zero defaults; only the type distinguishes it from Top100000.
     */
    data class Top10000(
        override val averageGwTransfers: Double = 0.0,
        override val averageGwPoints: Double = 0.0,
        override val averageGwPointsHit: Double = 0.0,
        override val averageFixturesPlayed: Double = 0.0,
        override val percentCaptainsPlayed: Double = 0.0
    ) : ManagerAverages(
        averageGwTransfers = averageGwTransfers,
        averageGwPoints = averageGwPoints,
        averageGwPointsHit = averageGwPointsHit,
        averageFixturesPlayed = averageFixturesPlayed,
        percentCaptainsPlayed = percentCaptainsPlayed
    )

    /**
     * Completes the sealed set; any new variant added here forces every exhaustive `when` to
     * handle it.
     */
    data class Overall(
        override val averageGwTransfers: Double = 0.0,
        override val averageGwPoints: Double = 0.0,
        override val averageGwPointsHit: Double = 0.0,
        override val averageFixturesPlayed: Double = 0.0,
        override val percentCaptainsPlayed: Double = 0.0
    ) : ManagerAverages(
        averageGwTransfers = averageGwTransfers,
        averageGwPoints = averageGwPoints,
        averageGwPointsHit = averageGwPointsHit,
        averageFixturesPlayed = averageFixturesPlayed,
        percentCaptainsPlayed = percentCaptainsPlayed
    )
}
