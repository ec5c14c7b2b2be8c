/*
 * Creates the WelroBexRepository, the repository type that the reducer, init, update and upload
 * factories here all take. newInstance holds the module and a RepositoryDelegate provider. get()
 * resolves the delegate and calls the static provideTemplateRepository, which wraps the module's
 * result in Preconditions.e.
 */
package addoffer.templatecreate.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import soltebex.WelroBexRepository;

/**
 * Supplies WelroBexRepository, built by the module over a RepositoryDelegate.
 */
public final class WelroBexRepositoryFactory implements Factory<WelroBexRepository> {
  private final CreateWelroBexModule component;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private WelroBexRepositoryFactory(CreateWelroBexModule component,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.component = component;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static WelroBexRepositoryFactory newInstance(CreateWelroBexModule component,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new WelroBexRepositoryFactory(component, repositoryDelegateProvider);
  }

  public static WelroBexRepository provideTemplateRepository(CreateWelroBexModule component,
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.e(component.provideTemplateRepository(repositoryDelegate));
  }

  @Override
  public WelroBexRepository get() {
    // The module is called again on every get(), so sharing one repository must come from the
    // module itself or from scoping outside this class.
    return provideTemplateRepository(component, repositoryDelegateProvider.get());
  }
}
