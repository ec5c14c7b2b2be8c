/*
 * Produces a HouseAdditionalControlsReducer for Dagger from a DataLocker and an EditTaskGateway.
 * get() resolves both providers and passes them to provideReducer, which builds the reducer
 * through component.reducer and rejects null. Nothing is kept between calls.
 */
package house;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.additionalControls.house.interactors.HouseAdditionalControlsReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import edittaskdata.EditTaskGateway;

public final class HouseAdditionalControlsReducerFactory implements Factory<HouseAdditionalControlsReducer> {
    private final ComponentScope component;

    private final Provider<DataLocker> locker;

    /**
     * Supplies the EditTaskGateway, which is passed second to component.reducer.
     */
    private final Provider<EditTaskGateway> dependencyProvider;

    private HouseAdditionalControlsReducerFactory(ComponentScope component,
                                                  Provider<DataLocker> locker,
                                                  Provider<EditTaskGateway> dependencyProvider) {
        this.component = component;
        this.locker = locker;
        this.dependencyProvider = dependencyProvider;
    }

    public static HouseAdditionalControlsReducerFactory create(ComponentScope component,
                                                               Provider<DataLocker> locker,
                                                               Provider<EditTaskGateway> dependencyProvider) {
        return new HouseAdditionalControlsReducerFactory(component, locker, dependencyProvider);
    }

    public static HouseAdditionalControlsReducer provideReducer(ComponentScope component, DataLocker locker, EditTaskGateway gateway) {
        // Throws NullPointerException when component.reducer returns null.
        return Preconditions.checkNotNullFromProvides(component.reducer(locker, gateway));
    }

    /**
     * Resolves the locker before the gateway on every call.
     */
    @Override
    public HouseAdditionalControlsReducer get() {
        return provideReducer(component, locker.get(), dependencyProvider.get());
    }
}
