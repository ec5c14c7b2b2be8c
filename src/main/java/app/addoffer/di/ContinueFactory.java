/*
 * Produces Continue objects by passing eight dependencies to
 * BindExecutorCardModule.provideContinue. Three of them are upload actions:
 * ActivateTrialAndUploadOffer, BuyBidAndUploadOffer and PayForContactUploadOffer. Two of those are
 * the types built by other factories in this package, so Continue depends on them. Providers are
 * stored at create time and only asked when get() runs, and the module's result then passes
 * through Preconditions.e.
 */
package app.addoffer.di;

import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.BuyBidAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.PayForContactUploadOffer;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.Continue;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.UploadOfferForFree;
import com.zalmefen.data.repositories.DataLocker;
import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContinueFactory implements Factory<Continue> {
  private final BindExecutorCardModule component;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies ActivateTrialAndUploadOffer, the type ActivateTrialAndUploadOfferFactory builds; each
   * get() here asks it exactly once.
   */
  private final Provider<ActivateTrialAndUploadOffer> activateProvider;

  private final Provider<BuyBidAndUploadOffer> buyBidProvider;

  private final Provider<GetOfferEditor> editorProvider;

  /**
   * Supplies the UploadOfferForFree, which the module receives between the editor and the draft
   * repository.
   */
  private final Provider<UploadOfferForFree> uploadFreeProvider;

  private final Provider<TaskPackagesPriceListRepository> draftRepositoryProvider;

  private final Provider<PayForContactUploadOffer> payForContactProvider;

  /**
   * Supplies the AddOfferContextRepository, which the module receives as validator, its last
   * argument.
   */
  private final Provider<AddOfferContextRepository> validatorProvider;

  private ContinueFactory(BindExecutorCardModule component,
                          Provider<DataLocker> dataLockerProvider,
                          Provider<ActivateTrialAndUploadOffer> activateProvider,
                          Provider<BuyBidAndUploadOffer> buyBidProvider,
                          Provider<GetOfferEditor> editorProvider,
                          Provider<UploadOfferForFree> uploadFreeProvider,
                          Provider<TaskPackagesPriceListRepository> draftRepositoryProvider,
                          Provider<PayForContactUploadOffer> payForContactProvider,
                          Provider<AddOfferContextRepository> validatorProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.activateProvider = activateProvider;
    this.buyBidProvider = buyBidProvider;
    this.editorProvider = editorProvider;
    this.uploadFreeProvider = uploadFreeProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.payForContactProvider = payForContactProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public Continue get() {
    // All eight providers are asked on every call, left to right, so building a Continue also
    // fetches each upload action. An exception thrown by any provider aborts the whole
    // construction before the module runs.
    return provideContinue(component, dataLockerProvider.get(), activateProvider.get(), buyBidProvider.get(), editorProvider.get(), uploadFreeProvider.get(), draftRepositoryProvider.get(), payForContactProvider.get(), validatorProvider.get());
  }

  /**
   * Only public way to make the factory. Its parameter order lines up, position by position, with
   * the constructor and with provideContinue, and all three must change together.
   */
  public static ContinueFactory create(BindExecutorCardModule component,
                                       Provider<DataLocker> dataLockerProvider,
                                       Provider<ActivateTrialAndUploadOffer> activateProvider,
                                       Provider<BuyBidAndUploadOffer> buyBidProvider,
                                       Provider<GetOfferEditor> editorProvider,
                                       Provider<UploadOfferForFree> uploadFreeProvider,
                                       Provider<TaskPackagesPriceListRepository> draftRepositoryProvider,
                                       Provider<PayForContactUploadOffer> payForContactProvider,
                                       Provider<AddOfferContextRepository> validatorProvider) {
    return new ContinueFactory(component, dataLockerProvider, activateProvider, buyBidProvider, editorProvider, uploadFreeProvider, draftRepositoryProvider, payForContactProvider, validatorProvider);
  }

  /**
   * Static form for callers that hold values rather than providers. The arguments reach
   * instance.provideContinue unchanged and in the same order.
   */
  public static Continue provideContinue(BindExecutorCardModule instance, DataLocker dataLocker,
                                         ActivateTrialAndUploadOffer activateTrialAndUploadOffer,
                                         BuyBidAndUploadOffer buyBidAndUploadOffer,
                                         GetOfferEditor editor, UploadOfferForFree uploadOfferForFree,
                                         TaskPackagesPriceListRepository draftRepository,
                                         PayForContactUploadOffer payForContactUploadOffer,
                                         AddOfferContextRepository validator) {
    return Preconditions.e(instance.provideContinue(dataLocker, activateTrialAndUploadOffer, buyBidAndUploadOffer, editor, uploadOfferForFree, draftRepository, payForContactUploadOffer, validator));
  }
}
