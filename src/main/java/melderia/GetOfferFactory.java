/*
 * Supplies GetOffer by handing a PaymentRepository and a DataLocker to the module's
 * provideGetOffer. As in GetCurrentCardFactory, the repository comes first everywhere in this
 * class. create(), the static provideGetOffer and get() share that order, and the static method
 * rejects a null result from the module.
 */
package melderia;

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.GetOffer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import paymentrepository.PaymentRepository;

public final class GetOfferFactory implements Factory<GetOffer> {

    private final CaldeVoModule module;
    private final Provider<PaymentRepository> repositoryProvider;
    private final Provider<DataLocker> lockerProvider;

    /**
     * Private constructor. It keeps the module and both providers as given.
     */
    private GetOfferFactory(final CaldeVoModule module,
                            final Provider<PaymentRepository> repositoryProvider,
                            final Provider<DataLocker> lockerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.lockerProvider = lockerProvider;
    }

    public static GetOfferFactory create(final CaldeVoModule module,
                                         final Provider<PaymentRepository> repositoryProvider,
                                         final Provider<DataLocker> lockerProvider) {
        return new GetOfferFactory(module, repositoryProvider, lockerProvider);
    }

    public static GetOffer provideGetOffer(final CaldeVoModule module,
            final PaymentRepository dataRepository,
            final DataLocker locker) {
        // Module returning null leads to a NullPointerException thrown by
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideGetOffer(dataRepository, locker));
    }

    @Override
    public GetOffer get() {
        // The repository provider is asked before the locker provider, once per call.
        return provideGetOffer(module, repositoryProvider.get(), lockerProvider.get());
    }
}
