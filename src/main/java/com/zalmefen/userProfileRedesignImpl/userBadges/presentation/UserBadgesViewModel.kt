/*
 * Screen model for the user badges screen. On creation it injects its dependencies through the
 * badges component, draws the current state and loads badges in the background. User events then
 * open URLs, the insurance purchase, support chat or a reload, or close the screen. Instances are
 * built by the companion factory so the request can reach the constructor.
 */
package com.zalmefen.userProfileRedesignImpl.userBadges.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import userbadges.di.UserBadgesComponent
import userbadges.di.UserBadgesModule
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.supportChat.SupportChatRequest
import com.zalmefen.types.BadgeCode
import com.zalmefen.userProfileRedesignImpl.navigation.UserBadgesRequest
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.InitUserBadges
import com.zalmefen.userProfileRedesignImpl.userBadges.interactors.LoadUsersBadges
import com.zalmefen.utils.exhaustive
import javax.inject.Inject
import supportchat.SupportChatManager

class UserBadgesViewModel(
    request: UserBadgesRequest
) : BaseComposeScreenViewModel<BadgesState, BadgesEvent>() {

    @Inject
    override lateinit var uiStateReducer: UserBadgesUiStateReducer

    @Inject
    override lateinit var screenResources: ComposeRootDependencies

    @Inject
    lateinit var initUserBadges: InitUserBadges

    @Inject
    lateinit var loadUsersBadges: LoadUsersBadges

    @Inject
    lateinit var supportChatProvider: SupportChatManager

    init {
        // Binding has to come first because every lateinit field used below is filled here.
        // Reading one before injection throws.
        UserBadgesComponent.factory().create(UserBadgesModule(request), AppComponent.get()).bind(this)
        updateUi()
        // Both steps run in one task, so loading starts only after initialization has finished.
        launchTaskWithProgress {
            initUserBadges.execute()
            loadUsersBadges.execute()
        }
    }

    private fun reloadBadges() {
        // A reload repeats only the loading step and skips initialization.
        launchTaskWithProgress {
            loadUsersBadges.execute()
        }
    }

    private fun closeScreen() {
        // Closing posts a null activity result.
        postActivityResult(null)
    }

    override fun handleEvent(event: BadgesEvent) {
        when (event) {
            is BadgesEvent.UrlClick -> handleBadgeClick(event.badgeCode, event.url, event.title)
            BadgesEvent.MainButtonClick -> closeScreen()
            BadgesEvent.ReloadBadges -> reloadBadges()
            BadgesEvent.SupportChatClick -> launchTaskWithProgress {
                // When the chat is unavailable nothing happens. A failure shows its error, and
                // only a successful context update opens the support chat.
                when (val result = supportChatProvider.updateChatContext()) {
                    is SupportChatManager.UpdateChatContextResult.Unavailable -> Unit
                    is SupportChatManager.UpdateChatContextResult.Failed -> showError(result.error)
                    is SupportChatManager.UpdateChatContextResult.Updated -> requestActivity(SupportChatRequest)
                }
            }
        }
    }

    private fun handleBadgeClick(badgeCode: BadgeCode, url: String, title: String) {
        when (badgeCode) {
            // The INSURED badge ignores the clicked url and title. It opens the insurance purchase
            // with both arguments null, and every other badge code opens its url with its title.
            BadgeCode.INSURED -> {
                requestActivity(
                    activityRequest = InsurancePurchaseRequest(null, null)
                )
            }
            else -> requestActivity(
                activityRequest = OpenYoudoUrlRequest(
                    url = url,
                    title = title
                )
            )
        }.exhaustive
    }

    companion object {
        /**
         * A custom factory is needed because the view model takes the request as a constructor
         * argument.
         */
        fun provideFactory(request: UserBadgesRequest): ViewModelProvider.Factory = RequestViewModelFactory(request)
        private class RequestViewModelFactory(private val request: UserBadgesRequest) : ViewModelProvider.Factory {
            // The cast is unchecked because it returns a UserBadgesViewModel whatever modelClass
            // is asked for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = UserBadgesViewModel(request) as T
        }
    }
}
