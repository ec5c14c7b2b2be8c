/*
 * Sends analytics events for the add-offer flow. Most methods take the data locker, read the
 * stored add-offer context and the offer editor's uuid inside it, release the lock, and only then
 * build an event from those values and the caller's arguments for the event handler. Keeping
 * handleEvent outside the lock means the lock covers only the reads. Most reads use !!, so a
 * missing context makes the call throw NullPointerException. logStart instead skips its events
 * when data is missing, and a few methods send events without touching the locker.
 */
package com.zalmefen.addOfferImpl.main.interactors

import app.analytics.events.AddSolutionDescriptionEvent
import app.analytics.events.AddSolutionStartEvent
import app.analytics.events.SolnoVikChooseTypeEvent
import app.analytics.events.BuyPackChooseDurationEvent
import app.analytics.events.OfferAddedEvent
import app.analytics.events.ShowChoosePackTypeEvent
import app.analytics.events.ShowChoosePurchaseTypeEvent
import addoffer.cache.AddOfferContextRepository
import analytics.core.EventHandler
import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.analytics.ActionOrigin
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PackType
import com.zalmefen.analytics.PurchaseType
import com.zalmefen.analytics.events.OfferFormOpenEvent
import com.zalmefen.analytics.events.PackageSelectionFormFinishedEvent
import com.zalmefen.analytics.events.PackageSelectionFormOpenEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug

/**
 * Holds no state of its own beyond the injected collaborators, so every method reads the context
 * again at call time.
 */
