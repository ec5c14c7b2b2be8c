/*
 * Supplies a PaymentMethodsAnalytics: get() resolves an EventHandler and a RechargeAccountRequest
 * and passes them, with the stored module, to providePresenter. That method returns
 * module.createAnalytics's result or throws through checkNotNullFromProvides on null. Its output
 * is the type PaymentMethodsControllerFactory takes through presenterProvider.
 */
package recharge.methods.factories;

import com.zalmefen.recharge.RechargeAccountRequest;
import com.zalmefen.rechargeImpl.pages.methods.presentation.PaymentMethodsAnalytics;

import analytics.core.EventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the PaymentMethodsAnalytics, which the module's createAnalytics builds from an
 * EventHandler and the RechargeAccountRequest.
 */
public final class PaymentMethodsPresenterFactory implements Factory<PaymentMethodsAnalytics> {
    private final PaymentMethodsModule module;
    /**
     * Named deps but supplies the EventHandler.
     */
    private final Provider<EventHandler> deps;
    private final Provider<RechargeAccountRequest> requestProvider;

    private PaymentMethodsPresenterFactory(
            PaymentMethodsModule module,
            Provider<EventHandler> deps,
            Provider<RechargeAccountRequest> requestProvider
    ) {
        this.module = module;
        this.deps = deps;
        this.requestProvider = requestProvider;
    }

    public static PaymentMethodsPresenterFactory create(
            PaymentMethodsModule module,
            Provider<EventHandler> deps,
            Provider<RechargeAccountRequest> requestProvider
    ) {
        return new PaymentMethodsPresenterFactory(module, deps, requestProvider);
    }

    /**
     * Named for a presenter while returning PaymentMethodsAnalytics; its parameters hold resolved
     * values, not providers.
     */
    public static PaymentMethodsAnalytics providePresenter(
            PaymentMethodsModule module,
            EventHandler deps,
            RechargeAccountRequest requestProvider
    ) {
        return Preconditions.checkNotNullFromProvides(module.createAnalytics(deps, requestProvider));
    }

    @Override
    public PaymentMethodsAnalytics get() {
        // Both providers are resolved again on each call; the EventHandler is passed before the
        // request.
        return providePresenter(module, deps.get(), requestProvider.get());
    }
}
