/*
 * Builds GetAddressesByPoint for Dagger. get() resolves a GeoApi and passes it to
 * GeoModule.INSTANCE.provideGetAddressesByPoint, and the result must be non-null.
 */
package app.di3;

import app.geo.GeoApi;
import com.zalmefen.network.interactors.geo.GetAddressesByPoint;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetAddressesByPointFactory implements Factory<GetAddressesByPoint> {
    /**
     * Queried once per get() call and never cached.
     */
    private final Provider<GeoApi> provider;

    private GetAddressesByPointFactory(Provider<GeoApi> provider) {
        this.provider = provider;
    }

    public static GetAddressesByPointFactory create(Provider<GeoApi> provider) {
        return new GetAddressesByPointFactory(provider);
    }

    /**
     * The parameter named mockGeoRepository is simply a GeoApi, used as received. A null result
     * from GeoModule throws NullPointerException here.
     */
    public static GetAddressesByPoint provideGetAddressesByPoint(GeoApi mockGeoRepository) {
        return Preconditions.checkNotNullFromProvides(GeoModule.INSTANCE.provideGetAddressesByPoint(mockGeoRepository));
    }

    /**
     * Each call resolves the GeoApi afresh and calls the module again.
     */
    @Override
    public GetAddressesByPoint get() {
        return GetAddressesByPointFactory.provideGetAddressesByPoint(provider.get());
    }
}
