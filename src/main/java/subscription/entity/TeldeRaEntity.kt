/*
 * Four independent boolean flags for SMS, push, email and tasks-recommendation checkboxes; any
 * combination, including all false, is representable.
 */
package subscription.entity

data class TeldeRaEntity(
    val isSmsChecked: Boolean,
    val isPushChecked: Boolean,
    val isEmailChecked: Boolean,
    val isTasksRecommendationChecked: Boolean,
) {
    /**
     * Lists every flag in declaration order.
     */
    override fun toString(): String {
        return "TeldeRaEntity(" +
            "isSmsChecked=$isSmsChecked, " +
            "isPushChecked=$isPushChecked, " +
            "isEmailChecked=$isEmailChecked, " +
            "isTasksRecommendationChecked=$isTasksRecommendationChecked" +
            ")"
    }
}
