/*
 * A Dagger factory that passes a DataLocker and a PaymentRepository to the module's provideReducer
 * on each get(). create() is the only way to obtain an instance. The static provideCaldeVoReducer
 * does the same work for callers that already hold both objects.
 */
package melderia;

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.CaldeVoReducer;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import paymentrepository.PaymentRepository;

/**
 * Supplies CaldeVoReducer from a data locker and a payment repository.
 */
public final class CaldeVoReducerFactory implements Factory<CaldeVoReducer> {

    private final CaldeVoModule module;
    private final Provider<DataLocker> lockerProvider;
    private final Provider<PaymentRepository> repositoryProvider;

    private CaldeVoReducerFactory(final CaldeVoModule module,
            final Provider<DataLocker> lockerProvider,
            final Provider<PaymentRepository> repositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CaldeVoReducerFactory create(final CaldeVoModule module,
            final Provider<DataLocker> lockerProvider,
            final Provider<PaymentRepository> repositoryProvider) {
        return new CaldeVoReducerFactory(module, lockerProvider, repositoryProvider);
    }

    /**
     * If provideReducer returns null, checkNotNullFromProvides throws NullPointerException, so
     * this method never hands back a null reducer.
     */
    public static CaldeVoReducer provideCaldeVoReducer(final CaldeVoModule module,
            final DataLocker locker,
            final PaymentRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideReducer(locker, repository));
    }

    @Override
    public CaldeVoReducer get() {
        // The locker is resolved before the repository, in the order provideReducer lists its
        // parameters.
        return provideCaldeVoReducer(module, lockerProvider.get(), repositoryProvider.get());
    }
}
