/*
 * Supplies the edit screen's reducer: get() reads a data locker and a repository from its
 * providers and passes them to the module's provideReducer. The static provide method does the
 * same with ready values. Nothing is cached here, so each get() yields a new reducer.
 */
package welrobex.edit.di;

import app.soltebex.EvlaVanRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.drareRiaImpl.edit.interactors.EvlaVanReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EvlaVanReducerFactory implements Factory<EvlaVanReducer> {
  private final EvlaVanModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<EvlaVanRepository> repositoryProvider;

  private EvlaVanReducerFactory(EvlaVanModule module,
      Provider<DataLocker> dataLockerProvider, Provider<EvlaVanRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EvlaVanReducer get() {
    return provide(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static EvlaVanReducerFactory create(EvlaVanModule module,
      Provider<DataLocker> dataLockerProvider, Provider<EvlaVanRepository> repositoryProvider) {
    return new EvlaVanReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static EvlaVanReducer provide(EvlaVanModule module,
      DataLocker dataLocker, EvlaVanRepository repository) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // reducer.
    return Preconditions.checkNotNullFromProvides(module.provideReducer(dataLocker, repository));
  }
}
