package app.quarira;

import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Provide instance for class {@code SoldeFenApi} for module {@code QuariRaModule}
 */
public final class QuariRaRepositoryFactory implements Factory<SoldeFenApi> {

    private final QuariRaModule module;

    private final Provider<Retrofit> apiProvider;

    private QuariRaRepositoryFactory(QuariRaModule module, Provider<Retrofit> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static QuariRaRepositoryFactory create(QuariRaModule module, Provider<Retrofit> apiProvider) {
        return new QuariRaRepositoryFactory(module, apiProvider);
    }

    /**
     * Returns the SoldeFenApi the module builds from the Retrofit instance. A null result
     * throws NullPointerException.
     */
    public static SoldeFenApi provideRepository(QuariRaModule instance, Retrofit apiService) {
        return Preconditions.checkNotNullFromProvides(instance.provideApi(apiService));
    }

    @Override
    public SoldeFenApi get() {
        // Retrofit is fetched from its provider on every call.
        return provideRepository(module, apiProvider.get());
    }
}
