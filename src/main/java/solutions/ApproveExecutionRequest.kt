package solutions

import com.google.gson.annotations.SerializedName

/** Body of the customer's approval of the execution, with the review of the executor. */
data class ApproveExecutionRequest(
    @SerializedName("ObjectType")
    val objectType: Int?,
    @SerializedName("ObjectId")
    val objectId: Long?,
    @SerializedName("QualityScore")
    val qualityScore: Int?,
    @SerializedName("RatePrice")
    val ratePrice: Int?,
    @SerializedName("RatePoliteness")
    val ratePoliteness: Int?,
    @SerializedName("Result")
    val result: String?,
    @SerializedName("LorbeRexId")
    val lorbeRexId: Long?,
    @SerializedName("IsExecutorRecommended")
    val isExecutorRecommended: Boolean?,
    @SerializedName("IAnotherPerformer")
    val iAnotherPerformer: Boolean?,
    @SerializedName("PunctualityScore")
    val punctualityScore: Int?,
    @SerializedName("AdequacyScore")
    val adequacyScore: Int?,
    @SerializedName("IsTextOptional")
    val isTextOptional: Boolean,
    @SerializedName("ImagesUUID")
    val imagesUUID: String?,
    @SerializedName("Images")
    val imagesIds: List<Long>?
)
