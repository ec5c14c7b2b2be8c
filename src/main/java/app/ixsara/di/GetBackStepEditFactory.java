/*
 * Assembles GetBackStepMineRioEdit from six dependencies. create() captures the module and six
 * providers, get() resolves them in declaration order, and provideBackStepEdit forwards them to
 * createGetBackStepMineRioEdit and rejects null. The entity helper input carries the chain started
 * in EntityHelperFactory, and the finished interactor is one of the inputs of
 * IxsaRaViewModelFactory.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepMineRioEdit;
import com.zalmefen.ixsaRaImpl.main.interactor.PutEditStep;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;

/**
 * Supplies GetBackStepMineRioEdit, the edit-flow back-step interactor. It needs both the edit
 * init-info repository and the wizard repository, so every type listed must be bound before this
 * factory can produce anything.
 */
public final class GetBackStepEditFactory implements Factory<GetBackStepMineRioEdit> {
  private final IxsaRaModule module;

  /**
   * Supplies the DataLocker given as createGetBackStepMineRioEdit's first argument;
   * EventControllerFactory and UploadTaskFactory take the same type.
   */
  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies PutEditStep, the second argument; this is a different type from the
   * PutStepMineRioEdit that IxsaRaViewModelFactory takes.
   */
  private final Provider<PutEditStep> putEditStepProvider;

  /**
   * IxsaRaEntityHelper is the type EntityHelperFactory produces, so building this interactor also
   * pulls Gson, GetContents and the request through that factory.
   */
  private final Provider<IxsaRaEntityHelper> entityHelperProvider;

  /**
   * MineRioEditInitInfoRepository is the type WizardRepositoryFactory produces.
   */
  private final Provider<MineRioEditInitInfoRepository> repositoryProvider;

  /**
   * Despite its name, this provider supplies IxsaRaErrorsRepository, the type
   * WizardDraftStoreFactory produces.
   */
  private final Provider<IxsaRaErrorsRepository> draftStoreProvider;

  /**
   * IxsaRaRepository is the type WizardDataHolderFactory produces; it is passed last.
   */
  private final Provider<IxsaRaRepository> dataHolderProvider;

  private GetBackStepEditFactory(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<PutEditStep> putEditStepProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<MineRioEditInitInfoRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> draftStoreProvider,
      Provider<IxsaRaRepository> dataHolderProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.putEditStepProvider = putEditStepProvider;
    this.entityHelperProvider = entityHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.draftStoreProvider = draftStoreProvider;
    this.dataHolderProvider = dataHolderProvider;
  }

  public static GetBackStepEditFactory create(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider, Provider<PutEditStep> putEditStepProvider,
      Provider<IxsaRaEntityHelper> entityHelperProvider,
      Provider<MineRioEditInitInfoRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> draftStoreProvider,
      Provider<IxsaRaRepository> dataHolderProvider) {
    return new GetBackStepEditFactory(module, dataLockerProvider, putEditStepProvider, entityHelperProvider, repositoryProvider, draftStoreProvider, dataHolderProvider);
  }

  /**
   * Resolves all six providers left to right on every call before the module is invoked; a
   * provider that throws stops the rest.
   */
  @Override
  public GetBackStepMineRioEdit get() {
    return provideBackStepEdit(module, dataLockerProvider.get(), putEditStepProvider.get(), entityHelperProvider.get(), repositoryProvider.get(), draftStoreProvider.get(), dataHolderProvider.get());
  }

  /**
   * Forwards the six resolved values in order; a null from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static GetBackStepMineRioEdit provideBackStepEdit(IxsaRaModule instance,
      DataLocker dataLocker, PutEditStep putEditStep, IxsaRaEntityHelper entityHelper,
      MineRioEditInitInfoRepository repository,
      IxsaRaErrorsRepository draftStore,
      IxsaRaRepository dataHolder) {
    return Preconditions.checkNotNullFromProvides(instance.createGetBackStepMineRioEdit(dataLocker, putEditStep, entityHelper, repository, draftStore, dataHolder));
  }
}
