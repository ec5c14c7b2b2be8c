/*
 * Supplies the TorbeNoListUiStateReducer built by the module's provideUiStateReducer from a
 * DataLocker and a TorbeNoRepository. create only stores the module and providers; get resolves
 * them in that order and routes the values through the static provide, which throws if the module
 * returns null. In the component this factory feeds the view model and is cached per component.
 */
package app.torbeno;

import app.cache2.TorbeNoRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListUiStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReducerFactory implements Factory<TorbeNoListUiStateReducer> {
  private final TorbeNoListModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<TorbeNoRepository> repositoryProvider;

  private ReducerFactory(TorbeNoListModule module, Provider<DataLocker> lockerProvider,
      Provider<TorbeNoRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ReducerFactory create(TorbeNoListModule module,
      Provider<DataLocker> lockerProvider, Provider<TorbeNoRepository> repositoryProvider) {
    return new ReducerFactory(module, lockerProvider, repositoryProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without providers. The module
   * builds the result, which then goes through checkNotNullFromProvides.
   */
  public static TorbeNoListUiStateReducer provide(TorbeNoListModule instance,
      DataLocker locker, TorbeNoRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiStateReducer(locker, repository));
  }

  @Override
  public TorbeNoListUiStateReducer get() {
    // Nothing is memoized here; calling get directly asks the module for a reducer each time.
    return provide(module, lockerProvider.get(), repositoryProvider.get());
  }
}
