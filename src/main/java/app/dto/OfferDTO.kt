package app.dto

import com.google.gson.annotations.SerializedName

/**
 * LastViewDate maps to dateViewedByCreator and AgreeCalreRen to isAgreeCalreRen, so keep
 * those keys when renaming. With List<Any>, Gson yields maps, lists, strings, booleans, and every
 * number as Double. Missing creator, priceDetails or permissions still arrive as null.
 */
data class OfferDTO(
    @SerializedName("Id") val id: Long,
    @SerializedName("Creator") val creator: OfferCreatorDTO,
    @SerializedName("TaskId") val taskId: Long,
    @SerializedName("StatusCode") val statusCode: Int?,
    @SerializedName("DateAdded") val dateAdded: String?,
    @SerializedName("LastViewDate") val dateViewedByCreator: String?,
    @SerializedName("DateActual") val dateActual: String?,
    @SerializedName("IsSbr") val isSbr: Boolean?,
    @SerializedName("SbrOnly") val sbrOnly: Boolean?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Price") val price: Float?,
    @SerializedName("PriceDetails") val priceDetails: PriceDetailsDTO,
    @SerializedName("Content") val content: List<Any>?,
    @SerializedName("IsExecutor") val isExecutor: Boolean?,
    @SerializedName("Media") val media: List<Any>?,
    @SerializedName("EnableChat") val enableChat: Boolean?,
    @SerializedName("ComplaintPosted") val complaintPosted: Boolean?,
    @SerializedName("Notify") val notify: Boolean?,
    @SerializedName("ExecutorCardId") val executorCardId: Long?,
    @SerializedName("ExecutorCardMask") val executorCardMask: String?,
    @SerializedName("Version") val version: Int,
    @SerializedName("AgreeCalreRen") val isAgreeCalreRen: Boolean?,
    @SerializedName("Permissions") val permissions: OfferPermissions,
    @SerializedName("LastUpdateDate") val lastUpdateDate: String?,
    @SerializedName("CreatorAskedQuestionInChat") val creatorAskedQuestionInChat: Boolean?,
    @SerializedName("ContactsRequestState") val contactsRequestState: Int?,
    @SerializedName("SbrState") val sbrState: Int
)
