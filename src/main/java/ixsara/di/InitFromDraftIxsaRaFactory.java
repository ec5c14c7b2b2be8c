/*
 * Builds InitFromDraftIxsaRa from seven dependencies, including the network-layer
 * CreateTaskFromDraft and the PutStep interactor, through the module's provideInitFromDraftIxsaRa.
 * The factory is obtained with create and keeps the module and providers without resolving them.
 * Each get then asks every provider once, in argument order, and hands the values to the static
 * proxy. The proxy calls the module and raises an exception instead of returning null.
 */
package ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitFromDraftIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStep;
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Dagger factory for InitFromDraftIxsaRa. Besides the shared wizard repositories it
 * takes the network CreateTaskFromDraft interactor and PutStep. Its init-info type is
 * IxsaRaInitInfoRepository, the type IxsaRaRepositoryFactory produces.
 */
public final class InitFromDraftIxsaRaFactory
    implements Factory<InitFromDraftIxsaRa> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * CreateTaskFromDraft comes from com.zalmefen.network.interactors.forms, the package that also
   * holds the network PutStep type. The PutStep field below is the interactor type from the legacy
   * interactor package instead.
   */
  private final Provider<CreateTaskFromDraft> createTaskFromDraftProvider;

  /**
   * This factory takes IxsaRaInitInfoRepository, the type IxsaRaRepositoryFactory supplies, not
   * the edit-specific MineRioEditInitInfoRepository.
   */
  private final Provider<IxsaRaInitInfoRepository> initInfoRepositoryProvider;

  private final Provider<IxsaRaEntityHelper> entityHelperProvider;

  /**
   * This is the interactor PutStep, the type PutStepFactory produces. The network PutStep is one
   * step further down and is not seen here.
   */
  private final Provider<PutStep> putStepProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  private InitFromDraftIxsaRaFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CreateTaskFromDraft> createTaskFromDraftProvider,
      Provider<IxsaRaInitInfoRepository> initInfoRepositoryProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<PutStep> putStepProvider,
      Provider<IxsaRaRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.createTaskFromDraftProvider = createTaskFromDraftProvider;
    this.initInfoRepositoryProvider = initInfoRepositoryProvider;
    this.entityHelperProvider = entityHelperProvider;
    this.putStepProvider = putStepProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
  }

  @Override
  public InitFromDraftIxsaRa get() {
    // Argument order is data locker, draft task creator, init info, entity helper, put step,
    // repository, errors repository. The first provider that throws stops the rest and skips the
    // module call.
    return provideInitFromDraftIxsaRa(
        module,
        dataLockerProvider.get(),
        createTaskFromDraftProvider.get(),
        initInfoRepositoryProvider.get(),
        entityHelperProvider.get(),
        putStepProvider.get(),
        repositoryProvider.get(),
        errorsRepositoryProvider.get());
  }

  /**
   * Takes its providers in the same order the proxy takes its values. That order must stay aligned
   * with the module method's parameters.
   */
  public static InitFromDraftIxsaRaFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CreateTaskFromDraft> createTaskFromDraftProvider,
      Provider<IxsaRaInitInfoRepository> initInfoRepositoryProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<PutStep> putStepProvider,
      Provider<IxsaRaRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    return new InitFromDraftIxsaRaFactory(
        module,
        dataLockerProvider,
        createTaskFromDraftProvider,
        initInfoRepositoryProvider,
        entityHelperProvider,
        putStepProvider,
        repositoryProvider,
        errorsRepositoryProvider);
  }

  /** Proxies {@link IxsaRaModule#provideInitFromDraftIxsaRa} */
  public static InitFromDraftIxsaRa provideInitFromDraftIxsaRa(
      IxsaRaModule instance,
      DataLocker dataLocker,
      CreateTaskFromDraft createTaskFromDraft,
      IxsaRaInitInfoRepository initInfoRepository,
      IxsaRaEntityHelper entityHelper,
      PutStep putStep,
      IxsaRaRepository repository,
      IxsaRaErrorsRepository errorsRepository) {
    // The values pass straight to the module. A null return is turned into a NullPointerException
    // by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInitFromDraftIxsaRa(
            dataLocker,
            createTaskFromDraft,
            initInfoRepository,
            entityHelper,
            putStep,
            repository,
            errorsRepository));
  }
}
