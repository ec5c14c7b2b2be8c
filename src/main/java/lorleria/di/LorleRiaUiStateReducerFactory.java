/*
 * Dagger factory producing LorleRiaUiStateReducer through LorleRiaModule.provideUiStateReducer,
 * supplying a DataLocker, a VerificationCacheRepository and a ResourceProvider. The factory holds
 * only the module and three providers and caches nothing. Each get() therefore asks every provider
 * again and builds through the module again.
 */
package lorleria.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.pages.contacts.presentation.LorleRiaUiStateReducer;

import app.resources.ResourceProvider;
import app.verification.VerificationCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LorleRiaUiStateReducerFactory implements Factory<LorleRiaUiStateReducer> {
    private final LorleRiaModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<VerificationCacheRepository> repositoryProvider;

    private final Provider<ResourceProvider> resourcesProvider;

    private LorleRiaUiStateReducerFactory(LorleRiaModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<VerificationCacheRepository> repositoryProvider,
            Provider<ResourceProvider> resourcesProvider) {
        this.module = module; 
        this.dataLockerProvider = dataLockerProvider; 
        this.repositoryProvider = repositoryProvider; 
        this.resourcesProvider = resourcesProvider; 
    }

    @Override
    public LorleRiaUiStateReducer get() {
        // Arguments are evaluated left to right, so the providers are queried in the order data
        // locker, repository, resources. If one throws, the later ones are not called and no
        // reducer is built.
        return provideReducer(module, dataLockerProvider.get(), repositoryProvider.get(), resourcesProvider.get());
    }

    public static LorleRiaUiStateReducerFactory create(
            LorleRiaModule module, Provider<DataLocker> dataLockerProvider,
            Provider<VerificationCacheRepository> repositoryProvider,
            Provider<ResourceProvider> resourcesProvider) {
        return new LorleRiaUiStateReducerFactory(module, dataLockerProvider, repositoryProvider, resourcesProvider);
    }

    public static LorleRiaUiStateReducer provideReducer(LorleRiaModule module,
            DataLocker dataLocker, VerificationCacheRepository repository,
            ResourceProvider resources) {
        // A null result from the module becomes a NullPointerException here instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideUiStateReducer(dataLocker, repository, resources));
    }
}
