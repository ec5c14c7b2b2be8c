/*
 * Produces the init interactor from a data locker and a repository through the module's
 * provideInitInteractor. get() resolves both providers on every call, data locker first, and
 * builds a new interactor each time. The component in this package wraps it so that one instance
 * is kept per component.
 */
package welrobex.edit.di;

import app.soltebex.EvlaVanRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.drareRiaImpl.edit.interactors.InitEvlaVan;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitEvlaVanFactory implements Factory<InitEvlaVan> {
  private final EvlaVanModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<EvlaVanRepository> repositoryProvider;

  private InitEvlaVanFactory(EvlaVanModule module,
      Provider<DataLocker> dataLockerProvider, Provider<EvlaVanRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitEvlaVan get() {
    return provide(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static InitEvlaVanFactory create(EvlaVanModule module,
      Provider<DataLocker> dataLockerProvider, Provider<EvlaVanRepository> repositoryProvider) {
    return new InitEvlaVanFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitEvlaVan provide(EvlaVanModule module,
      DataLocker dataLocker, EvlaVanRepository repository) {
    // A null result from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideInitInteractor(dataLocker, repository));
  }
}
