/*
 * Builds the BuyBidAndUploadOffer interactor through
 * BindExecutorCardModule.provideBuyBidAndUploadOffer, so the same module that produces the
 * executor-card controller also produces this interactor. create() stores the module and seven
 * providers. get() resolves each provider once per call, in parameter order, and the static
 * provideBuyBidAndUploadOffer forwards those values to the module. It throws if the module returns
 * null. No result is cached here, so each get() asks the module for a new value unless the caller
 * wraps the factory.
 */
package app.addoffer.di;

import addoffer.cache.AddOfferContextRepository;
import app.addoffer.pricing.SbrRepository;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.SaveOffer;

import galvetor.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Final with a private constructor; instances come only from create().
 */
public final class BuyBidAndUploadOfferFactory implements Factory<BuyBidAndUploadOffer> {

    /**
     * Held directly because provideBuyBidAndUploadOffer is an instance method on the module; every
     * get() reuses this one module.
     */
    private final BindExecutorCardModule bindExecutorCardModule;
    private final Provider<DataLocker> dataLockerProvider;
    private final Provider<GetOfferEditor> offerEditorProvider;
    private final Provider<SaveOffer> saveOfferProvider;
    private final Provider<SaveOfferUploadResult> saveUploadResultProvider;
    /**
     * Supplies the SbrRepository passed as the module's sbrRepository argument.
     */
    private final Provider<SbrRepository> sbrRepositoryProvider;
    private final Provider<AddOfferContextRepository> contextRepositoryProvider;
    /**
     * Supplies the AddJalnoRex instance that the module receives as its analytics argument.
     */
    private final Provider<AddJalnoRex> analyticsProvider;

    /**
     * Stores references only; a null provider fails later, with a NullPointerException, at the
     * first get().
     */
    private BuyBidAndUploadOfferFactory(BindExecutorCardModule bindExecutorCardModule,
                                        Provider<DataLocker> dataLockerProvider,
                                        Provider<GetOfferEditor> offerEditorProvider,
                                        Provider<SaveOffer> saveOfferProvider,
                                        Provider<SaveOfferUploadResult> saveUploadResultProvider,
                                        Provider<SbrRepository> sbrRepositoryProvider,
                                        Provider<AddOfferContextRepository> contextRepositoryProvider,
                                        Provider<AddJalnoRex> analyticsProvider) {
        this.bindExecutorCardModule = bindExecutorCardModule;
        this.dataLockerProvider = dataLockerProvider;
        this.offerEditorProvider = offerEditorProvider;
        this.saveOfferProvider = saveOfferProvider;
        this.saveUploadResultProvider = saveUploadResultProvider;
        this.sbrRepositoryProvider = sbrRepositoryProvider;
        this.contextRepositoryProvider = contextRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The argument order must mirror the constructor. Each provider type differs, so a swapped
     * pair fails to compile.
     */
    public static BuyBidAndUploadOfferFactory create(BindExecutorCardModule bindExecutorCardModule,
                                                     Provider<DataLocker> dataLockerProvider,
                                                     Provider<GetOfferEditor> offerEditorProvider,
                                                     Provider<SaveOffer> saveOfferProvider,
                                                     Provider<SaveOfferUploadResult> saveUploadResultProvider,
                                                     Provider<SbrRepository> sbrRepositoryProvider,
                                                     Provider<AddOfferContextRepository> contextRepositoryProvider,
                                                     Provider<AddJalnoRex> analyticsProvider) {
        return new BuyBidAndUploadOfferFactory(bindExecutorCardModule,
                dataLockerProvider,
                offerEditorProvider,
                saveOfferProvider,
                saveUploadResultProvider,
                sbrRepositoryProvider,
                contextRepositoryProvider,
                analyticsProvider);
    }

    /**
     * Static, so values that are already resolved can be passed in without a factory instance. The
     * arguments reach the module in the order listed.
     */
    public static BuyBidAndUploadOffer provideBuyBidAndUploadOffer(BindExecutorCardModule instance,
                                                                   DataLocker dataLocker,
                                                                   GetOfferEditor offerEditor,
                                                                   SaveOffer saveOffer,
                                                                   SaveOfferUploadResult saveUploadResult,
                                                                   SbrRepository sbrRepository,
                                                                   AddOfferContextRepository contextRepository,
                                                                   AddJalnoRex analytics) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of returning null.
        return Preconditions.checkNotNullFromProvides(instance.provideBuyBidAndUploadOffer(dataLocker, offerEditor, saveOffer, saveUploadResult, sbrRepository, contextRepository, analytics));
    }

    @Override
    public BuyBidAndUploadOffer get() {
        // Providers are asked left to right, dataLocker first and analytics last. An exception
        // from one stops the rest, and no interactor is built.
        return provideBuyBidAndUploadOffer(bindExecutorCardModule,
                dataLockerProvider.get(),
                offerEditorProvider.get(),
                saveOfferProvider.get(),
                saveUploadResultProvider.get(),
                sbrRepositoryProvider.get(),
                contextRepositoryProvider.get(),
                analyticsProvider.get());
    }
}
