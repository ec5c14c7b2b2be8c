/*
 * Supplies LimitedWelvoMexReducer by passing five resolved dependencies to
 * LimitedWelvoMexModule.provideReducer. create() captures the module and the providers. get()
 * resolves them in the order repository, add-offer context, DataLocker, price list,
 * ResourceProvider, then forwards them through the static method, which returns the module's
 * result after Preconditions.e.
 */
package addoffer.limitedpackagecart.di;

import addOffer.data.LimitedWelvoMexRepository;
import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import app.resources.ResourceProvider;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.LimitedWelvoMexReducer;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LimitedWelvoMexReducer. It takes a ResourceProvider besides the repositories and
 * DataLocker, and the presenter factory receives both this reducer and a ResourceProvider of its
 * own.
 */
public final class LimitedWelvoMexReducerFactory implements Factory<LimitedWelvoMexReducer> {
    /**
     * Shared across every get(). How the reducer is put together is decided by this module, not by
     * the factory.
     */
    private final LimitedWelvoMexModule module;
    private final Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider;
    private final Provider<AddOfferContextRepository> addOfferContextRepositoryProvider;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<TaskPackagesPriceListRepository> taskPackagesPriceListRepositoryProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;

    /**
     * The parameter order puts the repository before DataLocker. The other factories here that
     * take both put DataLocker first, so keep each list aligned with its own module method.
     */
    private LimitedWelvoMexReducerFactory(LimitedWelvoMexModule module, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider, Provider<AddOfferContextRepository> addOfferContextRepositoryProvider, Provider<DataLocker> dataLockerProvider, Provider<TaskPackagesPriceListRepository> taskPackagesPriceListRepositoryProvider, Provider<ResourceProvider> resourceProviderProvider) {
        this.module = module;
        this.limitedWelvoMexRepositoryProvider = limitedWelvoMexRepositoryProvider;
        this.addOfferContextRepositoryProvider = addOfferContextRepositoryProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.taskPackagesPriceListRepositoryProvider = taskPackagesPriceListRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * Because the five types differ, reordering arguments here without reordering the module fails
     * to compile rather than swapping values.
     */
    public static LimitedWelvoMexReducer provideReducer(LimitedWelvoMexModule limitedWelvoMexModule, LimitedWelvoMexRepository limitedWelvoMexRepository, AddOfferContextRepository addOfferContextRepository, DataLocker dataLocker, TaskPackagesPriceListRepository taskPackagesPriceListRepository, ResourceProvider resourceProvider) {
        return Preconditions.e(limitedWelvoMexModule.provideReducer(limitedWelvoMexRepository, addOfferContextRepository, dataLocker, taskPackagesPriceListRepository, resourceProvider));
    }

    /**
     * Only stores references. A null provider is not caught here and fails later, in get().
     */
    public static LimitedWelvoMexReducerFactory create(LimitedWelvoMexModule module, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider, Provider<AddOfferContextRepository> addOfferContextRepositoryProvider, Provider<DataLocker> dataLockerProvider, Provider<TaskPackagesPriceListRepository> taskPackagesPriceListRepositoryProvider, Provider<ResourceProvider> resourceProviderProvider) {
        return new LimitedWelvoMexReducerFactory(module, limitedWelvoMexRepositoryProvider, addOfferContextRepositoryProvider, dataLockerProvider, taskPackagesPriceListRepositoryProvider, resourceProviderProvider);
    }

    /**
     * Each call resolves all five providers again and calls provideReducer once. The factory does
     * not remember earlier reducers, so any sharing of one reducer must be arranged outside this
     * class.
     */
    @Override
    public LimitedWelvoMexReducer get() {
        return provideReducer(this.module, this.limitedWelvoMexRepositoryProvider.get(), this.addOfferContextRepositoryProvider.get(), this.dataLockerProvider.get(), this.taskPackagesPriceListRepositoryProvider.get(), this.resourceProviderProvider.get());
    }
}
