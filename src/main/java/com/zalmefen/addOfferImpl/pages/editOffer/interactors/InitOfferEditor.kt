/*
 * Prepares the stored offer-editor entity for a task before editing starts, and reports whether
 * the offer is post-payment and whether it is free. invoke first reads the add-offer context, the
 * SBR availability and the package price list from repositories, and fetches escrow terms text
 * over the network. With no offerId, it patches an existing stored draft that has no id and
 * returns early. Otherwise it fetches the task, builds a fresh OfferEditorEntity from the task and
 * its first offer, and saves it, clearing the store first when offerId is given. Every repository
 * read or write runs between dataLocker.lock() and unlock() in try/finally, wrapped in log calls.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.interactors

import addoffer.cache.AddOfferContextRepository
import addoffer.cache.TaskPackagesPriceListRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.domain.tasks.entities.OfferEntity
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.interactors.tasks.GetEscrowTerms
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.types.SbrState
import com.zalmefen.utils.log
import java.util.UUID
import errors2.NetworkError
import app.addoffer.pricing.SbrAvailabilityRepositoryImpl
import app.addoffer.pricing.SbrRepository
import app.addoffer.pricing.SbrRepositoryView
import app.offer.model.OfferBudget
import app.offer.model.OfferEditorEntity
import app.offer.model.OfferPriceRange
import app.task.entity.BudgetEntity
import app.task.entity.EscrowTermsEntity

class InitOfferEditor(
    private val offerEditorRepository: SbrRepositoryView,
    private val executorCardsRepository: SbrRepository,
    private val sbrAvailabilityRepository: SbrAvailabilityRepositoryImpl,
    private val getEscrowTerms: GetEscrowTerms,
    private val dataLocker: DataLocker,
    private val taskPackagesPriceListRepository: TaskPackagesPriceListRepository,
    private val getTask: GetTask,
    private val addOfferContextRepository: AddOfferContextRepository
) {

    /**
     * Success carries the context's isPayForContact as isPostPayment, plus the computed free flag.
     * Error wraps whichever NetworkError stopped initialisation.
     */
    sealed class Result {
        data class Success(
          val isPostPayment: Boolean,
          val isFree: Boolean
        ) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * A null offerId means a new offer, where a stored id-less draft may be reused. A non-null
     * offerId means editing, so the store is cleared and rebuilt from the server.
     * isEditOfferStartType decides whether a price is kept when the budget has a range.
     */
    suspend operator fun invoke(
        offerId: Long?,
        taskSearchUUID: UUID?,
        isEditOfferStartType: Boolean
    ): Result {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        // A missing context ends with GenericNetworkError(null). The return inside try still runs
        // finally, so the lock is released.
        val offerAdditionalDataContext = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            val context = addOfferContextRepository.get()
                ?: return Result.Error(
                    NetworkError.GenericNetworkError(null)
                )
            log(dataLocker, "DataLocker, after block", "DataStore")
            context
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The escrow terms request runs outside the lock. TaskNotFound leaves an empty bubble
        // text, and only Error aborts initialisation.
        val sbrTextResult = getEscrowTerms.execute(offerAdditionalDataContext.taskId)
        val sbrBubbleText = when (sbrTextResult) {
            is GetEscrowTerms.Result2.Success -> applyTextLinks(sbrTextResult.entity)
            is GetEscrowTerms.Result2.TaskNotFound -> ""
            is GetEscrowTerms.Result2.Error -> return Result.Error(sbrTextResult.networkError)
        }
        log(dataLocker, "DataLocker, before lock", "DataStore")
        val availableSbrState = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            val state = sbrAvailabilityRepository.get()
            log(dataLocker, "DataLocker, after block", "DataStore")
            state
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // With no stored availability, sbrAvailable falls back to UNKNOWN and isAvailableSbr to
        // false.
        val sbrAvailable = availableSbrState?.let {
            SbrState.findByCode(it.sbrState)
        } ?: SbrState.UNKNOWN

        val isAvailableSbr = availableSbrState?.let { SbrState.isAvailable(it.sbrState) } ?: false
        log(dataLocker, "DataLocker, before lock", "DataStore")
        val paymentPackages = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            val packages = taskPackagesPriceListRepository.get()
            log(dataLocker, "DataLocker, after block", "DataStore")
            packages
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Free when the bid costs nothing or there are no packages to pay for
        val isZeroPrice =
            paymentPackages?.findBid()?.offerPrice == 0
                || paymentPackages?.paymentVariants?.isEmpty() ?: false

        // Only a stored draft whose id is null is reused. Each save helper writes the entity
        // separately, so this path saves up to four times. The early return inside try still
        // unlocks. With no stored offer, or one that has an id, control falls through and the task
        // is fetched and the entity overwritten.
        if (offerId == null) {
            log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                log(dataLocker, "DataLocker, before block", "DataStore")
                val offer = offerEditorRepository.get()
                if (offer != null && offer.id == null) {
                    saveTaskSearchUUID(offer, taskSearchUUID)
                    saveSbrFlag(offer, isAvailableSbr, offerAdditionalDataContext.taskIsSbr)
                    saveSbrBubbleText(offer, sbrBubbleText)
                    saveSbrState(offer, sbrAvailable)
                    return Result.Success(
                      offerAdditionalDataContext.isPayForContact,
                      isZeroPrice
                    )
                }
                // Skipped when the draft branch returns early.
                log(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                log(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                log(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        } else {
            // When editing, the local copy is dropped so the entity is rebuilt from the server's
            // task data below.
            log(dataLocker, "DataLocker, before lock", "DataStore")
            try {
                dataLocker.lock()
                log(dataLocker, "DataLocker, before block", "DataStore")
                offerEditorRepository.clear()
                log(dataLocker, "DataLocker, after block", "DataStore")
            } finally {
                log(dataLocker, "DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                log(dataLocker, "DataLocker, after unlock", "DataStore")
            }
        }
        // Error, TaskDeleted and TaskIsPrivate all end the call with their networkError. Only
        // Success supplies the task.
        val taskDTO = when (val taskResult = getTask.execute(offerAdditionalDataContext.taskId)) {
            is GetTask.Result.Success -> taskResult.entity
            is GetTask.Result.Error -> return Result.Error(taskResult.networkError)
            is GetTask.Result.TaskDeleted -> return Result.Error(taskResult.networkError)
            is GetTask.Result.TaskIsPrivate -> return Result.Error(taskResult.networkError)
        }

        // Only the first offer attached to the task is used. If there is none, the editor gets a
        // blank new-offer entity.
        val offerDTO = taskDTO.offers.firstOrNull()
        val budget = createBudget(taskDTO)
        // defaultPrice is the budget's totalCost. The isAgreeCalreRen default of true applies only
        // when offerDTO is null.
        getAndUpdateEditOfferEntity(
            offerDTO = offerDTO,
            budget = budget,
            isEditOfferStartType = isEditOfferStartType,
            taskDto = taskDTO,
            sbrBubbleText = sbrBubbleText,
            taskSearchUUID = taskSearchUUID,
            contactRequestAutoAccept = offerAdditionalDataContext.contactRequestAutoAccept,
            isCalreRen = offerAdditionalDataContext.isCalreRen,
            sbrState = sbrAvailable,
            defaultPrice = budget.totalCost,
            isAgreeCalreRenDefault = true
        )

        // When offerId is given, the offer is reported as free whatever the package prices are.
        return Result.Success(
            offerAdditionalDataContext.isPayForContact,
            isZeroPrice || offerId != null
        )
    }

    /**
     * Replaces each link tag with an HTML anchor, in list order. For example, template "See {t}"
     * with tag "{t}", url u and title "rules" gives "See <a href="u">rules</a>". A null template
     * yields the empty string.
     */
    private fun applyTextLinks(entity: EscrowTermsEntity): String {
        var result = entity.termsTemplate.orEmpty()
        entity.escrowTermsUrls?.forEach { link ->
            result =
                result.replace(link.tag.orEmpty(), "<a href=\"${link.url}\">${link.title}</a>")
        }
        return result
    }

    private suspend fun saveSbrFlag(
        editOfferEntity: OfferEditorEntity,
        isSbrAvailable: Boolean,
        taskIsSbr: Boolean
    ) {
        // Only raises isSbr from false to true, and only when the task is SBR and SBR is
        // available. It never clears the flag and saves only when it changes the flag.
        if (
            !editOfferEntity.isSbr
            && taskIsSbr
            && isSbrAvailable
        ) {
            editOfferEntity.isSbr = true
            offerEditorRepository.save(editOfferEntity)
        }
    }

    /**
     * Builds the entity and saves it under the lock, replacing whatever was stored. The
     * executor-card read inside getOfferEditorEntity therefore also runs while the lock is held.
     */
    private suspend fun getAndUpdateEditOfferEntity(
        offerDTO: OfferEntity?,
        budget: OfferBudget,
        isEditOfferStartType: Boolean,
        taskDto: TaskEntity,
        sbrBubbleText: String?,
        taskSearchUUID: UUID?,
        contactRequestAutoAccept: Boolean,
        isCalreRen: Boolean,
        sbrState: SbrState,
        defaultPrice: Int,
        isAgreeCalreRenDefault: Boolean
    ) {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            offerEditorRepository.save(
                getOfferEditorEntity(
                    offerDTO = offerDTO,
                    budget = budget,
                    isEditOfferStartType = isEditOfferStartType,
                    taskDto = taskDto,
                    sbrBubbleText = sbrBubbleText,
                    taskSearchUUID = taskSearchUUID,
                    contactRequestAutoAccept = contactRequestAutoAccept,
                    isCalreRen = isCalreRen,
                    sbrState = sbrState,
                    defaultPrice = defaultPrice,
                    isAgreeCalreRenDefault = isAgreeCalreRenDefault
                )
            )
            log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * A null budget or a non-zero amount takes the price from priceDetails.priceWithoutCoupons,
     * with an empty description and no range. Otherwise the budget supplies the amount and
     * description, and priceRangeValues supplies the range.
     */
    private fun createBudget(taskDto: TaskEntity): OfferBudget {
        return when {
            taskDto.budget == null || taskDto.amount != 0f ->
                OfferBudget(
                    taskDto.priceDetails.priceWithoutCoupons,
                    taskDto.priceDetails.couponsForPaying,
                    "",
                    null
                )
            // A budget with neither max nor min throws IllegalArgumentException. invoke does not
            // catch it, so it escapes rather than becoming Result.Error.
            taskDto.budget!!.max == null && taskDto.budget!!.min == null ->
                throw IllegalArgumentException("incorrect budget ${taskDto.budget}")
            else -> OfferBudget(
                getBudgetAmount(taskDto.budget!!),
                taskDto.priceDetails.couponsForPaying,
                taskDto.budget!!.description,
                getPriceRange(taskDto)
            )
        }
    }

    /**
     * Both branches give the entity a fresh random uuid. A new offer takes isSbr from the task,
     * the first saved card and defaultPrice. An existing offer is SBR if either the offer or the
     * task is, keeps its card only if that card id is still in the list, and starts from the
     * offer's totalPrice.
     */
    private suspend fun getOfferEditorEntity(
        offerDTO: OfferEntity?,
        budget: OfferBudget,
        isEditOfferStartType: Boolean,
        taskDto: TaskEntity,
        sbrBubbleText: String?,
        taskSearchUUID: UUID?,
        contactRequestAutoAccept: Boolean,
        isCalreRen: Boolean,
        sbrState: SbrState,
        defaultPrice: Int,
        isAgreeCalreRenDefault: Boolean
    ): OfferEditorEntity =
        if (offerDTO == null) {
            OfferEditorEntity(
                id = null,
                description = "",
                isSbr = taskDto.isSbr,
                budget = budget,
                sbrBubbleText = sbrBubbleText,
                price = getOfferPrice(
                    budgetPriceRange = budget.offerPriceRange,
                    price = defaultPrice,
                    isEditOfferStartType = isEditOfferStartType
                ),
                selectedCardId = executorCardsRepository.get()
                    ?.cardList
                    ?.firstOrNull()
                    ?.id,
                taskCategoryId = taskDto.categoryCode,
                taskSubcategoryId = taskDto.subcategoryId,
                uuid = UUID.randomUUID().toString(),
                taskSearchUUID = taskSearchUUID,
                contactRequestAutoAccept = contactRequestAutoAccept,
                isAgreeCalreRen = isAgreeCalreRenDefault,
                isCalreRen = isCalreRen,
                sendNotificationOnAnotherExecutorIsChosen = false,
                sbrState = sbrState,
                isTaskSbr = taskDto.isSbr
            )
        } else {
            OfferEditorEntity(
                id = offerDTO.id,
                description = offerDTO.description.orEmpty(),
                isSbr = offerDTO.isSbr == true || taskDto.isSbr,
                budget = budget,
                sbrBubbleText = sbrBubbleText,
                price = getOfferPrice(
                    budgetPriceRange = budget.offerPriceRange,
                    price = offerDTO.priceDetails.totalPrice,
                    isEditOfferStartType = isEditOfferStartType
                ),
                selectedCardId = executorCardsRepository.get()
                    ?.cardList
                    ?.firstOrNull { it.id == offerDTO.executorCardId }
                    ?.id,
                taskCategoryId = taskDto.categoryCode,
                taskSubcategoryId = taskDto.subcategoryId,
                uuid = UUID.randomUUID().toString(),
                taskSearchUUID = taskSearchUUID,
                contactRequestAutoAccept = contactRequestAutoAccept,
                isAgreeCalreRen = offerDTO.isAgreeCalreRen,
                isCalreRen = isCalreRen,
                sendNotificationOnAnotherExecutorIsChosen = offerDTO.notify?:false,
                sbrState = sbrState,
                isTaskSbr = taskDto.isSbr
            )
        }

    /**
     * A budget range combined with a non-edit start leaves the price null, for example range
     * 1000..5000 with isEditOfferStartType false. Without a range, or when isEditOfferStartType is
     * true, the given price is kept.
     */
    private fun getOfferPrice(
        budgetPriceRange: OfferPriceRange?,
        price: Int,
        isEditOfferStartType: Boolean
    ): Int? = if (budgetPriceRange != null && !isEditOfferStartType) {
        null
    } else {
        price
    }

    /**
     * max wins over min: min 500 with max 2000 gives 2000, and min 500 with no max gives 500.
     * createBudget throws when both are null, so min!! is reached only when min is set.
     */
    private fun getBudgetAmount(budget: BudgetEntity): Int = budget.max ?: budget.min!!

    /**
     * The range comes from the task's priceRangeValues, not from its budget, and is null when
     * those are absent.
     */
    private fun getPriceRange(taskDto: TaskEntity): OfferPriceRange? {
        return taskDto.priceRangeValues?.let {
            OfferPriceRange(
                min = it.min,
                max = it.max
            )
        }
    }

    /**
     * This and the two helpers below change one field and save the whole entity at once. Callers
     * hold dataLocker around them.
     */
    private suspend fun saveSbrState(editOfferEntity: OfferEditorEntity, sbrState: SbrState) {
        editOfferEntity.sbrState = sbrState
        offerEditorRepository.save(editOfferEntity)
    }

    private suspend fun saveSbrBubbleText(
        editOfferEntity: OfferEditorEntity,
        sbrBubbleText: String?
    ) {
        editOfferEntity.sbrBubbleText = sbrBubbleText
        offerEditorRepository.save(editOfferEntity)
    }

    private suspend fun saveTaskSearchUUID(
        offer: OfferEditorEntity,
        taskSearchUUID: UUID?
    ) {
        offer.taskSearchUUID = taskSearchUUID
        offerEditorRepository.save(offer)
    }

}
