/*
 * Carries task and offer details attached to a conversation; only isExecutor, taskId, taskName and
 * taskCreatorId are required, and every other field is nullable.
 */
package app.chat.entities

data class ExtraInfoEntity(
    val executorPhone: String?,
    val isExecutor: Boolean,
    val canBeSelectedAsExecutor: Boolean?,
    val taskId: Long,
    val taskName: String,
    val offerId: Long?,
    val offerCreatorId: Long?,
    val taskCreatorPhone: String?,
    val payedForOffer: Boolean?,
    val taskState: Int?,
    val taskCreatorId: Long,
    val contactsRequested: Boolean?,
    val showContacts: Boolean?,
    val sbrChooseDisabled: Boolean?
)
