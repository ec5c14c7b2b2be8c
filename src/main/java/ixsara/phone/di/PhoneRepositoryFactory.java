/*
 * Builds the PhoneRepository by passing the resolved repository delegate to
 * providePhoneRepository. It is uncached here, and in the phone component it is wrapped in
 * DoubleCheck, making it the single repository behind the reducer and the four phone interactors.
 */
package ixsara.phone.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

public final class PhoneRepositoryFactory implements Factory<PhoneRepository> {
  private final PhoneModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private PhoneRepositoryFactory(PhoneModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public PhoneRepository get() {
    // The delegate is resolved at each call, so it reflects whatever AppComponent returns at that
    // time.
    return proxyPhoneRepository(module, repositoryDelegateProvider.get());
  }

  public static PhoneRepositoryFactory create(PhoneModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {  
    return new PhoneRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static PhoneRepository proxyPhoneRepository(PhoneModule instance, RepositoryDelegate repositoryDelegate) {  
    // It throws NullPointerException if providePhoneRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneRepository(repositoryDelegate));
  }
}
