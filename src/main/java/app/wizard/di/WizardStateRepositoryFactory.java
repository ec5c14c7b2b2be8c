/*
 * Builds IxsaRaErrorsRepository, the type that the SetSingleSelectValue, SetSwitchValue and
 * SetTextAreaValue factories consume through stateRepositoryProvider. It does so from a
 * RepositoryDelegate and an IxsaRaStepModule, with the static proxy making the call and checking
 * for null.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies IxsaRaErrorsRepository via provideIxsaRaErrorsRepository. Each
 * get() resolves a delegate and calls the module again.
 */
public final class WizardStateRepositoryFactory implements Factory<IxsaRaErrorsRepository> {
  private final IxsaRaStepModule module;

  /**
   * Supplies the RepositoryDelegate, which is resolved anew on every get() before the module is
   * called.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private WizardStateRepositoryFactory(IxsaRaStepModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public IxsaRaErrorsRepository get() {
    return proxyProvideWizardStateRepository(module, repositoryDelegateProvider.get());
  }

  public static WizardStateRepositoryFactory create(
      IxsaRaStepModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    // Only construction path, because the constructor is private; neither argument is checked for
    // null.
    return new WizardStateRepositoryFactory(module, repositoryDelegateProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static IxsaRaErrorsRepository proxyProvideWizardStateRepository(
      IxsaRaStepModule instance, RepositoryDelegate repositoryDelegate) {
    // The proxy is named for a state repository but calls provideIxsaRaErrorsRepository, and it
    // throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(
        instance.provideIxsaRaErrorsRepository(repositoryDelegate));
  }
}
