/*
 * Builds a GetControlsMetaInfoForSubcategory by calling
 * CargoParametersModule.provideGetControlsMetaInfoForSubcategory with a CategoriesControlsLoader
 * that is fetched only when get runs.
 */
package editTask.cargoParameters.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;

import app.data.results.CategoriesControlsLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetControlsMetaInfoForSubcategoryFactory implements Factory<GetControlsMetaInfoForSubcategory> {
    private final CargoParametersModule module;
    private final Provider<CategoriesControlsLoader> controlsProvider;

    private GetControlsMetaInfoForSubcategoryFactory(CargoParametersModule module,
                                                     Provider<CategoriesControlsLoader> controlsProvider) {
        this.module = module;
        this.controlsProvider = controlsProvider;
    }

    public static GetControlsMetaInfoForSubcategoryFactory create(CargoParametersModule module,
                                                                  Provider<CategoriesControlsLoader> controlsProvider) {
        return new GetControlsMetaInfoForSubcategoryFactory(module, controlsProvider);
    }

    public static GetControlsMetaInfoForSubcategory provide(CargoParametersModule module, CategoriesControlsLoader controls) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return checkNotNullFromProvides(module.provideGetControlsMetaInfoForSubcategory(controls));
    }

    @Override
    public GetControlsMetaInfoForSubcategory get() {
        // The resulting interactor is consumed by LoadCargoParametersFactory; in the component,
        // the loader provider behind it asks AppComponent again on each read.
        return provide(module, controlsProvider.get());
    }
}
