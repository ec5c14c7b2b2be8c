/*
 * Supplies GetPrice by calling provideGetPrice on an IxsaRaStepModule with a DataLocker and an
 * IxsaRaRepository from providers. Each get() resolves both providers and calls the module through
 * the static proxy, which turns a null result into an exception.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetPrice;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetPriceFactory implements Factory<GetPrice> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private GetPriceFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPrice get() {
    // Data locker is resolved before repository, matching the argument order of provideGetPrice.
    return proxyProvideGetPrice(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetPriceFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    return new GetPriceFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static GetPrice proxyProvideGetPrice(
      IxsaRaStepModule instance, DataLocker dataLocker,
      IxsaRaRepository repository) {
    // A null from provideGetPrice becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPrice(dataLocker, repository));
  }
}
