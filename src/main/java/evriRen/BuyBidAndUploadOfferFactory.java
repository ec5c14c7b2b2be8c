/*
 * Builds BuyBidAndUploadOffer instances by handing seven provided dependencies to
 * PaymentVariantModule.provideBuyBidAndUploadOffer. get() draws one value from each provider, left
 * to right, and forwards them through the static provide method. That method passes the module's
 * result through Preconditions.e before returning it. Instances come only from create, since the
 * constructor is private.
 */
package evriRen;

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

public final class BuyBidAndUploadOfferFactory implements Factory<BuyBidAndUploadOffer> {
  private final PaymentVariantModule module;

  /**
   * The argument order differs from ActivateTrialAndUploadOfferFactory: DataLocker comes first,
   * and there is no TaskPackagesPriceListRepository input.
   */
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<GetOfferEditor> editorProvider;

  private final Provider<SaveOffer> offerProvider;

  private final Provider<SaveOfferUploadResult> uploadResultProvider;

  private final Provider<AddOfferContextRepository> offerListenerProvider;

  /**
   * Supplies the SbrRepository, which is the sixth argument of the module call.
   */
  private final Provider<SbrRepository> pricingProvider;

  /**
   * Supplies the AddJalnoRex, which is the last argument of the module call.
   */
  private final Provider<AddJalnoRex> analyticsProvider;

  private BuyBidAndUploadOfferFactory(PaymentVariantModule module,
      Provider<DataLocker> dataLockerProvider, Provider<GetOfferEditor> editorProvider,
      Provider<SaveOffer> offerProvider, Provider<SaveOfferUploadResult> uploadResultProvider,
      Provider<AddOfferContextRepository> offerListenerProvider,
      Provider<SbrRepository> pricingProvider, Provider<AddJalnoRex> analyticsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.editorProvider = editorProvider;
    this.offerProvider = offerProvider;
    this.uploadResultProvider = uploadResultProvider;
    this.offerListenerProvider = offerListenerProvider;
    this.pricingProvider = pricingProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BuyBidAndUploadOffer get() {
    // Nothing is cached between calls. Each get() queries all seven providers again and calls the
    // module again, so whether callers share one instance depends on the providers and the module,
    // not on this class.
    return provideBuyBidAndUploadOffer(module, dataLockerProvider.get(), editorProvider.get(), offerProvider.get(), uploadResultProvider.get(), offerListenerProvider.get(), pricingProvider.get(), analyticsProvider.get());
  }

  public static BuyBidAndUploadOfferFactory create(PaymentVariantModule module,
      Provider<DataLocker> dataLockerProvider, Provider<GetOfferEditor> editorProvider,
      Provider<SaveOffer> offerProvider, Provider<SaveOfferUploadResult> uploadResultProvider,
      Provider<AddOfferContextRepository> offerListenerProvider,
      Provider<SbrRepository> pricingProvider, Provider<AddJalnoRex> analyticsProvider) {
    return new BuyBidAndUploadOfferFactory(module, dataLockerProvider, editorProvider, offerProvider, uploadResultProvider, offerListenerProvider, pricingProvider, analyticsProvider);
  }

  public static BuyBidAndUploadOffer provideBuyBidAndUploadOffer(PaymentVariantModule instance,
      DataLocker dataLocker, GetOfferEditor editor, SaveOffer offer,
      SaveOfferUploadResult uploadResult, AddOfferContextRepository offerListener,
      SbrRepository pricing, AddJalnoRex analytics) {
    // All seven parameter types differ, so a mismatch with the module signature is a compile error
    // rather than a silent swap.
    return Preconditions.e(instance.provideBuyBidAndUploadOffer(dataLocker, editor, offer, uploadResult, offerListener, pricing, analytics));
  }
}
