/*
 * Gson mapping of task and offer details attached to a conversation: phone numbers, role flags and
 * ids.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName
/**
 * Only isExecutor, taskId, taskName and taskCreatorId are non-null. Every other field is nullable,
 * so each Boolean? has three states, and null must be handled separately from false.
 */
data class ExtraInfoDTO(
    @SerializedName(value = "ExecutorPhone")
    val executorPhone: String?,
    @SerializedName(value = "IsExecutor")
    val isExecutor: Boolean,
    @SerializedName(value = "CanBeSelectedAsExecutor")
    val canBeSelectedAsExecutor: Boolean?,
    @SerializedName(value = "TaskId")
    val taskId: Long,
    @SerializedName(value = "TaskName")
    val taskName: String,
    @SerializedName(value = "OfferId")
    val offerId: Long?,
    @SerializedName(value = "OfferCreatorId")
    val offerCreatorId: Long?,
    @SerializedName(value = "TaskCreatorPhone")
    val taskCreatorPhone: String?,
    @SerializedName(value = "PayedForOffer")
    val payedForOffer: Boolean?,
    @SerializedName(value = "TaskState")
    val taskState: Int?,
    @SerializedName(value = "TaskCreatorId")
    val taskCreatorId: Long,
    @SerializedName(value = "ContactsRequested")
    val contactsRequested: Boolean?,
    @SerializedName(value = "ShowContacts")
    val showContacts: Boolean?,
    @SerializedName(value = "SbrChooseDisabled")
    val sbrChooseDisabled: Boolean?
)
