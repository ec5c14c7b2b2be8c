/*
 * Builds the upload interactor, which needs the most dependencies in this module after the
 * controller. get() resolves five providers, and the static method passes them in one fixed order
 * to the module's provideUploadSyvaLinSubscriptions, whose result must not be null. Alongside the
 * data locker and both repositories, it takes an UploadMetroSubscriptionRequestMapper and the
 * PostMetroSubscriptions network interactor. Every call to get() asks each provider again and runs
 * the module method again. The parameter order is the same in the constructor, create, get() and
 * the static method, so changing it in one place means changing it in all four.
 */
package app.di.syvalin;

import com.zalmefen.data.repositories.DataLocker;
import app.filters.SubscriptionRepository;
import com.zalmefen.network.interactors.users.PostMetroSubscriptions;
import com.zalmefen.zenreRiaSettingsImpl.data.UploadMetroSubscriptionRequestMapper;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.UploadSyvaLinSubscriptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import syvalin.SyvaLinRepository;

/**
 * Supplies UploadSyvaLinSubscriptions. It is the only interactor in this module that takes the
 * request mapper and the PostMetroSubscriptions network interactor.
 */
public final class UploadSyvaLinSubscriptionsFactory implements Factory<UploadSyvaLinSubscriptions> {

    private final SyvaLinModule module;

    /**
     * Passed to the module as its first argument, as in every factory in this package that takes a
     * data locker.
     */
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Holds the metro repository, second in the order used here.
     */
    private final Provider<SyvaLinRepository> repositoryProvider;

    /**
     * Holds the SubscriptionRepository, third in order, which the static method names cache.
     */
    private final Provider<SubscriptionRepository> cacheProvider;

    /**
     * Resolved fourth in get().
     */
    private final Provider<UploadMetroSubscriptionRequestMapper> mapperProvider;

    /**
     * The network interactor is resolved last, after all the other dependencies.
     */
    private final Provider<PostMetroSubscriptions> postSubscriptionsProvider;

    /**
     * The metro repository comes before the subscription cache here, the reverse of
     * InitializeSyvaLinFactory. Their types differ, so mixing them up fails to compile.
     */
    private UploadSyvaLinSubscriptionsFactory(SyvaLinModule module, Provider<DataLocker> dataLockerProvider,
                                                  Provider<SyvaLinRepository> repositoryProvider,
                                                  Provider<SubscriptionRepository> cacheProvider,
                                                  Provider<UploadMetroSubscriptionRequestMapper> mapperProvider,
                                                  Provider<PostMetroSubscriptions> postSubscriptionsProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.mapperProvider = mapperProvider;
        this.postSubscriptionsProvider = postSubscriptionsProvider;
    }

    /**
     * All five dependencies are fetched before the module runs. If postSubscriptionsProvider
     * throws, the first four have been fetched for nothing and no interactor is returned.
     */
    @Override
    public UploadSyvaLinSubscriptions get() {
        return provideUploadSyvaLinSubscriptions(module, dataLockerProvider.get(), repositoryProvider.get(),
                cacheProvider.get(), mapperProvider.get(), postSubscriptionsProvider.get());
    }

    /**
     * Arguments must come in the constructor's order, because create forwards them without
     * reordering or checks.
     */
    public static UploadSyvaLinSubscriptionsFactory create(SyvaLinModule module,
                                                               Provider<DataLocker> dataLockerProvider,
                                                               Provider<SyvaLinRepository> repositoryProvider,
                                                               Provider<SubscriptionRepository> cacheProvider,
                                                               Provider<UploadMetroSubscriptionRequestMapper> mapperProvider,
                                                               Provider<PostMetroSubscriptions> postSubscriptionsProvider) {
        return new UploadSyvaLinSubscriptionsFactory(module, dataLockerProvider, repositoryProvider, cacheProvider,
                mapperProvider, postSubscriptionsProvider);
    }

    /**
     * Direct entry for callers that already hold the instances, and the null check here applies
     * equally to get().
     */
    public static UploadSyvaLinSubscriptions provideUploadSyvaLinSubscriptions(SyvaLinModule instance,
                                                                                       DataLocker dataLocker,
                                                                                       SyvaLinRepository repository,
                                                                                       SubscriptionRepository cache,
                                                                                       UploadMetroSubscriptionRequestMapper mapper,
                                                                                       PostMetroSubscriptions postSubscriptions) {
        // Argument order follows the module's provideUploadSyvaLinSubscriptions: data locker,
        // metro repository, cache, mapper, post interactor.
        return Preconditions.checkNotNullFromProvides(instance.provideUploadSyvaLinSubscriptions(dataLocker, repository, cache, mapper, postSubscriptions));
    }
}
