/*
 * Supplies a ProcessPayment by passing the GetOrderStatus obtained from its provider to
 * TariffsModule.provideProcessPayment. get() delegates to the static method, which rejects a null
 * result.
 */
package tariffs.di;

import com.zalmefen.network.interactors.money.GetOrderStatus;
import com.zalmefen.tariffsImpl.interactor.ProcessPayment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProcessPaymentFactory implements Factory<ProcessPayment> {
  private final TariffsModule module;

  private final Provider<GetOrderStatus> orderStatusProvider;

  private ProcessPaymentFactory(TariffsModule module, Provider<GetOrderStatus> orderStatusProvider) {
    this.module = module;
    this.orderStatusProvider = orderStatusProvider;
  }

  public static ProcessPaymentFactory create(TariffsModule module,
      Provider<GetOrderStatus> orderStatusProvider) {
    return new ProcessPaymentFactory(module, orderStatusProvider);
  }

  public static ProcessPayment provideProcessPayment(TariffsModule instance,
      GetOrderStatus orderStatus) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessPayment(orderStatus));
  }

  @Override
  public ProcessPayment get() {
    // The GetOrderStatus is requested on every call, and the module builds the result each time
    // without caching here.
    return provideProcessPayment(module, orderStatusProvider.get());
  }
}
