/*
 * Builds a QuariRaGateway for Dagger by resolving a SoldeFenApi and passing it to
 * QuariRaModule.provideGateway; the static provideGateway rejects a null result.
 */
package app.quarira;

import com.zalmefen.torteDor.pages.list.pages.recommended.data.QuariRaGateway;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provide instance for class {@code QuariRaGateway} for module {@code QuariRaModule}
 */
public final class QuariRaGatewayFactory implements Factory<QuariRaGateway> {

    private final QuariRaModule module;

    /**
     * Supplies the SoldeFenApi that the gateway is built from.
     */
    private final Provider<SoldeFenApi> apiProvider;

    private QuariRaGatewayFactory(QuariRaModule module, Provider<SoldeFenApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static QuariRaGatewayFactory create(QuariRaModule module, Provider<SoldeFenApi> apiProvider) {
        return new QuariRaGatewayFactory(module, apiProvider);
    }

    public static QuariRaGateway provideGateway(QuariRaModule instance, SoldeFenApi api) {
        return Preconditions.checkNotNullFromProvides(instance.provideGateway(api));
    }

    @Override
    public QuariRaGateway get() {
        // Resolves the API on every call; no gateway is cached here.
        return provideGateway(module, apiProvider.get());
    }
}
