/*
 * Provides the PaymentVariantPresenterFactory type from the presentation package by calling
 * PaymentVariantModule.providePresenterFactory with a PaymentVariantReducer and a
 * ResourceProvider. Because this class shares that simple name, the produced type is written fully
 * qualified throughout. get() draws both inputs from their providers and returns the module's
 * result.
 */
package evriRen;

import app.resources.ResourceProvider;
import com.zalmefen.addOfferImpl.pages.paymentVariant.interactors.PaymentVariantReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentVariantPresenterFactory implements
    Factory<com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantPresenterFactory> {
  private final PaymentVariantModule module;

  private final Provider<PaymentVariantReducer> reducerProvider;

  private final Provider<ResourceProvider> navigatorProvider;

  private PaymentVariantPresenterFactory(PaymentVariantModule module,
      Provider<PaymentVariantReducer> reducerProvider, Provider<ResourceProvider> navigatorProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantPresenterFactory get() {
    return providePaymentVariantPresenter(module, reducerProvider.get(), navigatorProvider.get());
  }

  public static PaymentVariantPresenterFactory create(PaymentVariantModule module,
      Provider<PaymentVariantReducer> reducerProvider, Provider<ResourceProvider> navigatorProvider) {
    return new PaymentVariantPresenterFactory(module, reducerProvider, navigatorProvider);
  }

  public static com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantPresenterFactory providePaymentVariantPresenter(
      PaymentVariantModule instance, PaymentVariantReducer reducer, ResourceProvider resources) {
    // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
    // null, so this method never hands back null. Note that the module method is named
    // providePresenterFactory, not after this method.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer, resources));
  }
}
