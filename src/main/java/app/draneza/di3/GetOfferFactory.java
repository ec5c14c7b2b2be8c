/*
 * Builds a GetOffer from the ChooseSbrExecutorRepository and a DataLocker, using the module's
 * provideGetOffer.
 */
package app.draneza.di3;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.GetOffer;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import sbrexecutor.ChooseSbrExecutorRepository;

public final class GetOfferFactory implements Factory<GetOffer> {
  private final ChooseSbrExecutorComponentParams module;

  private final Provider<ChooseSbrExecutorRepository> repositoryProvider;

  private final Provider<DataLocker> lockerProvider;

  private GetOfferFactory(ChooseSbrExecutorComponentParams module,
      Provider<ChooseSbrExecutorRepository> repositoryProvider,
      Provider<DataLocker> lockerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.lockerProvider = lockerProvider;
  }

  @Override
  public GetOffer get() {
    // Reads the repository, then the locker, on every call and hands them to the module. No
    // instance is kept, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetOffer(repositoryProvider.get(), lockerProvider.get()));
  }

  /**
   * Only stores its arguments; no provider is read here.
   */
  public static GetOfferFactory create(ChooseSbrExecutorComponentParams module,
      Provider<ChooseSbrExecutorRepository> repositoryProvider,
      Provider<DataLocker> lockerProvider) {
    return new GetOfferFactory(module, repositoryProvider, lockerProvider);
  }

  /**
   * Builds a GetOffer from objects already in hand, applying the same null check.
   */
  public static GetOffer proxyProvide(ChooseSbrExecutorComponentParams instance,
      ChooseSbrExecutorRepository repository, DataLocker locker) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetOffer(repository, locker));
  }
}
