/*
 * Supplies a PaymentRepository by passing a single RepositoryDelegate to the module's
 * provideRepository. Every other interactor factory in this package takes a PaymentRepository
 * provider.
 */
package melderia;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import paymentrepository.PaymentRepository;

/**
 * Unlike most factories here, it has just one provider besides the module.
 */
public final class DataRepositoryFactory implements Factory<PaymentRepository> {

    private final CaldeVoModule module;
    private final Provider<RepositoryDelegate> delegateProvider;

    private DataRepositoryFactory(final CaldeVoModule module,
                                  final Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static DataRepositoryFactory create(final CaldeVoModule module,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new DataRepositoryFactory(module, delegateProvider);
    }

    public static PaymentRepository provideDataRepository(final CaldeVoModule module,
            final RepositoryDelegate delegate) {
        // If the module's provideRepository returns null, this throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRepository(delegate));
    }

    @Override
    public PaymentRepository get() {
        // Asks the delegate provider once per call and builds a repository from that delegate.
        return provideDataRepository(module, delegateProvider.get());
    }
}
