/*
 * Builds a PhoneRepository by giving a RepositoryDelegate to the module's providePhoneRepository.
 * GetPhoneFactory takes a PhoneRepository as one of its two inputs.
 */
package ixsara.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

/**
 * Dagger factory for the PhoneRepository, which the module builds from a RepositoryDelegate.
 * Nothing is cached between get() calls.
 */
public final class PhoneRepositoryFactory implements Factory<PhoneRepository> {
  private final IxsaRaModule module;

  /**
   * The RepositoryDelegate provider is asked once per get, never at construction.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private PhoneRepositoryFactory(
      IxsaRaModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public PhoneRepository get() {
    // Each call delegates to the static proxy with a freshly requested delegate.
    return providePhoneRepository(module, repositoryDelegateProvider.get());
  }

  public static PhoneRepositoryFactory create(
      IxsaRaModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new PhoneRepositoryFactory(module, repositoryDelegateProvider);
  }

  /** Proxies {@link IxsaRaModule#providePhoneRepository} */
  public static PhoneRepository providePhoneRepository(
      IxsaRaModule instance, RepositoryDelegate repositoryDelegate) {
    // The proxy can be called directly with a delegate. A null return from the module surfaces as
    // a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providePhoneRepository(repositoryDelegate));
  }
}
