/*
 * Produces UpdateLansaTorPosition. create stores the module and two providers. get() resolves the
 * mapper first and the UpdatePosition second, then the static provideInteractor forwards both to
 * the module's provideUpdatePositionFromSettings. The result is returned through Preconditions.e.
 */
package taskmap.di;

import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper;
import com.zalmefen.torteDor.pages.map.interactors.UpdatePosition;
import com.zalmefen.torteDor.pages.map.interactors.UpdateLansaTorPosition;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UpdateLansaTorPosition through the module's provideUpdatePositionFromSettings. It
 * combines the filter-settings mapper with an UpdatePosition, and both are resolved afresh on each
 * call.
 */
public final class LansaTorInteractorFactory implements Factory<UpdateLansaTorPosition> {
    private final LansaTorModule component;

    /**
     * Yields the mapper type that LansaTorDataFactory builds from AppSettings.
     */
    private final Provider<LansaTorFilterSettingsMapper> dataProvider;

    /**
     * Yields the UpdatePosition type that UpdatePositionFactory builds. LansaTorControllerFactory
     * takes the same type through its own provider.
     */
    private final Provider<UpdatePosition> positionProvider;

    private LansaTorInteractorFactory(
            LansaTorModule component,
            Provider<LansaTorFilterSettingsMapper> dataProvider,
            Provider<UpdatePosition> positionProvider
    ) {
        this.component = component;
        this.dataProvider = dataProvider;
        this.positionProvider = positionProvider;
    }

    @Override
    public UpdateLansaTorPosition get() {
        // Argument order fixes resolution order. The mapper provider is called before the position
        // provider, and an exception from the first means the second is never called.
        return provideInteractor(
                component,
                dataProvider.get(),
                positionProvider.get()
        );
    }

    public static LansaTorInteractorFactory create(
            LansaTorModule component,
            Provider<LansaTorFilterSettingsMapper> dataProvider,
            Provider<UpdatePosition> positionProvider
    ) {
        return new LansaTorInteractorFactory(
                component,
                dataProvider,
                positionProvider
        );
    }

    public static UpdateLansaTorPosition provideInteractor(
            LansaTorModule instance,
            LansaTorFilterSettingsMapper data,
            UpdatePosition updatePosition
    ) {
        // The wrapper is named provideInteractor but calls the module's
        // provideUpdatePositionFromSettings, so renaming the module method means changing this
        // call too.
        return Preconditions.e(
                instance.provideUpdatePositionFromSettings(
                        data,
                        updatePosition
                )
        );
    }
}
