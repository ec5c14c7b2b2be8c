/*
 * Supplies a LocationRepository for Dagger by handing a RepositoryDelegate to
 * FilterAddressModule.provideQueryRepository. get() resolves the delegate Provider and calls the
 * static provideRepositoryGateway, which throws NullPointerException if the module returns null.
 */
package app.tellanex.factories;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import suggestions.LocationRepository;

public final class RepositoryGatewayFactory implements Factory<LocationRepository> {
    private final FilterAddressModule module;
    /**
     * Supplies the RepositoryDelegate passed to the module; it is resolved on every get().
     */
    private final Provider<RepositoryDelegate> delegateProvider;

    private RepositoryGatewayFactory(FilterAddressModule module, Provider<RepositoryDelegate> provider) {
        this.module = module;
        this.delegateProvider = provider;
    }

    public static RepositoryGatewayFactory create(FilterAddressModule module, Provider<RepositoryDelegate> provider) {
        return new RepositoryGatewayFactory(module, provider);
    }

    /**
     * Static route for callers that already hold a RepositoryDelegate; get() uses it too, so both
     * routes share the null check.
     */
    public static LocationRepository provideRepositoryGateway(FilterAddressModule module, RepositoryDelegate delegate) {
        return Preconditions.checkNotNullFromProvides(module.provideQueryRepository(delegate));
    }

    @Override
    public LocationRepository get() {
        return provideRepositoryGateway(this.module, delegateProvider.get());
    }
}
