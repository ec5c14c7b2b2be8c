/*
 * Produces PayForContactUploadOffer objects by handing seven dependencies to
 * BindExecutorCardModule.providePayForContactUploadOffer. Its inputs are those of
 * ActivateTrialAndUploadOfferFactory without the TaskPackagesPriceListRepository, but they are
 * listed in a different order. The factory holds one Provider per dependency and asks each of them
 * on every get(). The module's result passes through Preconditions.e, and ContinueFactory takes a
 * provider of the type built here.
 */
package app.addoffer.di;

import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.PayForContactUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.SaveOffer;
import addoffer.cache.AddOfferContextRepository;
import app.addoffer.pricing.SbrRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PayForContactUploadOfferFactory implements Factory<PayForContactUploadOffer> {
  private final BindExecutorCardModule component;

  /**
   * Supplies the DataLocker. It is the module's first argument here but the second in
   * ActivateTrialAndUploadOfferFactory.
   */
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<GetOfferEditor> editorProvider;

  private final Provider<SaveOffer> saveOfferProvider;

  private final Provider<SaveOfferUploadResult> saveResultProvider;

  /**
   * Supplies the SbrRepository, which the module receives as uploadStore.
   */
  private final Provider<SbrRepository> uploadStoreProvider;

  private final Provider<AddOfferContextRepository> validatorProvider;

  /**
   * Supplies the AddJalnoRex, which the module receives as its last argument.
   */
  private final Provider<AddJalnoRex> analyticsProvider;

  private PayForContactUploadOfferFactory(BindExecutorCardModule component,
                                          Provider<DataLocker> dataLockerProvider,
                                          Provider<GetOfferEditor> editorProvider,
                                          Provider<SaveOffer> saveOfferProvider,
                                          Provider<SaveOfferUploadResult> saveResultProvider,
                                          Provider<SbrRepository> uploadStoreProvider,
                                          Provider<AddOfferContextRepository> validatorProvider,
                                          Provider<AddJalnoRex> analyticsProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.editorProvider = editorProvider;
    this.saveOfferProvider = saveOfferProvider;
    this.saveResultProvider = saveResultProvider;
    this.uploadStoreProvider = uploadStoreProvider;
    this.validatorProvider = validatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PayForContactUploadOffer get() {
    // Providers are asked left to right on every call with no caching, so repeated get() calls
    // repeat every lookup.
    return providePayForContactUploadOffer(component, dataLockerProvider.get(), editorProvider.get(), saveOfferProvider.get(), saveResultProvider.get(), uploadStoreProvider.get(), validatorProvider.get(), analyticsProvider.get());
  }

  public static PayForContactUploadOfferFactory create(BindExecutorCardModule component,
                                                       Provider<DataLocker> dataLockerProvider,
                                                       Provider<GetOfferEditor> editorProvider,
                                                       Provider<SaveOffer> saveOfferProvider,
                                                       Provider<SaveOfferUploadResult> saveResultProvider,
                                                       Provider<SbrRepository> uploadStoreProvider,
                                                       Provider<AddOfferContextRepository> validatorProvider,
                                                       Provider<AddJalnoRex> analyticsProvider) {
    return new PayForContactUploadOfferFactory(component, dataLockerProvider, editorProvider, saveOfferProvider, saveResultProvider, uploadStoreProvider, validatorProvider, analyticsProvider);
  }

  /**
   * Static path for callers that already hold the values. It forwards them unchanged, receiver
   * first, in parameter order.
   */
  public static PayForContactUploadOffer providePayForContactUploadOffer(
      BindExecutorCardModule instance, DataLocker dataLocker, GetOfferEditor editor,
      SaveOffer saveOffer, SaveOfferUploadResult saveResult, SbrRepository uploadStore,
      AddOfferContextRepository validator, AddJalnoRex analytics) {
    return Preconditions.e(instance.providePayForContactUploadOffer(dataLocker, editor, saveOffer, saveResult, uploadStore, validator, analytics));
  }
}
