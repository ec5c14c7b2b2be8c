/*
 * Builds a GetBackStepIxsaRa by handing a DataLocker, a PutStep, an IxsaRaEntityHelper and an
 * IxsaRaRepository to IxsaRaModule.createGetBackStepIxsaRa. create stores the module and four
 * providers. get() resolves each provider and forwards the values to the static provide, which
 * makes the module call and rejects a null result.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.GetBackStepIxsaRa;
import com.zalmefen.ixsaRaImpl.main.interactor.PutStep;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GetBackStepIxsaRa from IxsaRaModule. Nothing is kept here, so
 * every get() calls the module again.
 */
public final class GetBackStepIxsaRaFactory implements Factory<GetBackStepIxsaRa> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<PutStep> putStepProvider;

  /**
   * Typed IxsaRaEntityHelper; provide passes its value as the module's third argument, between
   * putStep and wizardData.
   */
  private final Provider<IxsaRaEntityHelper> steps2PageProvider;

  private final Provider<IxsaRaRepository> wizardDataProvider;

  private GetBackStepIxsaRaFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PutStep> putStepProvider,
      Provider<IxsaRaEntityHelper> steps2PageProvider,
      Provider<IxsaRaRepository> wizardDataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.putStepProvider = putStepProvider;
    this.steps2PageProvider = steps2PageProvider;
    this.wizardDataProvider = wizardDataProvider;
  }

  @Override
  public GetBackStepIxsaRa get() {
    // Java evaluates the four get() calls left to right, so dataLocker is resolved first. If one
    // provider throws, the providers after it are never asked and the module is not called.
    return provide(module, dataLockerProvider.get(), putStepProvider.get(), steps2PageProvider.get(), wizardDataProvider.get());
  }

  public static GetBackStepIxsaRaFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<PutStep> putStepProvider,
      Provider<IxsaRaEntityHelper> steps2PageProvider,
      Provider<IxsaRaRepository> wizardDataProvider) {
    return new GetBackStepIxsaRaFactory(module, dataLockerProvider, putStepProvider, steps2PageProvider, wizardDataProvider);
  }

  public static GetBackStepIxsaRa provide(IxsaRaModule module,
      DataLocker dataLocker, PutStep putStep,
      IxsaRaEntityHelper steps2Page,
      IxsaRaRepository wizardData) {
    // Only the module's return value is checked: checkNotNullFromProvides throws
    // NullPointerException on null, while null arguments go straight through to the module.
    return Preconditions.checkNotNullFromProvides(
        module.createGetBackStepIxsaRa(dataLocker, putStep, steps2Page, wizardData));
  }
}
