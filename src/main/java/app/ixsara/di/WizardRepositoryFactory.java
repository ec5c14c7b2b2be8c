/*
 * Turns one RepositoryDelegate into the repository type that GetBackStepEditFactory takes. get()
 * resolves the delegate, and provideRepository calls the module and rejects null, with no instance
 * kept between calls.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;

/**
 * Supplies MineRioEditInitInfoRepository through the module's
 * createMineRioEditInitInfoRepository. The only input is a RepositoryDelegate.
 */
public final class WizardRepositoryFactory implements Factory<MineRioEditInitInfoRepository> {
  private final IxsaRaModule module;

  /**
   * Resolved afresh on each get(); whether the same delegate comes back depends on how
   * RepositoryDelegate is bound.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private WizardRepositoryFactory(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static WizardRepositoryFactory create(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new WizardRepositoryFactory(module, repositoryDelegateProvider);
  }

  @Override
  public MineRioEditInitInfoRepository get() {
    return provideRepository(module, repositoryDelegateProvider.get());
  }

  /**
   * Static form taking a resolved delegate; a null return from the module throws
   * NullPointerException.
   */
  public static MineRioEditInitInfoRepository provideRepository(IxsaRaModule instance,
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.createMineRioEditInitInfoRepository(repositoryDelegate));
  }
}
