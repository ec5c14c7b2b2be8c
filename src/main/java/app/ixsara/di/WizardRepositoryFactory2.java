/*
 * Builds an IxsaRaInitInfoRepository by passing a RepositoryDelegate to
 * IxsaRaModule.createInitInfoRepository. get() resolves the delegate and calls the static provide,
 * which raises NullPointerException if the module returns null.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Supplies IxsaRaInitInfoRepository from a RepositoryDelegate.
 * InitIxsaRaFactory and InitFromDraftIxsaRaFactory consume this type as
 * wizardRepository.
 */
public final class WizardRepositoryFactory2 implements Factory<IxsaRaInitInfoRepository> {
  private final IxsaRaModule module;

  /**
   * Resolved anew on each get(); whether the same RepositoryDelegate comes back each time depends
   * on the provider passed to create.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private WizardRepositoryFactory2(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public IxsaRaInitInfoRepository get() {
    return provide(module, repositoryDelegateProvider.get());
  }

  public static WizardRepositoryFactory2 create(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new WizardRepositoryFactory2(module, repositoryDelegateProvider);
  }

  /**
   * Only the returned repository is checked for null; a null delegate is handed to the module as
   * is.
   */
  public static IxsaRaInitInfoRepository provide(IxsaRaModule module,
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(
        module.createInitInfoRepository(repositoryDelegate));
  }
}
