/*
 * Builds ChangeCaldeVo by passing a DataLocker and then a PaymentRepository to the module's
 * provideChangeCaldeVo. create() stores the module and both providers. get() resolves the
 * providers and delegates to the static provideChangeCaldeVo, which rejects a null result.
 */
package melderia;

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors.ChangeCaldeVo;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import paymentrepository.PaymentRepository;

/**
 * Dagger factory for ChangeCaldeVo. It keeps providers rather than instances, so
 * each get() builds from whatever the providers return at that moment.
 */
public final class ChangeCaldeVoFactory implements Factory<ChangeCaldeVo> {

    private final CaldeVoModule module;
    private final Provider<DataLocker> lockerProvider;
    private final Provider<PaymentRepository> repositoryProvider;

    /**
     * Private constructor. The module and both providers are kept exactly as passed, with no null
     * check.
     */
    private ChangeCaldeVoFactory(final CaldeVoModule module,
                                               final Provider<DataLocker> lockerProvider,
                                               final Provider<PaymentRepository> repositoryProvider) {
        this.module = module;
        this.lockerProvider = lockerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ChangeCaldeVoFactory create(final CaldeVoModule module,
            final Provider<DataLocker> lockerProvider,
            final Provider<PaymentRepository> repositoryProvider) {
        return new ChangeCaldeVoFactory(module, lockerProvider, repositoryProvider);
    }

    public static ChangeCaldeVo provideChangeCaldeVo(final CaldeVoModule module,
            final DataLocker locker,
            final PaymentRepository repository) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException
        // instead of returning it.
        return Preconditions.checkNotNullFromProvides(module.provideChangeCaldeVo(locker, repository));
    }

    @Override
    public ChangeCaldeVo get() {
        // The locker provider runs first, then the repository provider, in the order the module
        // method takes them.
        return provideChangeCaldeVo(module, lockerProvider.get(), repositoryProvider.get());
    }
}
