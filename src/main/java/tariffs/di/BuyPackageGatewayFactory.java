/*
 * Produces a BuyPackageGateway from a CreateOfferPack by delegating to the module's
 * provideBuyPackageGateway. get() fetches the CreateOfferPack from packProvider and feeds it to
 * the static provide method, which callers can also invoke with their own instance.
 */
package tariffs.di;

import com.zalmefen.network.interactors.zendaLix.CreateOfferPack;
import com.zalmefen.tariffsImpl.data.BuyPackageGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BuyPackageGatewayFactory implements Factory<BuyPackageGateway> {
    private final TariffsModule component;

    /**
     * get() is the only reader of this provider, so it is not asked for a CreateOfferPack until a
     * gateway is requested.
     */
    private final Provider<CreateOfferPack> packProvider;

    private BuyPackageGatewayFactory(final TariffsModule component,
            final Provider<CreateOfferPack> packProvider) {
        this.component = component;
        this.packProvider = packProvider;
    }

    public static BuyPackageGatewayFactory create(final TariffsModule component,
            final Provider<CreateOfferPack> packProvider) {
        return new BuyPackageGatewayFactory(component, packProvider);
    }

    public static BuyPackageGateway provideBuyPackageGateway(final TariffsModule component,
            final CreateOfferPack createOfferPack) {
        // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(component.provideBuyPackageGateway(createOfferPack));
    }

    @Override
    public BuyPackageGateway get() {
        // Each call makes a new gateway from whatever packProvider returns at that moment.
        return provideBuyPackageGateway(component, packProvider.get());
    }
}
