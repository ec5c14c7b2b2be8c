/*
 * Turns the module's provideInitializeSyvaLin into an injectable factory. create stores the module
 * and three providers, and get() pulls one value from each provider and hands them to the static
 * provide method. That method calls the module and rejects a null result. The static method can
 * also be called directly with ready instances, which skips the providers. No instance is kept, so
 * each get() asks every provider again and calls the module once more.
 */
package app.di.syvalin;

import com.zalmefen.data.repositories.DataLocker;
import app.filters.SubscriptionRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.InitializeSyvaLin;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import syvalin.SyvaLinRepository;

/**
 * Supplies InitializeSyvaLin through the module's provideInitializeSyvaLin. The three
 * dependencies stay as providers until get() runs.
 */
public final class InitializeSyvaLinFactory implements Factory<InitializeSyvaLin> {

    private final SyvaLinModule module;

    private final Provider<DataLocker> dataLockerProvider;

    /**
     * The field is named cache but holds the SubscriptionRepository that reaches the module as its
     * cache argument.
     */
    private final Provider<SubscriptionRepository> cacheProvider;

    private final Provider<SyvaLinRepository> repositoryProvider;

    private InitializeSyvaLinFactory(SyvaLinModule module,
                                         Provider<DataLocker> dataLockerProvider,
                                         Provider<SubscriptionRepository> cacheProvider,
                                         Provider<SyvaLinRepository> repositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Providers are asked in parameter order (data locker, cache, metro repository) before the
     * module runs, so if one of them throws, the module is never called.
     */
    @Override
    public InitializeSyvaLin get() {
        return provideInitializeSyvaLin(module, dataLockerProvider.get(), cacheProvider.get(), repositoryProvider.get());
    }

    public static InitializeSyvaLinFactory create(SyvaLinModule module,
                                                      Provider<DataLocker> dataLockerProvider,
                                                      Provider<SubscriptionRepository> cacheProvider,
                                                      Provider<SyvaLinRepository> repositoryProvider) {
        return new InitializeSyvaLinFactory(module, dataLockerProvider, cacheProvider, repositoryProvider);
    }

    public static InitializeSyvaLin provideInitializeSyvaLin(SyvaLinModule instance,
                                                                     DataLocker dataLocker,
                                                                     SubscriptionRepository cache,
                                                                     SyvaLinRepository repository) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a caller of get() never receives null.
        return Preconditions.checkNotNullFromProvides(instance.provideInitializeSyvaLin(dataLocker, cache, repository));
    }
}
