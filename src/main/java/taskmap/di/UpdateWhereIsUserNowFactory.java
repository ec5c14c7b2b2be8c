/*
 * Produces UpdateWhereIsUserNow, the type LansaTorControllerFactory takes through
 * whereIsUserNowProvider. create stores the module with a DataLocker provider and an AppSettings
 * provider. get() resolves them in that order, and the static provideUpdateWhereIsUserNow passes
 * both to the module and returns its value through Preconditions.e.
 */
package taskmap.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.map.interactors.UpdateWhereIsUserNow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.prefs.AppSettings;

/**
 * Supplies UpdateWhereIsUserNow from a DataLocker and AppSettings. locationGatewayProvider
 * resolves AppSettings, the same type LansaTorDataFactory reads.
 */
public final class UpdateWhereIsUserNowFactory implements Factory<UpdateWhereIsUserNow> {
    private final LansaTorModule component;

    /**
     * Same DataLocker type that UpdateSelectedClusterFactory takes.
     */
    private final Provider<DataLocker> dataLockerProvider;

    /**
     * Resolved after the DataLocker on every get(), and its value is not stored between calls.
     */
    private final Provider<AppSettings> locationGatewayProvider;

    private UpdateWhereIsUserNowFactory(
            LansaTorModule component,
            Provider<DataLocker> dataLockerProvider,
            Provider<AppSettings> locationGatewayProvider
    ) {
        this.component = component;
        this.dataLockerProvider = dataLockerProvider;
        this.locationGatewayProvider = locationGatewayProvider;
    }

    @Override
    public UpdateWhereIsUserNow get() {
        // If the DataLocker provider throws, AppSettings is never resolved, because arguments are
        // evaluated left to right.
        return provideUpdateWhereIsUserNow(
                component,
                dataLockerProvider.get(),
                locationGatewayProvider.get()
        );
    }

    public static UpdateWhereIsUserNowFactory create(
            LansaTorModule component,
            Provider<DataLocker> dataLockerProvider,
            Provider<AppSettings> locationGatewayProvider
    ) {
        return new UpdateWhereIsUserNowFactory(
                component,
                dataLockerProvider,
                locationGatewayProvider
        );
    }

    /**
     * The module receives the values as dataLocker then appSettings. A caller already holding both
     * can use this method without a factory instance.
     */
    public static UpdateWhereIsUserNow provideUpdateWhereIsUserNow(
            LansaTorModule instance,
            DataLocker dataLocker,
            AppSettings appSettings
    ) {
        return Preconditions.e(
                instance.provideUpdateWhereIsUserNow(
                        dataLocker,
                        appSettings
                )
        );
    }
}
