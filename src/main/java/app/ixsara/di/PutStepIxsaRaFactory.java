/*
 * Assembles PutStepIxsaRa from the lock, the entity helper, a PutStep, the errors and wizard
 * repositories and an EventController. get() resolves the six providers in parameter order and
 * passes them with the module to createPutStepIxsaRa.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.EventController;
import com.zalmefen.ixsaRaImpl.main.interactor.PutStep;
import com.zalmefen.ixsaRaImpl.main.interactor.PutStepIxsaRa;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for PutStepIxsaRa. It keeps no instance, so every get() calls the
 * module again with values from all six providers.
 */
public final class PutStepIxsaRaFactory implements Factory<PutStepIxsaRa> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaEntityHelper> helperProvider;

  /**
   * Takes PutStep, where PutStepMineRioEditFactory takes PutEditStep in the same position.
   */
  private final Provider<PutStep> putStepProvider;

  /**
   * dataProvider holds the errors repository and dataProvider2 the wizard repository, matching
   * PutStepMineRioEditFactory.
   */
  private final Provider<IxsaRaErrorsRepository> dataProvider;

  private final Provider<IxsaRaRepository> dataProvider2;

  /**
   * The EventController is the one dependency here that PutStepMineRioEditFactory lacks; that
   * factory takes a MineRioEditInitInfoRepository instead.
   */
  private final Provider<EventController> eventControllerProvider;

  private PutStepIxsaRaFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaEntityHelper> helperProvider,
      Provider<PutStep> putStepProvider,
      Provider<IxsaRaErrorsRepository> dataProvider,
      Provider<IxsaRaRepository> dataProvider2,
      Provider<EventController> eventControllerProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.helperProvider = helperProvider;
    this.putStepProvider = putStepProvider;
    this.dataProvider = dataProvider;
    this.dataProvider2 = dataProvider2;
    this.eventControllerProvider = eventControllerProvider;
  }

  @Override
  public PutStepIxsaRa get() {
    // Argument order follows provideWizard's parameters, so the errors repository comes before the
    // wizard repository, as in the fields.
    return provideWizard(module, dataLockerProvider.get(), helperProvider.get(), putStepProvider.get(), dataProvider.get(), dataProvider2.get(), eventControllerProvider.get());
  }

  public static PutStepIxsaRaFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaEntityHelper> helperProvider,
      Provider<PutStep> putStepProvider,
      Provider<IxsaRaErrorsRepository> dataProvider,
      Provider<IxsaRaRepository> dataProvider2,
      Provider<EventController> eventControllerProvider) {
    return new PutStepIxsaRaFactory(module, dataLockerProvider, helperProvider, putStepProvider, dataProvider, dataProvider2, eventControllerProvider);
  }

  /**
   * Static entry point for already resolved values; a null from createPutStepIxsaRa is turned into
   * a NullPointerException by checkNotNullFromProvides.
   */
  public static PutStepIxsaRa provideWizard(
      IxsaRaModule instance,
      DataLocker dataLocker,
      IxsaRaEntityHelper helper,
      PutStep putStep,
      IxsaRaErrorsRepository errorsRepository,
      IxsaRaRepository wizardRepository,
      EventController eventController) {
    return Preconditions.checkNotNullFromProvides(instance.createPutStepIxsaRa(dataLocker, helper, putStep, errorsRepository, wizardRepository, eventController));
  }
}
