/*
 * Supplies CheckSbr objects to Dagger by giving IxsaRaModule.provideCheckSbr a DataLocker and an
 * IxsaRaRepository. create only stores the module and the two providers. get resolves both
 * providers on each call and passes them through the static provide method, so the null check
 * applies on every path.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.CheckSbr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckSbrFactory implements Factory<CheckSbr> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private CheckSbrFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static CheckSbrFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider) {
    return new CheckSbrFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Throws NullPointerException if module.provideCheckSbr returns null.
   */
  public static CheckSbr provideCheckSbr(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideCheckSbr(dataLocker, repository));
  }

  @Override
  public CheckSbr get() {
    // The DataLocker provider is read first, then the repository provider, and the module is asked
    // again on every call.
    return provideCheckSbr(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get());
  }
}
