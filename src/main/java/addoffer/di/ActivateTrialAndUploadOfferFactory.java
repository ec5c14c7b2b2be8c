/*
 * Supplies an ActivateTrialAndUploadOffer to Dagger by handing eight dependencies to
 * AddOfferModule.provideActivateTrialAndUploadOffer. create captures the module and one Provider
 * per dependency. get resolves them all and passes the instances to the static proxy, which calls
 * the module and rejects a null result. The factory keeps no built instance, so every get call
 * runs the module method again and returns whatever it produces that time. Its dependencies are
 * the seven that BuyBidAndUploadOfferFactory uses plus a TaskPackagesPriceListRepository, in a
 * different order.
 */
package addoffer.di;

import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import app.addoffer.pricing.SbrRepository;
import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.SaveOffer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * All state is final and set once through create, so one factory can serve many get calls without
 * changing.
 */
public final class ActivateTrialAndUploadOfferFactory implements Factory<ActivateTrialAndUploadOffer> {
  private final AddOfferModule module;

  /**
   * Supplies the TaskPackagesPriceListRepository, which the proxy receives as offerDraft and
   * passes first to the module.
   */
  private final Provider<TaskPackagesPriceListRepository> offerDraftProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SaveOffer> saveOfferProvider;

  private final Provider<AddOfferContextRepository> offerSessionProvider;

  private final Provider<GetOfferEditor> offerEditorProvider;

  private final Provider<AddJalnoRex> analyticsProvider;

  private final Provider<SaveOfferUploadResult> saveUploadResultProvider;

  private final Provider<SbrRepository> uploadStateProvider;

  private ActivateTrialAndUploadOfferFactory(
      AddOfferModule module,
      Provider<TaskPackagesPriceListRepository> offerDraftProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<SaveOffer> saveOfferProvider,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<GetOfferEditor> offerEditorProvider,
      Provider<AddJalnoRex> analyticsProvider,
      Provider<SaveOfferUploadResult> saveUploadResultProvider,
      Provider<SbrRepository> uploadStateProvider) {
    this.module = module;
    this.offerDraftProvider = offerDraftProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.saveOfferProvider = saveOfferProvider;
    this.offerSessionProvider = offerSessionProvider;
    this.offerEditorProvider = offerEditorProvider;
    this.analyticsProvider = analyticsProvider;
    this.saveUploadResultProvider = saveUploadResultProvider;
    this.uploadStateProvider = uploadStateProvider;
  }

  @Override
  public ActivateTrialAndUploadOffer get() {
    // Providers are asked in the module's parameter order; if one throws, the later ones are never
    // asked and the module is not called.
    return proxyProvideActivateTrialAndUploadOffer(
        module,
        offerDraftProvider.get(),
        dataLockerProvider.get(),
        saveOfferProvider.get(),
        offerSessionProvider.get(),
        offerEditorProvider.get(),
        analyticsProvider.get(),
        saveUploadResultProvider.get(),
        uploadStateProvider.get());
  }

  /**
   * Only way to make the factory, since the constructor is private. Each argument is a typed
   * Provider, so swapping two of them is a compile error, but nothing here checks for null; a null
   * provider fails only on the first get.
   */
  public static ActivateTrialAndUploadOfferFactory create(
      AddOfferModule module,
      Provider<TaskPackagesPriceListRepository> offerDraftProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<SaveOffer> saveOfferProvider,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<GetOfferEditor> offerEditorProvider,
      Provider<AddJalnoRex> analyticsProvider,
      Provider<SaveOfferUploadResult> saveUploadResultProvider,
      Provider<SbrRepository> uploadStateProvider) {
    return new ActivateTrialAndUploadOfferFactory(
        module,
        offerDraftProvider,
        dataLockerProvider,
        saveOfferProvider,
        offerSessionProvider,
        offerEditorProvider,
        analyticsProvider,
        saveUploadResultProvider,
        uploadStateProvider);
  }

  /**
   * Lets callers that already hold the instances skip the providers. checkNotNullFromProvides
   * throws NullPointerException when the module method returns null, so get never returns null.
   */
  public static ActivateTrialAndUploadOffer proxyProvideActivateTrialAndUploadOffer(
      AddOfferModule instance,
      TaskPackagesPriceListRepository offerDraft,
      DataLocker dataLocker,
      SaveOffer saveOffer,
      AddOfferContextRepository offerSession,
      GetOfferEditor offerEditor,
      AddJalnoRex analytics,
      SaveOfferUploadResult saveUploadResult,
      SbrRepository uploadState) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideActivateTrialAndUploadOffer(
            offerDraft,
            dataLocker,
            saveOffer,
            offerSession,
            offerEditor,
            analytics,
            saveUploadResult,
            uploadState));
  }
}
