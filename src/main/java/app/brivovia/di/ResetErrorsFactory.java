/*
 * create stores the module and both providers. get() resolves the DataLocker first, then the
 * errorStore, and hands them to newInstance, which calls provideResetErrors and rejects a null
 * result. No instance is kept, so every get() reaches the module.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.ResetErrors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ResetErrors from provideResetErrors. It takes a DataLocker and a
 * IxsaRaErrorsRepository named errorStore, not the IxsaRaRepository the
 * getter factories use.
 */
public final class ResetErrorsFactory implements Factory<ResetErrors> {
  private final IxsaRaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaErrorsRepository> errorStoreProvider;

  private ResetErrorsFactory(IxsaRaModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaErrorsRepository> errorStoreProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.errorStoreProvider = errorStoreProvider;
  }

  /**
   * The DataLocker is resolved before the errorStore, so a failure in dataLockerProvider leaves
   * errorStoreProvider uncalled and the module unreached.
   */
  @Override
  public ResetErrors get() {
    return newInstance(component, dataLockerProvider.get(), errorStoreProvider.get());
  }

  public static ResetErrorsFactory create(IxsaRaModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaErrorsRepository> errorStoreProvider) {
    return new ResetErrorsFactory(component, dataLockerProvider, errorStoreProvider);
  }

  /**
   * The parameter order must match get(): DataLocker first, then IxsaRaErrorsRepository. Callers
   * holding both values can use this directly and skip the providers.
   */
  public static ResetErrors newInstance(IxsaRaModule instance, DataLocker dataLocker,
      IxsaRaErrorsRepository errorStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideResetErrors(dataLocker, errorStore));
  }
}
