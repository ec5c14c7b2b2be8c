/*
 * Supplies a BuyBidAndUploadOffer to Dagger from seven dependencies routed through
 * AddOfferModule.provideBuyBidAndUploadOffer. create stores the module and providers, get resolves
 * each provider and calls the static proxy, and the proxy invokes the module and throws if it
 * returns null. No instance is held, so each get builds through the module again. The seven
 * dependency types and their order match PayForContactUploadOfferFactory exactly; only the module
 * method differs.
 */
package addoffer.di;

import addoffer.cache.AddOfferContextRepository;
import app.addoffer.pricing.SbrRepository;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.SaveOffer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Fields keep the constructor's parameter order, which is also the order get resolves them and the
 * module receives them.
 */
public final class BuyBidAndUploadOfferFactory implements Factory<BuyBidAndUploadOffer> {
  private final AddOfferModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<GetOfferEditor> offerEditorProvider;

  private final Provider<SaveOffer> saveOfferProvider;

  private final Provider<SaveOfferUploadResult> saveUploadResultProvider;

  private final Provider<AddOfferContextRepository> offerSessionProvider;

  private final Provider<SbrRepository> uploadStateProvider;

  private final Provider<AddJalnoRex> analyticsProvider;

  private BuyBidAndUploadOfferFactory(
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
  public BuyBidAndUploadOffer get() {
    // Resolution runs left to right, DataLocker first and AddJalnoRex last; an exception from any
    // provider skips the rest and the module call.
    return proxyProvideBuyBidAndUploadOffer(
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
   * The constructor is private, so this is how generated component code obtains the factory; the
   * arguments are stored as given, without null checks.
   */
  public static BuyBidAndUploadOfferFactory create(
      AddOfferModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<GetOfferEditor> offerEditorProvider,
      Provider<SaveOffer> saveOfferProvider,
      Provider<SaveOfferUploadResult> saveUploadResultProvider,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<SbrRepository> uploadStateProvider,
      Provider<AddJalnoRex> analyticsProvider) {
    return new BuyBidAndUploadOfferFactory(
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
   * Used directly when the caller already has the seven instances;
   * Preconditions.checkNotNullFromProvides turns a null from the module into a
   * NullPointerException instead of returning it.
   */
  public static BuyBidAndUploadOffer proxyProvideBuyBidAndUploadOffer(
      AddOfferModule instance,
      DataLocker dataLocker,
      GetOfferEditor offerEditor,
      SaveOffer saveOffer,
      SaveOfferUploadResult saveUploadResult,
      AddOfferContextRepository offerSession,
      SbrRepository uploadState,
      AddJalnoRex analytics) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideBuyBidAndUploadOffer(
            dataLocker,
            offerEditor,
            saveOffer,
            saveUploadResult,
            offerSession,
            uploadState,
            analytics));
  }
}
