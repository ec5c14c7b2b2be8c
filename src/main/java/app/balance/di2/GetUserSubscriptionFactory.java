/*
 * Supplies the GetUserSubscription interactor by passing an ObserveCurrentProfile to
 * BalanceModule.provideGetUserSubscription. get asks the provider again on every call, and the
 * result feeds BalanceControllerFactory through its subscriptionProvider.
 */
package app.balance.di2;

import com.zalmefen.balanceImpl.main.interactors.GetUserSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import profile.ObserveCurrentProfile;

public final class GetUserSubscriptionFactory implements Factory<GetUserSubscription> {
    private final BalanceModule module;

    /**
     * Despite its name, this provider supplies an ObserveCurrentProfile, which is the only input
     * the module method takes.
     */
    private final Provider<ObserveCurrentProfile> subscriptionRepositoryProvider;

    private GetUserSubscriptionFactory(BalanceModule module,
        Provider<ObserveCurrentProfile> subscriptionRepositoryProvider) {
        this.module = module;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    }

    @Override
    public GetUserSubscription get() {
        return proxyProvideUserSubscription(module, subscriptionRepositoryProvider.get());
    }

    public static GetUserSubscriptionFactory create(BalanceModule module,
            Provider<ObserveCurrentProfile> subscriptionRepositoryProvider) {
        return new GetUserSubscriptionFactory(module, subscriptionRepositoryProvider);
    }

    public static GetUserSubscription proxyProvideUserSubscription(BalanceModule instance,
            ObserveCurrentProfile subscriptionRepository) {
        // Throws a NullPointerException if provideGetUserSubscription returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideGetUserSubscription(subscriptionRepository));
    }
}
