/*
 * Creates a TruckingAdditionalControlsReducer from a DataLocker and an EditTaskGateway via
 * TruckingAdditionalControlsModule.provideReducer. Both providers are captured at create and
 * resolved on each get(), which calls the module anew with no caching here. The reducer it yields
 * is the type the trucking controller and presenter factory factories take from their reducer
 * providers.
 */
package app.trucking.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.interactors.TruckingAdditionalControlsReducer;
import edittaskdata.EditTaskGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TruckingAdditionalControlsReducerFactory implements Factory<TruckingAdditionalControlsReducer> {
    private final TruckingAdditionalControlsModule module;

    private final Provider<DataLocker> dataLocker;

    private final Provider<EditTaskGateway> editTaskGateway;

    private TruckingAdditionalControlsReducerFactory(TruckingAdditionalControlsModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EditTaskGateway> editTaskGatewayProvider) {
        this.module = module;
        this.dataLocker = dataLockerProvider;
        this.editTaskGateway = editTaskGatewayProvider;
    }

    public static TruckingAdditionalControlsReducerFactory create(TruckingAdditionalControlsModule module,
            Provider<DataLocker> dataLockerProvider,
            Provider<EditTaskGateway> editTaskGatewayProvider) {
        return new TruckingAdditionalControlsReducerFactory(module, dataLockerProvider, editTaskGatewayProvider);
    }

    public static TruckingAdditionalControlsReducer proxyProvideReducer(TruckingAdditionalControlsModule instance, DataLocker dataLocker, EditTaskGateway editTaskGateway) {
        // A null from provideReducer becomes NullPointerException before any controller or
        // presenter factory can receive it.
        return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, editTaskGateway));
    }

    @Override
    public TruckingAdditionalControlsReducer get() {
        return proxyProvideReducer(module, dataLocker.get(), editTaskGateway.get());
    }
}
