/*
 * Assembles a TaskEntity from a TaskDTO, mostly by copying fields one to one. Nested DTOs are
 * handed to other network mappers: offers go through OfferMapper2, the executor through
 * UserProfileMapper, the phone through AddressMapper2, media through AttachmentMapper2, price
 * details through RatingMapper2 and permissions through TaskInfoMapper. Coded values such as
 * state, deal state, outer state, task type, raised-in-search type and cargo cost grade are parsed
 * with their fromValue functions. Optional nested objects stay null when absent, while several
 * nullable flags collapse to false.
 */
package app.mapper.network

import dto.TaskDTO
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TaskState

object TaskMapper2 {

    /**
     * mediaList, reviews and offers are mapped element by element with no null check, whereas
     * addresses stays null when missing. hideTime, autoReceipt, isPaymentSelectedLater,
     * isFirstTaskForCustomer and maxSolutionsCountForFeeFreeTask default to false through the
     * elvis operator. isOffered and isRisky use == true, which also yields false for null. creator
     * goes through ShortTaskMapper, while the executor goes through UserProfileMapper, so the two
     * are built by different mappers.
     */
    fun toTaskEntity(taskDto: TaskDTO): TaskEntity {
        return TaskEntity(
            id = taskDto.id,
            creator = ShortTaskMapper.toShortTask(taskDto.creator),
            name = taskDto.name,
            description = taskDto.description,
            pelneVelEntity = taskDto.flexForm?.let {
                CategoryMapper.toCategory(it)
            },
            mediaList = taskDto.mediaList.map { AttachmentMapper2.toAttachment(it) },
            privateInfo = taskDto.privateInfo,
            courierCargoCostGrade = TaskCourierCargoCostGrade.fromValue(value = taskDto.courierCargoCostGrade),
            isPreferInsuredExecutor = taskDto.isPreferInsuredExecutor,
            hasPrivateInfo = taskDto.hasPrivateInfo,
            isPrivate = taskDto.isPrivate,
            isOuter = taskDto.isOuter,
            creationDate = taskDto.creationDate,
            dateNeedBegin = taskDto.dateNeedBegin,
            dateFinish = taskDto.dateFinish,
            dateNeedEnd = taskDto.dateNeedEnd,
            hideTime = taskDto.hideTime ?: false,
            categoryCode = taskDto.categoryCode,
            categoryName = taskDto.categoryName,
            subcategoryId = taskDto.subcategoryId,
            state = TaskState.fromValue(taskDto.stateCode),
            rating = taskDto.rating,
            avatarId = taskDto.avatarId,
            city = taskDto.city,
            addresses = taskDto.addresses?.map { AttachmentMapper.toAttachment(it) },
            priceString = taskDto.priceString,
            currencyId = taskDto.currencyId,
            amount = taskDto.amount,
            priceDetails = RatingMapper2.toRating(taskDto.priceDetails),
            additionalCosts = taskDto.additionalCosts,
            costsIncluded = taskDto.costsIncluded,
            viewsCounter = taskDto.viewsCounter,
            viewed = taskDto.viewed,
            reviews = taskDto.reviews.map { TaskResponseMapper.toTaskResponse(it) },
            totalOffers = taskDto.totalOffers,
            location = taskDto.location?.let { RangeMapper.toRange(it) },
            comments = taskDto.comments,
            offers = taskDto.offers.map {
                // Each offer passes through OfferMapper2.toOfferEntity, which in turn maps the
                // offer's own creator, permissions and price details. Nothing here catches an
                // exception, so one that is thrown while mapping any single offer aborts the whole
                // task mapping.
                OfferMapper2.toOfferEntity(it)
            },
            notificationTypes = taskDto.notificationTypes,
            userPhone = taskDto.userPhone?.let {
                // userPhone uses the same AddressMapper2 as the offer creator's phone in
                // UserProfileMapper, so both come out as PhoneEntity.
                AddressMapper2.toAddress(it)
            },
            executor = taskDto.executor?.let {
                // executor is null when no executor is set. Otherwise it is built the same way as
                // an offer's creator.
                UserProfileMapper.toUserProfile(it)
            },
            paymentType = taskDto.paymentType,
            openPrice = taskDto.openPrice,
            subscribedToCommets = taskDto.subscribedToCommets,
            complaintPosted = taskDto.complaintPosted,
            positionAtTaskOffers = taskDto.positionAtTaskOffers,
            isRegular = taskDto.isRegular,
            feeFree = taskDto.feeFree,
            offerPrice = taskDto.offerPrice,
            budget = taskDto.budget?.let { PriceMapper.toPrice(it) },
            priceRangeValues = taskDto.priceRangeValues?.let {
                // budget, priceRangeValues, subcategoryPackInfo and bonusesForPayingSettings
                // follow the same pattern: the mapper runs only when the DTO value is present, and
                // null passes through.
                ProfileMapper.toProfile(it)
            },
            isDraft = taskDto.isDraft,
            subcategoryPackInfo = taskDto.subcategoryPackInfo?.let {
                ReportMapper.toReport(it)
            },
            taskTimeType = taskDto.taskTimeType,
            suggestionId = taskDto.suggestionId,
            suggestionType = taskDto.suggestionType,
            isSbr = taskDto.isSbr,
            isB2B = taskDto.isB2B,
            dealState = TaskEntity.DealState.fromValue(taskDto.dealState),
            attributes = taskDto.attributes,
            courierCargoCostInfo = taskDto.courierCargoCostInfo,
            hasSimilarTasksForUser = taskDto.hasSimilarTasksForUser,
            insufficientExecutorsWarning = taskDto.insufficientExecutorsWarning,
            outerTaskState = TaskEntity.OuterTaskState.fromValue(taskDto.outerTaskStateCode),
            permissions = TaskInfoMapper.toTaskInfo(taskDto.permissions),
            taskGuid = taskDto.taskGuid,
            bonusesForPayingSettings = taskDto.bonusesForPayingSettings?.let {
                LocationMapper.toLocation(it)
            },
            isRoundTrip = taskDto.isRoundTrip,
            type = TaskEntity.TaskType.fromValue(taskDto.type),
            autoReceipt = taskDto.autoReceipt ?: false,
            isPaymentSelectedLater = taskDto.isPaymentSelectedLater ?: false,
            raisedInSearch = TaskEntity.RaisedInSearchType.fromValue(taskDto.raisedInSearch),
            isFirstTaskForCustomer = taskDto.isFirstTaskForCustomer ?: false,
            maxSolutionsCountForFeeFreeTask = taskDto.maxSolutionsCountForFeeFreeTask ?: false,
            isOffered = taskDto.isOffered == true,
            promoCodeWarning = taskDto.promoCodeWarning,
            isRisky = taskDto.isRisky == true
        )
    }
}
