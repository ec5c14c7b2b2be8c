/*
 * Handles user actions for a single offer, identified by request.offerId, turning taps on call,
 * write, select, profile, links and badges into navigation requests, dialogs, view effects and
 * analytics events. Actions that depend on the offer's current state load it through the injected
 * interactors inside launchSafely coroutines before choosing a branch. Screens and dialogs that
 * report back are opened with a request code from the companion object, and onNavigationResult
 * matches on that code to produce a follow-up effect, an error dialog or further navigation. The
 * price onboarding is shown by notifyConnected, based on the timestamp that
 * onPriceOnboardingClosed writes into AppSettings.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation

import analytics.core.EventHandler
import appservices.ServiceAccess
import com.zalmefen.allBadges.AllBadgesRequest
import com.zalmefen.analytics.events.OfferPriceOnboardingEvent
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.app.navigation.PhoneCallRequest
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZa.ChooseCashExecutorResult
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentResult
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.draneZa.ChooseSbrExecutorResult
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationDeeplink.DeepLinkAction
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCardImpl.pages.offers.syleBex.navigation.SyleBexRequest
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetDraneZaInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorAnalyticsInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorPhoneInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyChatOpenedInteractor
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyExecutorPhoneWasOpenedAndSave
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.ContactsRequestSource
import com.zalmefen.userProfile.UserProfileRequest
import deeplink.AnalyticsTracker
import jalnoRex.JalnoRexTracker
import app.prefs.AppSettings
import app.resources.ResourceProvider
import app.features2.StringResources
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class SyleBexController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: SyleBexRequest,
    private val resourcesManager: ResourceProvider,
    private val draneZaInfo: GetDraneZaInfo,
    private val notifyExecutorPhoneOpened: NotifyExecutorPhoneWasOpenedAndSave,
    private val taskOffersForCreatorAnalytics: JalnoRexTracker,
    private val executorPhoneInfo: GetExecutorPhoneInfo,
    private val executorAnalyticsInfo: GetExecutorAnalyticsInfo,
    private val sendChatOpened: NotifyChatOpenedInteractor,
    private val offerInfoById: GetOfferInfoById,
    private val userPreference: AppSettings,
    private val analyticsManager: EventHandler,
    private val deepLinkManager: AnalyticsTracker,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Request codes passed with navigate or requestDialog and matched again in onNavigationResult,
     * so each value must stay unique among the codes handled there.
     */
    companion object {
        private const val ChooseCashExecutorCode = 0
        private const val ChooseSbrExecutorCode = 1
        private const val ChooseSbrExecutorForUnavailableCode = 2
        private const val NavigateToConversationFromUnselectedOffers = 4
        private const val ChooseSbrExecutorViaVariantsPaymentCode = 5
    }

    /**
     * If draneZaInfo returns null, nothing happens and no feedback is shown. When the executor's
     * contacts can still be requested, the view gets an effect tagged with the PhoneButton source
     * instead of a call. Otherwise the flow falls back to the same call path used for a selected
     * offer.
     */
    private suspend fun handleCallViaUnselectedOffer() {
        val info = draneZaInfo.execute(request.offerId) ?: return
        if (info.isCanRequestExecutorContact) {
            dispatchViewAction(
                SyleBexEffect.NeedRequestExecutorContacts(
                    request.offerId,
                    ContactsRequestSource.PhoneButton,
                    info.executorId,
                )
            )
        } else {
            handleExecutorCall()
        }
    }

    /**
     * The phone-opened notification is sent before the phone info is read, and the analytics event
     * uses the executorId from that phone info rather than from the request. A number that is
     * null, empty or only whitespace, for example "  ", opens the not-found dialog instead of a
     * call. That dialog has a null request code, so closing it sends nothing back through
     * onNavigationResult.
     */
    private suspend fun handleExecutorCall() {
        notifyExecutorPhoneOpened.execute(request.offerId)
        val phoneInfo = executorPhoneInfo.execute(request.offerId)
        taskOffersForCreatorAnalytics.trackTapPhone(request.offerId, phoneInfo.executorId)
        val phoneNumber = phoneInfo.phoneNumber
        if (!phoneNumber.isNullOrBlank()) {
            navigate(PhoneCallRequest(phoneNumber = phoneNumber))
        } else {
            requestDialog(
                InfoDialogRequest(
                    message = resourcesManager.getString(StringResources.PHONE_NOT_FOUND_MESSAGE),
                    positiveButtonLabel = resourcesManager.getString(StringResources.CLOSE_BUTTON),
                ),
                requestCode = null,
            )
        }
    }

    /**
     * For a selected offer the chat opens directly, with no offer state loaded and no chat-opened
     * notification sent.
     */
    private fun handleWriteViaSelectedOffer() = launchSafely {
        taskOffersForCreatorAnalytics.trackStartChat(request.offerId, request.userId)
        navigate(ConversationRequest(contactId = request.userId, userName = ""))
    }

    /**
     * The start-chat event is tracked only when contacts can no longer be requested, but the
     * chat-opened notification is sent in both cases. The conversation request carries the contact
     * flag and the offer id. It also uses a request code, so returning from the chat reloads the
     * task card through onNavigationResult.
     */
    private fun handleWriteViaUnselectedOffer() = launchSafely {
        val info = draneZaInfo.execute(request.offerId) ?: return@launchSafely
        if (!info.isCanRequestExecutorContact) {
            taskOffersForCreatorAnalytics.trackStartChat(request.offerId, request.userId)
        }
        sendChatOpened.notifyOpened(request.offerId)
        navigate(
            request = ConversationRequest(
                contactId = request.userId,
                userName = "",
                openedFromOfferInTaskCardInfo = ConversationRequest.OpenedFromOfferInTaskCardInfo(
                    isCanRequestExecutorContact = info.isCanRequestExecutorContact,
                    offerId = request.offerId,
                )
            ),
            requestCode = NavigateToConversationFromUnselectedOffers,
        )
    }

    /**
     * Converts a resolved deep link into a navigation-menu action and opens that menu.
     */
    private fun showDeepLinkMenu(deepLinkAction: DeepLinkAction) {
        val navigationMenuAction = NavigationAction.fromDeepLinkAction(deepLinkAction)
        navigate(NavigationMenuRequest(navigationAction = navigationMenuAction))
    }

    fun openAllBadges() {
        navigate(AllBadgesRequest)
    }

    /**
     * Each handler starts its own coroutine through launchSafely, so this outer block only starts
     * it and does not wait for it to finish.
     */
    fun onCallClick() {
        launchSafely {
            if (request.isOfferSelected) handleExecutorCall()
            else handleCallViaUnselectedOffer()
        }
    }

    /**
     * Branch order matters. A pending contact request wins over everything, and an SBR offer whose
     * user has agreed goes to the payment-variants screen whatever the task's flag is. For
     * example, taskSbr=false, offerSbr=true and agree=true opens variants payment, not the SBR
     * confirmation dialog. The last four branches cover every remaining combination of taskSbr and
     * offerSbr, so each click that gets past the null check ends in exactly one action.
     */
    fun onDraneZaClick() = launchSafely {
        val info = draneZaInfo.execute(request.offerId) ?: return@launchSafely
        val taskSbr = info.isTaskSbr
        val offerSbr = info.isOfferSbr
        val isAgreeWithCalreRen = info.isAgreeCalreRen
        taskOffersForCreatorAnalytics.trackPrinoRioIntent(request.offerId, info.executorId)
        when {
            info.isCanRequestExecutorContact -> {
                dispatchViewAction(
                    SyleBexEffect.NeedRequestExecutorContacts(
                        request.offerId,
                        ContactsRequestSource.SelectButton,
                        info.executorId,
                    )
                )
            }
            // The result comes back under ChooseSbrExecutorViaVariantsPaymentCode.
            offerSbr && isAgreeWithCalreRen -> {
                navigate(
                    request = DraneZaViaVariantsPaymentRequest(
                        launchSource = SourceStart.TASK_CARD,
                        userId = info.executorId,
                        taskId = info.taskId,
                        offerId = request.offerId,
                        categoryName = info.categoryName,
                        isOpenedFromRecommendations = request.isOpenedFromRecommendations,
                        recommendationType = request.recommendationType,
                        previousTaskId = request.previousTaskId,
                        offerCost = info.offerTotalPrice,
                    ),
                    requestCode = ChooseSbrExecutorViaVariantsPaymentCode,
                )
            }
            // The cash selection uses price, date, version and user id from a fresh offer lookup,
            // but the task id from the request.
            !taskSbr && !offerSbr -> {
                val offerInfo = offerInfoById.execute(request.offerId) as GetOfferInfoById.Result.Success
                navigate(
                    request = ChooseCashExecutorRequest(
                        SourceStart.TASK_CARD,
                        request.offerId,
                        offerInfo.price,
                        offerInfo.dateActual,
                        offerInfo.offerVersion,
                        offerInfo.userId,
                        request.taskId,
                    ),
                    requestCode = ChooseCashExecutorCode,
                )
            }
            // This uses the same request code as the confirmed-dialog path below, so both routes
            // share one result handler.
            taskSbr && offerSbr -> {
                navigate(
                    ChooseSbrExecutorRequest(
                        launchSource = SourceStart.TASK_CARD,
                        userId = info.executorId,
                        taskId = info.taskId,
                        offerId = request.offerId,
                        categoryName = info.categoryName,
                        isOpenedFromRecommendations = request.isOpenedFromRecommendations,
                        recommendationType = request.recommendationType,
                        previousTaskId = request.previousTaskId,
                        offerCost = info.offerTotalPrice,
                    ),
                    requestCode = ChooseSbrExecutorForUnavailableCode,
                )
            }
            // A null request code means this dialog only informs the user and triggers no
            // follow-up.
            taskSbr && !offerSbr -> {
                requestDialog(
                    InfoDialogRequest(
                        message = resourcesManager.getString(StringResources.CASH_ONLY_MESSAGE),
                        positiveButtonLabel = resourcesManager.getString(StringResources.OK_BUTTON),
                    ),
                    requestCode = null,
                )
            }
            // The prepared ChooseSbrExecutorRequest travels as the dialog payload and returns with
            // the dialog result. onNavigationResult then launches it only if the user presses the
            // positive button.
            !taskSbr && offerSbr -> {
                requestDialog(
                    InfoDialogRequest(
                        message = resourcesManager.getString(StringResources.SBR_MESSAGE),
                        negativeButtonLabel = resourcesManager.getString(StringResources.CANCEL_BUTTON),
                        positiveButtonLabel = resourcesManager.getString(StringResources.CONTINUE_BUTTON),
                    ),
                    requestCode = ChooseSbrExecutorCode,
                    payload = ChooseSbrExecutorRequest(
                        launchSource = SourceStart.TASK_CARD,
                        userId = info.executorId,
                        taskId = info.taskId,
                        offerId = request.offerId,
                        categoryName = info.categoryName,
                        isOpenedFromRecommendations = request.isOpenedFromRecommendations,
                        recommendationType = request.recommendationType,
                        previousTaskId = request.previousTaskId,
                        offerCost = info.offerTotalPrice,
                    ),
                )
            }
        }
    }

    /**
     * Only records the analytics event. Showing the second stage is left to the view.
     */
    fun trackPriceOnboardingSecondStage() {
        analyticsManager.handleEvent(OfferPriceOnboardingEvent(OfferPriceOnboardingEvent.StageType.SECOND))
    }

    /**
     * Stores the current time as the last-closed moment. notifyConnected measures the onboarding
     * interval from this value.
     */
    fun onPriceOnboardingClosed() {
        userPreference.lastUpdate = System.currentTimeMillis()
        analyticsManager.handleEvent(OfferPriceOnboardingEvent(OfferPriceOnboardingEvent.StageType.CLOSED))
    }

    /**
     * The code selects the branch, and the result type inside it decides the effect. A result of
     * an unexpected type, or null, falls through and does nothing.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            // A successful cash selection shows the confirmation dialog, passing along whether the
            // executor has insurance. An error shows a generic error dialog.
            ChooseCashExecutorCode -> {
                when (requestResult) {
                    is ChooseCashExecutorResult.Success -> {
                        dispatchViewAction(SyleBexEffect.ShowSelectedByCashDialog(requestResult.isExecutorHasInsurance))
                        return
                    }

                    is ChooseCashExecutorResult.Error -> {
                        requestDialog(
                            InfoDialogRequest(
                                message = resourcesManager.getString(StringResources.ERROR_MESSAGE),
                                positiveButtonLabel = resourcesManager.getString(StringResources.OK_BUTTON),
                            )
                        )
                        return
                    }
                }
            }
            // Only a positive press re-navigates, using the payload stored with the dialog and the
            // shared SBR result code. Cancel or a missing result leaves the screen unchanged. For
            // example, PositivePressed opens the SBR selection, and its Success later shows the
            // money-reservation dialog.
            ChooseSbrExecutorCode -> {
                val sendActivityRequest = ((requestResult as? InfoDialogResult)?.action == InfoDialogResult.Action.PositivePressed)
                if (sendActivityRequest) {
                    return navigate(payload as ActivityRequest, ChooseSbrExecutorForUnavailableCode)
                }
            }
            // Handles SBR selection reached either directly or through the confirmation dialog.
            ChooseSbrExecutorForUnavailableCode -> {
                when (requestResult) {
                    is ChooseSbrExecutorResult.Success -> {
                        dispatchViewAction(SyleBexEffect.ShowSbrMoneyReservationDialog)
                        return
                    }

                    is ChooseSbrExecutorResult.Error -> {
                        requestDialog(
                            InfoDialogRequest(
                                message = resourcesManager.getString(StringResources.ERROR_MESSAGE),
                                positiveButtonLabel = resourcesManager.getString(StringResources.OK_BUTTON),
                            )
                        )
                        return
                    }
                }
            }
            // The two ways of closing payment variants lead to different effects. Closing with
            // protection shows the reservation dialog, while a direct close reports a cash
            // selection for the returned offer id.
            ChooseSbrExecutorViaVariantsPaymentCode -> {
                when (requestResult) {
                    is DraneZaViaVariantsPaymentResult.WithProtectionScreenClose -> {
                        dispatchViewAction(SyleBexEffect.ShowSbrMoneyReservationDialog)
                        return
                    }

                    is DraneZaViaVariantsPaymentResult.DirectlyScreenClose -> {
                        dispatchViewAction(SyleBexEffect.ExecutorSelectedByCash(requestResult.offerId))
                        return
                    }

                    else -> Unit
                }
            }
            // Any return from the conversation opened for an unselected offer reloads the task
            // card, whatever the result.
            NavigateToConversationFromUnselectedOffers -> dispatchViewAction(SyleBexEffect.ReloadTaskCard(true))
            // Code 3 produces the same reload as returning from the conversation.
            3 -> dispatchViewAction(SyleBexEffect.ReloadTaskCard(true))
            else -> Unit
        }
    }

    /**
     * Opens the given url through the dedicated in-app request, without the deep-link check done
     * in onUrlClick.
     */
    fun openYoudoUrl(url: String) {
        navigate(OpenYoudoUrlRequest(url))
    }

    /**
     * Urls that are not deep links go to the external browser. Deep links are resolved through the
     * tracker, and if resolution returns null the click does nothing.
     */
    fun onUrlClick(url: String) = launchSafely {
        val isDeepLink = AnalyticsTracker.isDeepLink(url)
        if (!isDeepLink) {
            navigate(OpenExternalBrowserRequest(url))
        } else {
            val deepLinkAction = deepLinkManager.resolve(url, null)
            deepLinkAction?.let(::showDeepLinkMenu)
        }
    }

    /**
     * Analytics are sent only when request.userId differs from the value ServiceAccess.readLong()
     * returns, and only if analytics info is found. Navigation to the profile happens in every
     * case.
     */
    fun onUserInfoGroupClick() = launchSafely {
        if (request.userId != ServiceAccess.readLong()) {
            executorAnalyticsInfo.execute(request.userId)?.also { info ->
                taskOffersForCreatorAnalytics.trackUserClick(
                    JalnoRexTracker.OnUserClickInfo(
                        userId = info.userId,
                        offerPriceRaw = info.offerPriceRaw,
                        badgesCount = info.badgesCount,
                        userValidationStatus = info.userValidationStatus,
                        positiveCommentsCount = info.positiveCommentsCount,
                        negativeCommentsCount = info.negativeCommentsCount,
                        taskId = info.taskId,
                    )
                )
            }
        }
        navigate(UserProfileRequest(id = request.userId, taskId = request.taskId))
    }

    /**
     * The choice follows the same split as onCallClick, based on whether the offer is already
     * selected.
     */
    fun onWriteClick() {
        launchSafely {
            if (request.isOfferSelected) handleWriteViaSelectedOffer()
            else handleWriteViaUnselectedOffer()
        }
    }

    /**
     * The UI is refreshed on every connection, not only the first. toDays truncates, so 182 days
     * and 20 hours gives 182, which is not greater than 182, and the onboarding stays hidden. At
     * 183 days it shows and logs the first-stage event.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
        // Show the price onboarding again once more than 182 days have passed since it was last closed
        if (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - userPreference.lastUpdate) > 182L) {
            dispatchViewAction(SyleBexEffect.ShowFirstPriceOnboarding)
            analyticsManager.handleEvent(OfferPriceOnboardingEvent(OfferPriceOnboardingEvent.StageType.FIRST))
        }
    }
}
