/*
 * Builds GarneNoPackageAndUploadOffer interactors from a WelvoMexModule and nine providers. create
 * only stores the providers. Each get reads every provider once, in field order, and hands the
 * values to the static proxy. The proxy calls the module's provide method and returns that result
 * through Preconditions.e. The factory keeps no state beyond these final references, so whether
 * callers share one interactor depends on the providers and the module, not on this class.
 */
package app.welvomex.factory;

import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import app.addoffer.pricing.SbrRepository;
import app.data.welvomex.AddOfferWelvoMexRepository;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.addOfferImpl.pages.welvoMex.interactor.GarneNoPackageAndUploadOffer;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.SaveOffer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GarneNoPackageAndUploadOffer by calling
 * WelvoMexModule.provideGarneNoPackageAndUploadOffer with nine dependencies taken from
 * providers.
 */
public final class GarneNoPackageAndUploadOfferFactory implements Factory<GarneNoPackageAndUploadOffer> {
    /**
     * The module is the receiver of the provide call rather than an argument, and the same module
     * object serves every get call.
     */
    private final WelvoMexModule module;

    private final Provider<SaveOffer> saveOfferProvider;

    /**
     * Named offerDraftStore but typed TaskPackagesPriceListRepository; get reads it second, right
     * after SaveOffer, and it becomes the second module argument.
     */
    private final Provider<TaskPackagesPriceListRepository> offerDraftStoreProvider;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<AddOfferWelvoMexRepository> cartRepositoryProvider;

    /**
     * Named cartStateStore but typed AddOfferContextRepository; it is the fifth value read in get.
     */
    private final Provider<AddOfferContextRepository> cartStateStoreProvider;

    private final Provider<GetOfferEditor> offerEditorProvider;

    private final Provider<AddJalnoRex> addJalnoRexProvider;

    private final Provider<SaveOfferUploadResult> saveOfferUploadResultProvider;

    /**
     * Typed SbrRepository; it is read last in get and becomes the ninth module argument.
     */
    private final Provider<SbrRepository> uploadResultSourceProvider;

    /**
     * Private, so instances come only from create; the references are stored as given, with no
     * null check here.
     */
    private GarneNoPackageAndUploadOfferFactory(WelvoMexModule module,
            Provider<SaveOffer> saveOfferProvider,
            Provider<TaskPackagesPriceListRepository> offerDraftStoreProvider,
            Provider<DataLocker> dataLockerProvider,
            Provider<AddOfferWelvoMexRepository> cartRepositoryProvider,
            Provider<AddOfferContextRepository> cartStateStoreProvider,
            Provider<GetOfferEditor> offerEditorProvider,
            Provider<AddJalnoRex> addJalnoRexProvider,
            Provider<SaveOfferUploadResult> saveOfferUploadResultProvider,
            Provider<SbrRepository> uploadResultSourceProvider) {
        this.module = module;
        this.saveOfferProvider = saveOfferProvider;
        this.offerDraftStoreProvider = offerDraftStoreProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.cartStateStoreProvider = cartStateStoreProvider;
        this.offerEditorProvider = offerEditorProvider;
        this.addJalnoRexProvider = addJalnoRexProvider;
        this.saveOfferUploadResultProvider = saveOfferUploadResultProvider;
        this.uploadResultSourceProvider = uploadResultSourceProvider;
    }

    /**
     * Java evaluates these arguments left to right, so the nine providers are queried in the
     * written order before the module runs. If one provider throws, the later ones are not read,
     * no interactor is built, and the exception reaches the caller. Nothing is cached, so a second
     * call queries all nine providers again.
     */
    @Override public GarneNoPackageAndUploadOffer get() {
        return proxyProvideGarneNoPackageAndUploadOffer(module, saveOfferProvider.get(), offerDraftStoreProvider.get(), dataLockerProvider.get(), cartRepositoryProvider.get(), cartStateStoreProvider.get(), offerEditorProvider.get(), addJalnoRexProvider.get(), saveOfferUploadResultProvider.get(), uploadResultSourceProvider.get());
    }

    /**
     * Reads none of the providers, so building the factory does no injection work; that happens
     * only when get is called.
     */
    public static GarneNoPackageAndUploadOfferFactory create(WelvoMexModule module,
            Provider<SaveOffer> saveOfferProvider,
            Provider<TaskPackagesPriceListRepository> offerDraftStoreProvider,
            Provider<DataLocker> dataLockerProvider,
            Provider<AddOfferWelvoMexRepository> cartRepositoryProvider,
            Provider<AddOfferContextRepository> cartStateStoreProvider,
            Provider<GetOfferEditor> offerEditorProvider,
            Provider<AddJalnoRex> addJalnoRexProvider,
            Provider<SaveOfferUploadResult> saveOfferUploadResultProvider,
            Provider<SbrRepository> uploadResultSourceProvider) {
        return new GarneNoPackageAndUploadOfferFactory(module, saveOfferProvider, offerDraftStoreProvider, dataLockerProvider, cartRepositoryProvider, cartStateStoreProvider, offerEditorProvider, addJalnoRexProvider, saveOfferUploadResultProvider, uploadResultSourceProvider);
    }

    /**
     * Static, so a caller that already holds the dependencies can build the interactor without a
     * factory. The parameter order must follow provideGarneNoPackageAndUploadOffer.
     */
    public static GarneNoPackageAndUploadOffer proxyProvideGarneNoPackageAndUploadOffer(
            WelvoMexModule instance, SaveOffer saveOffer,
            TaskPackagesPriceListRepository offerDraftStore, DataLocker dataLocker,
            AddOfferWelvoMexRepository cartRepository,
            AddOfferContextRepository cartStateStore, GetOfferEditor offerEditor,
            AddJalnoRex addJalnoRex,
            SaveOfferUploadResult saveOfferUploadResult,
            SbrRepository uploadResultSource) {
        // The module is the receiver here and the nine values are positional arguments, saveOffer
        // first through uploadResultSource ninth.
        return Preconditions.e(instance.provideGarneNoPackageAndUploadOffer(saveOffer, offerDraftStore, dataLocker, cartRepository, cartStateStore, offerEditor, addJalnoRex, saveOfferUploadResult, uploadResultSource));
    }
}
