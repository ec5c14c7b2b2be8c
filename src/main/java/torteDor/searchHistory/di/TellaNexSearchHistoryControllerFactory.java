/*
 * Resolves six dependencies and hands them to TellaNexSearchHistoryModule.provideController.
 * create() records the module and providers, and get() queries each provider once. The static
 * createController makes the module call and passes its result through Preconditions.e before
 * returning it.
 */
package torteDor.searchHistory.di;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.torteDor.interactors.ObserveSearchTellaNex;
import com.zalmefen.torteDor.interactors.UpdateSearchTellaNex;
import com.zalmefen.torteDor.pages.searchHistory.interactors.TellaNexSearchHistoryReducer;
import com.zalmefen.torteDor.pages.searchHistory.presentation.TellaNexSearchHistoryController;
import com.zalmefen.torteDor.presentation.TellaNexListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds TellaNexSearchHistoryController through TellaNexSearchHistoryModule from six
 * providers. Only providers are stored, so nothing is resolved before get().
 */
public final class TellaNexSearchHistoryControllerFactory implements Factory<TellaNexSearchHistoryController> {
    private final TellaNexSearchHistoryModule module;
    /**
     * Yields BaseControllerDependencies, the module's first argument, named dependencies in
     * createController.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;
    /**
     * Yields the CachedThreadPoolDispatcher passed second as dispatcher.
     */
    private final Provider<CachedThreadPoolDispatcher> platformProvider;
    /**
     * Yields the TellaNexSearchHistoryReducer passed third; TellaNexSearchHistoryPresenterFactory
     * takes the same type.
     */
    private final Provider<TellaNexSearchHistoryReducer> reducerProvider;
    /**
     * Yields ObserveSearchTellaNex, passed fourth as observe.
     */
    private final Provider<ObserveSearchTellaNex> observeProvider;
    /**
     * Yields UpdateSearchTellaNex, passed fifth as update.
     */
    private final Provider<UpdateSearchTellaNex> updateProvider;
    /**
     * Supplies a TellaNexListener, which is passed to the module as presenter.
     */
    private final Provider<TellaNexListener> presenterProvider;

    private TellaNexSearchHistoryControllerFactory(
            TellaNexSearchHistoryModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<CachedThreadPoolDispatcher> platformProvider,
            Provider<TellaNexSearchHistoryReducer> reducerProvider,
            Provider<ObserveSearchTellaNex> observeProvider,
            Provider<UpdateSearchTellaNex> updateProvider,
            Provider<TellaNexListener> presenterProvider
    ) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.platformProvider = platformProvider;
        this.reducerProvider = reducerProvider;
        this.observeProvider = observeProvider;
        this.updateProvider = updateProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Parameter order matches the constructor and the fields. All six Provider types differ, so a
     * misplaced provider fails compilation.
     */
    public static TellaNexSearchHistoryControllerFactory create(
            TellaNexSearchHistoryModule module,
            Provider<BaseControllerDependencies> controllerProvider,
            Provider<CachedThreadPoolDispatcher> platformProvider,
            Provider<TellaNexSearchHistoryReducer> reducerProvider,
            Provider<ObserveSearchTellaNex> observeProvider,
            Provider<UpdateSearchTellaNex> updateProvider,
            Provider<TellaNexListener> presenterProvider
    ) {
        return new TellaNexSearchHistoryControllerFactory(module, controllerProvider, platformProvider, reducerProvider, observeProvider, updateProvider, presenterProvider);
    }

    /**
     * Builds the controller from already-resolved instances. The arguments follow
     * provideController's order, with the module first.
     */
    public static TellaNexSearchHistoryController createController(
            TellaNexSearchHistoryModule module,
            BaseControllerDependencies dependencies,
            CachedThreadPoolDispatcher dispatcher,
            TellaNexSearchHistoryReducer reducer,
            ObserveSearchTellaNex observe,
            UpdateSearchTellaNex update,
            TellaNexListener presenter
    ) {
        return Preconditions.e(module.provideController(dependencies, dispatcher, reducer, observe, update, presenter));
    }

    @Override
    public TellaNexSearchHistoryController get() {
        // Each get() queries all six providers again, left to right, and calls the module method
        // anew; this class keeps no instance.
        return createController(module, controllerProvider.get(), platformProvider.get(), reducerProvider.get(), observeProvider.get(), updateProvider.get(), presenterProvider.get());
    }
}
