/*
 * Builds IxsaRaReducer by delegating to IxsaRaModule. create only stores the module and five
 * providers without resolving them. get() resolves each provider and passes the results to the
 * static provideIxsaRaReducer, which calls the module and rejects a null result. Nothing is cached
 * here; the component gets a single reducer by wrapping this factory in DoubleCheck.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.IxsaRaReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import phone.PhoneRepository;

public final class IxsaRaReducerFactory implements Factory<IxsaRaReducer> {
    private final IxsaRaModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<PhoneRepository> phoneRepositoryProvider;

    private final Provider<IxsaRaRepository> ixsaRaRepositoryProvider;

    private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    private IxsaRaReducerFactory(
            IxsaRaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<PhoneRepository> phoneRepositoryProvider,
            Provider<IxsaRaRepository> ixsaRaRepositoryProvider,
            Provider<IxsaRaErrorsRepository> errorsRepositoryProvider,
            Provider<ResourceProvider> resourcesProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.phoneRepositoryProvider = phoneRepositoryProvider;
        this.ixsaRaRepositoryProvider = ixsaRaRepositoryProvider;
        this.errorsRepositoryProvider = errorsRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Stores the providers as given, without calling get() on them. A null provider is only
     * noticed when get() first calls it.
     */
    public static IxsaRaReducerFactory create(
            IxsaRaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<PhoneRepository> phoneRepositoryProvider,
            Provider<IxsaRaRepository> ixsaRaRepositoryProvider,
            Provider<IxsaRaErrorsRepository> errorsRepositoryProvider,
            Provider<ResourceProvider> resourcesProvider) {
        return new IxsaRaReducerFactory(
                module,
                dataLockerProvider,
                phoneRepositoryProvider,
                ixsaRaRepositoryProvider,
                errorsRepositoryProvider,
                resourcesProvider);
    }

    /**
     * Lets callers that already hold the five instances build a reducer without providers. A null
     * return from the module method throws NullPointerException through checkNotNullFromProvides.
     */
    public static IxsaRaReducer provideIxsaRaReducer(
            IxsaRaModule module,
            DataLocker dataLocker,
            PhoneRepository phoneRepository,
            IxsaRaRepository ixsaRaRepository,
            IxsaRaErrorsRepository errorsRepository,
            ResourceProvider resources) {
        return Preconditions.checkNotNullFromProvides(module.provideIxsaRaReducer(dataLocker, phoneRepository, ixsaRaRepository, errorsRepository, resources));
    }

    @Override
    public IxsaRaReducer get() {
        // Resolves the dependencies in argument order on every call, so two calls build two
        // reducers. Memoized inputs, such as the component's repositories, still come back as the
        // same instances.
        return provideIxsaRaReducer(
                module,
                dataLockerProvider.get(),
                phoneRepositoryProvider.get(),
                ixsaRaRepositoryProvider.get(),
                errorsRepositoryProvider.get(),
                resourcesProvider.get());
    }
}
