/*
 * Builds a GetBackStepIxsaRa on request by taking a DataLocker, a PutStep, an IxsaRaEntityHelper
 * and an IxsaRaRepository from their providers and passing them to the module's
 * provideGetBackStepIxsaRa. Callers obtain the factory through create, because the constructor is
 * private, and then call get as often as they need. Each get resolves all four providers and calls
 * the module method through the static proxy. The proxy turns a null result into an exception.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStep;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for GetBackStepIxsaRa. It takes PutStep where the edit variant takes
 * PutEditStep, and it has no init-info or errors repository. Nothing is cached, so each get()
 * builds again through the module.
 */
public final class GetBackStepIxsaRaFactory
    implements Factory<GetBackStepIxsaRa> {
  /**
   * The same module instance serves every get call, so any state the module keeps is shared by
   * every GetBackStepIxsaRa this factory builds.
   */
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PutStep> putStepProvider;

  private final Provider<IxsaRaEntityHelper> entityHelperProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private GetBackStepIxsaRaFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PutStep> putStepProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.putStepProvider = putStepProvider;
    this.entityHelperProvider = entityHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBackStepIxsaRa get() {
    // Java evaluates arguments left to right, so the providers are asked in the order shown. If
    // one of them throws, the later providers are not asked and the module method never runs.
    return provideGetBackStepIxsaRa(
        module,
        dataLockerProvider.get(),
        putStepProvider.get(),
        entityHelperProvider.get(),
        repositoryProvider.get());
  }

  /**
   * This is the only way to build the factory from outside the class. It stores the providers
   * without calling them, so no dependency is resolved until get runs.
   */
  public static GetBackStepIxsaRaFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PutStep> putStepProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    return new GetBackStepIxsaRaFactory(
        module, dataLockerProvider, putStepProvider, entityHelperProvider, repositoryProvider);
  }

  /** Proxies {@link IxsaRaModule#provideGetBackStepIxsaRa} */
  public static GetBackStepIxsaRa provideGetBackStepIxsaRa(
      IxsaRaModule instance,
      DataLocker dataLocker,
      PutStep putStep,
      IxsaRaEntityHelper entityHelper,
      IxsaRaRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a caller of get never receives null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetBackStepIxsaRa(dataLocker, putStep, entityHelper, repository));
  }
}
