/*
 * Drives the badges screen. On creation it initialises the badge data and then loads it with a
 * progress indicator. UI events are routed to badge link navigation, a reload or the support chat.
 * The support chat opens in the app when its context updates and shows an error when the update
 * fails. When the chat is unavailable it shows a dialog, and the answer to that dialog comes back
 * through onNavigationResult under the request code defined in the companion object.
 */
package com.zalmefen.allBadgesImpl.presentation

import taltaRex.TextIds
import app.resources.ResourceProvider
import supportchat.SupportChatManager
import com.zalmefen.allBadgesImpl.interactors.InitAllBadges
import com.zalmefen.allBadgesImpl.interactors.LoadAllBadges
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.supportChat.SupportChatRequest
import com.zalmefen.types.BadgeCode
import com.zalmefen.utils.exhaustive
import java.io.Serializable

class AllBadgesViewModel(
    override val uiStateReducer: AllBadgesUiStateReducer,
    override val screenResources: ComposeRootDependencies,
    val initAllBadges: InitAllBadges,
    val loadAllBadges: LoadAllBadges,
    private val supportChatManager: SupportChatManager,
    private val resourcesManager: ResourceProvider
) : BaseComposeScreenViewModel<AllBadgesUiState, BadgeEvent>() {

    init {
        // Initialisation and the reload run in sequence inside one task, so loading starts only
        // after initAllBadges has finished.
        launchTask {
            initAllBadges.execute()
            reloadBadges()
        }
    }

    private fun onBadgeClick(badgeCode: BadgeCode, url: String, title: String) {
        // INSURED badges open the insurance purchase flow and ignore the url and title. Every
        // other badge code opens its own url with its title as the screen title.
        when (badgeCode) {
            BadgeCode.INSURED -> requestActivity(InsurancePurchaseRequest(null, null))
            else -> requestActivity(OpenYoudoUrlRequest(url, title))
        }.exhaustive
    }

    private fun reloadBadges() {
        // Used both at startup and for ReloadBadgesEvent, so a retry repeats exactly the same load
        // with a progress indicator.
        launchTaskWithProgress {
            loadAllBadges.execute()
        }
    }

    private fun onSupportChatClick() {
        launchTaskWithProgress {
            // Updated opens the chat and Failed shows its error. Unavailable shows a dialog tagged
            // with the request code, so the user's choice returns to onNavigationResult.
            when (val supportChatStatus = supportChatManager.updateChatContext()) {
                is SupportChatManager.UpdateChatContextResult.Updated -> requestActivity(SupportChatRequest)
                is SupportChatManager.UpdateChatContextResult.Failed -> showError(supportChatStatus.error)
                is SupportChatManager.UpdateChatContextResult.Unavailable -> {
                    requestDialog(
                        ComposeInfoDialogRequest(
                            title = resourcesManager.getString(TextIds.titleRes),
                            positiveButtonLabel = resourcesManager.getString(TextIds.subtitleRes),
                            negativeButtonLabel = resourcesManager.getString(TextIds.cancelRes),
                        ),
                        requestCode = SUPPORT_CHAT_AVAILABILITY_REQUEST_CODE
                    )
                }
            }
        }
    }

    /**
     * Each BadgeEvent maps to one private handler. UrlClickEvent passes its badge code, url and
     * title through unchanged.
     */
    override fun handleEvent(event: BadgeEvent) {
        when (event) {
            is BadgeEvent.UrlClickEvent -> {
                onBadgeClick(event.badgeCode, event.url, event.title)
            }
            BadgeEvent.ReloadBadgesEvent -> reloadBadges()
            BadgeEvent.SupportChatClickEvent -> onSupportChatClick()
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?
    ) {
        // The support chat dialog opens the support chat URL in the external browser only after
        // its positive button is pressed. Other request codes are ignored.
        when {
            requestCode == SUPPORT_CHAT_AVAILABILITY_REQUEST_CODE && requestResult is ComposeInfoDialogResult &&
                requestResult.action == ComposeInfoDialogResult.Action.PositivePressed -> requestActivity(
                OpenExternalBrowserRequest(ServerUrlResolver.supportChatUrl())
            )
        }
    }

    companion object {
        /**
         * Matched in onNavigationResult to recognise the answer from the support chat availability
         * dialog.
         */
        private const val SUPPORT_CHAT_AVAILABILITY_REQUEST_CODE = 0
    }
}
