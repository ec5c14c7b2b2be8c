/*
 * Produces the mapper from AppSettings. create stores the module and one provider. get() resolves
 * that provider and calls the static provideLansaTorData, which asks the module and returns its
 * result through Preconditions.e.
 */
package taskmap.di;

import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.prefs.AppSettings;

/**
 * Supplies the LansaTorFilterSettingsMapper built by the module. Its only input is the
 * AppSettings that locationGatewayProvider resolves, whatever the field's name suggests.
 */
public final class LansaTorDataFactory implements Factory<LansaTorFilterSettingsMapper> {
    private final LansaTorModule component;

    private final Provider<AppSettings> locationGatewayProvider;

    private LansaTorDataFactory(
            LansaTorModule component,
            Provider<AppSettings> locationGatewayProvider
    ) {
        this.component = component;
        this.locationGatewayProvider = locationGatewayProvider;
    }

    @Override
    public LansaTorFilterSettingsMapper get() {
        // AppSettings is resolved here at call time, not in create, and neither it nor the built
        // mapper is kept afterwards.
        return provideLansaTorData(
                component,
                locationGatewayProvider.get()
        );
    }

    public static LansaTorDataFactory create(
            LansaTorModule component,
            Provider<AppSettings> locationGatewayProvider
    ) {
        return new LansaTorDataFactory(
                component,
                locationGatewayProvider
        );
    }

    /**
     * Returns the mapper type that LansaTorInteractorFactory's dataProvider yields, where it is
     * paired with an UpdatePosition. A caller holding AppSettings can use this method without a
     * factory instance.
     */
    public static LansaTorFilterSettingsMapper provideLansaTorData(
            LansaTorModule instance,
            AppSettings appSettings
    ) {
        return Preconditions.e(
                instance.provideLansaTorData(
                        appSettings
                )
        );
    }
}
