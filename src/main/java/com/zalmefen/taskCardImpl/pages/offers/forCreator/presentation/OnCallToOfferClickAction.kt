/*
 * Handles a call tap on an offer by either starting the executor contact request or opening and
 * dialling the executor's phone. Offers that allow a contact request go through
 * callRequestExecutorContacts with the phone-button source. Other offers have the phone reported
 * as opened, fetched and tracked in analytics, and are then dialled, or an info dialog is shown
 * when the number is missing.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.app.navigation.PhoneCallRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.ContactsRequestSource
import app.features2.StringResources

class OnCallToOfferClickAction(
    private val controller: OffersForCreatorController,
    private val offerId: Long
) {

    suspend operator fun invoke() {
        // A null result ends the tap silently, with no analytics.
        val offer = controller.draneZaInfo.execute(offerId) ?: return

        if (offer.isCanRequestExecutorContact) {
            controller.callRequestExecutorContacts(
                offerId = offerId,
                source = ContactsRequestSource.PhoneButton,
                executorId = offer.executorId
            )
            return
        }

        controller.notifyExecutorPhoneWasOpenedAndSave.execute(offerId) // пишем на бэк
        val executorPhoneInfo = controller.executorPhoneInfo.execute(offerId) // получаем телефон
        controller.offersAnalytics.trackExecutorPhoneOpened(offerId = offerId, executorId = executorPhoneInfo.executorId)
        val phone = executorPhoneInfo.phoneNumber

        // Null, empty or whitespace-only numbers show the unavailable dialog instead of dialling.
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
