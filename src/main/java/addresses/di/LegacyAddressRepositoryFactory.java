/*
 * get() pulls a RepositoryDelegate and passes it, with the stored module, to
 * provideLegacyAddressRepository. The static proxy then rejects a null result with
 * NullPointerException.
 */
package addresses.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies IxsaRaRepository, the type DeleteAddressFactory and GetAddressFactory take
 * as legacyData.
 */
public final class LegacyAddressRepositoryFactory implements Factory<IxsaRaRepository> {
  private final AddressesModule module;
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private LegacyAddressRepositoryFactory(
      AddressesModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public IxsaRaRepository get() {
    // Nothing is cached here; each call fetches a delegate and reruns the module method. Results
    // from separate calls are distinct objects whenever the module builds a new one each time.
    return provideLegacyAddressRepository(module, repositoryDelegateProvider.get());
  }

  public static LegacyAddressRepositoryFactory create(
      AddressesModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    // The constructor is private, so instances come only from create(). The provider is stored
    // without a null check and first used on get().
    return new LegacyAddressRepositoryFactory(module, repositoryDelegateProvider);
  }

  /**
   * Proxies {@link AddressesModule#provideLegacyAddressRepository(RepositoryDelegate)}.
   */
  public static IxsaRaRepository provideLegacyAddressRepository(
      AddressesModule instance, RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyAddressRepository(repositoryDelegate));
  }
}
