/*
 * Gson model of a single review: its author as a ReviewCreatorDTO, an overall score, optional
 * per-aspect scores, text, linked task and object identifiers, edit permissions and attached
 * media. Most fields are nullable, and the non-null ones are id, user, date, score and media.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The media list is read from the JSON key MediaDTO rather than Media, and date is kept as a raw
 * String.
 */
data class ReviewInfoDTO(
    @SerializedName("User")
    val user: ReviewCreatorDTO,
    @SerializedName("TaskId")
    val taskId: Int?,
    @SerializedName("PriceScore")
    val priceScore: Int?,
    @SerializedName("IsSbr")
    val isSbr: Boolean?,
    @SerializedName("IsExecutorRecommended")
    val isExecutorRecommended: Boolean?,
    @SerializedName("IsExecutorAnother")
    val isExecutorAnother: Boolean?,
    @SerializedName("ObjectId")
    val objectId: Long?,
    @SerializedName("QualityScore")
    val qualityScore: Int?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("AdequacyScore")
    val adequacyScore: Int?,
    @SerializedName("PolitenessScore")
    val politenessScore: Int?,
    @SerializedName("Date")
    val date: String,
    @SerializedName("ObjectType")
    val objectType: Int?,
    @SerializedName("Score")
    val score: Int,
    @SerializedName("TaskName")
    val taskName: String?,
    @SerializedName("Id")
    val id: Long,
    @SerializedName("TargetUserId")
    val targetUserId: Int?,
    @SerializedName("PunctualityScore")
    val punctualityScore: Int?,
    @SerializedName("Permissions")
    val permissions: ReviewPermissionsDTO?,
    @SerializedName("MediaDTO")
    val media: List<MediaDTO>,
)
