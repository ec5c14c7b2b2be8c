/*
 * Supplies the TaskBeldeTecController binding, the one with the most dependencies in the
 * component. get() resolves six dependencies from their providers and hands them to the module's
 * createController: the base controller dependencies, the dispatcher, the reducer, and the init,
 * update and info interactors. The result is checked for null before it is returned. The static
 * provideTaskBeldeTecController performs the same construction for a caller that already holds the
 * six instances.
 */
package beldetec.di;

import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.GetBeldeTecInfo;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.InitTaskBeldeTec;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.TaskBeldeTecReducer;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.UpdateTaskBeldeTec;
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskBeldeTecControllerFactory implements Factory<TaskBeldeTecController> {
  private final TaskBeldeTecModule module;

  /**
   * In the component, this and osProvider ask AppComponent on every call, while the four providers
   * below are cached and yield shared instances.
   */
  private final Provider<BaseControllerDependencies> screenControllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<TaskBeldeTecReducer> reducerProvider;

  private final Provider<InitTaskBeldeTec> initProvider;

  private final Provider<UpdateTaskBeldeTec> updateProvider;

  private final Provider<GetBeldeTecInfo> getInfoProvider;

  /**
   * All seven parameters have distinct types, so a misordered argument fails to compile rather
   * than wiring the wrong dependency.
   */
  private TaskBeldeTecControllerFactory(TaskBeldeTecModule module,
      Provider<BaseControllerDependencies> screenControllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TaskBeldeTecReducer> reducerProvider, Provider<InitTaskBeldeTec> initProvider,
      Provider<UpdateTaskBeldeTec> updateProvider, Provider<GetBeldeTecInfo> getInfoProvider) {
    this.module = module;
    this.screenControllerProvider = screenControllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.initProvider = initProvider;
    this.updateProvider = updateProvider;
    this.getInfoProvider = getInfoProvider;
  }

  public static TaskBeldeTecControllerFactory create(TaskBeldeTecModule module,
      Provider<BaseControllerDependencies> screenControllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TaskBeldeTecReducer> reducerProvider, Provider<InitTaskBeldeTec> initProvider,
      Provider<UpdateTaskBeldeTec> updateProvider, Provider<GetBeldeTecInfo> getInfoProvider) {
    return new TaskBeldeTecControllerFactory(module, screenControllerProvider, osProvider, reducerProvider, initProvider, updateProvider, getInfoProvider);
  }

  public static TaskBeldeTecController provideTaskBeldeTecController(
      TaskBeldeTecModule instance, BaseControllerDependencies screenController,
      CachedThreadPoolDispatcher osInfo, TaskBeldeTecReducer reducer,
      InitTaskBeldeTec init, UpdateTaskBeldeTec update,
      GetBeldeTecInfo getInfo) {
    // Arguments map one-to-one onto createController in the same order; checkNotNullFromProvides
    // throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createController(screenController, osInfo, reducer, init, update, getInfo));
  }

  @Override
  public TaskBeldeTecController get() {
    // Arguments are evaluated left to right, so dependencies are resolved in the listed order; an
    // exception from one provider means the later ones are never called.
    return provideTaskBeldeTecController(module, screenControllerProvider.get(), osProvider.get(), reducerProvider.get(), initProvider.get(), updateProvider.get(), getInfoProvider.get());
  }
}
