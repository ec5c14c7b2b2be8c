/*
 * Supplies a LoadPaymentMethods: get() resolves seven providers and passes the values, with the
 * stored PaymentMethodsModule, to provideLoadMethods. That method forwards them to
 * module.createLoadPaymentMethods and throws through checkNotNullFromProvides on a null result.
 * The PaymentMethodsRepository is the type RechargeRepositoryFactory produces, and the
 * RechargeAccountRequest is the same type the repository and analytics factories take.
 */
package recharge.methods.factories;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.money.GetPaymentMethods;
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts;
import com.zalmefen.recharge.RechargeAccountRequest;
import com.zalmefen.rechargeImpl.pages.methods.interactors.LoadPaymentMethods;

import app.data.results.PaymentConfigLoader;
import featuring.FeaturingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import payment.methods.PaymentMethodsRepository;

public final class LoadPaymentMethodsFactory implements Factory<LoadPaymentMethods> {
    private final PaymentMethodsModule module;
    /**
     * Supplies the GetPaymentMethods, passed first to createLoadPaymentMethods.
     */
    private final Provider<GetPaymentMethods> methodsProvider;
    private final Provider<DataLocker> locker;
    private final Provider<PaymentMethodsRepository> repositoryProvider;
    /**
     * Named userProvider but supplies a PaymentConfigLoader.
     */
    private final Provider<PaymentConfigLoader> userProvider;
    private final Provider<RechargeAccountRequest> requestProvider;
    /**
     * Named profileProvider but supplies a FeaturingManager.
     */
    private final Provider<FeaturingManager> profileProvider;
    /**
     * Supplies a GetUserDiscounts, passed last to createLoadPaymentMethods.
     */
    private final Provider<GetUserDiscounts> discountsProvider;

    private LoadPaymentMethodsFactory(
            PaymentMethodsModule module,
            Provider<GetPaymentMethods> methodsProvider,
            Provider<DataLocker> locker,
            Provider<PaymentMethodsRepository> repositoryProvider,
            Provider<PaymentConfigLoader> userProvider,
            Provider<RechargeAccountRequest> requestProvider,
            Provider<FeaturingManager> profileProvider,
            Provider<GetUserDiscounts> discountsProvider
    ) {
        this.module = module;
        this.methodsProvider = methodsProvider;
        this.locker = locker;
        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
        this.requestProvider = requestProvider;
        this.profileProvider = profileProvider;
        this.discountsProvider = discountsProvider;
    }

    /**
     * Parameters are positional and each Provider has a distinct type argument; since Provider is
     * invariant in it, passing two of them in swapped order does not compile.
     */
    public static LoadPaymentMethodsFactory create(
            PaymentMethodsModule module,
            Provider<GetPaymentMethods> methodsProvider,
            Provider<DataLocker> locker,
            Provider<PaymentMethodsRepository> repositoryProvider,
            Provider<PaymentConfigLoader> userProvider,
            Provider<RechargeAccountRequest> requestProvider,
            Provider<FeaturingManager> profileProvider,
            Provider<GetUserDiscounts> discountsProvider
    ) {
        return new LoadPaymentMethodsFactory(
                module,
                methodsProvider,
                locker,
                repositoryProvider,
                userProvider,
                requestProvider,
                profileProvider,
                discountsProvider
        );
    }

    /**
     * Takes already resolved values despite the provider-style parameter names; the module is not
     * passed on, only used as the receiver of createLoadPaymentMethods.
     */
    public static LoadPaymentMethods provideLoadMethods(
            PaymentMethodsModule module,
            GetPaymentMethods methodsProvider,
            DataLocker locker,
            PaymentMethodsRepository repositoryProvider,
            PaymentConfigLoader userProvider,
            RechargeAccountRequest requestProvider,
            FeaturingManager profileProvider,
            GetUserDiscounts discountsProvider
    ) {
        return Preconditions.checkNotNullFromProvides(module.createLoadPaymentMethods(
                methodsProvider,
                locker,
                repositoryProvider,
                userProvider,
                requestProvider,
                profileProvider,
                discountsProvider
        ));
    }

    @Override
    public LoadPaymentMethods get() {
        // Resolves the seven providers in field order on each call, so whatever work they do is
        // repeated every time get() is invoked.
        return provideLoadMethods(
                module,
                methodsProvider.get(),
                locker.get(),
                repositoryProvider.get(),
                userProvider.get(),
                requestProvider.get(),
                profileProvider.get(),
                discountsProvider.get()
        );
    }
}
