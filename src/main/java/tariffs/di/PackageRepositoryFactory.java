/*
 * Produces a UserDiscountsRepository from a RepositoryDelegate via the module's
 * provideDiscountsRepository. TariffsGatewayFactory takes a provider of this same type as its
 * repositoryProvider input, so a factory of this kind can feed it.
 */
package tariffs.di;

import app.tariffs.cache.UserDiscountsRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PackageRepositoryFactory implements Factory<UserDiscountsRepository> {
    private final TariffsModule component;

    private final Provider<RepositoryDelegate> delegateProvider;

    private PackageRepositoryFactory(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        this.component = component;
        this.delegateProvider = delegateProvider;
    }

    public static PackageRepositoryFactory create(final TariffsModule component,
            final Provider<RepositoryDelegate> delegateProvider) {
        return new PackageRepositoryFactory(component, delegateProvider);
    }

    /**
     * Static so the module call can run with an already resolved delegate.
     * checkNotNullFromProvides throws if the module yields null.
     */
    public static UserDiscountsRepository providePackageRepository(final TariffsModule component, final RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(component.provideDiscountsRepository(delegate));
    }

    @Override
    public UserDiscountsRepository get() {
        // Resolves a new delegate and builds a new repository on every call.
        return providePackageRepository(component, delegateProvider.get());
    }
}
