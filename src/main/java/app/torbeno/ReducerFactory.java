package app.torbeno;

import app.cache2.TorbeNoRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListUiStateReducer;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Uses the same locker and repository inputs as the list interactor factories.
 */
public final class ReducerFactory implements d_2<TorbeNoListUiStateReducer> {
  private final TorbeNoListModule module;

  private final j_2<DataLocker> lockerProvider;

  private final j_2<TorbeNoRepository> repositoryProvider;

  private ReducerFactory(TorbeNoListModule module, j_2<DataLocker> lockerProvider,
      j_2<TorbeNoRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ReducerFactory create(TorbeNoListModule module,
      j_2<DataLocker> lockerProvider, j_2<TorbeNoRepository> repositoryProvider) {
    return new ReducerFactory(module, lockerProvider, repositoryProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without providers. The module
   * builds the result, which then goes through i_2.e.
   */
  public static TorbeNoListUiStateReducer provide(TorbeNoListModule instance,
      DataLocker locker, TorbeNoRepository repository) {
    return i_2.e(instance.provideUiStateReducer(locker, repository));
  }

  @Override
  public TorbeNoListUiStateReducer get() {
    // Both providers are asked again on every call, locker first, then repository.
    return provide(module, lockerProvider.get(), repositoryProvider.get());
  }
}
