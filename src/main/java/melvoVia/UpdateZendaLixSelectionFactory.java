/*
 * Builds an UpdateZendaLixSelection from a DataLocker and a ZendaLixSelectionRepository, the same
 * pair the init and reducer factories take. create stores the module and the two providers; get()
 * resolves both providers and delegates to the static provide method, which calls the module and
 * checks the result.
 */
package melvoVia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.UpdateZendaLixSelection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import zendalix.data.ZendaLixSelectionRepository;

/**
 * Produces UpdateZendaLixSelection through module.provideUpdateZendaLixSelection, with no caching at this level.
 */
public final class UpdateZendaLixSelectionFactory implements Factory<UpdateZendaLixSelection> {
  private final ZendaLixSelectionModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<ZendaLixSelectionRepository> repositoryProvider;

  private UpdateZendaLixSelectionFactory(ZendaLixSelectionModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<ZendaLixSelectionRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateZendaLixSelection get() {
    // Both providers are resolved on each get() call, data locker first; the instances are passed
    // straight through and not kept.
    return provideUpdateZendaLixSelection(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static UpdateZendaLixSelectionFactory create(ZendaLixSelectionModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<ZendaLixSelectionRepository> repositoryProvider) {
    return new UpdateZendaLixSelectionFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static UpdateZendaLixSelection provideUpdateZendaLixSelection(ZendaLixSelectionModule module,
      DataLocker dataLocker,
      ZendaLixSelectionRepository repository) {
    // A null from module.provideUpdateZendaLixSelection throws NullPointerException here, so get()
    // either returns an instance or fails.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateZendaLixSelection(dataLocker, repository));
  }
}
