/*
 * Builds an InitFlexibleEdit from IxsaRaModule plus seven resolved inputs, using
 * createInitFlexibleEdit. The factory holds one provider per input and resolves every one on each
 * get(). It then passes the values in a fixed order to the static provide: DataLocker,
 * MineRioEditInitInfoRepository, CategoriesLoader, IxsaRaEntityHelper, IxsaRaRepository,
 * IxsaRaErrorsRepository, CreateEditStep. The seven types are distinct, so a mismatch between the
 * constructor, create, provide and the module call fails to compile instead of miswiring.
 */
package app.ixsara.di;

import app.data.results.CategoriesLoader;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.CreateEditStep;
import com.zalmefen.ixsaRaImpl.main.interactor.InitFlexibleEdit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;

/**
 * Keeps no built InitFlexibleEdit between calls, so two get() calls invoke the module twice.
 */
public final class InitFlexibleEditFactory implements Factory<InitFlexibleEdit> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<MineRioEditInitInfoRepository> mineRioEditInitInfoRepositoryProvider;

  /**
   * Yields a CategoriesLoader, which provide hands to the module through a parameter also named
   * suggestProvider.
   */
  private final Provider<CategoriesLoader> suggestProvider;

  /**
   * Holds a IxsaRaEntityHelper despite its name.
   */
  private final Provider<IxsaRaEntityHelper> taskProvider;

  private final Provider<IxsaRaRepository> wizardDataProvider;

  /**
   * Holds the errors repository, a separate type from the IxsaRaRepository in
   * wizardDataProvider.
   */
  private final Provider<IxsaRaErrorsRepository> wizardFormDataProvider;

  /**
   * CreateEditStep is the last module argument. It is resolved after the other six, so it is
   * requested only once they have all returned without throwing.
   */
  private final Provider<CreateEditStep> createEditStepProvider;

  private InitFlexibleEditFactory(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<MineRioEditInitInfoRepository> mineRioEditInitInfoRepositoryProvider,
      Provider<CategoriesLoader> suggestProvider,
      Provider<IxsaRaEntityHelper> taskProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<IxsaRaErrorsRepository> wizardFormDataProvider,
      Provider<CreateEditStep> createEditStepProvider) {
    // The constructor only stores references; no provider is called until get().
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.mineRioEditInitInfoRepositoryProvider = mineRioEditInitInfoRepositoryProvider;
    this.suggestProvider = suggestProvider;
    this.taskProvider = taskProvider;
    this.wizardDataProvider = wizardDataProvider;
    this.wizardFormDataProvider = wizardFormDataProvider;
    this.createEditStepProvider = createEditStepProvider;
  }

  @Override
  public InitFlexibleEdit get() {
    return provide(module, dataLockerProvider.get(), mineRioEditInitInfoRepositoryProvider.get(), suggestProvider.get(), taskProvider.get(), wizardDataProvider.get(), wizardFormDataProvider.get(), createEditStepProvider.get());
  }

  public static InitFlexibleEditFactory create(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<MineRioEditInitInfoRepository> mineRioEditInitInfoRepositoryProvider,
      Provider<CategoriesLoader> suggestProvider,
      Provider<IxsaRaEntityHelper> taskProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<IxsaRaErrorsRepository> wizardFormDataProvider,
      Provider<CreateEditStep> createEditStepProvider) {
    return new InitFlexibleEditFactory(module, dataLockerProvider, mineRioEditInitInfoRepositoryProvider, suggestProvider, taskProvider, wizardDataProvider, wizardFormDataProvider, createEditStepProvider);
  }

  public static InitFlexibleEdit provide(IxsaRaModule module, DataLocker dataLocker,
      MineRioEditInitInfoRepository mineRioEditInitInfoRepository,
      CategoriesLoader suggestProvider, IxsaRaEntityHelper task,
      IxsaRaRepository wizardData, IxsaRaErrorsRepository wizardFormData,
      CreateEditStep createEditStep) {
    // checkNotNullFromProvides guards only the returned InitFlexibleEdit. Any of the seven inputs
    // can reach the module as null if its provider returned null.
    return Preconditions.checkNotNullFromProvides(
        module.createInitFlexibleEdit(dataLocker, mineRioEditInitInfoRepository, suggestProvider, task, wizardData, wizardFormData, createEditStep));
  }
}
