/*
 * Supplies PhoneNumberRepository instances by passing a RepositoryDelegate from its provider to
 * PhoneNumberModule.provideRepository.
 */
package phonenumber;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phonenumber.PhoneNumberRepository;

public final class PhoneNumberRepositoryFactory implements Factory<PhoneNumberRepository> {
  private final PhoneNumberModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private PhoneNumberRepositoryFactory(PhoneNumberModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public PhoneNumberRepository get() {
    // The delegate is fetched anew and the module is called again on every get. Having one
    // repository per graph therefore depends on the caller caching this factory.
    return provideRepository(module, delegateProvider.get());
  }

  public static PhoneNumberRepositoryFactory create(PhoneNumberModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new PhoneNumberRepositoryFactory(module, delegateProvider);
  }

  public static PhoneNumberRepository provideRepository(PhoneNumberModule instance,
      RepositoryDelegate delegate) {
    // A null from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(delegate));
  }
}
