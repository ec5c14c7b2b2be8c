/*
 * Immutable holder of remaining trial time in milliseconds, remaining offers and category.
 */
package app.entity

data class TrialStatisticsEntity(
        val remainInMilliseconds: Long,
        val offerRemainCount: Int,
        val category: Long
)
