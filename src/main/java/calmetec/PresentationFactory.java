/*
 * Builds the onboarding presenter factory for dependency injection from the onboarding reducer and
 * the resource provider. Both are held as providers and resolved only in get(). get() passes the
 * instances through the static provide method to the module's presenterFactory, and a null result
 * becomes an exception.
 */
package calmetec;

import app.resources.ResourceProvider;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors.StartCreatingWithOnboardingReducer;
import com.zalmefen.createTaskImpl.startCreatingWithOnboarding.presentation.StartCreatingWithOnboardingPresenterFactory;

public final class PresentationFactory implements dagger.internal.Factory<StartCreatingWithOnboardingPresenterFactory> {
    /**
     * The module whose presenterFactory builds the result; the same instance serves every get().
     */
    private final TaskCreationModule module;
    private final dagger.internal.Provider<StartCreatingWithOnboardingReducer> reducerProvider;
    private final dagger.internal.Provider<ResourceProvider> resourceProviderProvider;

    /**
     * Only stores its arguments; instances come from create.
     */
    private PresentationFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<StartCreatingWithOnboardingReducer> reducerProvider, dagger.internal.Provider<ResourceProvider> resourceProviderProvider) {
        this.module = taskCreationModule;
        this.reducerProvider = reducerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    /**
     * Wiring entry point that passes everything unchanged to the private constructor.
     */
    public static PresentationFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<StartCreatingWithOnboardingReducer> reducerProvider, dagger.internal.Provider<ResourceProvider> resourceProviderProvider) {
        return new PresentationFactory(taskCreationModule, reducerProvider, resourceProviderProvider);
    }

    public static StartCreatingWithOnboardingPresenterFactory providePresenterFactory(TaskCreationModule taskCreationModule, StartCreatingWithOnboardingReducer reducer, ResourceProvider resourceProvider) {
        // checkNotNullFromProvides throws a NullPointerException if presenterFactory returns null,
        // so callers never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.presenterFactory(reducer, resourceProvider));
    }

    @Override
    public StartCreatingWithOnboardingPresenterFactory get() {
        // The reducer provider is asked before the resource provider, matching presenterFactory's
        // parameter order, and the module is asked again on every call.
        return providePresenterFactory(this.module, this.reducerProvider.get(), this.resourceProviderProvider.get());
    }
}
