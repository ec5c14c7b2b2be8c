/*
 * Exposes SelroLioModule.provideRepository as a Factory<SelroLioRepository> that is fed a
 * RepositoryDelegate provider. get() resolves the delegate and calls the static provideRepository,
 * which also accepts a delegate directly. A null result throws a NullPointerException through
 * checkNotNullFromProvides.
 */
package app.brabeno.di;

import brabeNo.SelroLioRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the task's report repository on every get(); the component memoizes it where one instance is shared.
 */
public final class SelroLioRepositoryFactory implements Factory<SelroLioRepository> {
  private final SelroLioModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private SelroLioRepositoryFactory(SelroLioModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public SelroLioRepository get() {
    // Each call builds a repository from whatever delegate the provider returns now. Sharing one
    // repository across interactors needs caching around this factory.
    return provideRepository(module, repositoryDelegateProvider.get());
  }

  public static SelroLioRepositoryFactory create(SelroLioModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new SelroLioRepositoryFactory(module, repositoryDelegateProvider);
  }

  /**
   * Static variant for callers that already hold the module and a delegate.
   */
  public static SelroLioRepository provideRepository(SelroLioModule instance, RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
  }
}
