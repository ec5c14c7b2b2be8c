/*
 * Produces a BuyUnlimitedPackRepository by passing a RepositoryDelegate to the module's
 * provideRecurrentRepository. The factory keeps the module and a delegate provider from create.
 * get() resolves the delegate at request time and goes through the static provideLimitRepository,
 * which can also be called directly with a ready delegate.
 */
package tariffs.di;

import app.tariffs.cache.BuyUnlimitedPackRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LimitRepositoryFactory implements Factory<BuyUnlimitedPackRepository> {
    private final TariffsModule component;

    private final Provider<RepositoryDelegate> delegateProvider;

    private LimitRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static LimitRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new LimitRepositoryFactory(component, delegateProvider);
    }

    /**
     * The result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static BuyUnlimitedPackRepository provideLimitRepository(final TariffsModule component,
            final RepositoryDelegate delegate) {
        // The module method behind this type is provideRecurrentRepository; follow this call, not
        // the factory name, when tracing where the repository comes from.
        return Preconditions.checkNotNullFromProvides(component.provideRecurrentRepository(delegate));
    }

    @Override
    public BuyUnlimitedPackRepository get() {
        // Each request triggers a fresh delegate lookup and a fresh module call.
        return provideLimitRepository(component, delegateProvider.get());
    }

}
