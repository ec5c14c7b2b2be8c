/*
 * Holds the state of one offer being edited: description, budget, price, selected card, task
 * category ids, two identifiers and several flags. Nine of the 17 constructor values are var, and
 * equals, hashCode and toString each cover all 17, so two entities are equal only when every field
 * matches. Since editable fields feed the hash, editing an entity changes its hash, so it should
 * not be mutated while it is held in a hash-based set or used as a map key.
 */
package app.offer.model

import com.zalmefen.types.SbrState

import java.util.UUID

/**
 * Constructor values double as properties; only the two category ids are private, yet they still
 * take part in equality and hashing.
 */
class OfferEditorEntity(
    val id: Long?,
    var description: String,
    var budget: OfferBudget,
    var isSbr: Boolean,
    val isTaskSbr: Boolean,
    var sbrBubbleText: String?,
    var price: Int?,
    var selectedCardId: Long?,
    private val taskCategoryId: Long,
    private val taskSubcategoryId: Long,
    val uuid: String,
    var taskSearchUUID: UUID?,
    /**
     * Заявка на уточнение контакта от исполнителя будет согласована автоматически
     */
    val contactRequestAutoAccept: Boolean,
    var isAgreeCalreRen: Boolean,
    val isCalreRen: Boolean,
    /**
     * Нужно ли уведомлять о том, что другой исполнитель выбран
     */
    val sendNotificationOnAnotherExecutorIsChosen: Boolean,
    var sbrState: SbrState
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferEditorEntity) return false
        if (id != other.id) return false
        if (description != other.description) return false
        // Delegates to OfferBudget.equals, which compares cost, bonus count, name and price range
        // rather than object identity.
        if (budget != other.budget) return false
        if (isSbr != other.isSbr) return false
        if (isTaskSbr != other.isTaskSbr) return false
        if (sbrBubbleText != other.sbrBubbleText) return false
        if (price != other.price) return false
        // selectedCardId takes part, so choosing another card makes the entity unequal to its
        // earlier copy.
        if (selectedCardId != other.selectedCardId) return false
        if (taskCategoryId != other.taskCategoryId) return false
        if (taskSubcategoryId != other.taskSubcategoryId) return false
        if (uuid != other.uuid) return false
        if (taskSearchUUID != other.taskSearchUUID) return false
        if (contactRequestAutoAccept != other.contactRequestAutoAccept) return false
        if (isAgreeCalreRen != other.isAgreeCalreRen) return false
        if (isCalreRen != other.isCalreRen) return false
        if (sendNotificationOnAnotherExecutorIsChosen != other.sendNotificationOnAnotherExecutorIsChosen) return false
        if (sbrState != other.sbrState) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, using 0 for a null; e.g. a
        // null id starts at 0, then 31 times 0 plus the description's hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + description.hashCode()
        result = 31 * result + budget.hashCode()
        result = 31 * result + isSbr.hashCode()
        result = 31 * result + isTaskSbr.hashCode()
        result = 31 * result + (sbrBubbleText?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (selectedCardId?.hashCode() ?: 0)
        result = 31 * result + taskCategoryId.hashCode()
        result = 31 * result + taskSubcategoryId.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + (taskSearchUUID?.hashCode() ?: 0)
        result = 31 * result + contactRequestAutoAccept.hashCode()
        result = 31 * result + isAgreeCalreRen.hashCode()
        result = 31 * result + isCalreRen.hashCode()
        result = 31 * result + sendNotificationOnAnotherExecutorIsChosen.hashCode()
        result = 31 * result + sbrState.hashCode()
        return result
    }

    /**
     * Labels isSbr as "sbr"; budget prints through OfferBudget.toString, so its nested price range
     * appears too.
     */
    override fun toString(): String = buildString {
        append("OfferEditorEntity(")
        append("id=$id, ")
        append("description=$description, ")
        append("budget=$budget, ")
        append("sbr=$isSbr, ")
        append("isTaskSbr=$isTaskSbr, ")
        append("sbrBubbleText=$sbrBubbleText, ")
        append("price=$price, ")
        append("selectedCardId=$selectedCardId, ")
        append("taskCategoryId=$taskCategoryId, ")
        append("taskSubcategoryId=$taskSubcategoryId, ")
        append("uuid=$uuid, ")
        append("taskSearchUUID=$taskSearchUUID, ")
        append("contactRequestAutoAccept=$contactRequestAutoAccept, ")
        append("isAgreeCalreRen=$isAgreeCalreRen, ")
        append("isCalreRen=$isCalreRen, ")
        append("sendNotificationOnAnotherExecutorIsChosen=$sendNotificationOnAnotherExecutorIsChosen, ")
        append("sbrState=$sbrState")
        append(")")
    }
}
