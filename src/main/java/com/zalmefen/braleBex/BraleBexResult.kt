/*
 * Result passed back from the activity, carrying at most one review, or null when there is none,
 * together with its scores and attached media.
 */
package com.zalmefen.braleBex

import com.zalmefen.navigation.results.ActivityResult
import java.io.Serializable

data class BraleBexResult(val randomReview: Review?) : ActivityResult {

    /**
     * Any of the five scores may be null; the review and its media are Serializable so they can be
     * written with Java serialization.
     */
    data class Review(
        val reviewId: Long,
        val politenessScore: Int?,
        val punctualityScore: Int?,
        val adequacyScore: Int?,
        val qualityScore: Int?,
        val priceScore: Int?,
        val feedback: String,
        val media: List<Media>
    ) : Serializable

    data class Media(
        val id: Long,
        val contentType: Int,
        val isAvatar: Boolean,
        val youtubeId: String?
    ) : Serializable
}
