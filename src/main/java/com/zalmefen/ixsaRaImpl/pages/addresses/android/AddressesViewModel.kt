/*
 * Builds the address page's controller, reducer and interactors once per ViewModel and hands them
 * to each new fragment instance, so they outlive configuration changes. Component constructs
 * everything eagerly from the AppComponent graph. One reducer is shared by the controller, which
 * receives it as updater, and by every presenter, which observes it. inject writes the controller
 * and two map factories into a fragment, and onCleared cancels the job under the controller's
 * coroutine context.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.data.AddressesGatewayImpl
import com.zalmefen.ixsaRaImpl.navigation.AddressRequest
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.AddressesReducer
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.DeleteAddress
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.GetAddress
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.SetAddress
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.SetRoundTrip
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.SubscribeToErrorAddressChange
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.UpdateAddressByLocation
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesController
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesPresenter
import kotlinx.coroutines.SupervisorJob

/**
 * Keeps the address page's graph across configuration changes: its interactors over the root
 * wizard store (`data.IxsaRaRepository`), taken from the root graph as the legacy page's graph takes them.
 */
internal class AddressesViewModel(request: AddressRequest) : ViewModel() {

    /**
     * A SupervisorJob, so one failed child coroutine does not cancel the others; it is the parent
     * of coroutines started in the context built below.
     */
    private val job = SupervisorJob()
    private val component = Component(request, AppComponent.get(), job)

    /**
     * Cancelling here stops those coroutines when the ViewModel is cleared for good, not on
     * rotation.
     */
    override fun onCleared() {
        job.cancel()
    }

    fun component(): Component = component

    class Component(request: AddressRequest, private val graph: AppComponent, job: kotlinx.coroutines.Job) {
        private val repository = IxsaRaRepository(graph.repositoryDelegate)
        private val errorsRepository = IxsaRaErrorsRepository(graph.repositoryDelegate)
        /**
         * Both repositories are built once and shared by the reducer and all interactors, so each
         * reads and writes through the same instances.
         */
        private val reducer = AddressesReducer(graph.dataLocker, repository, errorsRepository, graph.mapProvider)
        /**
         * Held in a field because the controller takes it directly and UpdateAddressByLocation
         * also receives it.
         */
        private val setAddress = SetAddress(graph.dataLocker, request, repository, errorsRepository)
        private val controller = AddressesController(
            baseControllerDependencies = graph.baseControllerDependencies,
            defaultCoroutineContext = graph.osInfo + job,
            updater = reducer,
            deleteAddress = DeleteAddress(graph.dataLocker, request, repository),
            getAddress = GetAddress(graph.dataLocker, repository, request),
            setAddress = setAddress,
            setRoundTrip = SetRoundTrip(graph.dataLocker, request, repository, errorsRepository),
            updateAddressByLocation = UpdateAddressByLocation(
                graph.dataLocker, setAddress, AddressesGatewayImpl(graph.getAddressesByPoint()), request, repository
            ),
            subscribeToErrorAddressChange = SubscribeToErrorAddressChange(errorsRepository),
            platformMapDisplayManager = graph.mapProvider
        )

        fun inject(fragment: AddressesFragment) {
            AddressesFragmentInjector.injectController(fragment, controller)
            AddressesFragmentInjector.injectMapIconFactory(fragment, graph.userSettings)
            AddressesFragmentInjector.injectMapFragmentFactory(fragment, graph.mapSettings)
        }

        /**
         * The fragment serves as both the contract to draw on and the lifecycle owner that the
         * presenter observes with.
         */
        fun presenterFactory(): PresenterFactory = PresenterFactory { fragment ->
            AddressesPresenter(fragment, reducer, fragment)
        }
    }

    fun interface PresenterFactory {
        fun create(fragment: AddressesFragment): AddressesPresenter
    }

    companion object {
        /**
         * The request is captured here; create ignores modelClass and always returns an
         * AddressesViewModel.
         */
        fun factory(request: AddressRequest): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AddressesViewModel(request) as T
        }
    }
}
