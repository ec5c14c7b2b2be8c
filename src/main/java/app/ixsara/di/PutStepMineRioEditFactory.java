/*
 * Builds PutStepMineRioEdit from the lock, the entity helper, a PutEditStep, the edit init-info
 * repository and the errors and wizard repositories. get() resolves the six providers in parameter
 * order and passes them with the module to createPutStepMineRioEdit. It differs from
 * PutStepIxsaRaFactory in taking PutEditStep instead of PutStep and the init-info repository
 * instead of an EventController.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.PutEditStep;
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepMineRioEdit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;

/**
 * Dagger factory for PutStepMineRioEdit. It keeps no instance, so every get() calls the
 * module again with values taken from each provider.
 */
public final class PutStepMineRioEditFactory implements Factory<PutStepMineRioEdit> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaEntityHelper> helperProvider;

  /**
   * Supplies PutEditStep, which provideEditStep receives under the parameter name putStep.
   */
  private final Provider<PutEditStep> putEditStepProvider;

  /**
   * repositoryProvider holds MineRioEditInitInfoRepository here, the same type it holds in
   * ClearEditRepositoriesFactory.
   */
  private final Provider<MineRioEditInitInfoRepository> repositoryProvider;

  /**
   * dataProvider holds the errors repository and dataProvider2 the wizard repository.
   * IxsaRaReducerFactory uses the same two names the other way round.
   */
  private final Provider<IxsaRaErrorsRepository> dataProvider;

  private final Provider<IxsaRaRepository> dataProvider2;

  private PutStepMineRioEditFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaEntityHelper> helperProvider,
      Provider<PutEditStep> putEditStepProvider,
      Provider<MineRioEditInitInfoRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> dataProvider,
      Provider<IxsaRaRepository> dataProvider2) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.helperProvider = helperProvider;
    this.putEditStepProvider = putEditStepProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.dataProvider2 = dataProvider2;
  }

  @Override
  public PutStepMineRioEdit get() {
    // The init-info repository comes before the two repositories that share the data names,
    // matching provideEditStep's parameter order.
    return provideEditStep(module, dataLockerProvider.get(), helperProvider.get(), putEditStepProvider.get(), repositoryProvider.get(), dataProvider.get(), dataProvider2.get());
  }

  public static PutStepMineRioEditFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaEntityHelper> helperProvider,
      Provider<PutEditStep> putEditStepProvider,
      Provider<MineRioEditInitInfoRepository> repositoryProvider,
      Provider<IxsaRaErrorsRepository> dataProvider,
      Provider<IxsaRaRepository> dataProvider2) {
    return new PutStepMineRioEditFactory(module, dataLockerProvider, helperProvider, putEditStepProvider, repositoryProvider, dataProvider, dataProvider2);
  }

  /**
   * Static so the module can be called with resolved values; checkNotNullFromProvides raises a
   * NullPointerException when createPutStepMineRioEdit returns null.
   */
  public static PutStepMineRioEdit provideEditStep(
      IxsaRaModule instance,
      DataLocker dataLocker,
      IxsaRaEntityHelper helper,
      PutEditStep putStep,
      MineRioEditInitInfoRepository editInitInfoRepository,
      IxsaRaErrorsRepository errorsRepository,
      IxsaRaRepository wizardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createPutStepMineRioEdit(dataLocker, helper, putStep, editInitInfoRepository, errorsRepository, wizardRepository));
  }
}
