/*
 * Supplies the CurrentProfileMapper by taking a LocationCallback2 from its provider and passing it
 * to CurrentProfileModule.provideCurrentProfileMapper. create only wraps the provider, and get
 * does the work on every call.
 */
package app.currentprofile.di;

import analytics.core.LocationCallback2;
import profilemapper.CurrentProfileMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceFactory implements Factory<CurrentProfileMapper> {
    private final Provider<LocationCallback2> provider;

    private LocalDataSourceFactory(Provider<LocationCallback2> provider) {
        this.provider = provider;
    }

    public static LocalDataSourceFactory create(Provider<LocationCallback2> provider) {
        return new LocalDataSourceFactory(provider);
    }

    /**
     * Lets callers that already hold a LocationCallback2 build the mapper without going through a
     * provider.
     */
    public static CurrentProfileMapper provide(LocationCallback2 analytics) {
        return Preconditions.e(CurrentProfileModule.INSTANCE.provideCurrentProfileMapper(analytics));
    }

    @Override
    public CurrentProfileMapper get() {
        return provide(provider.get());
    }
}
