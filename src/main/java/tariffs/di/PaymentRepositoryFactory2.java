/*
 * Supplies a LimitedTariffRepository by passing a RepositoryDelegate from its provider to
 * TariffsModule.provideLimitedTariffRepository. The static method is named
 * providePaymentRepository but returns the LimitedTariffRepository built by that module call.
 */
package tariffs.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tariff.LimitedTariffRepository;

public final class PaymentRepositoryFactory2 implements Factory<LimitedTariffRepository> {
  private final TariffsModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private PaymentRepositoryFactory2(TariffsModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static PaymentRepositoryFactory2 create(TariffsModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new PaymentRepositoryFactory2(module, repositoryDelegateProvider);
  }

  public static LimitedTariffRepository providePaymentRepository(TariffsModule instance,
      RepositoryDelegate repositoryDelegate) {
    // Throws NullPointerException if the module returns null, so the injected repository is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedTariffRepository(repositoryDelegate));
  }

  @Override
  public LimitedTariffRepository get() {
    // Each call resolves the delegate and asks the module again; this class keeps no instance.
    return providePaymentRepository(module, repositoryDelegateProvider.get());
  }
}
