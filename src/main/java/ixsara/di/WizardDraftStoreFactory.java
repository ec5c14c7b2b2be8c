/*
 * Turns a RepositoryDelegate into an IxsaRaRepository through
 * IxsaRaModule.provideIxsaRaRepository, resolving the delegate on each get() and passing it to the
 * static proxy. Nothing is cached, so repeated get() calls run the module method again.
 */
package ixsara.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Despite the class name, this binds IxsaRaRepository, which the upload-task,
 * clear-repositories and event-controller factories take as wizardData.
 */
public final class WizardDraftStoreFactory implements Factory<IxsaRaRepository> {
  private final IxsaRaModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private WizardDraftStoreFactory(IxsaRaModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public IxsaRaRepository get() {
    // The delegate is resolved first, and if that provider throws, the module method is never
    // called.
    return proxyProvideIxsaRaRepository(module, delegateProvider.get());
  }

  public static WizardDraftStoreFactory create(IxsaRaModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new WizardDraftStoreFactory(module, delegateProvider);
  }

  /**
   * Proxies {@link IxsaRaModule#provideIxsaRaRepository(RepositoryDelegate)}.
   */
  public static IxsaRaRepository proxyProvideIxsaRaRepository(
      IxsaRaModule instance, RepositoryDelegate delegate) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideIxsaRaRepository(delegate));
  }
}
