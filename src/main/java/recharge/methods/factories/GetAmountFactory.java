/*
 * Supplies a GetAmount built by an instance method of PaymentMethodsModule: get() resolves a
 * DataLocker and a PaymentMethodsRepository, and provideGetAmount passes them to
 * module.createGetAmount, throwing through checkNotNullFromProvides if the result is null.
 */
package recharge.methods.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.rechargeImpl.pages.methods.interactors.GetAmount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import payment.methods.PaymentMethodsRepository;

public final class GetAmountFactory implements Factory<GetAmount> {
    /**
     * Held as an object rather than a provider, because createGetAmount is called on this
     * instance, the same one for every get().
     */
    private final PaymentMethodsModule module;
    private final Provider<DataLocker> locker;
    private final Provider<PaymentMethodsRepository> repositoryProvider;

    private GetAmountFactory(
            PaymentMethodsModule module,
            Provider<DataLocker> locker,
            Provider<PaymentMethodsRepository> repositoryProvider
    ) {
        this.module = module;
        this.locker = locker;
        this.repositoryProvider = repositoryProvider;
    }

    public static GetAmountFactory create(
            PaymentMethodsModule module,
            Provider<DataLocker> locker,
            Provider<PaymentMethodsRepository> repositoryProvider
    ) {
        return new GetAmountFactory(module, locker, repositoryProvider);
    }

    /**
     * Despite its name, the repositoryProvider parameter is the repository itself, already taken
     * from its provider.
     */
    public static GetAmount provideGetAmount(
            PaymentMethodsModule module,
            DataLocker locker,
            PaymentMethodsRepository repositoryProvider
    ) {
        return Preconditions.checkNotNullFromProvides(module.createGetAmount(locker, repositoryProvider));
    }

    @Override
    public GetAmount get() {
        return provideGetAmount(module, locker.get(), repositoryProvider.get());
    }
}
