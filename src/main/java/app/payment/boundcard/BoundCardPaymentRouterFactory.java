/*
 * Exposes the InitInfo from BoundCardPaymentModule.provideRechargeParams as a Factory; get
 * forwards the stored module to the static provideInstance.
 */
package app.payment.boundcard;

import app.payment.card.InitInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoundCardPaymentRouterFactory
        implements Factory<InitInfo> {
    private final BoundCardPaymentModule module;

    private BoundCardPaymentRouterFactory(BoundCardPaymentModule module) {
        this.module = module;
    }

    @Override
    public InitInfo get() {
        return provideInstance(module);
    }

    public static BoundCardPaymentRouterFactory create(BoundCardPaymentModule module) {
        return new BoundCardPaymentRouterFactory(module);
    }

    /**
     * Proxies {@link BoundCardPaymentModule#provideRechargeParams()}.
     */
    public static InitInfo provideInstance(BoundCardPaymentModule module) {
        // The module is asked on every call, and a null result throws a NullPointerException
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideRechargeParams());
    }
}
