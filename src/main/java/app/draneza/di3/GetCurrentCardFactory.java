/*
 * Builds a GetCurrentCard from the ChooseSbrExecutorRepository and a DataLocker by passing both to
 * the module's provideGetCurrentCard; nothing is cached between calls.
 */
package app.draneza.di3;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.GetCurrentCard;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import sbrexecutor.ChooseSbrExecutorRepository;

public final class GetCurrentCardFactory implements Factory<GetCurrentCard> {
  private final ChooseSbrExecutorComponentParams module;

  private final Provider<ChooseSbrExecutorRepository> repositoryProvider;

  private final Provider<DataLocker> lockerProvider;

  private GetCurrentCardFactory(ChooseSbrExecutorComponentParams module,
      Provider<ChooseSbrExecutorRepository> repositoryProvider,
      Provider<DataLocker> lockerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.lockerProvider = lockerProvider;
  }

  @Override
  public GetCurrentCard get() {
    // Unlike in ChangeChooseSbrExecutorFactory, the repository is fetched before the locker here,
    // matching this module method's parameter order. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetCurrentCard(repositoryProvider.get(), lockerProvider.get()));
  }

  /**
   * Keeps the providers for later get() calls.
   */
  public static GetCurrentCardFactory create(ChooseSbrExecutorComponentParams module,
      Provider<ChooseSbrExecutorRepository> repositoryProvider,
      Provider<DataLocker> lockerProvider) {
    return new GetCurrentCardFactory(module, repositoryProvider, lockerProvider);
  }

  /**
   * Direct form taking the repository and locker themselves, with the same null check.
   */
  public static GetCurrentCard proxyProvide(ChooseSbrExecutorComponentParams instance,
      ChooseSbrExecutorRepository repository, DataLocker locker) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentCard(repository, locker));
  }
}
