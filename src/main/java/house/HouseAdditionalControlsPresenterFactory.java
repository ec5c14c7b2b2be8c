/*
 * Lets Dagger obtain the house presenter factory type from two providers and a ComponentScope.
 * get() resolves the reducer and the resource provider, and providePresenter forwards them to
 * component.presenter, turning a null return into a NullPointerException. The class shares its
 * simple name with the type it produces, which is why that type is always written fully qualified.
 */
package house;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.additionalControls.house.interactors.HouseAdditionalControlsReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenterFactory from a reducer and a resource provider through
 * ComponentScope.presenter. Nothing is cached here.
 */
public final class HouseAdditionalControlsPresenterFactory
        implements Factory<com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenterFactory> {
    /**
     * Only providePresenter uses it, as the receiver of presenter.
     */
    private final ComponentScope component;

    private final Provider<HouseAdditionalControlsReducer> reducerProvider;

    private final Provider<ResourceProvider> dependencyProvider;

    private HouseAdditionalControlsPresenterFactory(ComponentScope component,
                                                    Provider<HouseAdditionalControlsReducer> reducerProvider,
                                                    Provider<ResourceProvider> dependencyProvider) {
        this.component = component;
        this.reducerProvider = reducerProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * This is the only way to construct the factory. It stores the providers without resolving
     * them.
     */
    public static HouseAdditionalControlsPresenterFactory create(ComponentScope component,
                                                                 Provider<HouseAdditionalControlsReducer> reducerProvider,
                                                                 Provider<ResourceProvider> dependencyProvider) {
        return new HouseAdditionalControlsPresenterFactory(component, reducerProvider, dependencyProvider);
    }

    public static com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenterFactory providePresenter(ComponentScope component,
                                                                    HouseAdditionalControlsReducer reducer,
                                                                    ResourceProvider resourceProvider) {
        // A null from component.presenter fails here with NullPointerException instead of reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(component.presenter(reducer, resourceProvider));
    }

    /**
     * Resolves reducerProvider before dependencyProvider. Both providers are asked again on every
     * call.
     */
    @Override
    public com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenterFactory get() {
        return providePresenter(component, reducerProvider.get(), dependencyProvider.get());
    }
}
