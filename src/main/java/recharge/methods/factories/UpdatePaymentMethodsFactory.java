/*
 * Supplies an UpdatePaymentMethods: each get() resolves a DataLocker and a
 * PaymentMethodsRepository and passes them, with the stored module, to provideUpdateMethods. That
 * method returns module.createUpdatePaymentMethods's result or throws through
 * checkNotNullFromProvides on null. The product is the type PaymentMethodsControllerFactory takes
 * through updateMethodsProvider.
 */
package recharge.methods.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.rechargeImpl.pages.methods.interactors.UpdatePaymentMethods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import payment.methods.PaymentMethodsRepository;

public final class UpdatePaymentMethodsFactory implements Factory<UpdatePaymentMethods> {
    /**
     * Receiver of createUpdatePaymentMethods; the same instance serves every get().
     */
    private final PaymentMethodsModule module;
    private final Provider<DataLocker> locker;
    private final Provider<PaymentMethodsRepository> repositoryProvider;

    private UpdatePaymentMethodsFactory(
            PaymentMethodsModule module,
            Provider<DataLocker> locker,
            Provider<PaymentMethodsRepository> repositoryProvider
    ) {
        this.module = module;
        this.locker = locker;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdatePaymentMethodsFactory create(
            PaymentMethodsModule module,
            Provider<DataLocker> locker,
            Provider<PaymentMethodsRepository> repositoryProvider
    ) {
        return new UpdatePaymentMethodsFactory(module, locker, repositoryProvider);
    }

    /**
     * The repositoryProvider parameter is the resolved repository, named as if it were a provider.
     */
    public static UpdatePaymentMethods provideUpdateMethods(
            PaymentMethodsModule module,
            DataLocker locker,
            PaymentMethodsRepository repositoryProvider
    ) {
        return Preconditions.checkNotNullFromProvides(module.createUpdatePaymentMethods(locker, repositoryProvider));
    }

    @Override
    public UpdatePaymentMethods get() {
        // The locker is resolved before the repository, matching the argument order of
        // createUpdatePaymentMethods.
        return provideUpdateMethods(module, locker.get(), repositoryProvider.get());
    }
}
