/*
 * Makes a GetControlsMetaInfoForSubcategory from a CategoriesControlsLoader by delegating to
 * WheelsModule.provideControlsMetaInfo. get() resolves the loader each time and passes it through
 * the static provideControlsMetaInfo, which fails on a null result. WheelsComponents wraps this
 * factory in DoubleCheck, so there it produces one instance per component.
 */
package wheels;

import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;

import app.data.results.CategoriesControlsLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetControlsMetaInfoForSubcategoryFactory implements Factory<GetControlsMetaInfoForSubcategory> {
    private final WheelsModule wheelsModule;

    private final Provider<CategoriesControlsLoader> categoriesControlsLoaderProvider;

    private GetControlsMetaInfoForSubcategoryFactory(WheelsModule wheelsModule,
                                                     Provider<CategoriesControlsLoader> categoriesControlsLoaderProvider) {
        this.wheelsModule = wheelsModule;
        this.categoriesControlsLoaderProvider = categoriesControlsLoaderProvider;
    }

    public static GetControlsMetaInfoForSubcategoryFactory create(WheelsModule wheelsModule,
                                                                  Provider<CategoriesControlsLoader> categoriesControlsLoaderProvider) {
        return new GetControlsMetaInfoForSubcategoryFactory(wheelsModule, categoriesControlsLoaderProvider);
    }

    /**
     * Static, so a caller that already holds a loader can build the result without a factory
     * instance.
     */
    public static GetControlsMetaInfoForSubcategory provideControlsMetaInfo(WheelsModule wheelsModule,
                                                                            CategoriesControlsLoader loader) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(wheelsModule.provideControlsMetaInfo(loader));
    }

    @Override
    public GetControlsMetaInfoForSubcategory get() {
        return provideControlsMetaInfo(wheelsModule, categoriesControlsLoaderProvider.get());
    }
}
