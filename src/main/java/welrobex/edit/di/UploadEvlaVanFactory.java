/*
 * Builds the upload interactor through the module's provideUploadInteractor. It is the only
 * interactor here that takes an update template as well as the data locker and repository. get()
 * resolves its three providers in that order on every call, while the static provide method
 * accepts ready values instead. In the component the template provider is not cached, so each
 * construction asks the app component for a template.
 */
package welrobex.edit.di;

import app.soltebex.EvlaVanRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.drareRia.UpdateTemplate;
import com.zalmefen.drareRiaImpl.edit.interactors.UploadEvlaVan;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadEvlaVanFactory implements Factory<UploadEvlaVan> {
  private final EvlaVanModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<EvlaVanRepository> repositoryProvider;

  private final Provider<UpdateTemplate> updateProvider;

  private UploadEvlaVanFactory(EvlaVanModule module,
      Provider<DataLocker> dataLockerProvider, Provider<EvlaVanRepository> repositoryProvider,
      Provider<UpdateTemplate> updateProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.updateProvider = updateProvider;
  }

  @Override
  public UploadEvlaVan get() {
    return provide(module, dataLockerProvider.get(), repositoryProvider.get(), updateProvider.get());
  }

  public static UploadEvlaVanFactory create(EvlaVanModule module,
      Provider<DataLocker> dataLockerProvider, Provider<EvlaVanRepository> repositoryProvider,
      Provider<UpdateTemplate> updateProvider) {
    return new UploadEvlaVanFactory(module, dataLockerProvider, repositoryProvider, updateProvider);
  }

  public static UploadEvlaVan provide(EvlaVanModule module,
      DataLocker dataLocker, EvlaVanRepository repository, UpdateTemplate update) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUploadInteractor(dataLocker, repository, update));
  }
}
