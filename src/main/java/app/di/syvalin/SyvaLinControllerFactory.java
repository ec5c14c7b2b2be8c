/*
 * Wires the metro page's controller. get() resolves nine providers and passes them with the module
 * to the static provideSyvaLinController, which delegates to the module and refuses a null
 * controller. The providers cover the shared controller dependencies, five interactors, the
 * navigator, a thread-pool dispatcher and the editor reducer. Because the constructor is private,
 * create is the only way to build the factory. Each get() repeats all nine lookups, so a second
 * controller gets whatever the providers hand out at that moment, shared or new according to their
 * own scoping.
 */
package app.di.syvalin;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.InitializeSyvaLin;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.SyvaLinEditorReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.ToggleAllStationsSelection;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.ToggleStationSelection;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.UpdateSearchQuery;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.UploadSyvaLinSubscriptions;
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation.SyvaLinController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Assembles SyvaLinController from the module plus nine providers. None of them is resolved
 * until get(), so creating this factory never builds the interactors, the reducer or the
 * dispatcher.
 */
public final class SyvaLinControllerFactory implements Factory<SyvaLinController> {
    private final SyvaLinModule module;

    /**
     * Supplies the BaseControllerDependencies that the module receives as controllerBase, the
     * first of its arguments.
     */
    private final Provider<BaseControllerDependencies> controllerBaseProvider;

    /**
     * This and the four interactor providers after it feed initialize, toggle all, toggle one
     * station, search query and upload, in that order, which matches the module's parameter list.
     */
    private final Provider<InitializeSyvaLin> initializeProvider;

    private final Provider<ToggleAllStationsSelection> toggleAllProvider;

    private final Provider<ToggleStationSelection> toggleStationProvider;

    private final Provider<UpdateSearchQuery> updateSearchQueryProvider;

    private final Provider<UploadSyvaLinSubscriptions> uploadProvider;

    /**
     * Despite its name, this supplies the TeldeRaNavigator, which the module receives as
     * navigator.
     */
    private final Provider<TeldeRaNavigator> presenterProvider;

    /**
     * Supplies the CachedThreadPoolDispatcher that the module receives as threadPoolDispatcher.
     */
    private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

    /**
     * The reducer comes last in every parameter list in this class, after the dispatcher.
     */
    private final Provider<SyvaLinEditorReducer> reducerProvider;

    /**
     * Only stores references and calls no provider, so building the factory costs nothing and
     * cannot fail on a dependency.
     */
    private SyvaLinControllerFactory(SyvaLinModule module,
            Provider<BaseControllerDependencies> controllerBaseProvider,
            Provider<InitializeSyvaLin> initializeProvider,
            Provider<ToggleAllStationsSelection> toggleAllProvider,
            Provider<ToggleStationSelection> toggleStationProvider,
            Provider<UpdateSearchQuery> updateSearchQueryProvider,
            Provider<UploadSyvaLinSubscriptions> uploadProvider,
            Provider<TeldeRaNavigator> presenterProvider,
            Provider<CachedThreadPoolDispatcher> dispatcherProvider,
                                         Provider<SyvaLinEditorReducer> reducerProvider) {
        this.module = module;
        this.controllerBaseProvider = controllerBaseProvider;
        this.initializeProvider = initializeProvider;
        this.toggleAllProvider = toggleAllProvider;
        this.toggleStationProvider = toggleStationProvider;
        this.updateSearchQueryProvider = updateSearchQueryProvider;
        this.uploadProvider = uploadProvider;
        this.presenterProvider = presenterProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.reducerProvider = reducerProvider;
    }

    /**
     * Java evaluates arguments left to right, so providers are resolved strictly in field order.
     * If, say, the upload provider throws, the four interactors before it have already been
     * fetched, and the module is never called.
     */
    @Override
    public SyvaLinController get() {
        return provideSyvaLinController(module, controllerBaseProvider.get(), initializeProvider.get(),
                toggleAllProvider.get(), toggleStationProvider.get(), updateSearchQueryProvider.get(),
                uploadProvider.get(), presenterProvider.get(), dispatcherProvider.get(),
                reducerProvider.get());
    }

    /**
     * This is the only way to obtain the factory, since the constructor is private, and it runs no
     * checks on the providers it receives.
     */
    public static SyvaLinControllerFactory create(SyvaLinModule module,
            Provider<BaseControllerDependencies> controllerBaseProvider,
            Provider<InitializeSyvaLin> initializeProvider,
            Provider<ToggleAllStationsSelection> toggleAllProvider,
            Provider<ToggleStationSelection> toggleStationProvider,
            Provider<UpdateSearchQuery> updateSearchQueryProvider,
            Provider<UploadSyvaLinSubscriptions> uploadProvider,
            Provider<TeldeRaNavigator> presenterProvider,
            Provider<CachedThreadPoolDispatcher> dispatcherProvider,
                                                      Provider<SyvaLinEditorReducer> reducerProvider) {
        return new SyvaLinControllerFactory(module, controllerBaseProvider, initializeProvider,
                toggleAllProvider, toggleStationProvider, updateSearchQueryProvider, uploadProvider,
                presenterProvider, dispatcherProvider, reducerProvider);
    }

    /**
     * Lets a caller that already holds all nine instances build the controller without providers,
     * while keeping the same null check as get().
     */
    public static SyvaLinController provideSyvaLinController(SyvaLinModule instance,
            BaseControllerDependencies controllerBase,
            InitializeSyvaLin initializeSyvaLin,
            ToggleAllStationsSelection toggleAllStationsSelection,
            ToggleStationSelection toggleStationSelection,
            UpdateSearchQuery updateSearchQuery,
            UploadSyvaLinSubscriptions uploadSyvaLinSubscriptions,
            TeldeRaNavigator navigator,
            CachedThreadPoolDispatcher threadPoolDispatcher,
                                                                    SyvaLinEditorReducer reducer) {
        // The module method takes the nine values in the same order as the parameters here, and a
        // null controller from it raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSyvaLinController(controllerBase, initializeSyvaLin,
                toggleAllStationsSelection, toggleStationSelection, updateSearchQuery,
                uploadSyvaLinSubscriptions, navigator,
                threadPoolDispatcher, reducer));
    }
}
