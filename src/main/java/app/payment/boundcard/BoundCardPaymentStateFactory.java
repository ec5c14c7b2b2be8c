/*
 * Builds a BoundCardPaymentControllerFactory2 around a BoundCardPaymentReducer. Unlike the
 * module-backed factories in this package, it needs no module and calls the constructor directly.
 */
package app.payment.boundcard;

import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.BoundCardPaymentReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoundCardPaymentStateFactory
        implements Factory<BoundCardPaymentControllerFactory2> {
    private final Provider<BoundCardPaymentReducer> reducerProvider;

    private BoundCardPaymentStateFactory(Provider<BoundCardPaymentReducer> reducerProvider) {
        this.reducerProvider = reducerProvider;
    }

    @Override
    public BoundCardPaymentControllerFactory2 get() {
        // Each call queries the reducer provider and constructs a new wrapper, so two gets yield
        // two distinct instances.
        return provideInstance(reducerProvider.get());
    }

    public static BoundCardPaymentStateFactory create(
            Provider<BoundCardPaymentReducer> reducerProvider) {
        return new BoundCardPaymentStateFactory(reducerProvider);
    }

    public static BoundCardPaymentControllerFactory2 provideInstance(
            BoundCardPaymentReducer reducer) {
        return new BoundCardPaymentControllerFactory2(reducer);
    }
}
