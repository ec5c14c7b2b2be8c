/*
 * Builds an UploadZendaLixSelection from a DataLocker, the ZendaLixSelectionRepository and a
 * CreateOfferPack. The module, held for the factory's life, does the building; this class only
 * stores the three providers, resolves them on each get() and passes the results in, then rejects
 * a null return.
 */
package melvoVia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.zendaLix.CreateOfferPack;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.UploadZendaLixSelection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import zendalix.data.ZendaLixSelectionRepository;

/**
 * Produces UploadZendaLixSelection through module.provideUploadZendaLixSelection, with no caching at this level.
 */
public final class UploadZendaLixSelectionFactory implements Factory<UploadZendaLixSelection> {
  private final ZendaLixSelectionModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<ZendaLixSelectionRepository> repositoryProvider;

  /**
   * This is the one dependency that sets this interactor apart from the update one, which takes
   * only the data locker and the repository.
   */
  private final Provider<CreateOfferPack> createOfferPackProvider;

  private UploadZendaLixSelectionFactory(ZendaLixSelectionModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<ZendaLixSelectionRepository> repositoryProvider,
      Provider<CreateOfferPack> createOfferPackProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.createOfferPackProvider = createOfferPackProvider;
  }

  @Override
  public UploadZendaLixSelection get() {
    // The three providers are asked in order, data locker, repository, create offer pack, once per
    // get() call.
    return provideUploadZendaLixSelection(module, dataLockerProvider.get(), repositoryProvider.get(), createOfferPackProvider.get());
  }

  public static UploadZendaLixSelectionFactory create(ZendaLixSelectionModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<ZendaLixSelectionRepository> repositoryProvider,
      Provider<CreateOfferPack> createOfferPackProvider) {
    return new UploadZendaLixSelectionFactory(module, dataLockerProvider, repositoryProvider, createOfferPackProvider);
  }

  public static UploadZendaLixSelection provideUploadZendaLixSelection(ZendaLixSelectionModule module,
      DataLocker dataLocker,
      ZendaLixSelectionRepository repository,
      CreateOfferPack createOfferPack) {
    // The arguments go to the module in the same order the module method declares them; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUploadZendaLixSelection(dataLocker, repository, createOfferPack));
  }
}
