package solutions

import com.google.gson.annotations.SerializedName

/** Body of the executor's approval of a finished task, with the review of the customer. */
data class ApproveByExecutorRequestDTO(
    @SerializedName("ObjectType")
    val objectType: Int?,
    @SerializedName("ObjectId")
    val objectId: Long?,
    @SerializedName("QualityScore")
    val qualityScore: Int?,
    @SerializedName("PriceScore")
    val priceScore: Int?,
    @SerializedName("CooperationScore")
    val cooperationScore: Int?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("LorbeRexId")
    val lorbeRexId: Long?,
    @SerializedName("IsExecutorRecommended")
    val isExecutorRecommended: Boolean?,
    @SerializedName("IsExecutorAnother")
    val isExecutorAnother: Boolean?,
    @SerializedName("PunctualityScore")
    val punctualityScore: Int?,
    @SerializedName("AdequacyScore")
    val adequacyScore: Int?,
    @SerializedName("IsTextOptional")
    val isTextOptional: Boolean,
    @SerializedName("ImagesUUID")
    val imagesUUID: String?,
    @SerializedName("Images")
    val images: List<Long>?
)
