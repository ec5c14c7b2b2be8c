/*
 * Converts a contact task from its network form into the entity form field by field, nesting the
 * executor's offer and the optional budget; the task state goes through TaskState.fromValue and
 * the budget through PriceMapper.toPrice.
 */
package mapper

import app.dto.ContactTaskDTO
import app.mapper.network.PriceMapper
import app.task.entity.ContactOfferEntity
import app.task.entity.ContactTaskEntity
import app.util.DateTimeUtils2
import com.zalmefen.types.TaskState

/** A task the executor offered on, with the executor's offer; a nameless task reads "". */
fun toTask(dto: ContactTaskDTO): ContactTaskEntity = ContactTaskEntity(
    id = dto.id,
    creatorId = dto.creatorId,
    taskName = dto.taskName.orEmpty(),
    state = TaskState.fromValue(dto.state),
    categoryCode = dto.categoryCode,
    categoryName = dto.categoryName,
    subcategoryId = dto.subcategoryId,
    canChooseAsExecutor = dto.canChooseAsExecutor,
    canWriteReview = dto.canWriteReview,
    isB2B = dto.isB2B,
    isSbr = dto.isSbr,
    offer = dto.offer.let {
        // Unlike the budget, which becomes null when absent, the offer is read through a plain let
        // and mapped unconditionally; dateActual is passed through
        // DateTimeUtils2.parseDigitsToLong to get a Long.
        ContactOfferEntity(
            id = it.id,
            creatorId = it.creatorId,
            dateActual = DateTimeUtils2.parseDigitsToLong(it.dateActual),
            payedForOffer = it.payedForOffer,
            isSbr = it.isSbr,
            isSelectedOffer = it.isSelectedOffer,
            payForOfferType = it.payForOfferType,
            totalPrice = it.totalPrice,
            state = it.state,
            contactsRequestState = it.contactsRequestState,
            isCanRequestExecutorContact = it.isCanRequestExecutorContact,
            statusCode = it.statusCode,
            version = it.version
        )
    },
    totalOffers = dto.totalOffers,
    totalPrice = dto.totalPrice,
    budgetEntity = dto.budgetDTO?.let { PriceMapper.toPrice(it) }
)
