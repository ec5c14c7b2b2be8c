/*
 * Supplies SetRoundTrip objects to Dagger through IxsaRaModule.provideSetRoundTrip, which receives
 * a DataLocker, an IxsaRaRepository and an IxsaRaErrorsRepository. The factory keeps only the
 * module and the three providers given to create. get resolves the providers when called and
 * passes them through the static provide method, where a null result is refused.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetRoundTrip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetRoundTripFactory implements Factory<SetRoundTrip> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SetRoundTripFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
  }

  public static SetRoundTripFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    return new SetRoundTripFactory(module, dataLockerProvider, repositoryProvider, errorsRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if module.provideSetRoundTrip returns
   * null, so callers never receive null.
   */
  public static SetRoundTrip provideSetRoundTrip(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository, IxsaRaErrorsRepository errorsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSetRoundTrip(dataLocker, repository, errorsRepository));
  }

  @Override
  public SetRoundTrip get() {
    // Arguments are evaluated left to right, so the DataLocker, repository and errors repository
    // providers are read in that order; the module runs again on every call.
    return provideSetRoundTrip(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get(),
            this.errorsRepositoryProvider.get());
  }
}
