/*
 * Supplies the Dagger bindings for the addresses screen: a gateway, the repository wrappers, the
 * interactors, the reducer, the controller and the presenter factory. The AddressRequest bound by
 * the component factory reaches DeleteAddress, GetAddress, SetAddress, SetRoundTrip and
 * UpdateAddressByLocation. No provider here carries a scope annotation, so Dagger calls a provider
 * again for each place its type is injected. As a result, each consumer gets its own
 * IxsaRaRepository or IxsaRaErrorsRepository wrapper around the injected RepositoryDelegate. The
 * Job given to the constructor becomes part of the controller's default coroutine context.
 */
package addresses.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.navigation.AddressRequest
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.android.AddressesFragment
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.data.AddressesGatewayImpl
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.AddressesReducer
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.DeleteAddress
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.GetAddress
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetAddress
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SetRoundTrip
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.SubscribeToErrorAddressChange
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.UpdateAddressByLocation
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesController
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesPresenter
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import gateway.AddressesGateway
import kotlinx.coroutines.Job

/**
 * Dagger cannot create a module that takes a constructor argument, so the caller builds this one
 * and hands it to the component factory.
 */
@Module
class AddressesModule(private val job: Job) {

    /**
     * Adapts GetAddressesByPoint to the AddressesGateway interface that UpdateAddressByLocation
     * consumes.
     */
    @Provides
    fun provideAddressesByPoint(
        getAddressesByPoint: GetAddressesByPoint
    ): AddressesGateway = AddressesGatewayImpl(getAddressesByPoint)

    /**
     * Adding the dispatcher and job gives one CoroutineContext holding both. Coroutines launched
     * in it run on the cached thread pool and are children of the module's Job, so cancelling that
     * Job cancels them. This reducer comes from its own call to provideAddressesReducer, separate
     * from the one held by the presenter factory.
     */
    @Provides
    fun provideAddressesController(
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        reducer: AddressesReducer,
        deleteAddress: DeleteAddress,
        getAddress: GetAddress,
        setRoundTrip: SetRoundTrip,
        setAddress: SetAddress,
        updateAddressByLocation: UpdateAddressByLocation,
        subscribeToErrorAddressChange: SubscribeToErrorAddressChange,
        platformMapDisplayManager: PlatformMapDisplayManager
    ): AddressesController = AddressesController(
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = ioCoroutineDispatcher + job,
        updater = reducer,
        deleteAddress = deleteAddress,
        getAddress = getAddress,
        setAddress = setAddress,
        setRoundTrip = setRoundTrip,
        updateAddressByLocation = updateAddressByLocation,
        subscribeToErrorAddressChange = subscribeToErrorAddressChange,
        platformMapDisplayManager = platformMapDisplayManager
    )

    /**
     * Receives the AddressRequest bound when the component was created, together with the locker
     * and a fresh repository wrapper.
     */
    @Provides
    fun provideDeleteAddress(
        dataLocker: DataLocker,
        initInfo: AddressRequest,
        ixsaRaRepository: IxsaRaRepository
    ): DeleteAddress = DeleteAddress(
        locker = dataLocker,
        addressRequest = initInfo,
        repository = ixsaRaRepository
    )

    /**
     * Builds a new wrapper for each injection site; all of them wrap the injected
     * RepositoryDelegate.
     */
    @Provides
    fun provideLegacyAddressData(
        repositoryDelegate: RepositoryDelegate
    ): IxsaRaErrorsRepository = IxsaRaErrorsRepository(repositoryDelegate)

    /**
     * Built anew for each consumer, like the errors repository above.
     */
    @Provides
    fun provideLegacyAddressRepository(
        repositoryDelegate: RepositoryDelegate
    ): IxsaRaRepository = IxsaRaRepository(repositoryDelegate)

    /**
     * Same inputs as DeleteAddress, but named in a different order, which does not matter to
     * Dagger.
     */
    @Provides
    fun provideGetAddress(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        initInfo: AddressRequest
    ): GetAddress = GetAddress(
        locker = dataLocker,
        repository = ixsaRaRepository,
        addressRequest = initInfo
    )

    /**
     * The factory captures one reducer when it is provided, and every presenter it creates
     * afterwards shares that reducer.
     */
    @Provides
    fun provideAddressesState(
        updater: AddressesReducer
    ): AddressesPresenterFactory = ReducerPresenterFactory(updater)

    /**
     * Private, so the rest of the code reaches it only through AddressesPresenterFactory.
     */
    private class ReducerPresenterFactory(
        private val reducer: AddressesReducer
    ) : AddressesPresenterFactory {
        // The fragment is passed both as view and as lifecycle, so AddressesFragment has to
        // satisfy both parameter types.
        override fun createPresenter(
            fragment: AddressesFragment
        ): AddressesPresenter = AddressesPresenter(
            view = fragment,
            reducer = reducer,
            lifecycle = fragment
        )
    }

    /**
     * Each injection site triggers a separate call, so the controller and the presenter factory
     * hold distinct reducer instances.
     */
    @Provides
    fun provideAddressesReducer(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository,
        mapDisplayManager: PlatformMapDisplayManager
    ): AddressesReducer = AddressesReducer(
        dataLocker = dataLocker,
        ixsaRaRepository = ixsaRaRepository,
        ixsaRaErrorsRepository = ixsaRaErrorsRepository,
        mapDisplayManager = mapDisplayManager
    )

    /**
     * SetAddress and SetRoundTrip take exactly the same four dependencies.
     */
    @Provides
    fun provideSetAddress(
        dataLocker: DataLocker,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository,
        initInfo: AddressRequest
    ): SetAddress = SetAddress(
        dataLocker = dataLocker,
        initInfo = initInfo,
        ixsaRaRepository = ixsaRaRepository,
        ixsaRaErrorsRepository = ixsaRaErrorsRepository
    )

    @Provides
    fun provideSetRoundTrip(
        dataLocker: DataLocker,
        initInfo: AddressRequest,
        ixsaRaRepository: IxsaRaRepository,
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SetRoundTrip = SetRoundTrip(
        dataLocker = dataLocker,
        initInfo = initInfo,
        ixsaRaRepository = ixsaRaRepository,
        ixsaRaErrorsRepository = ixsaRaErrorsRepository
    )

    /**
     * Needs only the errors repository, unlike the other interactors.
     */
    @Provides
    fun provideSubscribeToErrorAddressChange(
        ixsaRaErrorsRepository: IxsaRaErrorsRepository
    ): SubscribeToErrorAddressChange = SubscribeToErrorAddressChange(ixsaRaErrorsRepository)

    /**
     * The SetAddress parameter comes from another call to provideSetAddress, so this interactor
     * holds its own SetAddress instance rather than the controller's.
     */
    @Provides
    fun provideUpdateAddressByLocation(
        dataLocker: DataLocker,
        setAddress: SetAddress,
        addressesGateway: AddressesGateway,
        initInfo: AddressRequest,
        ixsaRaRepository: IxsaRaRepository
    ): UpdateAddressByLocation = UpdateAddressByLocation(
        dataLocker = dataLocker,
        setAddress = setAddress,
        addressesGateway = addressesGateway,
        addressRequest = initInfo,
        ixsaRaRepository = ixsaRaRepository
    )
}
