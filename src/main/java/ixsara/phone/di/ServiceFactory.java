/*
 * Resolves the repository delegate and passes it to the module to obtain an
 * IxsaRaInitInfoRepository. The phone component wraps this in DoubleCheck and hands the result
 * only to EventControllerFactory.
 */
package ixsara.phone.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Despite its name, this supplies IxsaRaInitInfoRepository through
 * provideInitInfoRepository. It is uncached on its own.
 */
public final class ServiceFactory implements Factory<IxsaRaInitInfoRepository> {
  private final PhoneModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private ServiceFactory(PhoneModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public IxsaRaInitInfoRepository get() {
    // The delegate is resolved fresh on each call. A null from AppComponent throws before the
    // module runs.
    return proxyService(module, repositoryDelegateProvider.get());
  }

  public static ServiceFactory create(PhoneModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {  
    return new ServiceFactory(module, repositoryDelegateProvider);
  }

  public static IxsaRaInitInfoRepository proxyService(PhoneModule instance, RepositoryDelegate repositoryDelegate) {  
    // It throws NullPointerException if provideInitInfoRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitInfoRepository(repositoryDelegate));
  }
}
