/*
 * Supplies the DrareRiaRepository by passing a RepositoryDelegate, read from its provider on each
 * get, to DrareRiaModule.createRepository.
 */
package drareria.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offer.templates.DrareRiaRepository;

/**
 * Builds the DrareRiaRepository through the module. Unscoped: each get() creates a new
 * repository, so sharing comes only from the DoubleCheck wrapper in the component.
 */
public final class GatewayFactory implements Factory<DrareRiaRepository> {
  private final DrareRiaModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private GatewayFactory(DrareRiaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static GatewayFactory create(DrareRiaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new GatewayFactory(module, repositoryDelegateProvider);
  }

  public static DrareRiaRepository provideGateway(DrareRiaModule instance,
      RepositoryDelegate repositoryDelegate) {
    // A null from createRepository becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(repositoryDelegate));
  }

  @Override
  public DrareRiaRepository get() {
    // In the component the RepositoryDelegate provider asks the AppComponent each time, but the
    // DoubleCheck wrapper limits that to the first repository request per component.
    return provideGateway(module, repositoryDelegateProvider.get());
  }
}
