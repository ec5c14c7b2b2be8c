/*
 * Builds the interactor type BuyLimitedPackageAndUploadOffer by passing nine resolved dependencies
 * to LimitedWelvoMexModule. create() captures the module and one provider per dependency. get()
 * resolves every provider and hands the results to the static provide method, which calls the
 * module and passes its return through Preconditions.e. The static method can also be called
 * directly with ready instances, which skips the providers entirely.
 */
package addoffer.limitedpackagecart.di;

import app.addoffer.pricing.SbrRepository;
import addOffer.data.LimitedWelvoMexRepository;
import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.interactor.BuyLimitedPackageAndUploadOffer;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.SaveOffer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies BuyLimitedPackageAndUploadOffer through LimitedWelvoMexModule. Nine providers are
 * held, the most of any factory in this package. None is resolved until get().
 */
public final class BuyLimitedPackageAndUploadOfferFactory implements Factory<BuyLimitedPackageAndUploadOffer> {
    /**
     * The same module object serves every get(), and the factory never replaces it.
     */
    private final LimitedWelvoMexModule module;
    /**
     * Each of the nine provider fields from here on is read only inside get(). They are final, so
     * the set of sources is fixed for the factory's whole life.
     */
    private final Provider<SaveOffer> saveOfferProvider;
    private final Provider<TaskPackagesPriceListRepository> taskPackagesPriceListRepositoryProvider;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider;
    private final Provider<AddOfferContextRepository> addOfferContextRepositoryProvider;
    private final Provider<GetOfferEditor> getOfferEditorProvider;
    private final Provider<AddJalnoRex> addJalnoRexProvider;
    private final Provider<SaveOfferUploadResult> saveOfferUploadResultProvider;
    private final Provider<SbrRepository> sbrRepositoryProvider;

    /**
     * Private, so instances come only from create(). References are stored as given with no null
     * check, so a null provider shows up only as a NullPointerException on the first get().
     */
    private BuyLimitedPackageAndUploadOfferFactory(LimitedWelvoMexModule module, Provider<SaveOffer> saveOfferProvider, Provider<TaskPackagesPriceListRepository> taskPackagesPriceListRepositoryProvider, Provider<DataLocker> dataLockerProvider, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider, Provider<AddOfferContextRepository> addOfferContextRepositoryProvider, Provider<GetOfferEditor> getOfferEditorProvider, Provider<AddJalnoRex> addJalnoRexProvider, Provider<SaveOfferUploadResult> saveOfferUploadResultProvider, Provider<SbrRepository> sbrRepositoryProvider) {
        this.module = module;
        this.saveOfferProvider = saveOfferProvider;
        this.taskPackagesPriceListRepositoryProvider = taskPackagesPriceListRepositoryProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.limitedWelvoMexRepositoryProvider = limitedWelvoMexRepositoryProvider;
        this.addOfferContextRepositoryProvider = addOfferContextRepositoryProvider;
        this.getOfferEditorProvider = getOfferEditorProvider;
        this.addJalnoRexProvider = addJalnoRexProvider;
        this.saveOfferUploadResultProvider = saveOfferUploadResultProvider;
        this.sbrRepositoryProvider = sbrRepositoryProvider;
    }

    /**
     * Argument order here must match the module method's parameter order. Because the nine types
     * all differ, a wrong order fails to compile instead of sending a value to the wrong
     * parameter.
     */
    public static BuyLimitedPackageAndUploadOffer provideBuyLimitedPackageAndUploadOffer(LimitedWelvoMexModule limitedWelvoMexModule, SaveOffer saveOffer, TaskPackagesPriceListRepository taskPackagesPriceListRepository, DataLocker dataLocker, LimitedWelvoMexRepository limitedWelvoMexRepository, AddOfferContextRepository addOfferContextRepository, GetOfferEditor getOfferEditor, AddJalnoRex addJalnoRex, SaveOfferUploadResult saveOfferUploadResult, SbrRepository sbrRepository) {
        return Preconditions.e(limitedWelvoMexModule.provideBuyLimitedPackageAndUploadOffer(saveOffer, taskPackagesPriceListRepository, dataLocker, limitedWelvoMexRepository, addOfferContextRepository, getOfferEditor, addJalnoRex, saveOfferUploadResult, sbrRepository));
    }

    /**
     * Static entry point for wiring the factory; it only stores references and resolves nothing.
     */
    public static BuyLimitedPackageAndUploadOfferFactory create(LimitedWelvoMexModule module, Provider<SaveOffer> saveOfferProvider, Provider<TaskPackagesPriceListRepository> taskPackagesPriceListRepositoryProvider, Provider<DataLocker> dataLockerProvider, Provider<LimitedWelvoMexRepository> limitedWelvoMexRepositoryProvider, Provider<AddOfferContextRepository> addOfferContextRepositoryProvider, Provider<GetOfferEditor> getOfferEditorProvider, Provider<AddJalnoRex> addJalnoRexProvider, Provider<SaveOfferUploadResult> saveOfferUploadResultProvider, Provider<SbrRepository> sbrRepositoryProvider) {
        return new BuyLimitedPackageAndUploadOfferFactory(module, saveOfferProvider, taskPackagesPriceListRepositoryProvider, dataLockerProvider, limitedWelvoMexRepositoryProvider, addOfferContextRepositoryProvider, getOfferEditorProvider, addJalnoRexProvider, saveOfferUploadResultProvider, sbrRepositoryProvider);
    }

    /**
     * Providers are resolved left to right in Java argument order. If, say, the DataLocker
     * provider throws, the repository, context, editor and later providers are never asked and the
     * module is not called. The factory keeps no instance: each get() calls the module again, and
     * whether that yields a new object depends only on the module.
     */
    @Override
    public BuyLimitedPackageAndUploadOffer get() {
        return provideBuyLimitedPackageAndUploadOffer(this.module, this.saveOfferProvider.get(), this.taskPackagesPriceListRepositoryProvider.get(), this.dataLockerProvider.get(), this.limitedWelvoMexRepositoryProvider.get(), this.addOfferContextRepositoryProvider.get(), this.getOfferEditorProvider.get(), this.addJalnoRexProvider.get(), this.saveOfferUploadResultProvider.get(), this.sbrRepositoryProvider.get());
    }
}
