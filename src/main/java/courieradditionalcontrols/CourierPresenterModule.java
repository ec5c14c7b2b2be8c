/*
 * Puts CourierAdditionalControlsModule.providePresenterFactory behind Dagger's Factory. The module
 * and two providers are stored at create. Each get() resolves the reducer and resource providers
 * and builds a presenter factory from them.
 */
package courieradditionalcontrols;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.interactors.CourierAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the courier page's presenter factory through CourierAdditionalControlsModule.providePresenterFactory, in the form of its siblings.
 */
public final class CourierPresenterModule implements Factory<CourierAdditionalControlsPresenterFactory> {
    /**
     * The module is held as an instance because providePresenterFactory is a member method of it.
     */
    private final CourierAdditionalControlsModule module;

    private final Provider<CourierAdditionalControlsReducer> reducerProvider;

    private final Provider<ResourceProvider> resourcesManagerProvider;

    private CourierPresenterModule(CourierAdditionalControlsModule module, Provider<CourierAdditionalControlsReducer> reducerProvider, Provider<ResourceProvider> resourcesManagerProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
    }

    public static CourierPresenterModule create(CourierAdditionalControlsModule module, Provider<CourierAdditionalControlsReducer> reducerProvider, Provider<ResourceProvider> resourcesManagerProvider) {
        return new CourierPresenterModule(module, reducerProvider, resourcesManagerProvider);
    }

    /**
     * This is static so a caller with plain values can skip the Factory; a null result from the
     * module throws a NullPointerException.
     */
    public static CourierAdditionalControlsPresenterFactory provide(CourierAdditionalControlsModule module, CourierAdditionalControlsReducer reducer, ResourceProvider resourcesManager) {
        return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(reducer, resourcesManager));
    }

    @Override
    public CourierAdditionalControlsPresenterFactory get() {
        // Each call returns a new presenter factory object, since the module creates an anonymous
        // one on every call.
        return provide(module, reducerProvider.get(), resourcesManagerProvider.get());
    }
}
