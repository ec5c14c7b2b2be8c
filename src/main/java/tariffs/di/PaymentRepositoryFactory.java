/*
 * Produces a BoundCardInfoRepository by handing a RepositoryDelegate to the module. get() resolves
 * the delegate at request time and routes it through the static providePaymentRepository.
 */
package tariffs.di;

import app.tariffs.cache.BoundCardInfoRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies BoundCardInfoRepository through provideBoundCardInfoRepository.
 * UpdateLimitedTariffFactory and UpdateGarvaZaFactory both take a provider of this type,
 * stored as paymentProvider.
 */
public final class PaymentRepositoryFactory implements Factory<BoundCardInfoRepository> {
    private final TariffsModule component;

    private final Provider<RepositoryDelegate> delegateProvider;

    private PaymentRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static PaymentRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new PaymentRepositoryFactory(component, delegateProvider);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
     * repository taken from this path is never null.
     */
    public static BoundCardInfoRepository providePaymentRepository(final TariffsModule component,
            final RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(component.provideBoundCardInfoRepository(delegate));
    }

    @Override
    public BoundCardInfoRepository get() {
        // No instance is cached. When this factory is the provider held by the two updater
        // factories, every updater they build triggers its own module call here.
        return providePaymentRepository(component, delegateProvider.get());
    }
}
