/*
 * Builds the update interactor by passing a data locker and a repository to the module's
 * provideUpdateInteractor. It has the same shape as the init and reducer factories and differs
 * only in the module method it calls. Each get() resolves both providers again and constructs a
 * new interactor.
 */
package welrobex.edit.di;

import app.soltebex.EvlaVanRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.drareRiaImpl.edit.interactors.UpdateEvlaVan;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateEvlaVanFactory implements Factory<UpdateEvlaVan> {
  private final EvlaVanModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<EvlaVanRepository> repositoryProvider;

  private UpdateEvlaVanFactory(EvlaVanModule module,
      Provider<DataLocker> dataLockerProvider, Provider<EvlaVanRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateEvlaVan get() {
    return provide(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static UpdateEvlaVanFactory create(EvlaVanModule module,
      Provider<DataLocker> dataLockerProvider, Provider<EvlaVanRepository> repositoryProvider) {
    return new UpdateEvlaVanFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static UpdateEvlaVan provide(EvlaVanModule module,
      DataLocker dataLocker, EvlaVanRepository repository) {
    // A null interactor from the module is reported as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateInteractor(dataLocker, repository));
  }
}
