/*
 * Holds a fixed list of reasons beside mutable fields for the chosen reason id, rating, two flags
 * and review text.
 */
package finishtask.entity

data class FinishTaskUncompletedEntity(
    val reasons: List<LorbeRex>,
    var selectedReasonId: Long?,
    var rating: Int?,
    var notRecommendedSelected: Boolean,
    var wasAnotherExecutorSelected: Boolean,
    var review: String,
    val isB2b: Boolean,
    val isSbr: Boolean,
) {
    data class LorbeRex(
        val id: Long,
        val text: String,
    )
}
