/*
 * Supplies SetDateRangeEndValue to Dagger: get resolves the DataLocker, step repository and errors
 * repository providers, then calls the module's provideSetDateRangeEndValue with them. The
 * constructor is private, so instances come only from create, which keeps the providers unresolved
 * until get.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetDateRangeEndValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetDateRangeEndValueFactory implements Factory<SetDateRangeEndValue> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> stepDataProvider;

  private final Provider<IxsaRaErrorsRepository> stepLocalDataProvider;

  private SetDateRangeEndValueFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> stepDataProvider,
      Provider<IxsaRaErrorsRepository> stepLocalDataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.stepDataProvider = stepDataProvider;
    this.stepLocalDataProvider = stepLocalDataProvider;
  }

  @Override
  public SetDateRangeEndValue get() {
    // Nothing is kept between calls; each get asks the module for a fresh result, and the
    // component's DoubleCheck decides how often this runs.
    return provideSetDateRangeEndValue(module, dataLockerProvider.get(), stepDataProvider.get(), stepLocalDataProvider.get());
  }

  public static SetDateRangeEndValueFactory create(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> stepDataProvider,
      Provider<IxsaRaErrorsRepository> stepLocalDataProvider) {
    return new SetDateRangeEndValueFactory(module, dataLockerProvider, stepDataProvider, stepLocalDataProvider);
  }

  public static SetDateRangeEndValue provideSetDateRangeEndValue(IxsaRaStepModule instance,
      DataLocker dataLocker, IxsaRaRepository stepData,
      IxsaRaErrorsRepository stepLocalData) {
    // A null from the module method raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSetDateRangeEndValue(dataLocker, stepData, stepLocalData));
  }
}
