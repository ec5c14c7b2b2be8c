/*
 * Produces the CardPayment gateway from BoundCardPaymentModule.provideCardPaymentGateway, feeding
 * it a PayWithBoundCard and a ResourceProvider. get resolves both providers on each call and
 * forwards them, with the stored module, to the static provideInstance, which rejects a null
 * result.
 */
package app.payment.boundcard;

import com.zalmefen.network.interactors.money.PayWithBoundCard;

import app.payment.card.CardPayment;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentInteractorFactory implements Factory<CardPayment> {
    private final BoundCardPaymentModule module;

    private final Provider<PayWithBoundCard> payWithCardProvider;

    /**
     * Supplies the ResourceProvider passed as the gateway's second argument.
     */
    private final Provider<ResourceProvider> dependencyProvider;

    private PaymentInteractorFactory(
            BoundCardPaymentModule module,
            Provider<PayWithBoundCard> payWithCardProvider,
            Provider<ResourceProvider> dependencyProvider) {
        this.module = module;
        this.payWithCardProvider = payWithCardProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public CardPayment get() {
        // PayWithBoundCard is resolved before ResourceProvider because arguments are evaluated
        // left to right, and both are resolved again on each call.
        return provideInstance(module, payWithCardProvider.get(), dependencyProvider.get());
    }

    public static PaymentInteractorFactory create(
            BoundCardPaymentModule module,
            Provider<PayWithBoundCard> payWithCardProvider,
            Provider<ResourceProvider> dependencyProvider) {
        return new PaymentInteractorFactory(module, payWithCardProvider, dependencyProvider);
    }

    /**
     * Proxies {@link BoundCardPaymentModule#provideCardPaymentGateway(PayWithBoundCard,
     * ResourceProvider)}.
     */
    public static CardPayment provideInstance(
            BoundCardPaymentModule module, PayWithBoundCard payWithCard, ResourceProvider dependency) {
        // A null gateway from the module throws a NullPointerException rather than reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(module.provideCardPaymentGateway(payWithCard, dependency));
    }
}
