/*
 * Converts one task of the task list from the server's TaskItemDTO into the app's TaskItemEntity
 * in a single constructor call. Most fields are copied as they stand, and nested parts are handed
 * to the other mappers of this package. The cargo cost grade and the time type are looked up from
 * their raw codes through TaskCourierCargoCostGrade.fromValue and TimeType.findByCode.
 */
package app.mapper.network

import app.dto.TaskItemDTO
import app.task.entity.TaskItemEntity
import com.zalmefen.types.TaskCourierCargoCostGrade
import com.zalmefen.types.TimeType

/**
 * The object holds no state, and toCourierTask builds a new entity on each call. priceDetails goes
 * to RatingMapper2.toRating without a guard. location, userPhone, budget and tags are mapped
 * inside ?.let or ?.map, so a null in any of those four stays null in the entity instead of
 * failing. A null tags list stays null rather than becoming an empty list.
 */
object CourierTaskMapper {

    /**
     * A task of the search list or of the map. hideTime and isOffered read false when absent; an
     * unknown time type reads UNSPECIFIED.
     */
    fun toCourierTask(dto: TaskItemDTO): TaskItemEntity = TaskItemEntity(
        id = dto.id,
        creatorId = dto.creatorId,
        name = dto.name,
        description = dto.description,
        courierCargoCostGrade = TaskCourierCargoCostGrade.fromValue(value = dto.courierCargoCostGrade),
        isPrivate = dto.isPrivate,
        isRecommended = dto.isRecommended,
        isOuter = dto.isOuter,
        creationDate = dto.creationDate,
        hideTime = dto.hideTime ?: false,
        dateNeedBegin = dto.dateNeedBegin,
        dateNeedEnd = dto.dateNeedEnd,
        categoryCode = dto.categoryCode,
        categoryName = dto.categoryName,
        subcategoryId = dto.subcategoryId,
        stateCode = dto.stateCode,
        rating = dto.rating,
        currencyId = dto.currencyId,
        amount = dto.amount,
        priceDetails = RatingMapper2.toRating(dto.priceDetails),
        viewed = dto.viewed,
        location = dto.location?.let { RangeMapper.toRange(it) },
        userPhone = dto.userPhone?.let { AddressMapper2.toAddress(it) },
        openPrice = dto.openPrice,
        complaintPosted = dto.complaintPosted,
        isRegular = dto.isRegular,
        isActual = dto.isActual,
        feeFree = dto.feeFree,
        budget = dto.budget?.let { PriceMapper.toPrice(it) },
        isDraft = dto.isDraft,
        taskTimeType = TimeType.findByCode(dto.taskTimeType),
        isSbr = dto.isSbr,
        isB2B = dto.isB2B,
        isPreferInsuredExecutor = dto.isPreferInsuredExecutor,
        bonusAmountForSbrExecution = dto.bonusAmountForSbrExecution,
        showWaitingClosureDocuments = dto.showWaitingClosureDocuments,
        courierCargoCostInfo = dto.courierCargoCostInfo,
        distance = dto.distance,
        datePublish = dto.datePublish,
        tags = dto.tags?.map { RangeMapper2.toRange(it) },
        isOffered = dto.isOffered == true
    )
}
