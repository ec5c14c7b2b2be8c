/*
 * Builds InitOfferEditor from eight dependencies through AddOfferModule.provideInitOfferEditor.
 * Three come from the pricing package: SbrRepositoryView, SbrRepository and the concrete
 * SbrAvailabilityRepositoryImpl. The rest are the add-offer caches, DataLocker, and the
 * GetEscrowTerms and GetTask interactors. create stores the providers; get resolves them in
 * argument order and passes them to the static proxy, which calls the module and throws
 * NullPointerException on null. OfferEditorReducerFactory draws on the same SbrRepositoryView and
 * SbrRepository types, so both objects receive whatever the graph binds for those types.
 */
package addoffer.di;

import addoffer.cache.AddOfferContextRepository;
import addoffer.cache.TaskPackagesPriceListRepository;
import app.addoffer.pricing.SbrAvailabilityRepositoryImpl;
import app.addoffer.pricing.SbrRepository;
import app.addoffer.pricing.SbrRepositoryView;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitOfferEditor;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.tasks.GetEscrowTerms;
import com.zalmefen.network.interactors.tasks.GetTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitOfferEditorFactory implements Factory<InitOfferEditor> {
  private final AddOfferModule module;

  private final Provider<AddOfferContextRepository> offerSessionProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the SbrRepositoryView, passed third, ahead of SbrRepository; the two are distinct
   * types, so swapping their providers would not compile.
   */
  private final Provider<SbrRepositoryView> editorStateProvider;

  private final Provider<SbrRepository> uploadStateProvider;

  /**
   * Needs the concrete SbrAvailabilityRepositoryImpl type, so only a binding for that class
   * satisfies it.
   */
  private final Provider<SbrAvailabilityRepositoryImpl> cardStateProvider;

  private final Provider<GetEscrowTerms> escrowTermsProvider;

  private final Provider<TaskPackagesPriceListRepository> offerDraftProvider;

  private final Provider<GetTask> taskProvider;

  private InitOfferEditorFactory(
      AddOfferModule module,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<SbrRepositoryView> editorStateProvider,
      Provider<SbrRepository> uploadStateProvider,
      Provider<SbrAvailabilityRepositoryImpl> cardStateProvider,
      Provider<GetEscrowTerms> escrowTermsProvider,
      Provider<TaskPackagesPriceListRepository> offerDraftProvider,
      Provider<GetTask> taskProvider) {
    this.module = module;
    this.offerSessionProvider = offerSessionProvider;
    this.dataLockerProvider = dataLockerProvider;
    this.editorStateProvider = editorStateProvider;
    this.uploadStateProvider = uploadStateProvider;
    this.cardStateProvider = cardStateProvider;
    this.escrowTermsProvider = escrowTermsProvider;
    this.offerDraftProvider = offerDraftProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public InitOfferEditor get() {
    // Every provider, including GetEscrowTerms and GetTask, is resolved on each call; a throw from
    // one leaves the later ones unasked and the module uncalled.
    return proxyProvideInitOfferEditor(
        module,
        offerSessionProvider.get(),
        dataLockerProvider.get(),
        editorStateProvider.get(),
        uploadStateProvider.get(),
        cardStateProvider.get(),
        escrowTermsProvider.get(),
        offerDraftProvider.get(),
        taskProvider.get());
  }

  public static InitOfferEditorFactory create(
      AddOfferModule module,
      Provider<AddOfferContextRepository> offerSessionProvider,
      Provider<DataLocker> dataLockerProvider,
      Provider<SbrRepositoryView> editorStateProvider,
      Provider<SbrRepository> uploadStateProvider,
      Provider<SbrAvailabilityRepositoryImpl> cardStateProvider,
      Provider<GetEscrowTerms> escrowTermsProvider,
      Provider<TaskPackagesPriceListRepository> offerDraftProvider,
      Provider<GetTask> taskProvider) {
    return new InitOfferEditorFactory(
        module,
        offerSessionProvider,
        dataLockerProvider,
        editorStateProvider,
        uploadStateProvider,
        cardStateProvider,
        escrowTermsProvider,
        offerDraftProvider,
        taskProvider);
  }

  /**
   * Static path for callers holding all eight instances; a null from provideInitOfferEditor
   * becomes a NullPointerException here.
   */
  public static InitOfferEditor proxyProvideInitOfferEditor(
      AddOfferModule instance,
      AddOfferContextRepository offerSession,
      DataLocker dataLocker,
      SbrRepositoryView editorState,
      SbrRepository uploadState,
      SbrAvailabilityRepositoryImpl cardState,
      GetEscrowTerms escrowTerms,
      TaskPackagesPriceListRepository offerDraft,
      GetTask task) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideInitOfferEditor(
            offerSession,
            dataLocker,
            editorState,
            uploadState,
            cardState,
            escrowTerms,
            offerDraft,
            task));
  }
}
