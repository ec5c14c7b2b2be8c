/*
 * Hands out the teaching page's presenter factory. create keeps the two providers unread. get
 * reads each once and passes the values, with the module, to the static provide, which calls
 * providePresenterFactory and refuses a null.
 */
package teachingadditionalcontrols;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.interactors.TeachingAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the teaching page's presenter factory through TeachingAdditionalControlsModule.providePresenterFactory, in the form of its siblings.
 */
public final class TeachingPresenterModule implements Factory<TeachingAdditionalControlsPresenterFactory> {
    private final TeachingAdditionalControlsModule module;

    private final Provider<TeachingAdditionalControlsReducer> reducerProvider;

    private final Provider<ResourceProvider> resourcesManagerProvider;

    private TeachingPresenterModule(TeachingAdditionalControlsModule module, Provider<TeachingAdditionalControlsReducer> reducerProvider, Provider<ResourceProvider> resourcesManagerProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
    }

    public static TeachingPresenterModule create(TeachingAdditionalControlsModule module, Provider<TeachingAdditionalControlsReducer> reducerProvider, Provider<ResourceProvider> resourcesManagerProvider) {
        return new TeachingPresenterModule(module, reducerProvider, resourcesManagerProvider);
    }

    /**
     * The result is the factory object, not a presenter; presenters appear only later, one per
     * fragment handed to it.
     */
    public static TeachingAdditionalControlsPresenterFactory provide(TeachingAdditionalControlsModule module, TeachingAdditionalControlsReducer reducer, ResourceProvider resourcesManager) {
        return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(reducer, resourcesManager));
    }

    @Override
    public TeachingAdditionalControlsPresenterFactory get() {
        // Each call yields a new factory holding a freshly read reducer, unless the reducer
        // provider itself returns a shared one.
        return provide(module, reducerProvider.get(), resourcesManagerProvider.get());
    }
}
