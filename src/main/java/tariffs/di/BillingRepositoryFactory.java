/*
 * Builds a GarvaZaRepository by handing a RepositoryDelegate to the module's
 * provideGarvaZaRepository. create only stores the module and the delegate provider. get()
 * resolves a delegate and runs the static provide method, so no work happens until a repository is
 * requested.
 */
package tariffs.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.garvaza.GarvaZaRepository;

/**
 * Supplies GarvaZaRepository through provideGarvaZaRepository. UpdateGarvaZaFactory
 * takes a provider of this type, stored as billingProvider.
 */
public final class BillingRepositoryFactory implements Factory<GarvaZaRepository> {
    private final TariffsModule component;

    private final Provider<RepositoryDelegate> delegateProvider;

    private BillingRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static BillingRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new BillingRepositoryFactory(component, delegateProvider);
    }

    /**
     * Callable without a factory instance when a delegate is already at hand. If the module
     * returns null, checkNotNullFromProvides throws a NullPointerException, so null never reaches
     * an injection site.
     */
    public static GarvaZaRepository provideBillingRepository(final TariffsModule component,
            final RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(component.provideGarvaZaRepository(delegate));
    }

    @Override
    public GarvaZaRepository get() {
        // Nothing is cached here: each call asks delegateProvider for a delegate and calls the
        // module again.
        return provideBillingRepository(component, delegateProvider.get());
    }

}
