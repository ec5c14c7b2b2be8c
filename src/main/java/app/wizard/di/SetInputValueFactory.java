/*
 * Supplies SetInputValue to Dagger by resolving a DataLocker, the step repository and the errors
 * repository and passing them to the module's provideSetInputValue. The factory holds providers
 * rather than values, so the dependencies are only created when get runs.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetInputValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetInputValueFactory implements Factory<SetInputValue> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> stepDataProvider;

  private final Provider<IxsaRaErrorsRepository> stepLocalDataProvider;

  private SetInputValueFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> stepDataProvider,
      Provider<IxsaRaErrorsRepository> stepLocalDataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.stepDataProvider = stepDataProvider;
    this.stepLocalDataProvider = stepLocalDataProvider;
  }

  @Override
  public SetInputValue get() {
    // Each call resolves all three providers anew; the component caches the two repositories, so
    // repeated calls see the same ones.
    return provideSetInputValue(module, dataLockerProvider.get(), stepDataProvider.get(), stepLocalDataProvider.get());
  }

  public static SetInputValueFactory create(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> stepDataProvider,
      Provider<IxsaRaErrorsRepository> stepLocalDataProvider) {
    return new SetInputValueFactory(module, dataLockerProvider, stepDataProvider, stepLocalDataProvider);
  }

  public static SetInputValue provideSetInputValue(IxsaRaStepModule instance,
      DataLocker dataLocker, IxsaRaRepository stepData,
      IxsaRaErrorsRepository stepLocalData) {
    // Throws NullPointerException when the module returns null, so a null never reaches the
    // controller's dependencies.
    return Preconditions.checkNotNullFromProvides(instance.provideSetInputValue(dataLocker, stepData, stepLocalData));
  }
}
