/*
 * Supplies RalvoLiaReducer from RalvoLiaModule.provideReducer, resolving the locker and repository
 * providers on each get() and passing them through a static proxy that rejects a null result.
 */
package ralvolia.di;

import repository.AutoYearRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.RalvoLiaReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RalvoLiaReducerFactory implements Factory<RalvoLiaReducer> {
  private final RalvoLiaModule module;

  private final Provider<DataLocker> locker;

  private final Provider<AutoYearRepository> repositoryProvider;

  private RalvoLiaReducerFactory(RalvoLiaModule module, Provider<DataLocker> locker,
      Provider<AutoYearRepository> repositoryProvider) {
    this.module = module;
    this.locker = locker;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RalvoLiaReducer get() {
    // Calls provideReducer anew on each get(). In the component this factory is wrapped in
    // DoubleCheck, and the same cached reducer then reaches both the controller and the presenter
    // factory.
    return proxyProvideReducer(module, locker.get(), repositoryProvider.get());
  }

  public static RalvoLiaReducerFactory create(RalvoLiaModule module, Provider<DataLocker> locker,
      Provider<AutoYearRepository> repositoryProvider) {
    return new RalvoLiaReducerFactory(module, locker, repositoryProvider);
  }

  public static RalvoLiaReducer proxyProvideReducer(RalvoLiaModule instance, DataLocker locker,
      AutoYearRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(locker, repository));
  }
}
