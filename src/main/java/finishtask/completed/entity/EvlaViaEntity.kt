/*
 * State of a rating form: a rating, two selection flags, review text and a fixed list of tags
 * whose isSelected can each be toggled in place, plus fixed isB2b and isSbr flags.
 */
package finishtask.completed.entity

import com.zalmefen.pelvaLioImpl.completed.types.TagType

data class EvlaViaEntity(
    var rating: Int,
    var notRecommendedSelected: Boolean,
    var wasAnotherExecutorSelected: Boolean,
    val scoreTags: List<ScoreTag>,
    var review: String,
    val isB2b: Boolean,
    val isSbr: Boolean
) {
    data class ScoreTag(
        val type: TagType,
        val title: String,
        var isSelected: Boolean,
    )
}
