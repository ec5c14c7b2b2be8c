package solutions

import com.google.gson.annotations.SerializedName

/**
 * Body of a decline (by the executor, or of the execution by the customer): the review left with
 * it, its scores and attached images.
 */
data class DeclineRequestDTO(
    @SerializedName("ObjectType")
    val objectType: Int?,
    @SerializedName("ObjectId")
    val objectId: Long?,
    @SerializedName("QualityScore")
    val qualityScore: Int?,
    @SerializedName("PriceScore")
    val priceScore: Int?,
    @SerializedName("PolitenessScore")
    val politenessScore: Int?,
    @SerializedName("PunctualityScore")
    val punctualityScore: Int?,
    @SerializedName("AdequacyScore")
    val adequacyScore: Int?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("LorbeRexId")
    val lorbeRexId: Long?,
    @SerializedName("IsExecutorRecommended")
    val isExecutorRecommended: Boolean?,
    @SerializedName("IsExecutorAnother")
    val isExecutorAnother: Boolean?,
    @SerializedName("IsTextOptional")
    val isTextOptional: Boolean,
    @SerializedName("ImagesUUID")
    val imagesUUID: String?,
    @SerializedName("Images")
    val imagesIds: List<Long>?
)
