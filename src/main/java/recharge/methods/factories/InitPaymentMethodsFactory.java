/*
 * Supplies an InitPaymentMethods: get() resolves a DataLocker and a PaymentMethodsRepository on
 * each call and passes them, with the stored module, to provideInitMethods. That method calls
 * module.createInitPaymentMethods and throws through checkNotNullFromProvides when it returns
 * null.
 */
package recharge.methods.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.rechargeImpl.pages.methods.interactors.InitPaymentMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import payment.methods.PaymentMethodsRepository;

public final class InitPaymentMethodsFactory implements Factory<InitPaymentMethods> {
    /**
     * A plain instance, not a provider, since the creator method is invoked on it; it is the same
     * object for every get().
     */
    private final PaymentMethodsModule module;
    private final Provider<DataLocker> locker;
    private final Provider<PaymentMethodsRepository> repositoryProvider;

    private InitPaymentMethodsFactory(
            PaymentMethodsModule module,
            Provider<DataLocker> locker,
            Provider<PaymentMethodsRepository> repositoryProvider
    ) {
        this.module = module;
        this.locker = locker;
        this.repositoryProvider = repositoryProvider;
    }

    public static InitPaymentMethodsFactory create(
            PaymentMethodsModule module,
            Provider<DataLocker> locker,
            Provider<PaymentMethodsRepository> repositoryProvider
    ) {
        return new InitPaymentMethodsFactory(module, locker, repositoryProvider);
    }

    /**
     * The repositoryProvider parameter holds the resolved repository, not a provider, whatever its
     * name says; the locker comes first, matching createInitPaymentMethods.
     */
    public static InitPaymentMethods provideInitMethods(
            PaymentMethodsModule module,
            DataLocker locker,
            PaymentMethodsRepository repositoryProvider
    ) {
        return Preconditions.checkNotNullFromProvides(module.createInitPaymentMethods(locker, repositoryProvider));
    }

    @Override
    public InitPaymentMethods get() {
        return provideInitMethods(module, locker.get(), repositoryProvider.get());
    }
}
