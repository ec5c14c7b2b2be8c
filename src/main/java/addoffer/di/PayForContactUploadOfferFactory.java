/*
 * Supplies PayForContactUploadOffer to Dagger by passing seven dependencies to
 * AddOfferModule.providePayForContactUploadOffer. create stores the module and providers; get
 * resolves them and calls the static proxy, which invokes the module and throws
 * NullPointerException if it returns null. The dependency types and their order are identical to
 * BuyBidAndUploadOfferFactory, and ActivateTrialAndUploadOfferFactory uses the same seven plus a
 * TaskPackagesPriceListRepository. ContinueFactory takes this interactor through a provider as one
 * of its own dependencies.
 */
package addoffer.di;

import addoffer.cache.AddOfferContextRepository;
import app.addoffer.pricing.SbrRepository;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.PayForContactUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.SaveOffer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Immutable once created: the module and all seven providers are final and set only by the private
 * constructor.
 */
public final class PayForContactUploadOfferFactory implements Factory<PayForContactUploadOffer> {
  private final AddOfferModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<GetOfferEditor> offerEditorProvider;

  /**
   * Supplies the SaveOffer interactor, passed to the module third.
   */
  private final Provider<SaveOffer> saveOfferProvider;

  private final Provider<SaveOfferUploadResult> saveUploadResultProvider;

  private final Provider<AddOfferContextRepository> offerSessionProvider;

  private final Provider<SbrRepository> uploadStateProvider;

  /**
   * Supplies AddJalnoRex, the module's last argument and the last provider resolved.
   */
  private final Provider<AddJalnoRex> analyticsProvider;

  private PayForContactUploadOfferFactory(
      AddOfferModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<GetOfferEditor> offerEditorProvider,
      Provider<SaveOffer> saveOfferProvider,
      Provider<SaveOfferUploadResult> saveUploadResultProvider,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<SbrRepository> uploadStateProvider,
      Provider<AddJalnoRex> analyticsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.offerEditorProvider = offerEditorProvider;
    this.saveOfferProvider = saveOfferProvider;
    this.saveUploadResultProvider = saveUploadResultProvider;
    this.offerSessionProvider = offerSessionProvider;
    this.uploadStateProvider = uploadStateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PayForContactUploadOffer get() {
    // Every provider, including SaveOffer and AddJalnoRex, is resolved on each call in
    // argument order. An exception from one stops the rest.
    return proxyProvidePayForContactUploadOffer(
        module,
        dataLockerProvider.get(),
        offerEditorProvider.get(),
        saveOfferProvider.get(),
        saveUploadResultProvider.get(),
        offerSessionProvider.get(),
        uploadStateProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Only way to obtain this factory. Arguments are stored in the positions the proxy expects,
   * without null checks, so a null provider fails on the first get.
   */
  public static PayForContactUploadOfferFactory create(
      AddOfferModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<GetOfferEditor> offerEditorProvider,
      Provider<SaveOffer> saveOfferProvider,
      Provider<SaveOfferUploadResult> saveUploadResultProvider,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<SbrRepository> uploadStateProvider,
      Provider<AddJalnoRex> analyticsProvider) {
    return new PayForContactUploadOfferFactory(
        module,
        dataLockerProvider,
        offerEditorProvider,
        saveOfferProvider,
        saveUploadResultProvider,
        offerSessionProvider,
        uploadStateProvider,
        analyticsProvider);
  }

  /**
   * Lets callers that already hold the seven instances bypass the providers; the null check still
   * applies to the module result.
   */
  public static PayForContactUploadOffer proxyProvidePayForContactUploadOffer(
      AddOfferModule instance,
      DataLocker dataLocker,
      GetOfferEditor offerEditor,
      SaveOffer saveOffer,
      SaveOfferUploadResult saveUploadResult,
      AddOfferContextRepository offerSession,
      SbrRepository uploadState,
      AddJalnoRex analytics) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePayForContactUploadOffer(
            dataLocker,
            offerEditor,
            saveOffer,
            saveUploadResult,
            offerSession,
            uploadState,
            analytics));
  }
}
