/*
 * Supplies SetDateRangeStartValue to Dagger, in the same way as the end-value factory: get pulls
 * the DataLocker, step repository and errors repository from their providers and passes them to
 * the module's provideSetDateRangeStartValue. create keeps the providers unresolved, so the graph
 * can be wired before any dependency exists.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetDateRangeStartValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetDateRangeStartValueFactory implements Factory<SetDateRangeStartValue> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> stepDataProvider;

  private final Provider<IxsaRaErrorsRepository> stepLocalDataProvider;

  private SetDateRangeStartValueFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> stepDataProvider,
      Provider<IxsaRaErrorsRepository> stepLocalDataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.stepDataProvider = stepDataProvider;
    this.stepLocalDataProvider = stepLocalDataProvider;
  }

  @Override
  public SetDateRangeStartValue get() {
    // If any provider was still null at create time, get fails here with a NullPointerException,
    // which is why the component assigns those providers first.
    return provideSetDateRangeStartValue(module, dataLockerProvider.get(), stepDataProvider.get(), stepLocalDataProvider.get());
  }

  public static SetDateRangeStartValueFactory create(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> stepDataProvider,
      Provider<IxsaRaErrorsRepository> stepLocalDataProvider) {
    return new SetDateRangeStartValueFactory(module, dataLockerProvider, stepDataProvider, stepLocalDataProvider);
  }

  public static SetDateRangeStartValue provideSetDateRangeStartValue(IxsaRaStepModule instance,
      DataLocker dataLocker, IxsaRaRepository stepData,
      IxsaRaErrorsRepository stepLocalData) {
    // This static method builds the value from dependencies that are already resolved, with the
    // same null check on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideSetDateRangeStartValue(dataLocker, stepData, stepLocalData));
  }
}
