/*
 * Builds an InitFromDraftIxsaRa with IxsaRaModule.createInitFromDraft. The module receives a
 * DataLocker, the network CreateTaskFromDraft, an IxsaRaInitInfoRepository, an IxsaRaEntityHelper,
 * a PutStep, an IxsaRaRepository, an IxsaRaErrorsRepository and a CategoriesLoader. create stores
 * the providers, and they are called only inside get(), which then delegates to the static
 * provide. PutStepFactory and WizardRepositoryFactory2 return exactly the PutStep and
 * IxsaRaInitInfoRepository types taken here.
 */
package app.ixsara.di;

import app.data.results.CategoriesLoader;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.InitFromDraftIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.PutStep;
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Supplies InitFromDraftIxsaRa from nine inputs. All have distinct types, so a
 * misordered argument is a compile error.
 */
public final class InitFromDraftIxsaRaFactory implements Factory<InitFromDraftIxsaRa> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the CreateTaskFromDraft from the network forms package; the module receives it as its
   * second value, after dataLocker.
   */
  private final Provider<CreateTaskFromDraft> createTaskFromDraftProvider;

  /**
   * Receives the IxsaRaInitInfoRepository type that WizardRepositoryFactory2 supplies.
   */
  private final Provider<IxsaRaInitInfoRepository> wizardRepositoryProvider;

  /**
   * Typed IxsaRaEntityHelper although named taskProvider; provide receives its value as task.
   */
  private final Provider<IxsaRaEntityHelper> taskProvider;

  private final Provider<PutStep> putStepProvider;

  private final Provider<IxsaRaRepository> wizardDataProvider;

  private final Provider<IxsaRaErrorsRepository> wizardFormDataProvider;

  /**
   * Yields a CategoriesLoader, which becomes the last module argument.
   */
  private final Provider<CategoriesLoader> suggestProvider;

  private InitFromDraftIxsaRaFactory(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CreateTaskFromDraft> createTaskFromDraftProvider,
      Provider<IxsaRaInitInfoRepository> wizardRepositoryProvider,
      Provider<IxsaRaEntityHelper> taskProvider, Provider<PutStep> putStepProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<IxsaRaErrorsRepository> wizardFormDataProvider,
      Provider<CategoriesLoader> suggestProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.createTaskFromDraftProvider = createTaskFromDraftProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.taskProvider = taskProvider;
    this.putStepProvider = putStepProvider;
    this.wizardDataProvider = wizardDataProvider;
    this.wizardFormDataProvider = wizardFormDataProvider;
    this.suggestProvider = suggestProvider;
  }

  @Override
  public InitFromDraftIxsaRa get() {
    // Java's left-to-right evaluation resolves dataLocker first and suggestProvider last. An
    // exception from any of the nine provider calls skips the later calls and the module call.
    return provide(module, dataLockerProvider.get(), createTaskFromDraftProvider.get(), wizardRepositoryProvider.get(), taskProvider.get(), putStepProvider.get(), wizardDataProvider.get(), wizardFormDataProvider.get(), suggestProvider.get());
  }

  public static InitFromDraftIxsaRaFactory create(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<CreateTaskFromDraft> createTaskFromDraftProvider,
      Provider<IxsaRaInitInfoRepository> wizardRepositoryProvider,
      Provider<IxsaRaEntityHelper> taskProvider, Provider<PutStep> putStepProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<IxsaRaErrorsRepository> wizardFormDataProvider,
      Provider<CategoriesLoader> suggestProvider) {
    return new InitFromDraftIxsaRaFactory(module, dataLockerProvider, createTaskFromDraftProvider, wizardRepositoryProvider, taskProvider, putStepProvider, wizardDataProvider, wizardFormDataProvider, suggestProvider);
  }

  /**
   * Callable without a factory instance when all eight values are already resolved. module must
   * not be null, since its method is invoked directly.
   */
  public static InitFromDraftIxsaRa provide(IxsaRaModule module,
      DataLocker dataLocker, CreateTaskFromDraft createTaskFromDraft,
      IxsaRaInitInfoRepository wizardRepository,
      IxsaRaEntityHelper task, PutStep putStep,
      IxsaRaRepository wizardData, IxsaRaErrorsRepository wizardFormData,
      CategoriesLoader suggestProvider) {
    // A null return from createInitFromDraft triggers NullPointerException here; the eight
    // arguments are forwarded unchecked.
    return Preconditions.checkNotNullFromProvides(
        module.createInitFromDraft(dataLocker, createTaskFromDraft, wizardRepository, task, putStep, wizardData, wizardFormData, suggestProvider));
  }
}
