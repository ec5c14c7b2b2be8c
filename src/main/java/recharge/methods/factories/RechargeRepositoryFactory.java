/*
 * Supplies the PaymentMethodsRepository that the locker-based interactor factories and
 * LoadPaymentMethodsFactory take as input. get() resolves a RechargeAccountRequest and a
 * RepositoryDelegate, and provideRechargeRepository passes them to module.createRepository,
 * throwing through checkNotNullFromProvides if that returns null.
 */
package recharge.methods.factories;

import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.recharge.RechargeAccountRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import payment.methods.PaymentMethodsRepository;

public final class RechargeRepositoryFactory implements Factory<PaymentMethodsRepository> {
    private final PaymentMethodsModule module;
    /**
     * The request is passed to createRepository first, ahead of the delegate.
     */
    private final Provider<RechargeAccountRequest> requestProvider;
    private final Provider<RepositoryDelegate> delegateProvider;

    private RechargeRepositoryFactory(
            PaymentMethodsModule module,
            Provider<RechargeAccountRequest> requestProvider,
            Provider<RepositoryDelegate> delegateProvider
    ) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.delegateProvider = delegateProvider;
    }

    public static RechargeRepositoryFactory create(
            PaymentMethodsModule module,
            Provider<RechargeAccountRequest> requestProvider,
            Provider<RepositoryDelegate> delegateProvider
    ) {
        return new RechargeRepositoryFactory(module, requestProvider, delegateProvider);
    }

    /**
     * Both parameters are resolved values despite the provider-style names; argument order is
     * request, then delegate.
     */
    public static PaymentMethodsRepository provideRechargeRepository(
            PaymentMethodsModule module,
            RechargeAccountRequest requestProvider,
            RepositoryDelegate delegateProvider
    ) {
        return Preconditions.checkNotNullFromProvides(module.createRepository(requestProvider, delegateProvider));
    }

    @Override
    public PaymentMethodsRepository get() {
        // Resolves both providers on every call; no repository is cached here.
        return provideRechargeRepository(module, requestProvider.get(), delegateProvider.get());
    }
}
