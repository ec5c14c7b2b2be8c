/*
 * Supplies LorreVikUiStateReducer objects to Dagger. get pulls a DataLocker and a
 * VerificationCacheRepository from their providers at call time and hands them to the held module.
 * Nothing is cached here, so each get asks both providers again and calls create again unless the
 * caller wraps this factory in a memoizing provider.
 */
package app.verification.photo;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.verificationImpl.pages.photo.main.presentation.LorreVikUiStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.verification.VerificationCacheRepository;

/**
 * Builds LorreVikUiStateReducer by calling create on the LorreVikReducerFactory
 * it holds, not through a provide method.
 */
public final class LorreVikUiStateReducerFactory implements Factory<LorreVikUiStateReducer> {
    /**
     * Held for the factory's lifetime, and its create method does the actual construction inside
     * provideReducer.
     */
    private final LorreVikReducerFactory module;

    private final Provider<DataLocker> lockerProvider;

    private final Provider<VerificationCacheRepository> cacheRepositoryProvider;

    private LorreVikUiStateReducerFactory(LorreVikReducerFactory module,
        Provider<DataLocker> lockerProvider, Provider<VerificationCacheRepository> cacheRepositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
    }

    /**
     * Both dependencies are resolved only when get runs, so a provider that fails surfaces here
     * rather than when the factory is created.
     */
    @Override
    public LorreVikUiStateReducer get() {
        return provideReducer(module, lockerProvider.get(), cacheRepositoryProvider.get());
    }

    /**
     * Only stores the three arguments, and no provider is called or checked, so problems show up
     * on the first get.
     */
    public static LorreVikUiStateReducerFactory create(
        LorreVikReducerFactory module, Provider<DataLocker> lockerProvider,
        Provider<VerificationCacheRepository> cacheRepositoryProvider) {
        return new LorreVikUiStateReducerFactory(module, lockerProvider, cacheRepositoryProvider);
    }

    /**
     * Public so code that already holds the dependencies can build a reducer without providers; a
     * null return from create makes checkNotNullFromProvides throw NullPointerException.
     */
    public static LorreVikUiStateReducer provideReducer(
        LorreVikReducerFactory instance, DataLocker locker, VerificationCacheRepository cacheRepository) {
        return Preconditions.checkNotNullFromProvides(instance.create(locker, cacheRepository));
    }
}
