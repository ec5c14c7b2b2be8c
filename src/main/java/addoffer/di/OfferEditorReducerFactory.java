/*
 * Builds OfferEditorReducer from seven dependencies via AddOfferModule.provideOfferEditorReducer.
 * These are the SbrRepositoryView and SbrRepository pricing types, DataLocker, an
 * OfferValidationErrorsContainer, the two add-offer caches and a FeaturingManager. The errors
 * container is the type OfferValidationErrorsContainerFactory produces, and the reducer in turn
 * feeds OfferEditorPresenterFactory. get resolves every provider on each call, and the static
 * proxy throws NullPointerException if the module returns null; no instance is held here.
 */
package addoffer.di;

import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import app.addoffer.pricing.SbrRepository;
import app.addoffer.pricing.SbrRepositoryView;
import com.zalmefen.addOfferImpl.pages.editOffer.data.OfferValidationErrorsContainer;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.OfferEditorReducer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;

public final class OfferEditorReducerFactory implements Factory<OfferEditorReducer> {
  private final AddOfferModule module;

  private final Provider<SbrRepositoryView> editorStateProvider;

  private final Provider<SbrRepository> uploadStateProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the OfferValidationErrorsContainer; whether the reducer shares one container with
   * other objects depends on how the graph scopes that binding, since
   * OfferValidationErrorsContainerFactory itself caches nothing.
   */
  private final Provider<OfferValidationErrorsContainer> errorsContainerProvider;

  private final Provider<TaskPackagesPriceListRepository> offerDraftProvider;

  private final Provider<AddOfferContextRepository> offerSessionProvider;

  /**
   * Supplies a FeaturingManager, the last argument to the module.
   */
  private final Provider<FeaturingManager> walletInfoProvider;

  private OfferEditorReducerFactory(
      AddOfferModule module,
      Provider<SbrRepositoryView> editorStateProvider,
      Provider<SbrRepository> uploadStateProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<OfferValidationErrorsContainer> errorsContainerProvider,
      Provider<TaskPackagesPriceListRepository> offerDraftProvider,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<FeaturingManager> walletInfoProvider) {
    this.module = module;
    this.editorStateProvider = editorStateProvider;
    this.uploadStateProvider = uploadStateProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.errorsContainerProvider = errorsContainerProvider;
    this.offerDraftProvider = offerDraftProvider;
    this.offerSessionProvider = offerSessionProvider;
    this.walletInfoProvider = walletInfoProvider;
  }

  @Override
  public OfferEditorReducer get() {
    // Providers run in module order, SbrRepositoryView first and FeaturingManager last; a throw
    // from one skips the rest and the module call.
    return proxyProvideOfferEditorReducer(
        module,
        editorStateProvider.get(),
        uploadStateProvider.get(),
        dataLockerProvider.get(),
        errorsContainerProvider.get(),
        offerDraftProvider.get(),
        offerSessionProvider.get(),
        walletInfoProvider.get());
  }

  public static OfferEditorReducerFactory create(
      AddOfferModule module,
      Provider<SbrRepositoryView> editorStateProvider,
      Provider<SbrRepository> uploadStateProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<OfferValidationErrorsContainer> errorsContainerProvider,
      Provider<TaskPackagesPriceListRepository> offerDraftProvider,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<FeaturingManager> walletInfoProvider) {
    return new OfferEditorReducerFactory(
        module,
        editorStateProvider,
        uploadStateProvider,
        dataLockerProvider,
        errorsContainerProvider,
        offerDraftProvider,
        offerSessionProvider,
        walletInfoProvider);
  }

  /**
   * Static path for callers holding all seven instances; checkNotNullFromProvides makes a null
   * reducer fail here rather than later.
   */
  public static OfferEditorReducer proxyProvideOfferEditorReducer(
      AddOfferModule instance,
      SbrRepositoryView editorState,
      SbrRepository uploadState,
      DataLocker dataLocker,
      OfferValidationErrorsContainer errorsContainer,
      TaskPackagesPriceListRepository offerDraft,
      AddOfferContextRepository offerSession,
      FeaturingManager walletInfo) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideOfferEditorReducer(
            editorState,
            uploadState,
            dataLocker,
            errorsContainer,
            offerDraft,
            offerSession,
            walletInfo));
  }
}
