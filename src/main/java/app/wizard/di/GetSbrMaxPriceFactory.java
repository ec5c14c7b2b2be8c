/*
 * Supplies GetSbrMaxPrice from provideGetSbrMaxPrice on an IxsaRaStepModule, fed by a DataLocker
 * and an IxsaRaRepository taken from providers. The create method keeps the module and providers.
 * Every get() resolves the providers and routes them through the static proxy, which rejects a
 * null module result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetSbrMaxPrice;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetSbrMaxPriceFactory implements Factory<GetSbrMaxPrice> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private GetSbrMaxPriceFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSbrMaxPrice get() {
    // No caching: each call resolves both providers and asks the module for a result again.
    return proxyProvideGetSbrMaxPrice(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetSbrMaxPriceFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    // The only way to build this factory, because the constructor is private; null arguments pass
    // through unchecked.
    return new GetSbrMaxPriceFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static GetSbrMaxPrice proxyProvideGetSbrMaxPrice(
      IxsaRaStepModule instance, DataLocker dataLocker,
      IxsaRaRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetSbrMaxPrice(dataLocker, repository));
  }
}
