/*
 * Supplies a PaymentMethodsReducer: get() resolves a DataLocker and a PaymentMethodsRepository and
 * passes them, with the stored module, to provideReducer. That method returns
 * module.createReducer's result or throws through checkNotNullFromProvides on null. The reducer
 * type is an input of both PaymentMethodsControllerFactory and PaymentMethodsViewModelFactory.
 */
package recharge.methods.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.rechargeImpl.pages.methods.interactors.PaymentMethodsReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import payment.methods.PaymentMethodsRepository;

public final class PaymentMethodsReducerFactory implements Factory<PaymentMethodsReducer> {
    /**
     * Receiver of createReducer, kept as an instance for all get() calls.
     */
    private final PaymentMethodsModule module;
    private final Provider<DataLocker> locker;
    private final Provider<PaymentMethodsRepository> repositoryProvider;

    private PaymentMethodsReducerFactory(
            PaymentMethodsModule module,
            Provider<DataLocker> locker,
            Provider<PaymentMethodsRepository> repositoryProvider
    ) {
        this.module = module;
        this.locker = locker;
        this.repositoryProvider = repositoryProvider;
    }

    public static PaymentMethodsReducerFactory create(
            PaymentMethodsModule module,
            Provider<DataLocker> locker,
            Provider<PaymentMethodsRepository> repositoryProvider
    ) {
        return new PaymentMethodsReducerFactory(module, locker, repositoryProvider);
    }

    /**
     * The repositoryProvider parameter holds the resolved repository despite its provider-style
     * name.
     */
    public static PaymentMethodsReducer provideReducer(
            PaymentMethodsModule module,
            DataLocker locker,
            PaymentMethodsRepository repositoryProvider
    ) {
        return Preconditions.checkNotNullFromProvides(module.createReducer(locker, repositoryProvider));
    }

    @Override
    public PaymentMethodsReducer get() {
        // Locker first, then repository: the order in which createReducer takes them.
        return provideReducer(module, locker.get(), repositoryProvider.get());
    }
}
