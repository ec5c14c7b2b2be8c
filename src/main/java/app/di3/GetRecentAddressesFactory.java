/*
 * Supplies GetRecentAddresses to Dagger. A GeoApi from the stored provider is passed to
 * GeoModule.INSTANCE.provideGetRecentAddresses, and the result must be non-null.
 */
package app.di3;

import app.geo.GeoApi;
import com.zalmefen.network.interactors.geo.GetRecentAddresses;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetRecentAddressesFactory implements Factory<GetRecentAddresses> {
    /**
     * Queried only inside get().
     */
    private final Provider<GeoApi> provider;

    private GetRecentAddressesFactory(Provider<GeoApi> provider) {
        this.provider = provider;
    }

    public static GetRecentAddressesFactory create(Provider<GeoApi> provider) {
        return new GetRecentAddressesFactory(provider);
    }

    /**
     * The GeoApi parameter named mockGeoRepository is passed through unchanged. A null from
     * GeoModule throws NullPointerException.
     */
    public static GetRecentAddresses provideGetRecentAddresses(GeoApi mockGeoRepository) {
        return Preconditions.checkNotNullFromProvides(GeoModule.INSTANCE.provideGetRecentAddresses(mockGeoRepository));
    }

    /**
     * Each call resolves the GeoApi afresh and calls the module again.
     */
    @Override
    public GetRecentAddresses get() {
        return GetRecentAddressesFactory.provideGetRecentAddresses(provider.get());
    }
}
