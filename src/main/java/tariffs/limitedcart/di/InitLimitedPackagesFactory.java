/*
 * Supplies InitLimitedPackages to Dagger. The static createInitLimitedPackages passes a
 * GetCurrentProfile and an InitLimitedTariffsForCity to
 * LimitedCartModule.provideInitLimitedPackages, and get() resolves both from the stored providers
 * on every call.
 */
package tariffs.limitedcart.di;

import com.zalmefen.tariffsImpl.interactor.InitLimitedTariffsForCity;
import com.zalmefen.tariffsImpl.pages.limitedCart.interactor.InitLimitedPackages;
import profile.GetCurrentProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitLimitedPackagesFactory implements Factory<InitLimitedPackages> {
    private final LimitedCartModule module;
    /**
     * Yields GetCurrentProfile, the module's first argument; cityProvider below yields the
     * InitLimitedTariffsForCity passed second.
     */
    private final Provider<GetCurrentProfile> repositoryProvider;
    private final Provider<InitLimitedTariffsForCity> cityProvider;

    private InitLimitedPackagesFactory(
            LimitedCartModule module,
            Provider<GetCurrentProfile> repositoryProvider,
            Provider<InitLimitedTariffsForCity> cityProvider
    ) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.cityProvider = cityProvider;
    }

    public static InitLimitedPackagesFactory create(
            LimitedCartModule module,
            Provider<GetCurrentProfile> repositoryProvider,
            Provider<InitLimitedTariffsForCity> cityProvider
    ) {
        return new InitLimitedPackagesFactory(module, repositoryProvider, cityProvider);
    }

    public static InitLimitedPackages createInitLimitedPackages(LimitedCartModule module,
                                                  GetCurrentProfile getCurrentProfile,
                                                  InitLimitedTariffsForCity city) {
        // checkNotNullFromProvides throws a NullPointerException if provideInitLimitedPackages
        // returns null.
        return Preconditions.checkNotNullFromProvides(module.provideInitLimitedPackages(getCurrentProfile, city));
    }

    @Override
    public InitLimitedPackages get() {
        // No caching happens here: each get() resolves both providers again and calls the module
        // method anew.
        return createInitLimitedPackages(module, repositoryProvider.get(), cityProvider.get());
    }
}
