/*
 * Supplies a CardPaymentInitInfo to Dagger from a CardPaymentRequest and a ResourceProvider, and
 * leaves the construction to CardPaymentModule.INSTANCE.provideCardPaymentState. The get method
 * fetches both inputs on each call. The static provideCardPayment lets a caller that already has
 * the values skip the providers.
 */
package cardpayment.di;

import app.cardinit.CardPaymentInitInfo;

import app.resources.ResourceProvider;

import com.zalmefen.cardpayment.CardPaymentRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardPaymentInteractorFactory implements Factory<CardPaymentInitInfo> {
    private final Provider<CardPaymentRequest> requestProvider;

    private final Provider<ResourceProvider> dependencyProvider;

    private CardPaymentInteractorFactory(Provider<CardPaymentRequest> requestProvider,
            Provider<ResourceProvider> dependencyProvider) {
        this.requestProvider = requestProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public CardPaymentInitInfo get() {
        return provideCardPayment(requestProvider.get(), dependencyProvider.get());
    }

    public static CardPaymentInteractorFactory create(
            Provider<CardPaymentRequest> requestProvider,
            Provider<ResourceProvider> dependencyProvider) {
        return new CardPaymentInteractorFactory(requestProvider, dependencyProvider);
    }

    public static CardPaymentInitInfo provideCardPayment(CardPaymentRequest request,
            ResourceProvider dependency) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // get never yields null.
        return Preconditions.checkNotNullFromProvides(CardPaymentModule.INSTANCE.provideCardPaymentState(request, dependency));
    }
}
