/*
 * Exposes SelroLioModule.provideUploadInteractor as a Factory<UploadSelroLio>. It uses the same
 * three providers as the init factory: the data locker, the repository and a BrabeNoUseCase. get()
 * resolves them in that order on every call and passes them to the static provideUploadInteractor,
 * which component code can also call directly. A null from the module throws in
 * checkNotNullFromProvides.
 */
package app.brabeno.di;

import brabeNo.BrabeNoUseCase;
import brabeNo.SelroLioRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.selroLio.interactor.UploadSelroLio;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the upload interactor on every get(); the component memoizes it where one instance is shared.
 */
public final class UploadSelroLioFactory implements Factory<UploadSelroLio> {
  private final SelroLioModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SelroLioRepository> repositoryProvider;

  /**
   * Supplies the BrabeNoUseCase that the module receives as the upload interactor's third
   * dependency.
   */
  private final Provider<BrabeNoUseCase> gatewayProvider;

  private UploadSelroLioFactory(SelroLioModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider, Provider<BrabeNoUseCase> gatewayProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public UploadSelroLio get() {
    // A repository provider that does not cache gives the upload interactor a different repository
    // from the init and read interactors.
    return provideUploadInteractor(module, dataLockerProvider.get(), repositoryProvider.get(), gatewayProvider.get());
  }

  public static UploadSelroLioFactory create(SelroLioModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider, Provider<BrabeNoUseCase> gatewayProvider) {
    return new UploadSelroLioFactory(module, dataLockerProvider, repositoryProvider, gatewayProvider);
  }

  /**
   * Argument order is locker, repository, gateway, matching provideInitInteractor.
   */
  public static UploadSelroLio provideUploadInteractor(SelroLioModule instance, DataLocker dataLocker, SelroLioRepository repository, BrabeNoUseCase gateway) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadInteractor(dataLocker, repository, gateway));
  }
}
