package app.chat.dto

import dh.c_2

/**
 * Only isExecutor, taskId, taskName and taskCreatorId are non-null, so callers must null-check
 * every other field. The Boolean? flags let null differ from false.
 */
data class ExtraInfoDTO(
    @c_2(value = "ExecutorPhone")
    val executorPhone: String?,
    @c_2(value = "IsExecutor")
    val isExecutor: Boolean,
    @c_2(value = "CanBeSelectedAsExecutor")
    val canBeSelectedAsExecutor: Boolean?,
    @c_2(value = "TaskId")
    val taskId: Long,
    @c_2(value = "TaskName")
    val taskName: String,
    @c_2(value = "OfferId")
    val offerId: Long?,
    @c_2(value = "OfferCreatorId")
    val offerCreatorId: Long?,
    @c_2(value = "TaskCreatorPhone")
    val taskCreatorPhone: String?,
    @c_2(value = "PayedForOffer")
    val payedForOffer: Boolean?,
    @c_2(value = "TaskState")
    val taskState: Int?,
    @c_2(value = "TaskCreatorId")
    val taskCreatorId: Long,
    @c_2(value = "ContactsRequested")
    val contactsRequested: Boolean?,
    @c_2(value = "ShowContacts")
    val showContacts: Boolean?,
    @c_2(value = "SbrChooseDisabled")
    val sbrChooseDisabled: Boolean?
)
