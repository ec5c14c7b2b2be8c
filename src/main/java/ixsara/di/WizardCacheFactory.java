/*
 * Turns a RepositoryDelegate into an IxsaRaErrorsRepository through
 * IxsaRaModule.provideIxsaRaErrorsRepository. Its single provider is resolved on each get(), and
 * the factory keeps no instance. The static proxy throws a NullPointerException if the module
 * returns null.
 */
package ixsara.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Despite the class name, the bound type is IxsaRaErrorsRepository.
 * ClearRepositoriesFactory receives it as wizardCache.
 */
public final class WizardCacheFactory implements Factory<IxsaRaErrorsRepository> {
  private final IxsaRaModule module;

  /**
   * RepositoryBindingFactory and WizardDraftStoreFactory take the same delegate type, and each
   * turns it into a different store.
   */
  private final Provider<RepositoryDelegate> delegateProvider;

  private WizardCacheFactory(IxsaRaModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public IxsaRaErrorsRepository get() {
    return proxyProvideIxsaRaErrorsRepository(module, delegateProvider.get());
  }

  public static WizardCacheFactory create(
      IxsaRaModule module, Provider<RepositoryDelegate> delegateProvider) {
    // Since the constructor is private, this is the only way to build the factory. A null delegate
    // provider is not rejected here and fails only on get().
    return new WizardCacheFactory(module, delegateProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideIxsaRaErrorsRepository(RepositoryDelegate)}.
   */
  public static IxsaRaErrorsRepository proxyProvideIxsaRaErrorsRepository(
      IxsaRaModule instance, RepositoryDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideIxsaRaErrorsRepository(delegate));
  }
}
