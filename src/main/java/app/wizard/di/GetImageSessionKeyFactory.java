/*
 * Supplies GetImageSessionKey from provideGetImageSessionKey on an IxsaRaStepModule, given a
 * DataLocker and an IxsaRaRepository. The create method captures the module and both providers.
 * Every get() resolves the providers afresh and goes through the static proxy, which throws
 * instead of returning a null module result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetImageSessionKey;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetImageSessionKeyFactory implements Factory<GetImageSessionKey> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private GetImageSessionKeyFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetImageSessionKey get() {
    // Provider lookups happen here on each call rather than once at construction, so a provider's
    // later values are what the module receives.
    return proxyProvideGetImageSessionKey(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetImageSessionKeyFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    return new GetImageSessionKeyFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static GetImageSessionKey proxyProvideGetImageSessionKey(
      IxsaRaStepModule instance, DataLocker dataLocker,
      IxsaRaRepository repository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetImageSessionKey(dataLocker, repository));
  }
}
