/*
 * Provides a PaymentBannerRepository, obtained from the module method
 * provideOffersForCreatorPaymentTypeLaterBannersRepository with a RepositoryDelegate that get()
 * resolves from its provider.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.PaymentBannerRepository;
import dagger.internal.Preconditions;

public final class OffersRepositoryDelegateFactory implements dagger.internal.Factory<PaymentBannerRepository> {
  /**
   * The only input; the same RepositoryDelegate type also feeds
   * OffersForCreatorRepositoryFactory2.
   */
  private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegate;

  private OffersRepositoryDelegateFactory(
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegate) {
    this.repositoryDelegate = repositoryDelegate;
  }

  @Override
  public PaymentBannerRepository get() {
    // Each call reads the provider again and runs the module method anew.
    return provideInstance(repositoryDelegate.get());
  }

  public static OffersRepositoryDelegateFactory create(
      dagger.internal.Provider<RepositoryDelegate> repositoryDelegate) {
    return new OffersRepositoryDelegateFactory(repositoryDelegate);
  }

  public static PaymentBannerRepository provideInstance(
      RepositoryDelegate repositoryDelegate) {
    // A null repository is rejected with a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideOffersForCreatorPaymentTypeLaterBannersRepository(repositoryDelegate));
  }
}
