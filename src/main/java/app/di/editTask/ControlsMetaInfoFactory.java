/*
 * Builds a GetControlsMetaInfoForSubcategory by passing a CategoriesControlsLoader to
 * EditTaskModule.controlsMetaInfoForSubcategory. The loader stays behind its provider until get()
 * runs, so building this factory does not create it.
 */
package app.di.editTask;

import app.data.results.CategoriesControlsLoader;
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ControlsMetaInfoFactory implements Factory<GetControlsMetaInfoForSubcategory> {
    private final EditTaskModule module;
    /**
     * Kept as a Provider rather than a value, so each get() asks for it again. Whether the loader
     * is shared is up to that provider.
     */
    private final Provider<CategoriesControlsLoader> requestProvider;

    private ControlsMetaInfoFactory(EditTaskModule module,
                                   Provider<CategoriesControlsLoader> requestProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
    }

    public static ControlsMetaInfoFactory create(EditTaskModule module, Provider<CategoriesControlsLoader> requestProvider) {
        return new ControlsMetaInfoFactory(module, requestProvider);
    }

    /**
     * A null from the module method becomes a NullPointerException here instead of being handed
     * on.
     */
    public static GetControlsMetaInfoForSubcategory provideControlsMetaInfoForSubcategory(EditTaskModule module, CategoriesControlsLoader categoriesControlsRequest) {
        return Preconditions.checkNotNullFromProvides(
                module.controlsMetaInfoForSubcategory(categoriesControlsRequest));
    }

    @Override
    public GetControlsMetaInfoForSubcategory get() {
        return provideControlsMetaInfoForSubcategory(module, requestProvider.get());
    }
}
