/*
 * Assembles a TariffsController from five inputs: base controller dependencies, the
 * InitMyTariffList interactor, a CachedThreadPoolDispatcher, an EmptyStateReducer and an
 * EventHandler. Each input has its own provider, stored at creation and resolved in get(). get()
 * passes all five to the module's provideTariffsController in that order. The reducer type is the
 * one TariffsInteractorFactory supplies, and the controller built here is the input
 * TariffsPresenterFactory takes.
 */
package tariffs.di;

import analytics.core.EventHandler;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.tariffsImpl.interactor.EmptyStateReducer;
import com.zalmefen.tariffsImpl.interactor.InitMyTariffList;
import com.zalmefen.tariffsImpl.presentation.TariffsController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TariffsControllerFactory implements Factory<TariffsController> {
    private final TariffsModule component;

    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<InitMyTariffList> initProvider;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    /**
     * Holds the EmptyStateReducer provider; match it by type, since the field name does not
     * mention the reducer.
     */
    private final Provider<EmptyStateReducer> interactorProvider;
    private final Provider<EventHandler> eventHandlerProvider;

    /**
     * The dispatcher provider arrives as the parameter os and is stored in osProvider; create
     * passes it in the same fourth position.
     */
    private TariffsControllerFactory(final TariffsModule component,
            final Provider<BaseControllerDependencies> controllerProvider,
            final Provider<InitMyTariffList> initProvider,
            final Provider<CachedThreadPoolDispatcher> os,
            final Provider<EmptyStateReducer> interactorProvider,
            final Provider<EventHandler> eventHandlerProvider) {
        this.component = component;
        this.controllerProvider = controllerProvider;
        this.initProvider = initProvider;
        this.osProvider = os;
        this.interactorProvider = interactorProvider;
        this.eventHandlerProvider = eventHandlerProvider;
    }

    public static TariffsControllerFactory create(final TariffsModule component,
            final Provider<BaseControllerDependencies> controllerProvider,
            final Provider<InitMyTariffList> initProvider,
            final Provider<CachedThreadPoolDispatcher> osProvider,
            final Provider<EmptyStateReducer> interactorProvider,
            final Provider<EventHandler> eventHandlerProvider) {
        return new TariffsControllerFactory(component, controllerProvider, initProvider, osProvider, interactorProvider, eventHandlerProvider);
    }

    /**
     * Parameter order is fixed by the module call: dependencies, list initializer, dispatcher,
     * reducer, handler. All five types differ, so passing them in another order would not compile.
     * A null controller throws from checkNotNullFromProvides.
     */
    public static TariffsController provideTariffsController(final TariffsModule component,
            final BaseControllerDependencies baseControllerDependencies,
            final InitMyTariffList initMyTariffList,
            final CachedThreadPoolDispatcher os,
            final EmptyStateReducer interactor,
            final EventHandler eventHandler) {
        return Preconditions.checkNotNullFromProvides(component.provideTariffsController(baseControllerDependencies, initMyTariffList, os, interactor, eventHandler));
    }

    @Override
    public TariffsController get() {
        // Arguments are evaluated left to right, so the five providers are queried in declaration
        // order on every call, and the module builds a new controller each time.
        return provideTariffsController(component, controllerProvider.get(), initProvider.get(), osProvider.get(), interactorProvider.get(), eventHandlerProvider.get());
    }
}
