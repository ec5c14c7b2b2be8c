/*
 * Builds a PhoneRepository from a RepositoryDelegate through IxsaRaModule.createPhoneRepository.
 * The delegate provider is resolved on each get(), and its value goes to the static provide, which
 * throws NullPointerException if the module returns null.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import phone.PhoneRepository;

/**
 * Its single input type, RepositoryDelegate, is the same one WizardRepositoryFactory2 takes,
 * though that factory builds an IxsaRaInitInfoRepository instead.
 */
public final class PhoneRepositoryFactory implements Factory<PhoneRepository> {
  private final IxsaRaModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private PhoneRepositoryFactory(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public PhoneRepository get() {
    return provide(module, repositoryDelegateProvider.get());
  }

  public static PhoneRepositoryFactory create(IxsaRaModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new PhoneRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static PhoneRepository provide(IxsaRaModule module,
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(
        module.createPhoneRepository(repositoryDelegate));
  }
}
