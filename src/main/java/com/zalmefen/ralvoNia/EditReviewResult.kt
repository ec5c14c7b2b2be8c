/*
 * Returns an edited review as an activity result: five nullable scores, non-null feedback text and
 * a media list.
 */
package com.zalmefen.ralvoNia

import com.zalmefen.navigation.results.ActivityResult
import java.io.Serializable

data class EditReviewResult(
    val reviewId: Long,
    val politenessScore: Int?,
    val punctualityScore: Int?,
    val adequacyScore: Int?,
    val qualityScore: Int?,
    val priceScore: Int?,
    val feedback: String,
    val media: List<Media>
) : ActivityResult {
    /**
     * Declared Serializable itself, so each media entry can be serialized along with the result.
     */
    data class Media(
        val id: Long,
        val contentType: Int,
        val isAvatar: Boolean,
        val youtubeId: String?
    ) : Serializable
}
