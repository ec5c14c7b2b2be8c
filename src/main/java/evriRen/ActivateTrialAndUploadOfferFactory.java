/*
 * Builds ActivateTrialAndUploadOffer instances for the dependency graph by delegating to
 * PaymentVariantModule. It keeps the module plus one Provider for each of the eight inputs. get()
 * pulls a value from every provider and passes them, in order, to the static provide method. That
 * method calls the module and passes the result through Preconditions.e. The constructor is
 * private, so create is the only way to obtain a factory, while the static provide method can be
 * called directly with ready values.
 */
package evriRen;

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

public final class ActivateTrialAndUploadOfferFactory implements Factory<ActivateTrialAndUploadOffer> {
  /**
   * This is the module whose provideActivateTrialAndUploadOffer method does the actual
   * construction; this class adds no logic of its own.
   */
  private final PaymentVariantModule module;

  /**
   * Supplies a TaskPackagesPriceListRepository, which is passed as the first argument of the
   * module method.
   */
  private final Provider<TaskPackagesPriceListRepository> offerSessionProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SaveOffer> saveOfferProvider;

  /**
   * Supplies the AddOfferContextRepository, which is the fourth argument of the module call.
   */
  private final Provider<AddOfferContextRepository> offerListenerProvider;

  private final Provider<GetOfferEditor> getOfferEditorProvider;

  private final Provider<AddJalnoRex> addJalnoRexProvider;

  private final Provider<SaveOfferUploadResult> saveUploadResultProvider;

  private final Provider<SbrRepository> offerPricingProvider;

  private ActivateTrialAndUploadOfferFactory(PaymentVariantModule module,
      Provider<TaskPackagesPriceListRepository> offerSessionProvider,
      Provider<DataLocker> dataLockerProvider, Provider<SaveOffer> saveOfferProvider,
      Provider<AddOfferContextRepository> offerListenerProvider,
      Provider<GetOfferEditor> getOfferEditorProvider,
      Provider<AddJalnoRex> addJalnoRexProvider,
      Provider<SaveOfferUploadResult> saveUploadResultProvider,
      Provider<SbrRepository> offerPricingProvider) {
    this.module = module;
    this.offerSessionProvider = offerSessionProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.saveOfferProvider = saveOfferProvider;
    this.offerListenerProvider = offerListenerProvider;
    this.getOfferEditorProvider = getOfferEditorProvider;
    this.addJalnoRexProvider = addJalnoRexProvider;
    this.saveUploadResultProvider = saveUploadResultProvider;
    this.offerPricingProvider = offerPricingProvider;
  }

  @Override
  public ActivateTrialAndUploadOffer get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // and one that throws stops the later ones from being queried. Nothing is cached here: every
    // get() calls each provider and the module again.
    return provideActivateTrialAndUploadOffer(module, offerSessionProvider.get(), dataLockerProvider.get(), saveOfferProvider.get(), offerListenerProvider.get(), getOfferEditorProvider.get(), addJalnoRexProvider.get(), saveUploadResultProvider.get(), offerPricingProvider.get());
  }

  public static ActivateTrialAndUploadOfferFactory create(PaymentVariantModule module,
      Provider<TaskPackagesPriceListRepository> offerSessionProvider,
      Provider<DataLocker> dataLockerProvider, Provider<SaveOffer> saveOfferProvider,
      Provider<AddOfferContextRepository> offerListenerProvider,
      Provider<GetOfferEditor> getOfferEditorProvider,
      Provider<AddJalnoRex> addJalnoRexProvider,
      Provider<SaveOfferUploadResult> saveUploadResultProvider,
      Provider<SbrRepository> offerPricingProvider) {
    return new ActivateTrialAndUploadOfferFactory(module, offerSessionProvider, dataLockerProvider, saveOfferProvider, offerListenerProvider, getOfferEditorProvider, addJalnoRexProvider, saveUploadResultProvider, offerPricingProvider);
  }

  public static ActivateTrialAndUploadOffer provideActivateTrialAndUploadOffer(
      PaymentVariantModule instance, TaskPackagesPriceListRepository offerSession,
      DataLocker dataLocker, SaveOffer saveOffer, AddOfferContextRepository offerListener,
      GetOfferEditor getOfferEditor, AddJalnoRex addJalnoRex,
      SaveOfferUploadResult saveUploadResult, SbrRepository offerPricing) {
    // Every parameter has a distinct type, so reordering these arguments against the module
    // signature would fail to compile rather than silently swap values.
    return Preconditions.e(instance.provideActivateTrialAndUploadOffer(offerSession, dataLocker, saveOffer, offerListener, getOfferEditor, addJalnoRex, saveUploadResult, offerPricing));
  }
}
