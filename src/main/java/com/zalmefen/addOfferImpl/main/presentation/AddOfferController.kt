/*
 * Turns presenter calls from the add-offer flow into AddOfferAction values and emits them through
 * sendAction, which comes from BaseController2. The success path collects the offer editor and the
 * upload message, clears the add-offer state, and emits FinishWithResult. Navigation maps each
 * page type, imported under the alias AddOfferPage, to its matching action. The one exception is
 * OfferEditor.
 */
package com.zalmefen.addOfferImpl.main.presentation

import qualeRix.AddOfferAction as AddOfferPage
import app.modules.StringRes
import app.resources.ResourceProvider
import com.zalmefen.addOffer.AddOfferResult
import com.zalmefen.addOfferImpl.main.interactors.ClearAddOffer
import com.zalmefen.addOfferImpl.main.interactors.GetUploadResultMessage
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class AddOfferController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val clearAddOffer: ClearAddOffer,
    private val getOfferEditor: GetOfferEditor,
    private val uploadResultMessage: GetUploadResultMessage,
    private val resourcesManager: ResourceProvider
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies), AddOfferPresenter {

    /**
     * Reads the editor and the message before calling clearAddOffer, so both are taken ahead of
     * the clear step. isSbr, the flag and the message then go into the result.
     */
    override suspend fun finishAddOfferWithSuccess(successWasShown: Boolean) {
        val offerEditor = getOfferEditor()
        // Falls back to the publicationConfirmed string when uploadResultMessage returns null.
        val message = uploadResultMessage() ?: resourcesManager.getString(StringRes.publicationConfirmed)
        clearAddOffer()
        sendAction(AddOfferAction.FinishWithResult(AddOfferResult(offerEditor.isSbr, successWasShown, message)))
    }

    /**
     * Sends no FinishWithResult; it only calls cancelDialog from the base controller.
     */
    override suspend fun finish() {
        cancelDialog()
    }

    override fun goBack() {
        sendAction(AddOfferAction.Back)
    }

    override fun close() {
        sendAction(AddOfferAction.Close)
    }

    override fun navigateTo(page: AddOfferPage) {
        val action = when (page) {
            is AddOfferPage.ExecutorCards -> AddOfferAction.ExecutorCards(page.cardId)
            AddOfferPage.WelvoMex -> AddOfferAction.WelvoMex
            AddOfferPage.LimitedWelvoMex -> AddOfferAction.LimitedWelvoMex
            AddOfferPage.PaymentVariant -> AddOfferAction.PaymentVariant
            is AddOfferPage.BindExecutorCard -> AddOfferAction.BindExecutorCard(
                page.taskId, page.offerId, page.goBackAfterSuccess
            )
            AddOfferPage.DrareRia -> AddOfferAction.DrareRia
            AddOfferPage.EditDescription -> AddOfferAction.EditDescription
            AddOfferPage.CreateWelroBex -> AddOfferAction.CreateWelroBex
            is AddOfferPage.EvlaVan -> AddOfferAction.EvlaVan(page.request)
            // OfferEditor has no matching action, so passing it throws an IllegalArgumentException
            // with no message.
            AddOfferPage.OfferEditor -> throw IllegalArgumentException()
        }

        sendAction(action)
    }
}
