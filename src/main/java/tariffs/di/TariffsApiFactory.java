/*
 * Turns a Retrofit instance into a TariffApi through the module's provideApiInterface.
 * retrofitProvider is resolved only inside get(), so a Retrofit is not requested when the factory
 * is created, only when an API is needed.
 */
package tariffs.di;

import com.zalmefen.tariffsImpl.data.TariffApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class TariffsApiFactory implements Factory<TariffApi> {
    private final TariffsModule component;

    /**
     * Read only in get(); create stores it without calling it.
     */
    private final Provider<Retrofit> retrofitProvider;

    private TariffsApiFactory(final TariffsModule component,
            final Provider<Retrofit> retrofitProvider) {
        this.component = component;
        this.retrofitProvider = retrofitProvider;
    }

    public static TariffsApiFactory create(final TariffsModule component,
            final Provider<Retrofit> retrofitProvider) {
        return new TariffsApiFactory(component, retrofitProvider);
    }

    /**
     * The Retrofit goes straight to provideApiInterface. The result passes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static TariffApi provideTariffsApi(final TariffsModule component, final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(component.provideApiInterface(retrofit));
    }

    @Override
    public TariffApi get() {
        // Each call obtains a Retrofit and asks the module for a TariffApi again; no API object is
        // held here.
        return provideTariffsApi(component, retrofitProvider.get());
    }
}
