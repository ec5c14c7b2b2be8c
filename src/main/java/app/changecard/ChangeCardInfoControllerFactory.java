/*
 * Assembles the ChangeCardForCreatorInfoController from the module and four dependencies. get()
 * resolves base controller dependencies, the form info getter, a CachedThreadPoolDispatcher and
 * the reducer, then provideInfoController passes them by position to the module's
 * provideController. The static method also lets a caller build a controller from values it has
 * already resolved. The only state is the five references taken at construction.
 */
package app.changecard;

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.ChangeCardForCreatorFormInfoReducer;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.interactors.GetChangeCardForCreatorFormInfo;
import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardInfoControllerFactory implements Factory<ChangeCardForCreatorInfoController> {
    private final ChangeCardForCreatorInfoModule component;
    /**
     * Supplies the BaseControllerDependencies passed first to provideController.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<GetChangeCardForCreatorFormInfo> infoProvider;
    /**
     * Supplies the dispatcher passed third to provideController.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    /**
     * Supplies the reducer passed last; when DaggerChangeCardInfoComponent wires this, it is the
     * same memoized provider the renderer factory uses, so both work on one reducer.
     */
    private final Provider<ChangeCardForCreatorFormInfoReducer> interactorProvider;

    private ChangeCardInfoControllerFactory(ChangeCardForCreatorInfoModule component, Provider<BaseControllerDependencies> controllerProvider, Provider<GetChangeCardForCreatorFormInfo> infoProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<ChangeCardForCreatorFormInfoReducer> interactorProvider) {
        this.component = component;
        this.controllerProvider = controllerProvider;
        this.infoProvider = infoProvider;
        this.osProvider = osProvider;
        this.interactorProvider = interactorProvider;
    }

    public static ChangeCardInfoControllerFactory create(ChangeCardForCreatorInfoModule component, Provider<BaseControllerDependencies> controllerProvider, Provider<GetChangeCardForCreatorFormInfo> infoProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<ChangeCardForCreatorFormInfoReducer> interactorProvider) {
        return new ChangeCardInfoControllerFactory(component, controllerProvider, infoProvider, osProvider, interactorProvider);
    }

    public static ChangeCardForCreatorInfoController provideInfoController(ChangeCardForCreatorInfoModule component, BaseControllerDependencies baseDependencies, GetChangeCardForCreatorFormInfo formInfo, CachedThreadPoolDispatcher backgroundDispatcher, ChangeCardForCreatorFormInfoReducer controllerContract) {
        // provideController takes dependencies, form info, dispatcher and reducer in that order,
        // and the parameter named controllerContract carries the reducer. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(component.provideController(baseDependencies, formInfo, backgroundDispatcher, controllerContract));
    }

    @Override
    public ChangeCardForCreatorInfoController get() {
        // Providers are resolved left to right, in field order, before the module is called.
        return provideInfoController(component, controllerProvider.get(), infoProvider.get(), osProvider.get(), interactorProvider.get());
    }
}
