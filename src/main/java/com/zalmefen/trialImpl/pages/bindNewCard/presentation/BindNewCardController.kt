/*
 * Routes new-card screen input to interactors and turns each bind result into an effect, a
 * message, a network-error handler call or stored validation errors. Number and expiration-date
 * edits go to EditNewCard, the pay button runs BindNewCard with progress, and InitNewCard runs on
 * the first connection. The validation-error container is shared state that this controller clears
 * and refills.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.presentation

import com.zalmefen.data.container.Container
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.BindNewCard
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.EditNewCard
import com.zalmefen.trialImpl.pages.bindNewCard.interactors.InitNewCard
import kotlin.coroutines.CoroutineContext

internal class BindNewCardController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val editNewCard: EditNewCard,
    private val bindNewCard: BindNewCard,
    private val initNewCard: InitNewCard,
    private val validationErrors: Container<MutableList<BindNewCard.CardValidationError>>
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = updater,
    baseControllerDependencies = baseControllerDependencies
) {

    /**
     * Clearing the errors and running the bind are launched as two separate tasks.
     */
    fun onPayButtonClicked(cardData: String) {
        launchTask {
            validationErrors.getValue().clear()
        }

        launchTaskWithProgress {
            val result = bindNewCard(cardData)
            when(result) {
                is BindNewCard.BindResult.Success -> {
                    emitEffect(ThreeDsState.Success(orderId = result.orderId))
                }
                is BindNewCard.BindResult.MessageError -> showMessage(result.message)
                is BindNewCard.BindResult.NetworkFailure -> handleNetworkError(result.error)
                is BindNewCard.BindResult.ValidationFailure -> {
                    // Clearing before addAll leaves only this attempt's errors in the list, with
                    // no duplicates left from earlier attempts.
                    validationErrors.getValue().clear()
                    validationErrors.getValue().addAll(result.errors)
                }
                is BindNewCard.BindResult.NeedThreeDs -> {
                    // The order id is saved through EditNewCard before the effect carrying the
                    // 3-DS url, body and success and fail urls is emitted.
                    editNewCard.setOrderId(result.orderId)
                    emitEffect(ThreeDsState.NeedThreeDs(result.orderId, result.url, result.body, result.successUrl, result.failUrl))
                }
            }
        }
    }

    /**
     * Each edit launches its own task, so every change produces one call to EditNewCard.
     */
    fun onExpirationDateChanged(expirationDate: String) {
        launchTask { editNewCard.changeExpirationDate(expirationDate) }
    }

    fun onNumberChanged(number: String) {
        launchTask { editNewCard.changeNumber(number) }
    }

    override fun notifyConnected(isFirstConnection: Boolean) {
        launchTask {
            // Later reconnections launch a task that does nothing, because InitNewCard runs only
            // when isFirstConnection is true.
            if (isFirstConnection) {
                initNewCard.invoke()
            }
        }
    }
}
