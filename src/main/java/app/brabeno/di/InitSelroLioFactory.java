/*
 * Exposes SelroLioModule.provideInitInteractor as a Factory<InitSelroLio> built from three
 * providers: the data locker, the repository and a BrabeNoUseCase. get() resolves all three on
 * each call and passes them to the static provideInitInteractor, which component code may also
 * call directly. checkNotNullFromProvides turns a null from the module into a
 * NullPointerException.
 */
package app.brabeno.di;

import brabeNo.BrabeNoUseCase;
import brabeNo.SelroLioRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.selroLio.interactor.InitSelroLio;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the init interactor on every get(); the component memoizes it where one instance is shared.
 */
public final class InitSelroLioFactory implements Factory<InitSelroLio> {
  private final SelroLioModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SelroLioRepository> repositoryProvider;

  /**
   * Supplies the BrabeNoUseCase that the module receives as the third argument of
   * provideInitInteractor.
   */
  private final Provider<BrabeNoUseCase> gatewayProvider;

  private InitSelroLioFactory(SelroLioModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider, Provider<BrabeNoUseCase> gatewayProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public InitSelroLio get() {
    // The providers are resolved left to right: locker, repository, then gateway. An unscoped
    // provider hands this interactor its own new instance.
    return provideInitInteractor(module, dataLockerProvider.get(), repositoryProvider.get(), gatewayProvider.get());
  }

  public static InitSelroLioFactory create(SelroLioModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider, Provider<BrabeNoUseCase> gatewayProvider) {
    return new InitSelroLioFactory(module, dataLockerProvider, repositoryProvider, gatewayProvider);
  }

  /**
   * Takes the already resolved objects, so it can build the interactor without going through the
   * factory.
   */
  public static InitSelroLio provideInitInteractor(SelroLioModule instance, DataLocker dataLocker, SelroLioRepository repository, BrabeNoUseCase gateway) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitInteractor(dataLocker, repository, gateway));
  }
}
