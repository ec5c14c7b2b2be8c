/*
 * Produces PaymentVariantReducer via PaymentVariantModule.providePaymentVariantReducer, from the
 * same two inputs GetTrialFactory uses: a DataLocker and a TaskPackagesPriceListRepository. The
 * reducer is a declared input of both the controller factory and the presenter factory in this
 * package. get() asks each provider for a value, and the static provide method returns the
 * module's result passed through Preconditions.e.
 */
package evriRen;

import addoffer.cache.TaskPackagesPriceListRepository;
import com.zalmefen.addOfferImpl.pages.paymentVariant.interactors.PaymentVariantReducer;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentVariantReducerFactory implements Factory<PaymentVariantReducer> {
  private final PaymentVariantModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskPackagesPriceListRepository> offerSessionProvider;

  private PaymentVariantReducerFactory(PaymentVariantModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPackagesPriceListRepository> offerSessionProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.offerSessionProvider = offerSessionProvider;
  }

  @Override
  public PaymentVariantReducer get() {
    // This class stores no reducer; each get() calls the module again. Any sharing of one reducer
    // between the controller and the presenter must therefore come from the providers that wrap
    // this factory.
    return providePaymentVariantReducer(module, dataLockerProvider.get(), offerSessionProvider.get());
  }

  public static PaymentVariantReducerFactory create(PaymentVariantModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskPackagesPriceListRepository> offerSessionProvider) {
    return new PaymentVariantReducerFactory(module, dataLockerProvider, offerSessionProvider);
  }

  public static PaymentVariantReducer providePaymentVariantReducer(PaymentVariantModule instance,
      DataLocker dataLocker, TaskPackagesPriceListRepository offerSession) {
    return Preconditions.e(instance.providePaymentVariantReducer(dataLocker, offerSession));
  }
}
