/*
 * Supplies a CancelTaskRepository by passing a RepositoryDelegate to
 * CancelTaskModule.provideRepository. create stores the delegate provider. get resolves it and
 * calls the static proxy, which wraps the module's result in Preconditions.e.
 */
package app.cancelTask.di;

import app.tasks.repository.CancelTaskRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import app.cancelTask.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CancelTaskRepositoryFactory implements Factory<CancelTaskRepository> {
  private final CancelTaskModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private CancelTaskRepositoryFactory(CancelTaskModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public CancelTaskRepository get() {
    // Every call resolves the delegate and asks the module afresh; nothing is cached here.
    return proxyProvideCancelTaskRepository(module, repositoryDelegateProvider.get());
  }

  public static CancelTaskRepositoryFactory create(CancelTaskModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new CancelTaskRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static CancelTaskRepository proxyProvideCancelTaskRepository(CancelTaskModule instance,
      RepositoryDelegate repositoryDelegate) {
    // The module method is provideRepository, whose name differs from this proxy's, so renaming
    // either side must keep this call in step.
    return Preconditions.e(instance.provideRepository(repositoryDelegate));
  }
}
