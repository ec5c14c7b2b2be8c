/*
 * Supplies SetBudget to Dagger: get resolves a DataLocker, the step repository and the errors
 * repository from their providers and hands all three to the module's provideSetBudget. create
 * only stores the providers, so resolution waits until get.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.SetBudget;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetBudgetFactory implements Factory<SetBudget> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> stepDataProvider;

  private final Provider<IxsaRaErrorsRepository> stepLocalDataProvider;

  private SetBudgetFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> stepDataProvider,
      Provider<IxsaRaErrorsRepository> stepLocalDataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.stepDataProvider = stepDataProvider;
    this.stepLocalDataProvider = stepLocalDataProvider;
  }

  @Override
  public SetBudget get() {
    // The providers are resolved in argument order on each call; the result is cached by the
    // component's DoubleCheck wrapper, not here.
    return provideSetBudget(module, dataLockerProvider.get(), stepDataProvider.get(), stepLocalDataProvider.get());
  }

  public static SetBudgetFactory create(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> stepDataProvider,
      Provider<IxsaRaErrorsRepository> stepLocalDataProvider) {
    return new SetBudgetFactory(module, dataLockerProvider, stepDataProvider, stepLocalDataProvider);
  }

  public static SetBudget provideSetBudget(IxsaRaStepModule instance, DataLocker dataLocker,
      IxsaRaRepository stepData, IxsaRaErrorsRepository stepLocalData) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null SetBudget never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSetBudget(dataLocker, stepData, stepLocalData));
  }
}
