/*
 * Builds IxsaRaRepository, the type the step factories consume through their repositoryProvider,
 * by passing a RepositoryDelegate from a provider to provideIxsaRaRepository on an
 * IxsaRaStepModule. The static proxy does the call and the null check.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies IxsaRaRepository from the step module. Every get() resolves a delegate and
 * invokes the module again.
 */
public final class WizardRepositoryFactory implements Factory<IxsaRaRepository> {
  private final IxsaRaStepModule module;

  /**
   * The only input besides the module; its value is resolved on each get() and handed straight to
   * the module.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private WizardRepositoryFactory(IxsaRaStepModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public IxsaRaRepository get() {
    return proxyProvideWizardRepository(module, repositoryDelegateProvider.get());
  }

  public static WizardRepositoryFactory create(
      IxsaRaStepModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    // The constructor is private, so this is the only construction path; arguments are stored
    // without checks.
    return new WizardRepositoryFactory(module, repositoryDelegateProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static IxsaRaRepository proxyProvideWizardRepository(
      IxsaRaStepModule instance, RepositoryDelegate repositoryDelegate) {
    // The proxy is named after WizardRepository but calls provideIxsaRaRepository, and it throws
    // NullPointerException if that returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIxsaRaRepository(repositoryDelegate));
  }
}
