/*
 * Drives the screen: it injects its dependencies from a child nav component, then listens for
 * status updates. On each update it reruns initialisation and refreshes the UI under a progress
 * indicator. Clicks either navigate to a route or request an activity, depending on a permission
 * check. Instances come from a factory that only carries the parent component.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fenredex.BriraTroComponent
import businessStatus.navigation.BusinessStatusRoute
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.DalbeDexStatusSubscription
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.InitRalriDex
import com.zalmefen.businessStatusImpl.pages.ralriDex.interactors.ValidateAccessToSelfEmployedChecking
import com.zalmefen.dalbeDex.DalbeDexRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.businessstatus.confirmation.RalriDexModule

class RalriDexViewModel(parentComponent: BriraTroComponent) :
    BaseComposeScreenViewModel<ConfirmationState, ConfirmationEvent>() {

    @Inject
    lateinit var composeRootDependencies: ComposeRootDependencies

    @Inject
    lateinit var reducer: RalriDexUiStateReducer

    @Inject
    lateinit var dalbeDexStatusSubscription: DalbeDexStatusSubscription

    @Inject
    lateinit var initRalriDex: InitRalriDex

    @Inject
    lateinit var validateAccessToSelfEmployedChecking: ValidateAccessToSelfEmployedChecking

    /**
     * Injection must run first, because the launched coroutine and the uiStateReducer and
     * screenResources getters read lateinit fields that would throw if still unset.
     */
    init {
        parentComponent.createNavComponent(RalriDexModule())
            .inject(this)

        // The emitted value is not used. Each emission runs initRalriDex and then updateUi, in
        // that order, inside one withProgress block.
        launch {
            dalbeDexStatusSubscription.execute().collect {
                withProgress {
                    initRalriDex.execute()
                    updateUi()
                }
            }
        }
    }

    /**
     * Both overrides simply expose injected fields, so they are valid only after init has run
     * inject.
     */
    override val uiStateReducer: RalriDexUiStateReducer
        get() = reducer

    override val screenResources: ComposeRootDependencies
        get() = composeRootDependencies

    override fun handleEvent(event: ConfirmationEvent) {
        when (event) {
            // This click navigates straight to the OGRN input route with no check.
            ConfirmationEvent.ConfirmationEventOnUrPersonClick -> navigateToScreen(BusinessStatusRoute.InputOgrnRoute.routeName)
            // The access check runs inside a task. Success opens the self-employed check route,
            // and Failure requests the ShowGreetings activity instead.
            ConfirmationEvent.ConfirmationEventOnSelfEmployedClick -> launchTask {
                when(validateAccessToSelfEmployedChecking.execute()) {
                    ValidateAccessToSelfEmployedChecking.Result.Success -> navigateToScreen(route = BusinessStatusRoute.CheckSelfEmployedRoute.routeName)
                    ValidateAccessToSelfEmployedChecking.Result.Failure -> requestActivity(DalbeDexRequest.ShowGreetings)
                }

            }
        }
    }

    companion object {

        /**
         * Each created view model builds its own nav component from this parent component in init.
         */
        fun createFactory(parentComponent: BriraTroComponent): ViewModelProvider.Factory = ComponentFactory(parentComponent)

        @Suppress("UNCHECKED_CAST")
        class ComponentFactory internal constructor(
            private val parentComponent: BriraTroComponent
        ) : ViewModelProvider.Factory {

            // modelClass is ignored and the result is cast unchecked, so this factory must only be
            // asked for RalriDexViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RalriDexViewModel(
                    parentComponent = parentComponent
                ) as T
            }
        }
    }
}
