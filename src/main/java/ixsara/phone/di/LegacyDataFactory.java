/*
 * Wraps provideIxsaRaRepository so an IxsaRaRepository can be requested through a provider. It
 * resolves the repository delegate at each get() and passes it to the module. Sharing comes only
 * from the DoubleCheck wrapper the phone component applies.
 */
package ixsara.phone.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies IxsaRaRepository from the repository delegate. Every get() asks the module
 * for a new one.
 */
public final class LegacyDataFactory implements Factory<IxsaRaRepository> {
  private final PhoneModule module;

  /**
   * In the phone component this provider asks AppComponent.getRepositoryDelegate on every get().
   * It throws NullPointerException if that returns null.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private LegacyDataFactory(PhoneModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public IxsaRaRepository get() {
    // The delegate is fetched fresh on each call, and then the module is called with it.
    return proxyLegacyData(module, repositoryDelegateProvider.get());
  }

  public static LegacyDataFactory create(PhoneModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {  
    // It only stores the two arguments. No provider is touched until get().
    return new LegacyDataFactory(module, repositoryDelegateProvider);
  }

  /**
   * If provideIxsaRaRepository returns null, this throws NullPointerException.
   */
  public static IxsaRaRepository proxyLegacyData(PhoneModule instance, RepositoryDelegate repositoryDelegate) {  
    return Preconditions.checkNotNullFromProvides(instance.provideIxsaRaRepository(repositoryDelegate));
  }
}
