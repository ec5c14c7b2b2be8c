/*
 * Builds an InitIxsaRa through IxsaRaModule.createInitIxsaRa from a DataLocker, an
 * IxsaRaInitInfoRepository, a CategoriesLoader, a StartTask, an IxsaRaEntityHelper, an
 * IxsaRaRepository and an IxsaRaErrorsRepository. create records the module and seven providers.
 * get() resolves them in that order and passes the results to the static provide, whose only check
 * is that the module did not return null. Several inputs match those of
 * InitFromDraftIxsaRaFactory, but this path takes a StartTask instead of a PutStep and a
 * CreateTaskFromDraft.
 */
package app.ixsara.di;

import app.data.results.CategoriesLoader;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.InitIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.StartTask;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Supplies InitIxsaRa from seven inputs. Each has a distinct type, so reordering them
 * breaks compilation instead of silently miswiring.
 */
public final class InitIxsaRaFactory implements Factory<InitIxsaRa> {
  /**
   * The module instance does the actual construction; this factory only gathers its arguments.
   */
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Receives the IxsaRaInitInfoRepository that WizardRepositoryFactory2 supplies.
   */
  private final Provider<IxsaRaInitInfoRepository> wizardRepositoryProvider;

  private final Provider<CategoriesLoader> suggestProvider;

  /**
   * Yields a StartTask, which provide passes to the module as getWizardSteps, the fourth argument.
   */
  private final Provider<StartTask> getWizardStepsProvider;

  /**
   * Holds a IxsaRaEntityHelper despite its name.
   */
  private final Provider<IxsaRaEntityHelper> steps2PageProvider;

  /**
   * IxsaRaRepository (this field) and IxsaRaErrorsRepository (the next) are distinct types, so
   * swapping them in provide would not compile.
   */
  private final Provider<IxsaRaRepository> wizardDataProvider;

  private final Provider<IxsaRaErrorsRepository> wizardFormDataProvider;

  private InitIxsaRaFactory(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaInitInfoRepository> wizardRepositoryProvider,
      Provider<CategoriesLoader> suggestProvider, Provider<StartTask> getWizardStepsProvider,
      Provider<IxsaRaEntityHelper> steps2PageProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<IxsaRaErrorsRepository> wizardFormDataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.suggestProvider = suggestProvider;
    this.getWizardStepsProvider = getWizardStepsProvider;
    this.steps2PageProvider = steps2PageProvider;
    this.wizardDataProvider = wizardDataProvider;
    this.wizardFormDataProvider = wizardFormDataProvider;
  }

  @Override
  public InitIxsaRa get() {
    // All seven providers are called on every get(), so a provider that builds fresh instances
    // gives each InitIxsaRa its own copies.
    return provide(module, dataLockerProvider.get(), wizardRepositoryProvider.get(), suggestProvider.get(), getWizardStepsProvider.get(), steps2PageProvider.get(), wizardDataProvider.get(), wizardFormDataProvider.get());
  }

  public static InitIxsaRaFactory create(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaInitInfoRepository> wizardRepositoryProvider,
      Provider<CategoriesLoader> suggestProvider, Provider<StartTask> getWizardStepsProvider,
      Provider<IxsaRaEntityHelper> steps2PageProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<IxsaRaErrorsRepository> wizardFormDataProvider) {
    return new InitIxsaRaFactory(module, dataLockerProvider, wizardRepositoryProvider, suggestProvider, getWizardStepsProvider, steps2PageProvider, wizardDataProvider, wizardFormDataProvider);
  }

  /**
   * The argument order must match createInitIxsaRa. The parameter named
   * suggestProvider is an already resolved CategoriesLoader.
   */
  public static InitIxsaRa provide(IxsaRaModule module,
      DataLocker dataLocker,
      IxsaRaInitInfoRepository wizardRepository, CategoriesLoader suggestProvider,
      StartTask getWizardSteps, IxsaRaEntityHelper steps2Page,
      IxsaRaRepository wizardData, IxsaRaErrorsRepository wizardFormData) {
    // Throws NullPointerException if createInitIxsaRa returns null, so get() never hands back
    // null.
    return Preconditions.checkNotNullFromProvides(
        module.createInitIxsaRa(dataLocker, wizardRepository, suggestProvider, getWizardSteps, steps2Page, wizardData, wizardFormData));
  }
}
