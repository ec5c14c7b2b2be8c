/*
 * Drives the verification screen by building a verification DI component from the request and
 * injecting itself into it, then initialising, rendering and loading the verification data while
 * re-rendering on each change the subscription emits. UI events arrive through handleEvent: route
 * changes go into the shared routes holder, reload and menu-button clicks run interactors, and
 * support-chat clicks refresh the chat context first. The menu button's effect depends on the
 * route stored in that holder. When the chat context is unavailable a dialog is shown, and its
 * result returns through onNavigationResult under the single request code.
 */
package com.zalmefen.verificationImpl.main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.supportChat.SupportChatRequest
import com.zalmefen.verificationImpl.main.interactors.GetVerification
import com.zalmefen.verificationImpl.main.interactors.InitVerification
import com.zalmefen.verificationImpl.main.interactors.LoadVerification
import com.zalmefen.verificationImpl.main.interactors.UpdateVerification
import com.zalmefen.verificationImpl.main.interactors.VerificationChangeSubscription
import com.zalmefen.verificationImpl.navigation.IxtaRoExamplesVerificationRequest
import com.zalmefen.verificationImpl.navigation.VerificationRoutes
import com.zalmefen.verificationSimplified.VerificationRequest
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import supportchat.SupportChatManager
import verification.di.DaggerVerificationComponent
import verification.di.VerificationModule
import app.businessstatus.res.StringResources
import app.verification.VerificationRoutesHolder
import java.io.Serializable
import javax.inject.Inject

class VerificationViewModel(
    request: VerificationRequest
) : BaseComposeScreenViewModel<ToolbarState, MainEvent>() {
    /**
     * Declared before the init block, so it is built before store.inject(this) runs there.
     */
    val store = DaggerVerificationComponent.factory().create(
        VerificationModule(request),
        AppComponent.get()
    )

    @Inject
    override lateinit var uiStateReducer: VerificationUiStateReducer

    @Inject
    override lateinit var screenResources: ComposeRootDependencies

    override fun onStartInternal() = Unit

    override fun handleEvent(event: MainEvent) {
        when (event) {
            is MainEvent.OnCurrentScreenChanged -> {
                // Stores and re-renders only on a real change, so repeated reports of the same
                // route cause no extra UI update.
                if (event.route != routesProvider.routes) {
                    routesProvider.routes = event.route
                    updateUi()
                }
            }

            is MainEvent.OnReloadClick -> launchTaskWithProgress { loadVerification.execute() }
            is MainEvent.OnMenuActionButtonClick -> launchTaskAndUpdate { handleMainButtonClick() }
            is MainEvent.SupportChatClick -> launchTaskWithProgress {
                // Unavailable asks the user through a dialog tagged with
                // SUPPORT_CHAT_REQUEST_CODE, Failed shows the error, and Updated opens the support
                // chat directly.
                when (val supportState = errorHandler.updateChatContext()) {
                    is SupportChatManager.UpdateChatContextResult.Unavailable -> {
                        requestDialog(
                            ComposeInfoDialogRequest(
                                message = stringProvider.getString(StringResources.supportChatDialogDescription),
                                positiveButtonLabel = stringProvider.getString(StringResources.supportChatDialogConfirm),
                                negativeButtonLabel = stringProvider.getString(StringResources.supportChatDialogCancel)
                            ),
                            SUPPORT_CHAT_REQUEST_CODE
                        )
                    }

                    is SupportChatManager.UpdateChatContextResult.Failed -> showError(supportState.error)
                    is SupportChatManager.UpdateChatContextResult.Updated -> requestActivity(SupportChatRequest)
                }
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?
    ) {
        when (requestCode) {
            // The dialog's result comes back under this code and opens the support chat URL in an
            // external browser; any other code is ignored.
            SUPPORT_CHAT_REQUEST_CODE -> requestActivity(OpenExternalBrowserRequest(ServerUrlResolver.supportChatUrl()))
            else -> Unit
        }
    }

    private suspend fun handleMainButtonClick() {
        // The current route picks the action: IxtaRo opens the examples screen, Category clears
        // all selected subcategories, Subcategory clears only those of the selected category, and
        // any other route does nothing.
        when (routesProvider.routes) {
            VerificationRoutes.IxtaRo -> requestActivity(IxtaRoExamplesVerificationRequest)

            VerificationRoutes.Category -> updateVerification.clearSelectedSubcategories()

            // If no category is selected, selectedCategoryId is null and nothing is cleared.
            VerificationRoutes.Subcategory -> getVerification
                .execute()
                .selectedCategoryId
                ?.let { categoryId -> updateVerification.clearSelectedSubcategoriesInCategory(categoryId) }

            else -> Unit
        }
    }

    init {
        // Must run first: every @Inject lateinit field used below is unset until this call and
        // would throw if read earlier.
        store.inject(this)

        // Renders after initialisation but before loading, so the UI shows the initial state while
        // the load is still running.
        launchTaskWithProgress {
            initVerification.execute()
            updateUi()
            loadVerification.execute()
        }

        launch {
            // Each emission from the subscription re-renders the UI.
            verificationChangeSubscription.execute().collect { updateUi() }
        }
    }

    companion object {
        /**
         * The only request code this class sends, and the one onNavigationResult matches.
         */
        private const val SUPPORT_CHAT_REQUEST_CODE = 0

        /**
         * A custom factory is needed because the view model takes a constructor argument the
         * default factory cannot supply.
         */
        fun createFactory(request: VerificationRequest): ViewModelProvider.Factory =
            ViewModelFactory(request)

        private class ViewModelFactory(
            private val request: VerificationRequest
        ) : ViewModelProvider.Factory {
            // create ignores modelClass and always builds a VerificationViewModel, so the cast
            // holds only when that class is requested.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VerificationViewModel(request) as T
        }
    }

    @Inject
    lateinit var initVerification: InitVerification

    @Inject
    lateinit var loadVerification: LoadVerification

    @Inject
    lateinit var getVerification: GetVerification

    @Inject
    lateinit var updateVerification: UpdateVerification

    @Inject
    lateinit var verificationChangeSubscription: VerificationChangeSubscription

    /**
     * Holds the current route, written by OnCurrentScreenChanged and read by
     * handleMainButtonClick.
     */
    @Inject
    lateinit var routesProvider: VerificationRoutesHolder

    @Inject
    lateinit var errorHandler: SupportChatManager

    @Inject
    lateinit var stringProvider: ResourceProvider
}
