/*
 * Builds an InitZendaLixSelection on each get() call by pulling a DataLocker and a
 * ZendaLixSelectionRepository from their providers and handing both to the module's provide
 * method. The static create is the only way in, because the constructor is private. The static
 * provide method lets a caller that already holds the two values skip the providers.
 */
package melvoVia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.InitZendaLixSelection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import zendalix.data.ZendaLixSelectionRepository;

/**
 * Produces InitZendaLixSelection through module.provideInitZendaLixSelection, with no caching at this level.
 */
public final class InitZendaLixSelectionFactory implements Factory<InitZendaLixSelection> {
  private final ZendaLixSelectionModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<ZendaLixSelectionRepository> repositoryProvider;

  private InitZendaLixSelectionFactory(ZendaLixSelectionModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<ZendaLixSelectionRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitZendaLixSelection get() {
    // The providers are asked left to right, the data locker before the repository, each time
    // get() runs, so a provider that builds anew gives each result its own instances.
    return provideInitZendaLixSelection(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static InitZendaLixSelectionFactory create(ZendaLixSelectionModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<ZendaLixSelectionRepository> repositoryProvider) {
    return new InitZendaLixSelectionFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitZendaLixSelection provideInitZendaLixSelection(ZendaLixSelectionModule module,
      DataLocker dataLocker,
      ZendaLixSelectionRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideInitZendaLixSelection(dataLocker, repository));
  }
}
