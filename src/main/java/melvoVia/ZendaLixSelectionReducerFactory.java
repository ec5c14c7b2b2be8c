/*
 * Builds the ZendaLixSelectionReducer from a DataLocker and the ZendaLixSelectionRepository
 * through module.provideReducer. The reducer it yields is what the controller and presenter
 * factory factories ask for through their reducer providers, when they are wired to this factory.
 */
package melvoVia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ZendaLixSelectionReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import zendalix.data.ZendaLixSelectionRepository;

/**
 * Produces ZendaLixSelectionReducer through module.provideReducer, with no caching at this level.
 */
public final class ZendaLixSelectionReducerFactory implements Factory<ZendaLixSelectionReducer> {
  private final ZendaLixSelectionModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<ZendaLixSelectionRepository> repositoryProvider;

  private ZendaLixSelectionReducerFactory(ZendaLixSelectionModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<ZendaLixSelectionRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ZendaLixSelectionReducer get() {
    // Each get() resolves the data locker, then the repository, and passes them on, so an unscoped
    // binding gives a new reducer per call.
    return provideReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static ZendaLixSelectionReducerFactory create(ZendaLixSelectionModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<ZendaLixSelectionRepository> repositoryProvider) {
    return new ZendaLixSelectionReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static ZendaLixSelectionReducer provideReducer(ZendaLixSelectionModule module,
      DataLocker dataLocker,
      ZendaLixSelectionRepository repository) {
    // checkNotNullFromProvides turns a null reducer from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideReducer(dataLocker, repository));
  }
}
