/*
 * get() pulls a RepositoryDelegate from its provider and passes it, with the stored module, to
 * provideLegacyAddressData. The static proxy then checks the result for null.
 */
package addresses.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies IxsaRaErrorsRepository. LegacyAddressRepositoryFactory takes the same
 * RepositoryDelegate type but yields IxsaRaRepository.
 */
public final class LegacyAddressDataFactory implements Factory<IxsaRaErrorsRepository> {
  private final AddressesModule module;
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private LegacyAddressDataFactory(
      AddressesModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public IxsaRaErrorsRepository get() {
    // The delegate is requested again on each call and the module method rerun. Any sharing of the
    // returned IxsaRaErrorsRepository therefore depends on the module or on a wrapper around this
    // factory.
    return provideLegacyAddressData(module, repositoryDelegateProvider.get());
  }

  public static LegacyAddressDataFactory create(
      AddressesModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new LegacyAddressDataFactory(module, repositoryDelegateProvider);
  }

  /**
   * Proxies {@link AddressesModule#provideLegacyAddressData(RepositoryDelegate)}.
   */
  public static IxsaRaErrorsRepository provideLegacyAddressData(
      AddressesModule instance, RepositoryDelegate repositoryDelegate) {
    // Throws NullPointerException when provideLegacyAddressData returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyAddressData(repositoryDelegate));
  }
}
