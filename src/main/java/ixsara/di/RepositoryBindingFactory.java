/*
 * Turns a RepositoryDelegate into a MineRioEditInitInfoRepository through
 * IxsaRaModule.provideMineRioEditInitInfoRepository. Its single provider is resolved on every
 * get(), and the factory holds no instance, so two calls run the module method twice.
 */
package ixsara.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;

/**
 * Despite the class name, this provides MineRioEditInitInfoRepository, the edit-mode store
 * that ClearEditRepositoriesFactory consumes. It is built over a RepositoryDelegate.
 */
public final class RepositoryBindingFactory implements Factory<MineRioEditInitInfoRepository> {
  private final IxsaRaModule module;

  /**
   * WizardCacheFactory and WizardDraftStoreFactory take the same RepositoryDelegate type. They
   * build wizard stores from it, while this factory builds the edit store.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private RepositoryBindingFactory(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public MineRioEditInitInfoRepository get() {
    return proxyProvideMineRioEditInitInfoRepository(module, repositoryDelegateProvider.get());
  }

  public static RepositoryBindingFactory create(
      IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new RepositoryBindingFactory(module, repositoryDelegateProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideMineRioEditInitInfoRepository(RepositoryDelegate)}.
   */
  public static MineRioEditInitInfoRepository proxyProvideMineRioEditInitInfoRepository(
      IxsaRaModule instance, RepositoryDelegate repositoryDelegate) {
    // A null repository from the module becomes a NullPointerException here rather than being
    // passed on to a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideMineRioEditInitInfoRepository(repositoryDelegate));
  }
}
