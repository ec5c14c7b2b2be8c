/*
 * Builds the UpdateLimitedTariff interactor from a DataLocker, a MyTariffsGateway, a
 * LimitedTariffRepository and a BoundCardInfoRepository, resolved in get() and passed to the
 * module's provideUpdateLimitedTariff. It has the same shape as UpdateGarvaZaFactory, with a
 * LimitedTariffRepository in the third slot. Its product is the type of UpdateTariffFactory's
 * limitedProvider input.
 */
package tariffs.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.MyTariffsGateway;
import com.zalmefen.tariffsImpl.interactor.UpdateLimitedTariff;
import app.tariffs.cache.BoundCardInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tariff.LimitedTariffRepository;

public final class UpdateLimitedTariffFactory implements Factory<UpdateLimitedTariff> {
    private final TariffsModule component;

    private final Provider<DataLocker> lockerProvider;
    private final Provider<MyTariffsGateway> gatewayProvider;
    /**
     * Holds the LimitedTariffRepository provider despite the name offerProvider; it fills the
     * third argument of the module call.
     */
    private final Provider<LimitedTariffRepository> offerProvider;
    /**
     * This is the same BoundCardInfoRepository type that UpdateGarvaZaFactory takes, so both
     * updaters can draw on one PaymentRepositoryFactory.
     */
    private final Provider<BoundCardInfoRepository> paymentProvider;

    private UpdateLimitedTariffFactory(final TariffsModule component,
            final Provider<DataLocker> lockerProvider,
            final Provider<MyTariffsGateway> gatewayProvider,
            final Provider<LimitedTariffRepository> offerProvider,
            final Provider<BoundCardInfoRepository> paymentProvider) {
        this.component = component;
        this.lockerProvider = lockerProvider;
        this.gatewayProvider = gatewayProvider;
        this.offerProvider = offerProvider;
        this.paymentProvider = paymentProvider;
    }

    public static UpdateLimitedTariffFactory create(final TariffsModule component,
            final Provider<DataLocker> lockerProvider,
            final Provider<MyTariffsGateway> gatewayProvider,
            final Provider<LimitedTariffRepository> offerProvider,
            final Provider<BoundCardInfoRepository> paymentProvider) {
        return new UpdateLimitedTariffFactory(component, lockerProvider, gatewayProvider, offerProvider, paymentProvider);
    }

    /**
     * Arguments line up with provideUpdateLimitedTariff in this order. checkNotNullFromProvides
     * turns a null interactor into a NullPointerException.
     */
    public static UpdateLimitedTariff provideUpdateLimitedTariff(final TariffsModule component,
            final DataLocker locker,
            final MyTariffsGateway myTariffsGateway,
            final LimitedTariffRepository limitedTariffRepository,
            final BoundCardInfoRepository boundCardInfoRepository) {
        return Preconditions.checkNotNullFromProvides(component.provideUpdateLimitedTariff(locker, myTariffsGateway, limitedTariffRepository, boundCardInfoRepository));
    }

    @Override
    public UpdateLimitedTariff get() {
        // Resolves the four providers in order and builds a new interactor each time.
        return provideUpdateLimitedTariff(component, lockerProvider.get(), gatewayProvider.get(), offerProvider.get(), paymentProvider.get());
    }
}
