/*
 * Supplies GetTrial from PaymentVariantModule.provideGetTrial, feeding it a DataLocker and a
 * TaskPackagesPriceListRepository drawn from the two stored providers on every get(). The static
 * provide method makes the module call and passes the result through Preconditions.e. create is
 * the public entry point because the constructor is private.
 */
package evriRen;

import addoffer.cache.TaskPackagesPriceListRepository;
import com.zalmefen.addOfferImpl.pages.paymentVariant.domain.GetTrial;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetTrialFactory implements Factory<GetTrial> {
  private final PaymentVariantModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPackagesPriceListRepository> offerSessionProvider;

  private GetTrialFactory(PaymentVariantModule module, Provider<DataLocker> dataLockerProvider,
      Provider<TaskPackagesPriceListRepository> offerSessionProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.offerSessionProvider = offerSessionProvider;
  }

  @Override
  public GetTrial get() {
    // DataLocker is requested before the repository, matching the module signature. Neither value
    // is kept after the call.
    return provideGetTrial(module, dataLockerProvider.get(), offerSessionProvider.get());
  }

  public static GetTrialFactory create(PaymentVariantModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPackagesPriceListRepository> offerSessionProvider) {
    return new GetTrialFactory(module, dataLockerProvider, offerSessionProvider);
  }

  public static GetTrial provideGetTrial(PaymentVariantModule instance, DataLocker dataLocker,
      TaskPackagesPriceListRepository offerSession) {
    return Preconditions.e(instance.provideGetTrial(dataLocker, offerSession));
  }
}
