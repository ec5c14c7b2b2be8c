/*
 * Produces the ChangeCardForCreatorInfoRendererFactory from the reducer. get() takes a reducer
 * from interactorProvider and passes it to the module's provideControllerContract through
 * providePresenter. Only the module and that one provider are held.
 */
package app.changecard;

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.ChangeCardForCreatorFormInfoReducer;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoRendererFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardInfoPresenterFactory implements Factory<ChangeCardForCreatorInfoRendererFactory> {
    private final ChangeCardForCreatorInfoModule component;
    /**
     * Source of the reducer; when the component wires it, it is shared with the controller
     * factory, so the renderer factory and the controller use one reducer instance.
     */
    private final Provider<ChangeCardForCreatorFormInfoReducer> interactorProvider;

    private ChangeCardInfoPresenterFactory(ChangeCardForCreatorInfoModule component, Provider<ChangeCardForCreatorFormInfoReducer> interactorProvider) {
        this.component = component;
        this.interactorProvider = interactorProvider;
    }

    public static ChangeCardInfoPresenterFactory create(ChangeCardForCreatorInfoModule component, Provider<ChangeCardForCreatorFormInfoReducer> interactorProvider) {
        return new ChangeCardInfoPresenterFactory(component, interactorProvider);
    }

    public static ChangeCardForCreatorInfoRendererFactory providePresenter(ChangeCardForCreatorInfoModule component, ChangeCardForCreatorFormInfoReducer controllerContract) {
        // A null from provideControllerContract throws NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(component.provideControllerContract(controllerContract));
    }

    @Override
    public ChangeCardForCreatorInfoRendererFactory get() {
        // Resolves the reducer on every call, with no caching in this class.
        return providePresenter(component, interactorProvider.get());
    }
}
