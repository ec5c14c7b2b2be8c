/*
 * Supplies the CloseTaskPrinoRio presenter factory, which the module builds from the reducer and a
 * ResourceProvider that get() resolves on each call.
 */
package closetask.prinorio.di;

import app.resources.ResourceProvider;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.CloseTaskPrinoRioReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The produced type is written with its full package name in all three places it appears, because
 * it is not imported. Moving or renaming it means editing each one.
 */
public final class CloseTaskPrinoRioPresenterFactoryFactory implements Factory<com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioPresenterFactory> {
    private final CloseTaskPrinoRioModule module;
    private final Provider<CloseTaskPrinoRioReducer> closeTaskPrinoRioReducerProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;

    /**
     * Private; create() is the only way in, and the references are stored unchecked.
     */
    private CloseTaskPrinoRioPresenterFactoryFactory(CloseTaskPrinoRioModule module, Provider<CloseTaskPrinoRioReducer> closeTaskPrinoRioReducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
        this.module = module;
        this.closeTaskPrinoRioReducerProvider = closeTaskPrinoRioReducerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * Throws a NullPointerException through checkNotNullFromProvides if the module returns null.
     * Otherwise it returns the module's object as is.
     */
    public static com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioPresenterFactory providePresentationFactory(CloseTaskPrinoRioModule closeTaskPrinoRioModule, CloseTaskPrinoRioReducer closeTaskPrinoRioReducer, ResourceProvider resourceProvider) {
        return Preconditions.checkNotNullFromProvides(closeTaskPrinoRioModule.providePresentationFactory(closeTaskPrinoRioReducer, resourceProvider));
    }

    public static CloseTaskPrinoRioPresenterFactoryFactory create(CloseTaskPrinoRioModule module, Provider<CloseTaskPrinoRioReducer> closeTaskPrinoRioReducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
        return new CloseTaskPrinoRioPresenterFactoryFactory(module, closeTaskPrinoRioReducerProvider, resourceProviderProvider);
    }

    /**
     * Resolves the reducer first, then the ResourceProvider. A failing reducer provider leaves the
     * ResourceProvider unasked.
     */
    @Override
    public com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioPresenterFactory get() {
        return providePresentationFactory(this.module, this.closeTaskPrinoRioReducerProvider.get(), this.resourceProviderProvider.get());
    }
}
