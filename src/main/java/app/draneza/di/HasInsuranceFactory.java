/*
 * Produces GetHasInsurance by passing a DataLocker and a ChooseCashRepository, fetched from their
 * providers, to the module's provideGetHasInsurance. No instance is kept here. The component puts
 * this factory behind DoubleCheck, so after the first successful call the same object is reused.
 */
package app.draneza.di;

import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.GetHasInsurance;
import com.zalmefen.data.repositories.DataLocker;
import app.insurance.ChooseCashRepository;

public final class HasInsuranceFactory implements dagger.internal.Factory<GetHasInsurance> {
  private final ChooseCashExecutorModule module;

  private final dagger.internal.Provider<DataLocker> lockerProvider;

  private final dagger.internal.Provider<ChooseCashRepository> repositoryProvider;

  private HasInsuranceFactory(ChooseCashExecutorModule module,
      dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<ChooseCashRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHasInsurance get() {
    // The locker is read before the repository, and each get() fetches both again from the given
    // providers.
    return provideHasInsurance(module, lockerProvider.get(), repositoryProvider.get());
  }

  public static HasInsuranceFactory create(ChooseCashExecutorModule module,
      dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<ChooseCashRepository> repositoryProvider) {
    return new HasInsuranceFactory(module, lockerProvider, repositoryProvider);
  }

  public static GetHasInsurance provideHasInsurance(ChooseCashExecutorModule module,
      DataLocker locker, ChooseCashRepository repository) {
    // A null from the module becomes NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetHasInsurance(locker, repository));
  }
}
