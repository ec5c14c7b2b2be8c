/*
 * Produces a BindCardDataRepository from a RepositoryDelegate through the module's
 * provideBindCardRepository. The type matches the repositoryProvider input of UpdateTariffFactory,
 * so this factory can serve as that provider.
 */
package tariffs.di;

import app.tariffs.cache.BindCardDataRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TariffsRepositoryFactory implements Factory<BindCardDataRepository> {
    private final TariffsModule component;

    private final Provider<RepositoryDelegate> delegateProvider;

    private TariffsRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static TariffsRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new TariffsRepositoryFactory(component, delegateProvider);
    }

    /**
     * A null from provideBindCardRepository leads to a NullPointerException from
     * checkNotNullFromProvides.
     */
    public static BindCardDataRepository provideTariffsRepository(final TariffsModule component, final RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(component.provideBindCardRepository(delegate));
    }

    @Override
    public BindCardDataRepository get() {
        // Builds again on each request; no repository is kept.
        return provideTariffsRepository(component, delegateProvider.get());
    }
}
