/*
 * Produces a BoundCardRepository by passing a RepositoryDelegate to
 * BoundCardPaymentModule.provideCardPaymentRepository. create only stores the module and the
 * delegate provider, and get resolves the delegate and calls the static provideInstance.
 */
package app.payment.boundcard;

import com.zalmefen.data.repositories.RepositoryDelegate;

import app.payment.card.BoundCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BoundCardRepositoryFactory implements Factory<BoundCardRepository> {
    private final BoundCardPaymentModule module;

    private final Provider<RepositoryDelegate> delegateProvider;

    private BoundCardRepositoryFactory(
            BoundCardPaymentModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public BoundCardRepository get() {
        // The delegate provider is queried on every call, so whether repositories share a delegate
        // depends on that provider.
        return provideInstance(module, delegateProvider.get());
    }

    public static BoundCardRepositoryFactory create(
            BoundCardPaymentModule module, Provider<RepositoryDelegate> delegateProvider) {
        return new BoundCardRepositoryFactory(module, delegateProvider);
    }

    /**
     * Proxies {@link BoundCardPaymentModule#provideCardPaymentRepository(RepositoryDelegate)}.
     */
    public static BoundCardRepository provideInstance(
            BoundCardPaymentModule module, RepositoryDelegate delegate) {
        // A null repository from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideCardPaymentRepository(delegate));
    }
}
