/*
 * Builds the QuariRaController for Dagger by gathering ten dependencies and passing them to
 * QuariRaModule.provideController. Three of them are types that sibling factories in this package
 * produce: GetQuariRaInfo, InitQuariRa and LoadAndUpdateQuariRa. The others are base controller
 * dependencies, a CachedThreadPoolDispatcher, a reducer, UpdateQuariRa, LoadMoreQuariRa, a
 * TaskVariantState and an AppSettings. get resolves every provider on each call and forwards the
 * values in a fixed order to the static provideController, which refuses a null result.
 */
package app.quarira;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.torteDor.interactors.TaskVariantState;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.GetQuariRaInfo;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.InitQuariRa;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.LoadAndUpdateQuariRa;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.LoadMoreQuariRa;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.QuariRaReducer;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.UpdateQuariRa;
import com.zalmefen.torteDor.pages.list.pages.recommended.presentation.QuariRaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.prefs.AppSettings;

/**
 * Provide instance for class {@code QuariRaController} for module {@code QuariRaModule}
 */
public final class QuariRaControllerFactory implements Factory<QuariRaController> {

    private final QuariRaModule module;

    /**
     * Supplies the BaseControllerDependencies, which is the module's first argument.
     */
    private final Provider<BaseControllerDependencies> controllerProvider;

    /**
     * Supplies the CachedThreadPoolDispatcher, which the module receives as its dispatcher right
     * after the base dependencies.
     */
    private final Provider<CachedThreadPoolDispatcher> osProvider;

    private final Provider<QuariRaReducer> reducerProvider;

    private final Provider<GetQuariRaInfo> infoProvider;

    private final Provider<InitQuariRa> initListProvider;

    private final Provider<LoadAndUpdateQuariRa> loadAndUpdateProvider;

    private final Provider<UpdateQuariRa> updateListProvider;

    private final Provider<LoadMoreQuariRa> loadMoreProvider;

    /**
     * Supplies the TaskVariantState, which provideController receives as
     * activePerformerTaskListState.
     */
    private final Provider<TaskVariantState> interactorsProvider;

    /**
     * Supplies the AppSettings instance, which provideController receives under the parameter name
     * analyticsEventHandler.
     */
    private final Provider<AppSettings> analyticsProvider;

    private QuariRaControllerFactory(QuariRaModule module, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<QuariRaReducer> reducerProvider, Provider<GetQuariRaInfo> infoProvider, Provider<InitQuariRa> initListProvider, Provider<LoadAndUpdateQuariRa> loadAndUpdateProvider, Provider<UpdateQuariRa> updateListProvider, Provider<LoadMoreQuariRa> loadMoreProvider, Provider<TaskVariantState> interactorsProvider, Provider<AppSettings> analyticsProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.infoProvider = infoProvider;
        this.initListProvider = initListProvider;
        this.loadAndUpdateProvider = loadAndUpdateProvider;
        this.updateListProvider = updateListProvider;
        this.loadMoreProvider = loadMoreProvider;
        this.interactorsProvider = interactorsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static QuariRaControllerFactory create(QuariRaModule module, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<QuariRaReducer> reducerProvider, Provider<GetQuariRaInfo> infoProvider, Provider<InitQuariRa> initListProvider, Provider<LoadAndUpdateQuariRa> loadAndUpdateProvider, Provider<UpdateQuariRa> updateListProvider, Provider<LoadMoreQuariRa> loadMoreProvider, Provider<TaskVariantState> interactorsProvider, Provider<AppSettings> analyticsProvider) {
        return new QuariRaControllerFactory(module, controllerProvider, osProvider, reducerProvider, infoProvider, initListProvider, loadAndUpdateProvider, updateListProvider, loadMoreProvider, interactorsProvider, analyticsProvider);
    }

    /**
     * Forwards the ten dependencies in the order the module method takes them; a null controller
     * makes checkNotNullFromProvides throw NullPointerException.
     */
    public static QuariRaController provideController(QuariRaModule instance, BaseControllerDependencies baseDependencies, CachedThreadPoolDispatcher dispatcher, QuariRaReducer reducer, GetQuariRaInfo getInfo, InitQuariRa initList, LoadAndUpdateQuariRa loadAndUpdate, UpdateQuariRa updateList, LoadMoreQuariRa loadMore, TaskVariantState activePerformerTaskListState, AppSettings analyticsEventHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideController(baseDependencies, dispatcher, reducer, getInfo, initList, loadAndUpdate, updateList, loadMore, activePerformerTaskListState, analyticsEventHandler));
    }

    @Override
    public QuariRaController get() {
        // The providers are queried in field order before the controller is built; nothing is
        // cached, so each call returns whatever the module builds from freshly resolved
        // dependencies.
        return provideController(module, controllerProvider.get(), osProvider.get(), reducerProvider.get(), infoProvider.get(), initListProvider.get(), loadAndUpdateProvider.get(), updateListProvider.get(), loadMoreProvider.get(), interactorsProvider.get(), analyticsProvider.get());
    }
}
