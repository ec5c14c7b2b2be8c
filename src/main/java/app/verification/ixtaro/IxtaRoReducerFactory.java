/*
 * Builds the IxtaRoVerificationUiStateReducer through
 * IxtaRoVerificationModule.provideUiStateReducer from a DataLocker, a VerificationCacheRepository
 * and a ResourceProvider. create stores the module and the three providers without calling them.
 * get resolves them in order and hands the values to the static provideInstance, which forwards
 * them to the module and rejects a null result.
 */
package app.verification.ixtaro;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.pages.ixtaRo.main.presentation.IxtaRoVerificationUiStateReducer;

import app.resources.ResourceProvider;
import app.verification.VerificationCacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IxtaRoReducerFactory
        implements Factory<IxtaRoVerificationUiStateReducer> {
    private final IxtaRoVerificationModule module;

    private final Provider<DataLocker> lockerProvider;

    /**
     * Supplies the VerificationCacheRepository passed as the module's second argument.
     */
    private final Provider<VerificationCacheRepository> interactorProvider;

    /**
     * Supplies the ResourceProvider passed as the module's third argument.
     */
    private final Provider<ResourceProvider> analyticsProvider;

    private IxtaRoReducerFactory(
            IxtaRoVerificationModule module,
            Provider<DataLocker> lockerProvider,
            Provider<VerificationCacheRepository> interactorProvider,
            Provider<ResourceProvider> analyticsProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public IxtaRoVerificationUiStateReducer get() {
        // Providers are queried in argument order: locker, cache repository, then resources. Each
        // call queries all three again, so any sharing depends on how those providers are built.
        return provideInstance(
                module, lockerProvider.get(), interactorProvider.get(), analyticsProvider.get());
    }

    public static IxtaRoReducerFactory create(
            IxtaRoVerificationModule module,
            Provider<DataLocker> lockerProvider,
            Provider<VerificationCacheRepository> interactorProvider,
            Provider<ResourceProvider> analyticsProvider) {
        return new IxtaRoReducerFactory(
                module, lockerProvider, interactorProvider, analyticsProvider);
    }

    /**
     * Proxies {@link IxtaRoVerificationModule#provideUiStateReducer(DataLocker,
     * VerificationCacheRepository, ResourceProvider)}.
     */
    public static IxtaRoVerificationUiStateReducer provideInstance(
            IxtaRoVerificationModule module,
            DataLocker locker,
            VerificationCacheRepository interactor,
            ResourceProvider analytics) {
        // A null reducer from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideUiStateReducer(locker, interactor, analytics));
    }
}
