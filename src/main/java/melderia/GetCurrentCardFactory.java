/*
 * Supplies GetCurrentCard from a PaymentRepository and a DataLocker through the module's
 * provideGetCurrentCard. Here the repository comes before the locker in the constructor, create(),
 * the static helper and the module call alike. That is the reverse of the reducer and
 * ChangeCaldeVo factories, so callers must pass providers in this order.
 */
package melderia;

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.GetCurrentCard;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import paymentrepository.PaymentRepository;

public final class GetCurrentCardFactory implements Factory<GetCurrentCard> {

    private final CaldeVoModule module;
    private final Provider<PaymentRepository> repositoryProvider;
    private final Provider<DataLocker> lockerProvider;

    /**
     * Private. Providers are stored without null checks, so a missing one fails only inside get().
     */
    private GetCurrentCardFactory(final CaldeVoModule module,
                                  final Provider<PaymentRepository> repositoryProvider,
                                  final Provider<DataLocker> lockerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.lockerProvider = lockerProvider;
    }

    public static GetCurrentCardFactory create(final CaldeVoModule module,
            final Provider<PaymentRepository> repositoryProvider,
            final Provider<DataLocker> lockerProvider) {
        return new GetCurrentCardFactory(module, repositoryProvider, lockerProvider);
    }

    /**
     * Forwards the repository and then the locker. checkNotNullFromProvides throws
     * NullPointerException if the module yields null.
     */
    public static GetCurrentCard provideGetCurrentCard(final CaldeVoModule module,
            final PaymentRepository repository,
            final DataLocker locker) {
        return Preconditions.checkNotNullFromProvides(module.provideGetCurrentCard(repository, locker));
    }

    @Override
    public GetCurrentCard get() {
        // Resolves the repository provider before the locker provider.
        return provideGetCurrentCard(module, repositoryProvider.get(), lockerProvider.get());
    }
}
