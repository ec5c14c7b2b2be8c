/*
 * Produces ActivateTrialAndUploadOffer objects by handing eight dependencies to
 * BindExecutorCardModule.provideActivateTrialAndUploadOffer. The factory stores the module and one
 * Provider per dependency when create runs, and resolves nothing at that point. On each get() it
 * pulls a value from every provider and forwards the values in a fixed order to the static
 * provideActivateTrialAndUploadOffer. That method calls the module and passes the module's result
 * through Preconditions.e before returning it.
 */
package app.addoffer.di;

import com.zalmefen.addOfferImpl.main.interactors.ActivateTrialAndUploadOffer;
import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.GetOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.SaveOffer;
import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import app.addoffer.pricing.SbrRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivateTrialAndUploadOfferFactory implements Factory<ActivateTrialAndUploadOffer> {
  /**
   * Module whose provide method builds the result. It is stored as given, so a null module only
   * fails when get() reaches the call, which then throws NullPointerException.
   */
  private final BindExecutorCardModule component;

  /**
   * Supplies the TaskPackagesPriceListRepository that reaches the module as its first argument,
   * draftRepository.
   */
  private final Provider<TaskPackagesPriceListRepository> draftRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SaveOffer> saveOfferProvider;

  /**
   * Supplies the AddOfferContextRepository, which the module receives under the parameter name
   * validator.
   */
  private final Provider<AddOfferContextRepository> validatorProvider;

  private final Provider<GetOfferEditor> editorProvider;

  private final Provider<AddJalnoRex> analyticsProvider;

  private final Provider<SaveOfferUploadResult> saveResultProvider;

  /**
   * Supplies the SbrRepository, which the module receives as uploadStore, its last argument.
   */
  private final Provider<SbrRepository> uploadStoreProvider;

  /**
   * Private, so create is the only way to build the factory. It stores the references without
   * checking them and calls no provider.
   */
  private ActivateTrialAndUploadOfferFactory(BindExecutorCardModule component,
                                             Provider<TaskPackagesPriceListRepository> draftRepositoryProvider,
                                             Provider<DataLocker> dataLockerProvider,
                                             Provider<SaveOffer> saveOfferProvider,
                                             Provider<AddOfferContextRepository> validatorProvider,
                                             Provider<GetOfferEditor> editorProvider,
                                             Provider<AddJalnoRex> analyticsProvider,
                                             Provider<SaveOfferUploadResult> saveResultProvider,
                                             Provider<SbrRepository> uploadStoreProvider) {
    this.component = component;
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.saveOfferProvider = saveOfferProvider;
    this.validatorProvider = validatorProvider;
    this.editorProvider = editorProvider;
    this.analyticsProvider = analyticsProvider;
    this.saveResultProvider = saveResultProvider;
    this.uploadStoreProvider = uploadStoreProvider;
  }

  @Override
  public ActivateTrialAndUploadOffer get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order on
    // every call and nothing is kept between calls. An exception from any provider stops the call
    // before the module is reached.
    return provideActivateTrialAndUploadOffer(component, draftRepositoryProvider.get(), dataLockerProvider.get(), saveOfferProvider.get(), validatorProvider.get(), editorProvider.get(), analyticsProvider.get(), saveResultProvider.get(), uploadStoreProvider.get());
  }

  /**
   * The parameter order here differs from PayForContactUploadOfferFactory.create even where the
   * types overlap, so match callers by type rather than by position.
   */
  public static ActivateTrialAndUploadOfferFactory create(BindExecutorCardModule component,
                                                          Provider<TaskPackagesPriceListRepository> draftRepositoryProvider,
                                                          Provider<DataLocker> dataLockerProvider,
                                                          Provider<SaveOffer> saveOfferProvider,
                                                          Provider<AddOfferContextRepository> validatorProvider,
                                                          Provider<GetOfferEditor> editorProvider,
                                                          Provider<AddJalnoRex> analyticsProvider,
                                                          Provider<SaveOfferUploadResult> saveResultProvider,
                                                          Provider<SbrRepository> uploadStoreProvider) {
    return new ActivateTrialAndUploadOfferFactory(component, draftRepositoryProvider, dataLockerProvider, saveOfferProvider, validatorProvider, editorProvider, analyticsProvider, saveResultProvider, uploadStoreProvider);
  }

  /**
   * Lets a caller that already holds the values build the result without a factory instance. It
   * forwards each argument to the module unchanged, in the same order as its own parameters, with
   * instance as the receiver.
   */
  public static ActivateTrialAndUploadOffer provideActivateTrialAndUploadOffer(
      BindExecutorCardModule instance, TaskPackagesPriceListRepository draftRepository,
      DataLocker dataLocker, SaveOffer saveOffer, AddOfferContextRepository validator,
      GetOfferEditor editor, AddJalnoRex analytics, SaveOfferUploadResult saveResult,
      SbrRepository uploadStore) {
    return Preconditions.e(instance.provideActivateTrialAndUploadOffer(draftRepository, dataLocker, saveOffer, validator, editor, analytics, saveResult, uploadStore));
  }
}
