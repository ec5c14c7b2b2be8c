/*
 * Supplies GetHelpPopupData by handing a DataLocker, the LimitedWelvoMexRepository and the
 * price-list repository to LimitedWelvoMexModule. create() stores the providers, and get()
 * resolves them and calls the static provide method.
 */
package addoffer.limitedpackagecart.di;

import addOffer.data.LimitedWelvoMexRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.GetHelpPopupData;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no state beyond the module and three providers, so one factory can serve any number of
 * get() calls.
 */
public final class GetHelpPopupDataFactory implements Factory<GetHelpPopupData> {
    private final LimitedWelvoMexModule module;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider;
    private final Provider<TaskPackagesPriceListRepository> taskPackagesPriceListRepositoryProvider;

    /**
     * Private, so create() is the only way in. It stores the references without checking them.
     */
    private GetHelpPopupDataFactory(LimitedWelvoMexModule module, Provider<DataLocker> dataLockerProvider, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider, Provider<TaskPackagesPriceListRepository> taskPackagesPriceListRepositoryProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.limitedWelvoMexRepositoryProvider = limitedWelvoMexRepositoryProvider;
        this.taskPackagesPriceListRepositoryProvider = taskPackagesPriceListRepositoryProvider;
    }

    /**
     * The order here is DataLocker, repository, price list, the same order in which get() resolves
     * them. The module's result goes through Preconditions.e before it is returned.
     */
    public static GetHelpPopupData provideGetHelpPopupData(LimitedWelvoMexModule limitedWelvoMexModule, DataLocker dataLocker, LimitedWelvoMexRepository limitedWelvoMexRepository, TaskPackagesPriceListRepository taskPackagesPriceListRepository) {
        return Preconditions.e(limitedWelvoMexModule.provideGetHelpPopupData(dataLocker, limitedWelvoMexRepository, taskPackagesPriceListRepository));
    }

    public static GetHelpPopupDataFactory create(LimitedWelvoMexModule module, Provider<DataLocker> dataLockerProvider, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider, Provider<TaskPackagesPriceListRepository> taskPackagesPriceListRepositoryProvider) {
        return new GetHelpPopupDataFactory(module, dataLockerProvider, limitedWelvoMexRepositoryProvider, taskPackagesPriceListRepositoryProvider);
    }

    /**
     * A provider that throws stops the call before the module is reached. Without an exception,
     * each call runs the module method exactly once.
     */
    @Override
    public GetHelpPopupData get() {
        return provideGetHelpPopupData(this.module, this.dataLockerProvider.get(), this.limitedWelvoMexRepositoryProvider.get(), this.taskPackagesPriceListRepositoryProvider.get());
    }
}
