/*
 * Builds the UpdateGarvaZa interactor by resolving its four inputs in get() and passing them to
 * the module's provideUpdateGarvaZa. The two repository inputs have the types
 * BillingRepositoryFactory and PaymentRepositoryFactory produce. UpdateTariffFactory takes the
 * finished interactor through its unlimProvider, so when these factories are wired together, one
 * UpdateTariff request pulls this whole chain.
 */
package tariffs.di;

import app.tariffs.cache.BoundCardInfoRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.MyTariffsGateway;
import com.zalmefen.tariffsImpl.interactor.UpdateGarvaZa;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.garvaza.GarvaZaRepository;

/**
 * Supplies UpdateGarvaZa from a locker, MyTariffsGateway, GarvaZaRepository and
 * BoundCardInfoRepository. Those last two live in billingProvider and paymentProvider, so match
 * fields by type.
 */
public final class UpdateGarvaZaFactory implements Factory<UpdateGarvaZa> {
    private final TariffsModule component;

    private final Provider<DataLocker> lockerProvider;
    /**
     * MyTariffsGateway is also an input of UpdateLimitedTariffFactory and
     * UpdateMyTariffListFactory.
     */
    private final Provider<MyTariffsGateway> gatewayProvider;
    private final Provider<GarvaZaRepository> billingProvider;
    private final Provider<BoundCardInfoRepository> paymentProvider;

    private UpdateGarvaZaFactory(final TariffsModule component,
            final Provider<DataLocker> lockerProvider,
            final Provider<MyTariffsGateway> gatewayProvider,
            final Provider<GarvaZaRepository> billingProvider,
            final Provider<BoundCardInfoRepository> paymentProvider) {
        this.component = component;
        this.lockerProvider = lockerProvider;
        this.gatewayProvider = gatewayProvider;
        this.billingProvider = billingProvider;
        this.paymentProvider = paymentProvider;
    }

    public static UpdateGarvaZaFactory create(final TariffsModule component,
            final Provider<DataLocker> lockerProvider,
            final Provider<MyTariffsGateway> gatewayProvider,
            final Provider<GarvaZaRepository> billingProvider,
            final Provider<BoundCardInfoRepository> paymentProvider) {
        return new UpdateGarvaZaFactory(component, lockerProvider, gatewayProvider, billingProvider, paymentProvider);
    }

    /**
     * Parameter order is locker, gateway, GarvaZaRepository, BoundCardInfoRepository, the same
     * order provideUpdateGarvaZa takes. A null result throws from checkNotNullFromProvides.
     */
    public static UpdateGarvaZa provideUpdateGarvaZa(final TariffsModule component,
            final DataLocker locker,
            final MyTariffsGateway myTariffsGateway,
            final GarvaZaRepository garvaZaRepository,
            final BoundCardInfoRepository boundCardInfoRepository) {
        return Preconditions.checkNotNullFromProvides(component.provideUpdateGarvaZa(locker, myTariffsGateway, garvaZaRepository, boundCardInfoRepository));
    }

    @Override
    public UpdateGarvaZa get() {
        // All four providers are queried left to right on each call, and each call gets a new
        // interactor from the module.
        return provideUpdateGarvaZa(component, lockerProvider.get(), gatewayProvider.get(), billingProvider.get(), paymentProvider.get());
    }
}
