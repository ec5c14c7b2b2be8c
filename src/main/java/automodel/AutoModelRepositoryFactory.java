/*
 * Turns a RepositoryDelegate into an AutoModelRepository via AutoModelModule.provideRepository.
 * create keeps the module and the delegate provider. get() fetches a delegate and passes it to the
 * static provideAutoModelRepository, which throws a NullPointerException if the module returns
 * null.
 */
package automodel;

import automodeldata.AutoModelRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AutoModelRepositoryFactory implements Factory<AutoModelRepository> {
  private final AutoModelModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private AutoModelRepositoryFactory(AutoModelModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static AutoModelRepositoryFactory create(AutoModelModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new AutoModelRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static AutoModelRepository provideAutoModelRepository(AutoModelModule instance,
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
  }

  @Override
  public AutoModelRepository get() {
    // No caching here: every call asks the delegate provider and the module again.
    return provideAutoModelRepository(module, repositoryDelegateProvider.get());
  }
}
