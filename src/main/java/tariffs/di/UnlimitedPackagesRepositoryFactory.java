/*
 * Supplies a LimitedPacksRepository by passing a RepositoryDelegate from its provider to
 * TariffsModule.provideLimitedPackageRepository. The class and static method carry "Unlimited" in
 * their names, but the code returns the LimitedPacksRepository built by that module call.
 */
package tariffs.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.tariffs.cache.LimitedPacksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UnlimitedPackagesRepositoryFactory implements Factory<LimitedPacksRepository> {
  private final TariffsModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private UnlimitedPackagesRepositoryFactory(TariffsModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static UnlimitedPackagesRepositoryFactory create(TariffsModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new UnlimitedPackagesRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static LimitedPacksRepository provideUnlimitedPackagesRepository(TariffsModule instance,
      RepositoryDelegate repositoryDelegate) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedPackageRepository(repositoryDelegate));
  }

  @Override
  public LimitedPacksRepository get() {
    // Each call fetches the delegate and asks the module again, since this class keeps no
    // instance.
    return provideUnlimitedPackagesRepository(module, repositoryDelegateProvider.get());
  }
}
