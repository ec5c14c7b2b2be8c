package app.mapper.network

import app.dto.OfferDTO
import com.zalmefen.network.domain.tasks.entities.OfferEntity
import com.zalmefen.types.SbrState
import app.util.DateTimeUtils2

object OfferMapper2 {

    /**
     * All four dates are converted with DateTimeUtils2.parseDigitsToLong. price is narrowed with
     * toInt() and stays null when missing. isAgreeCalreRen and isCreatorAskedQuestionInChat
     * default to false. Status, contacts request state and sbrState are parsed with their
     * fromValue functions, and permissions go through FlagsMapper2.
     */
    fun toOfferEntity(dto: OfferDTO): OfferEntity {
        return OfferEntity(
            id = dto.id,
            creator = UserProfileMapper.toUserProfile(dto.creator),
            taskId = dto.taskId,
            statusCode = OfferEntity.StatusCode.findByCode(dto.statusCode),
            dateAdded = DateTimeUtils2.parseDigitsToLong(dto.dateAdded),
            dateActual = DateTimeUtils2.parseDigitsToLong(dto.dateActual),
            dateViewedByCreator = DateTimeUtils2.parseDigitsToLong(dto.dateViewedByCreator),
            isSbr = dto.isSbr,
            sbrOnly = dto.sbrOnly,
            description = dto.description,
            price = dto.price?.toInt(),
            priceDetails = RatingMapper2.toRating(dto.priceDetails),
            content = dto.content,
            isExecutor = dto.isExecutor,
            media = dto.media,
            enableChat = dto.enableChat,
            complaintPosted = dto.complaintPosted,
            notify = dto.notify,
            executorCardId = dto.executorCardId,
            executorCardMask = dto.executorCardMask,
            version = dto.version,
            isAgreeCalreRen = dto.isAgreeCalreRen ?: false,
            permissions = FlagsMapper2.toFlags(dto.permissions),
            lastUpdateDate = DateTimeUtils2.parseDigitsToLong(dto.lastUpdateDate),
            creatorAskedQuestionInChat = dto.creatorAskedQuestionInChat ?: false,
            contactsRequestState = OfferEntity.ContactsRequestState.findByCode(dto.contactsRequestState),
            sbrState = SbrState.findByCode(dto.sbrState)
        )
    }
}
