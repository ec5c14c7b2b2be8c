/*
 * Builds the TaskMapController from base controller dependencies, a CachedThreadPoolDispatcher,
 * the TaskMapReducer and four interactors: InitTaskMap, LoadTaskMap, UpdateTaskMap and
 * GetTaskMapInfo. Each get resolves all seven providers in declaration order and passes them, with
 * the module, to the static provideTaskMapController. That method calls TaskMapModule and throws
 * NullPointerException on a null result. Resolving the providers is what triggers the upstream
 * chains, so in the component the first get here can build the reducer and every interactor behind
 * it.
 */
package app.taskmap.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.map.interactors.GetTaskMapInfo;
import com.zalmefen.taskCardImpl.features.map.interactors.InitTaskMap;
import com.zalmefen.taskCardImpl.features.map.interactors.LoadTaskMap;
import com.zalmefen.taskCardImpl.features.map.interactors.TaskMapReducer;
import com.zalmefen.taskCardImpl.features.map.interactors.UpdateTaskMap;
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskMapControllerFactory implements Factory<TaskMapController> {
    /**
     * provideTaskMapController is called on this module instance, not on a singleton.
     */
    private final TaskMapModule module;
    private final Provider<BaseControllerDependencies> controllerProvider;
    private final Provider<CachedThreadPoolDispatcher> osProvider;
    private final Provider<TaskMapReducer> reducerProvider;
    private final Provider<InitTaskMap> initTaskMapProvider;
    private final Provider<LoadTaskMap> loadTaskMapProvider;
    private final Provider<UpdateTaskMap> updateTaskMapProvider;
    private final Provider<GetTaskMapInfo> taskMapInfoProvider;

    /**
     * All seven parameter types differ, so reordering the arguments here, in create or in
     * provideTaskMapController fails to compile rather than silently swapping dependencies.
     */
    private TaskMapControllerFactory(TaskMapModule taskMapModule, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<TaskMapReducer> reducerProvider, Provider<InitTaskMap> initTaskMapProvider, Provider<LoadTaskMap> loadTaskMapProvider, Provider<UpdateTaskMap> updateTaskMapProvider, Provider<GetTaskMapInfo> taskMapInfoProvider) {
        this.module = taskMapModule;
        this.controllerProvider = controllerProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
        this.initTaskMapProvider = initTaskMapProvider;
        this.loadTaskMapProvider = loadTaskMapProvider;
        this.updateTaskMapProvider = updateTaskMapProvider;
        this.taskMapInfoProvider = taskMapInfoProvider;
    }

    public static TaskMapControllerFactory create(TaskMapModule taskMapModule, Provider<BaseControllerDependencies> controllerProvider, Provider<CachedThreadPoolDispatcher> osProvider, Provider<TaskMapReducer> reducerProvider, Provider<InitTaskMap> initTaskMapProvider, Provider<LoadTaskMap> loadTaskMapProvider, Provider<UpdateTaskMap> updateTaskMapProvider, Provider<GetTaskMapInfo> taskMapInfoProvider) {
        return new TaskMapControllerFactory(taskMapModule, controllerProvider, osProvider, reducerProvider, initTaskMapProvider, loadTaskMapProvider, updateTaskMapProvider, taskMapInfoProvider);
    }

    /**
     * The method is static, so already-resolved values can be passed in directly without a factory
     * instance.
     */
    public static TaskMapController provideTaskMapController(TaskMapModule taskMapModule, BaseControllerDependencies baseControllerDependencies, CachedThreadPoolDispatcher cachedThreadPoolDispatcher, TaskMapReducer taskMapReducer, InitTaskMap initTaskMap, LoadTaskMap loadTaskMap, UpdateTaskMap updateTaskMap, GetTaskMapInfo getTaskMapInfo) {
        return Preconditions.checkNotNullFromProvides(taskMapModule.provideTaskMapController(baseControllerDependencies, cachedThreadPoolDispatcher, taskMapReducer, initTaskMap, loadTaskMap, updateTaskMap, getTaskMapInfo));
    }

    @Override
    public TaskMapController get() {
        // Arguments are evaluated left to right, so the base dependencies and the dispatcher are
        // resolved before the reducer and the interactors that may build whole chains on first
        // use.
        return provideTaskMapController(this.module, this.controllerProvider.get(), this.osProvider.get(), this.reducerProvider.get(), this.initTaskMapProvider.get(), this.loadTaskMapProvider.get(), this.updateTaskMapProvider.get(), this.taskMapInfoProvider.get());
    }
}
