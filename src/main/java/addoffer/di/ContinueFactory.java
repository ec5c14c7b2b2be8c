/*
 * Builds the Continue interactor by passing eight dependencies to AddOfferModule.provideContinue.
 * Four of them are other interactors: UploadOfferForFree, BuyBidAndUploadOffer,
 * ActivateTrialAndUploadOffer and PayForContactUploadOffer. The last three are types that other
 * factories in this package produce, so resolving a Continue can pull in each of those factories'
 * own dependency lists. get resolves all providers on each call, the static proxy invokes the
 * module, and a null from the module becomes a NullPointerException. No instance is cached here.
 */
package addoffer.di;

import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.PayForContactUploadOffer;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.Continue;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.UploadOfferForFree;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContinueFactory implements Factory<Continue> {
  private final AddOfferModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<GetOfferEditor> offerEditorProvider;

  private final Provider<UploadOfferForFree> uploadOfferForFreeProvider;

  /**
   * Provides the BuyBidAndUploadOffer interactor; BuyBidAndUploadOfferFactory is a Factory of this
   * same type.
   */
  private final Provider<BuyBidAndUploadOffer> buyBidAndUploadOfferProvider;

  /**
   * Provides the ActivateTrialAndUploadOffer interactor, the type that
   * ActivateTrialAndUploadOfferFactory produces.
   */
  private final Provider<ActivateTrialAndUploadOffer> activateTrialAndUploadOfferProvider;

  private final Provider<TaskPackagesPriceListRepository> offerDraftProvider;

  /**
   * Provides the PayForContactUploadOffer interactor, the type that
   * PayForContactUploadOfferFactory produces.
   */
  private final Provider<PayForContactUploadOffer> payForContactUploadOfferProvider;

  private final Provider<AddOfferContextRepository> offerSessionProvider;

  private ContinueFactory(
      AddOfferModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<GetOfferEditor> offerEditorProvider,
      Provider<UploadOfferForFree> uploadOfferForFreeProvider,
      Provider<BuyBidAndUploadOffer> buyBidAndUploadOfferProvider,
      Provider<ActivateTrialAndUploadOffer> activateTrialAndUploadOfferProvider,
      Provider<TaskPackagesPriceListRepository> offerDraftProvider,
      Provider<PayForContactUploadOffer> payForContactUploadOfferProvider,
      Provider<AddOfferContextRepository> offerSessionProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.offerEditorProvider = offerEditorProvider;
    this.uploadOfferForFreeProvider = uploadOfferForFreeProvider;
    this.buyBidAndUploadOfferProvider = buyBidAndUploadOfferProvider;
    this.activateTrialAndUploadOfferProvider = activateTrialAndUploadOfferProvider;
    this.offerDraftProvider = offerDraftProvider;
    this.payForContactUploadOfferProvider = payForContactUploadOfferProvider;
    this.offerSessionProvider = offerSessionProvider;
  }

  @Override
  public Continue get() {
    // All four interactor providers are resolved on every call, so each Continue gets whatever
    // those providers return at that moment. A failure while building any one of them, such as a
    // null from its own module method, stops this call before provideContinue runs.
    return proxyProvideContinue(
        module,
        dataLockerProvider.get(),
        offerEditorProvider.get(),
        uploadOfferForFreeProvider.get(),
        buyBidAndUploadOfferProvider.get(),
        activateTrialAndUploadOfferProvider.get(),
        offerDraftProvider.get(),
        payForContactUploadOfferProvider.get(),
        offerSessionProvider.get());
  }

  /**
   * Arguments are kept in the same positions the proxy and module expect; the constructor is
   * private, so this is the only way to make the factory.
   */
  public static ContinueFactory create(
      AddOfferModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<GetOfferEditor> offerEditorProvider,
      Provider<UploadOfferForFree> uploadOfferForFreeProvider,
      Provider<BuyBidAndUploadOffer> buyBidAndUploadOfferProvider,
      Provider<ActivateTrialAndUploadOffer> activateTrialAndUploadOfferProvider,
      Provider<TaskPackagesPriceListRepository> offerDraftProvider,
      Provider<PayForContactUploadOffer> payForContactUploadOfferProvider,
      Provider<AddOfferContextRepository> offerSessionProvider) {
    return new ContinueFactory(
        module,
        dataLockerProvider,
        offerEditorProvider,
        uploadOfferForFreeProvider,
        buyBidAndUploadOfferProvider,
        activateTrialAndUploadOfferProvider,
        offerDraftProvider,
        payForContactUploadOfferProvider,
        offerSessionProvider);
  }

  /**
   * Static path for callers that hold all eight instances; checkNotNullFromProvides throws
   * NullPointerException if provideContinue returns null.
   */
  public static Continue proxyProvideContinue(
      AddOfferModule instance,
      DataLocker dataLocker,
      GetOfferEditor offerEditor,
      UploadOfferForFree uploadOfferForFree,
      BuyBidAndUploadOffer buyBidAndUploadOffer,
      ActivateTrialAndUploadOffer activateTrialAndUploadOffer,
      TaskPackagesPriceListRepository offerDraft,
      PayForContactUploadOffer payForContactUploadOffer,
      AddOfferContextRepository offerSession) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideContinue(
            dataLocker,
            offerEditor,
            uploadOfferForFree,
            buyBidAndUploadOffer,
            activateTrialAndUploadOffer,
            offerDraft,
            payForContactUploadOffer,
            offerSession));
  }
}
