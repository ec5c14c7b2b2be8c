/*
 * Supplies GetBudget by calling provideGetBudget on an IxsaRaStepModule with a DataLocker and an
 * IxsaRaRepository taken from providers. Each get() resolves both providers again and routes the
 * call through the static proxy, which rejects a null module result.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetBudget;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetBudgetFactory implements Factory<GetBudget> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private GetBudgetFactory(IxsaRaStepModule module, Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBudget get() {
    // Nothing is stored between calls, so each get() reaches the module again.
    return proxyProvideGetBudget(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetBudgetFactory create(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider) {
    // The constructor is private, so this is the only way to build the factory; the arguments are
    // stored without null checks and a null provider fails only at get().
    return new GetBudgetFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static GetBudget proxyProvideGetBudget(IxsaRaStepModule instance,
      DataLocker dataLocker, IxsaRaRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetBudget(dataLocker, repository));
  }
}
