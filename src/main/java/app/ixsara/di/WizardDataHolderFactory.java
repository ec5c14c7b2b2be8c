/*
 * Produces IxsaRaRepository from a single RepositoryDelegate through the module's
 * createIxsaRaRepository, and provideDataHolder enforces a non-null result.
 * WizardDraftStoreFactory and WizardRepositoryFactory take the same single input but call
 * different module methods.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies IxsaRaRepository. The other factories here take this type as their
 * "dataHolder" parameter.
 */
public final class WizardDataHolderFactory implements Factory<IxsaRaRepository> {
  private final IxsaRaModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private WizardDataHolderFactory(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static WizardDataHolderFactory create(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new WizardDataHolderFactory(module, repositoryDelegateProvider);
  }

  /**
   * Asks the delegate provider and calls createIxsaRaRepository on every call; this class holds no
   * produced instance.
   */
  @Override
  public IxsaRaRepository get() {
    return provideDataHolder(module, repositoryDelegateProvider.get());
  }

  /**
   * Static form for callers that already hold a RepositoryDelegate; a null from the module throws
   * NullPointerException.
   */
  public static IxsaRaRepository provideDataHolder(IxsaRaModule instance,
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.createIxsaRaRepository(repositoryDelegate));
  }
}
