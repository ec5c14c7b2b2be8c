/*
 * Produces a BuyLimitedPackageRepository by passing a RepositoryDelegate to the module's
 * provideCategoryRepository. create stores the inputs, and get() resolves the delegate and then
 * runs the static provideSubscriptionRepository.
 */
package tariffs.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import offers.buylimited.BuyLimitedPackageRepository;

public final class SubscriptionRepositoryFactory implements Factory<BuyLimitedPackageRepository> {
    private final TariffsModule component;

    private final Provider<RepositoryDelegate> delegateProvider;

    private SubscriptionRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static SubscriptionRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new SubscriptionRepositoryFactory(component, delegateProvider);
    }

    /**
     * Callable on its own with a ready delegate. A null from the module ends in a
     * NullPointerException from checkNotNullFromProvides.
     */
    public static BuyLimitedPackageRepository provideSubscriptionRepository(
            final TariffsModule component, final RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(component.provideCategoryRepository(delegate));
    }

    @Override
    public BuyLimitedPackageRepository get() {
        // Builds again on every call; this factory keeps nothing between calls.
        return provideSubscriptionRepository(component, delegateProvider.get());
    }

}
