/*
 * Builds a MultiSelectController from a dispatcher, base controller dependencies, a reducer and
 * three interactors (get, init, update) by calling MultiSelectModule.provideController. Providers
 * are captured at create time and stay unresolved until get(), which keeps no cache; one
 * controller per component comes only from the memoization applied by MultiSelectComponents.
 * Argument order in create, the constructor and the proxy must match the module method's parameter
 * list, though each slot has a distinct type, so a swap fails to compile.
 */
package app.multiselect.di;

import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.GetMultiSelect;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.InitMultiSelect;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.MultiSelectReducer;
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.UpdateMultiSelect;
import com.zalmefen.editTaskImpl.pages.multiSelect.presentation.MultiSelectController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MultiSelectControllerFactory implements Factory<MultiSelectController> {
    private final MultiSelectModule module;

    /**
     * In MultiSelectComponents this provider asks AppComponent directly and is not memoized, but
     * because this factory is itself memoized there, it is asked only when the controller is first
     * built.
     */
    private final Provider<CachedThreadPoolDispatcher> dispatcher;

    private final Provider<BaseControllerDependencies> controllerDependencies;

    private final Provider<MultiSelectReducer> reducer;

    private final Provider<GetMultiSelect> getMultiSelect;

    private final Provider<InitMultiSelect> initMultiSelect;

    private final Provider<UpdateMultiSelect> updateMultiSelect;

    private MultiSelectControllerFactory(MultiSelectModule module,
                                         Provider<CachedThreadPoolDispatcher> dispatcherProvider,
                                         Provider<BaseControllerDependencies> controllerDependenciesProvider,
                                         Provider<MultiSelectReducer> reducerProvider,
                                         Provider<GetMultiSelect> getMultiSelectProvider,
                                         Provider<InitMultiSelect> initMultiSelectProvider,
                                         Provider<UpdateMultiSelect> updateMultiSelectProvider) {
        this.module = module;
        this.dispatcher = dispatcherProvider;
        this.controllerDependencies = controllerDependenciesProvider;
        this.reducer = reducerProvider;
        this.getMultiSelect = getMultiSelectProvider;
        this.initMultiSelect = initMultiSelectProvider;
        this.updateMultiSelect = updateMultiSelectProvider;
    }

    /**
     * Only stores the providers; no dependency is resolved and the module is not called, so this
     * can run before any upstream provider has been used.
     */
    public static MultiSelectControllerFactory create(MultiSelectModule module,
                                                      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
                                                      Provider<BaseControllerDependencies> controllerDependenciesProvider,
                                                      Provider<MultiSelectReducer> reducerProvider,
                                                      Provider<GetMultiSelect> getMultiSelectProvider,
                                                      Provider<InitMultiSelect> initMultiSelectProvider,
                                                      Provider<UpdateMultiSelect> updateMultiSelectProvider) {
        return new MultiSelectControllerFactory(module, dispatcherProvider, controllerDependenciesProvider, reducerProvider, getMultiSelectProvider, initMultiSelectProvider, updateMultiSelectProvider);
    }

    /**
     * Static so callers holding already-resolved values can build a controller without a factory
     * instance; it uses the module instance passed in rather than one stored here.
     */
    public static MultiSelectController proxyProvideController(MultiSelectModule instance,
                                                               CachedThreadPoolDispatcher dispatcher,
                                                               BaseControllerDependencies controllerDependencies,
                                                               MultiSelectReducer reducer,
                                                               GetMultiSelect getMultiSelect,
                                                               InitMultiSelect initMultiSelect,
                                                               UpdateMultiSelect updateMultiSelect) {
        // A null from provideController is turned into NullPointerException, so no null controller
        // is handed to the fragment injector.
        return Preconditions.checkNotNullFromProvides(instance.provideController(dispatcher, controllerDependencies, reducer, getMultiSelect, initMultiSelect, updateMultiSelect));
    }

    /**
     * Resolves all six providers on every call, in argument order, before the module builds the
     * controller. In MultiSelectComponents the reducer and the interactor providers passed in are
     * the DoubleCheck.provider-wrapped ones.
     */
    @Override
    public MultiSelectController get() {
        return proxyProvideController(module, dispatcher.get(), controllerDependencies.get(), reducer.get(), getMultiSelect.get(), initMultiSelect.get(), updateMultiSelect.get());
    }
}