class AddJalnoRex(
    private val dataLocker: DataLocker,
    private val addOfferContextRepository: AddOfferContextRepository,
    private val offerEditor: GetOfferEditor,
    private val request: AddOfferRequest,
    private val analyticsManager: EventHandler
) {
    // Runs the block while the data locker is held, logging each step of the lock cycle.
    private suspend inline fun <T> withDataLock(block: () -> T): T {
        val locker = dataLocker
        locker.logDebug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.logDebug("DataLocker, before block", "DataStore")
            val result = block()
            locker.logDebug("DataLocker, after block", "DataStore")
            return result
        } finally {
            locker.logDebug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Reports a failed pack-duration choice; offersCount becomes the duration inside PackDuration,
     * and the purchase type comes from packType rather than from a separate argument.
     */
    suspend fun buyingError(offerPackId: Long?, offersCount: Int, error: String?, packType: PackType) {
        val (taskId, uuid) = withDataLock {
            // Only taskId and the uuid leave the lock; if no context is stored, !! throws and no
            // event is sent.
            addOfferContextRepository.get()!!.let { context ->
                context.taskId to offerEditor().uuid
            }
        }
        analyticsManager.handleEvent(
            BuyPackChooseDurationEvent(
                taskId = taskId,
                offerPackId = offerPackId,
                purchaseType = packType.purchaseType,
                packDuration = PackDuration(
                    type = packType,
                    duration = offersCount
                ),
                errorMessage = error,
                solutionUuid = uuid,
                origin = ActionOrigin.TASK
            )
        )
    }

    /**
     * Sends the same event as buyingError with errorMessage null. The whole context and editor are
     * taken out of the lock, and their fields are read after it is released.
     */
    suspend fun buyingOk(offerPackId: Long?, offersCount: Int, packType: PackType) {
        val (taskEntity, offerEditor) = withDataLock { addOfferContextRepository.get()!! to offerEditor() }
        // The local offerEditor shadows the injected GetOfferEditor property from here to the end
        // of the method.
        val (taskId, uuid) = taskEntity.taskId to offerEditor.uuid
        analyticsManager.handleEvent(
            BuyPackChooseDurationEvent(
                taskId = taskId,
                offerPackId = offerPackId,
                purchaseType = packType.purchaseType,
                packDuration = PackDuration(
                    type = packType,
                    duration = offersCount
                ),
                errorMessage = null,
                solutionUuid = uuid,
                origin = ActionOrigin.TASK
            )
        )
    }

    /**
     * Reports a failed purchase-type choice and copies the recommendation fields from the context
     * so the event can be tied to how the task was opened.
     */
    suspend fun choosePaymentTypeError(purchaseType: PurchaseType, error: String?) {
        val (taskEntity, uuid) = withDataLock { addOfferContextRepository.get()!! to offerEditor().uuid }
        analyticsManager.handleEvent(
            SolnoVikChooseTypeEvent(
                taskId = taskEntity.taskId,
                origin = ActionOrigin.TASK,
                purchaseType = purchaseType,
                errorMessage = error,
                solutionUuid = uuid,
                isOpenedFromRecommendations = taskEntity.isOpenedFromRecommendations,
                recommendationType = taskEntity.recommendationsType,
                previousTaskId = taskEntity.previousTaskId
            )
        )
    }

    /**
     * Same event as choosePaymentTypeError, with errorMessage null.
     */
    suspend fun choosePaymentTypeOk(purchaseType: PurchaseType) {
        val (taskEntity, uuid) = withDataLock { addOfferContextRepository.get()!! to offerEditor().uuid }
        analyticsManager.handleEvent(
            SolnoVikChooseTypeEvent(
                taskId = taskEntity.taskId,
                origin = ActionOrigin.TASK,
                purchaseType = purchaseType,
                errorMessage = null,
                solutionUuid = uuid,
                isOpenedFromRecommendations = taskEntity.isOpenedFromRecommendations,
                recommendationType = taskEntity.recommendationsType,
                previousTaskId = taskEntity.previousTaskId
            )
        )
    }

    suspend fun logStart(
        isFree: Boolean,
        isPostPayment: Boolean
    ) {
        // Unlike the other readers, this one has no !! and uses a safe call on the editor, so a
        // missing context or editor yields nulls instead of an exception.
        val (taskEntity, uuid) = withDataLock { addOfferContextRepository.get() to offerEditor()?.uuid }
        // If either value is missing, neither of the two events is sent.
        if (taskEntity != null && uuid != null) {
            analyticsManager.handleEvent(
                AddSolutionStartEvent(
                    taskId = taskEntity.taskId,
                    solutionUuid = uuid,
                    isOpenedFromRecommendations = taskEntity.isOpenedFromRecommendations,
                    recommendationType = taskEntity.recommendationsType,
                    previousTaskId = taskEntity.previousTaskId
                )
            )
            // This event takes its taskId from the request, not from the context read above.
            analyticsManager.handleEvent(
                OfferFormOpenEvent(
                    offerType = when {
                        // isFree is checked first: both flags true gives FREE, only isPostPayment
                        // gives POST_PAYMENT, and both false gives BID.
                        isFree -> OfferFormOpenEvent.OfferType.FREE
                        isPostPayment -> OfferFormOpenEvent.OfferType.POST_PAYMENT
                        else -> OfferFormOpenEvent.OfferType.BID
                    },
                    taskId = request.taskId
                )
            )
        }
    }

    /**
     * Needs no context or lock; the location is always ADDED_OFFER.
     */
    fun packageSelectionFinished() {
        analyticsManager.handleEvent(PackageSelectionFormFinishedEvent(PackageSelectionFormFinishedEvent.Location.ADDED_OFFER))
    }

    suspend fun sendDescriptionError(descriptionInvalid: Boolean, priceInvalid: Boolean) {
        val (taskEntity, uuid) = withDataLock { addOfferContextRepository.get()!! to offerEditor().uuid }
        // Joins the invalid field names with a comma. Both true gives "description, price", only
        // priceInvalid gives "price", and with both false nothing is appended and the event still
        // carries that string rather than null.
        val errorDescription = buildString {
            if (descriptionInvalid) {
                append("description")
            }
            if (priceInvalid) {
                if (descriptionInvalid) {
                    append(", ")
                }
                append("price")
            }
        }
        analyticsManager.handleEvent(
            AddSolutionDescriptionEvent(
                taskId = taskEntity.taskId,
                errorMessage = errorDescription,
                solutionUuid = uuid,
                isOpenedFromRecommendations = taskEntity.isOpenedFromRecommendations,
                recommendationType = taskEntity.recommendationsType,
                previousTaskId = taskEntity.previousTaskId
            )
        )
    }

    /**
     * Success counterpart of sendDescriptionError, sending errorMessage null.
     */
    suspend fun sendDescriptionOk() {
        val (taskEntity, uuid) = withDataLock { addOfferContextRepository.get()!! to offerEditor().uuid }
        analyticsManager.handleEvent(
            AddSolutionDescriptionEvent(
                taskId = taskEntity.taskId,
                errorMessage = null,
                solutionUuid = uuid,
                isOpenedFromRecommendations = taskEntity.isOpenedFromRecommendations,
                recommendationType = taskEntity.recommendationsType,
                previousTaskId = taskEntity.previousTaskId
            )
        )
    }

    /**
     * Sends the same offer-form event as the second half of logStart, but without the lock or any
     * context check.
     */
    fun logOfferFormOpened(
        isFree: Boolean,
        isPostPayment: Boolean,
    ) {
        analyticsManager.handleEvent(
            OfferFormOpenEvent(
                offerType = when {
                    isFree -> OfferFormOpenEvent.OfferType.FREE
                    isPostPayment -> OfferFormOpenEvent.OfferType.POST_PAYMENT
                    else -> OfferFormOpenEvent.OfferType.BID
                },
                taskId = request.taskId
            )
        )
    }

    /**
     * Opening counterpart of packageSelectionFinished, also without a lock.
     */
    fun packageSelectionOpened() {
        analyticsManager.handleEvent(PackageSelectionFormOpenEvent(PackageSelectionFormOpenEvent.Location.ADDED_OFFER))
    }

    /**
     * Arguments are passed positionally as taskId, uuid, purchaseType, so their order must match
     * the event's constructor.
     */
    suspend fun showScreenChoosePackType(purchaseType: PurchaseType?) {
        val (taskId, uuid) = withDataLock { addOfferContextRepository.get()!!.taskId to offerEditor().uuid }
        analyticsManager.handleEvent(ShowChoosePackTypeEvent(taskId, uuid, purchaseType))
    }

    suspend fun showScreenChoosePurchaseType() {
        // Throws like the other !! readers when no context is stored.
        val (taskId, uuid) = withDataLock { addOfferContextRepository.get()!!.taskId to offerEditor().uuid }
        analyticsManager.handleEvent(ShowChoosePurchaseTypeEvent(taskId, uuid))
    }

    suspend fun solutionAdded(offerId: Long?) {
        // In the edit-offer flow, no offer-added event is sent and the locker is never taken.
        if (request.startType == AddOfferRequest.StartType.EDIT_OFFER) return
        withDataLock { addOfferContextRepository.get()!! }
        analyticsManager.handleEvent(
            OfferAddedEvent(
                offerId = offerId,
                isVacancy = false
            )
        )
    }
}
