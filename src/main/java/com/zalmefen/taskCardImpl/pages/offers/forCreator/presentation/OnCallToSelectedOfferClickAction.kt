/*
 * Runs the phone-opening path for a selected offer without first checking whether a contact
 * request is allowed. It reports the phone as opened, fetches the number, tracks the event, then
 * dials it or shows an info dialog.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.app.navigation.PhoneCallRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import app.features2.StringResources

class OnCallToSelectedOfferClickAction(
    private val controller: OffersForCreatorController,
    private val offerId: Long
) {

    suspend operator fun invoke() {
        controller.notifyExecutorPhoneWasOpenedAndSave.execute(offerId) // пишем на бэк
        val executorPhoneInfo = controller.executorPhoneInfo.execute(offerId) // получаем телефон
        // Analytics takes the executor id from the fetched phone info, so tracking must follow the
        // fetch.
        controller.offersAnalytics.trackExecutorPhoneOpened(offerId = offerId, executorId = executorPhoneInfo.executorId)
        val phone = executorPhoneInfo.phoneNumber

        // Null or blank numbers show the unavailable dialog.
        if (phone.isNullOrBlank()) {
            controller.showDialog(
                InfoDialogRequest(
                    message = controller.resourcesManager.getString(StringResources.phoneUnavailableMessage),
                    positiveButtonLabel = controller.resourcesManager.getString(StringResources.phoneUnavailableConfirm)
                ),
                null
            )
        } else {
            controller.navigate(PhoneCallRequest(phone = phone))
        }
    }
}
