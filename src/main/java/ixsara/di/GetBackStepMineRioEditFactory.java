/*
 * Produces a GetBackStepMineRioEdit from six dependencies, among them PutEditStep and
 * MineRioEditInitInfoRepository, by passing each provider's current value into the module's
 * provideGetBackStepMineRioEdit. A caller first gets the factory from create, which only records
 * the module and the providers. Each later get resolves all six providers in a fixed order and
 * runs the module method through the static proxy. The proxy raises an exception on a null result
 * instead of returning it.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepMineRioEdit;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutEditStep;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;

/**
 * Dagger factory for GetBackStepMineRioEdit. It holds only the module and six providers and
 * keeps no built instance, so every get() runs the module method again.
 */
public final class GetBackStepMineRioEditFactory implements Factory<GetBackStepMineRioEdit> {
  /**
   * This module is fixed for the factory's lifetime. Every built GetBackStepMineRioEdit comes from
   * the same module object.
   */
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PutEditStep> putEditStepProvider;

  private final Provider<IxsaRaEntityHelper> entityHelperProvider;

  /**
   * The init-info dependency here has the edit-specific type MineRioEditInitInfoRepository, not
   * IxsaRaInitInfoRepository, so only a binding of the edit type can satisfy it.
   */
  private final Provider<MineRioEditInitInfoRepository> initInfoRepositoryProvider;

  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  /**
   * The constructor is private, so create is the entry point. Constructing the factory calls no
   * provider.
   */
  private GetBackStepMineRioEditFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PutEditStep> putEditStepProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<MineRioEditInitInfoRepository> initInfoRepositoryProvider,
      Provider<IxsaRaErrorsRepository> errorsRepositoryProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.putEditStepProvider = putEditStepProvider;
    this.entityHelperProvider = entityHelperProvider;
    this.initInfoRepositoryProvider = initInfoRepositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBackStepMineRioEdit get() {
    // The providers are asked in argument order: data locker, put-edit step, entity helper, init
    // info, errors, repository. An exception from any of them ends the call before the module
    // method runs. Whether the values are new objects or shared ones depends on how each provider
    // is bound, not on this factory.
    return provideGetBackStepMineRioEdit(
        module,
        dataLockerProvider.get(),
        putEditStepProvider.get(),
        entityHelperProvider.get(),
        initInfoRepositoryProvider.get(),
        errorsRepositoryProvider.get(),
        repositoryProvider.get());
  }

  /**
   * The parameter order here matches the constructor, get and the proxy. If the module method
   * gains or reorders parameters, all four places must change together.
   */
  public static GetBackStepMineRioEditFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PutEditStep> putEditStepProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<MineRioEditInitInfoRepository> initInfoRepositoryProvider,
      Provider<IxsaRaErrorsRepository> errorsRepositoryProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    return new GetBackStepMineRioEditFactory(
        module,
        dataLockerProvider,
        putEditStepProvider,
        entityHelperProvider,
        initInfoRepositoryProvider,
        errorsRepositoryProvider,
        repositoryProvider);
  }

  /** Proxies {@link IxsaRaModule#provideGetBackStepMineRioEdit} */
  public static GetBackStepMineRioEdit provideGetBackStepMineRioEdit(
      IxsaRaModule instance,
      DataLocker dataLocker,
      PutEditStep putEditStep,
      IxsaRaEntityHelper entityHelper,
      MineRioEditInitInfoRepository initInfoRepository,
      IxsaRaErrorsRepository errorsRepository,
      IxsaRaRepository repository) {
    // The arguments go to the module in the proxy's own parameter order. A null return from the
    // module fails here with a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGetBackStepMineRioEdit(
            dataLocker, putEditStep, entityHelper, initInfoRepository, errorsRepository, repository));
  }
}
