/*
 * Builds CheckPaymentBannerHidden for the injector from a DataLocker and a
 * PaymentBannerRepository. create keeps a provider of each, and get pulls one value from each and
 * passes them to the module's provideCheckPaymentBannerHidden. Nothing is cached, so each get runs
 * the module method again.
 */
package offers.forcreator.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.PaymentBannerRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.CheckPaymentBannerHidden;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckPaymentBannerHiddenFactory implements Factory<CheckPaymentBannerHidden> {
  private final Provider<DataLocker> dataLocker;

  /**
   * Holds the PaymentBannerRepository provider under the name paymentBannerStore; its value is the
   * second module argument.
   */
  private final Provider<PaymentBannerRepository> paymentBannerStore;

  private CheckPaymentBannerHiddenFactory(Provider<DataLocker> dataLocker,
      Provider<PaymentBannerRepository> paymentBannerStore) {
    this.dataLocker = dataLocker;
    this.paymentBannerStore = paymentBannerStore;
  }

  public static CheckPaymentBannerHiddenFactory create(Provider<DataLocker> dataLocker,
      Provider<PaymentBannerRepository> paymentBannerStore) {
    return new CheckPaymentBannerHiddenFactory(dataLocker, paymentBannerStore);
  }

  public static CheckPaymentBannerHidden newInstance(DataLocker dataLocker,
      PaymentBannerRepository paymentBannerStore) {
    // A null from the module method becomes an exception here rather than a null interactor
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(OffersForCreatorModule.INSTANCE.provideCheckPaymentBannerHidden(dataLocker, paymentBannerStore));
  }

  @Override
  public CheckPaymentBannerHidden get() {
    return newInstance(dataLocker.get(), paymentBannerStore.get());
  }
}
