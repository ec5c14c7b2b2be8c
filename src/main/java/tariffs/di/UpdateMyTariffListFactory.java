/*
 * Builds the UpdateMyTariffList interactor from a DataLocker, a MyTariffsGateway and a
 * MyTariffsRepository through the module's provideUpdateMyTariffList. The three providers are kept
 * from create and resolved in that order in get() on each request.
 */
package tariffs.di;

import app.tariffs.cache.MyTariffsRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.data.MyTariffsGateway;
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateMyTariffListFactory implements Factory<UpdateMyTariffList> {
    private final TariffsModule component;

    private final Provider<DataLocker> lockerProvider;
    private final Provider<MyTariffsGateway> gatewayProvider;
    private final Provider<MyTariffsRepository> listProvider;

    /**
     * The repository provider arrives as the parameter list and is stored in listProvider.
     */
    private UpdateMyTariffListFactory(final TariffsModule component,
            final Provider<DataLocker> lockerProvider,
            final Provider<MyTariffsGateway> gatewayProvider,
            final Provider<MyTariffsRepository> list) {
        this.component = component;
        this.lockerProvider = lockerProvider;
        this.gatewayProvider = gatewayProvider;
        this.listProvider = list;
    }

    public static UpdateMyTariffListFactory create(final TariffsModule component,
            final Provider<DataLocker> lockerProvider,
            final Provider<MyTariffsGateway> gatewayProvider,
            final Provider<MyTariffsRepository> listProvider) {
        return new UpdateMyTariffListFactory(component, lockerProvider, gatewayProvider, listProvider);
    }

    /**
     * Static form taking already resolved inputs; a null from the module throws from
     * checkNotNullFromProvides.
     */
    public static UpdateMyTariffList provideUpdateMyTariffList(final TariffsModule component,
            final DataLocker locker,
            final MyTariffsGateway myTariffsGateway,
            final MyTariffsRepository myTariffsRepository) {
        return Preconditions.checkNotNullFromProvides(component.provideUpdateMyTariffList(locker, myTariffsGateway, myTariffsRepository));
    }

    @Override
    public UpdateMyTariffList get() {
        // Each call resolves locker, gateway and repository left to right and asks the module for
        // a new interactor.
        return provideUpdateMyTariffList(component ,lockerProvider.get() , gatewayProvider.get(), listProvider.get());
    }
}
