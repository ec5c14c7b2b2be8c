/*
 * Produces the TaskPhotoController by collecting nine dependencies from providers and handing them
 * to TaskPhotoModule.provideTaskPhotoController. These are the reducer, a
 * CachedThreadPoolDispatcher, the BaseControllerDependencies, the init, upload, get, update and
 * remove interactors, and a ResourceProvider. create stores the module and providers without
 * resolving anything. get resolves each one and routes through the static proxy, which rejects a
 * null controller.
 */
package app.taskphoto.di;

import com.zalmefen.editTaskImpl.pages.photo.interactors.GetTaskPhoto;
import com.zalmefen.editTaskImpl.pages.photo.interactors.InitTaskPhoto;
import com.zalmefen.editTaskImpl.pages.photo.interactors.RemoveTaskPhoto;
import com.zalmefen.editTaskImpl.pages.photo.interactors.TaskPhotoReducer;
import com.zalmefen.editTaskImpl.pages.photo.interactors.UpdateTaskPhoto;
import com.zalmefen.editTaskImpl.pages.photo.interactors.UploadTaskPhoto;
import com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class TaskPhotoControllerFactory implements Factory<TaskPhotoController> {

  private final TaskPhotoModule module;

  /**
   * Fields declared with the fully qualified dagger.internal.Provider and with the imported
   * Provider are the same type.
   */
  private final dagger.internal.Provider<TaskPhotoReducer> taskPhotoReducerProvider;

  /**
   * Yields a CachedThreadPoolDispatcher, handed to the module as its second argument.
   */
  private final dagger.internal.Provider<CachedThreadPoolDispatcher> osServiceProvider;

  /**
   * Yields BaseControllerDependencies, not a controller factory; it is the third argument to the
   * module method.
   */
  private final dagger.internal.Provider<BaseControllerDependencies> controllerFactoryProvider;

  private final Provider<InitTaskPhoto> initTaskPhotoProvider;

  private final Provider<UploadTaskPhoto> uploadTaskPhotoProvider;

  private final Provider<GetTaskPhoto> getTaskPhotoProvider;

  private final Provider<UpdateTaskPhoto> updateTaskPhotoProvider;

  private final Provider<RemoveTaskPhoto> removeTaskPhotoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Only create calls this constructor; it stores the references without calling any provider.
   */
  private TaskPhotoControllerFactory(
      TaskPhotoModule module,
      Provider<TaskPhotoReducer> taskPhotoReducerProvider,
      Provider<CachedThreadPoolDispatcher> osServiceProvider,
      Provider<BaseControllerDependencies> controllerFactoryProvider,
      Provider<InitTaskPhoto> initTaskPhotoProvider,
      Provider<UploadTaskPhoto> uploadTaskPhotoProvider,
      Provider<GetTaskPhoto> getTaskPhotoProvider,
      Provider<UpdateTaskPhoto> updateTaskPhotoProvider,
      Provider<RemoveTaskPhoto> removeTaskPhotoProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.taskPhotoReducerProvider = taskPhotoReducerProvider;
    this.osServiceProvider = osServiceProvider;
    this.controllerFactoryProvider = controllerFactoryProvider;
    this.initTaskPhotoProvider = initTaskPhotoProvider;
    this.uploadTaskPhotoProvider = uploadTaskPhotoProvider;
    this.getTaskPhotoProvider = getTaskPhotoProvider;
    this.updateTaskPhotoProvider = updateTaskPhotoProvider;
    this.removeTaskPhotoProvider = removeTaskPhotoProvider;
    this.resourceProvider = resourceProvider;
  }

  public static TaskPhotoControllerFactory create(
      TaskPhotoModule module,
      Provider<TaskPhotoReducer> taskPhotoReducerProvider,
      Provider<CachedThreadPoolDispatcher> osServiceProvider,
      Provider<BaseControllerDependencies> controllerFactoryProvider,
      Provider<InitTaskPhoto> initTaskPhotoProvider,
      Provider<UploadTaskPhoto> uploadTaskPhotoProvider,
      Provider<GetTaskPhoto> getTaskPhotoProvider,
      Provider<UpdateTaskPhoto> updateTaskPhotoProvider,
      Provider<RemoveTaskPhoto> removeTaskPhotoProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TaskPhotoControllerFactory(
        module, taskPhotoReducerProvider, osServiceProvider, controllerFactoryProvider, initTaskPhotoProvider, uploadTaskPhotoProvider, getTaskPhotoProvider, updateTaskPhotoProvider, removeTaskPhotoProvider, resourceProvider);
  }

  /**
   * Lets callers that already hold every dependency build a controller without providers.
   */
  public static TaskPhotoController proxyProvideTaskPhotoController(
      TaskPhotoModule instance, TaskPhotoReducer reducer, CachedThreadPoolDispatcher cachedThreadPoolDispatcher, BaseControllerDependencies baseControllerDependencies, InitTaskPhoto initTaskPhoto, UploadTaskPhoto uploadTaskPhoto, GetTaskPhoto getTaskPhoto, UpdateTaskPhoto updateTaskPhoto, RemoveTaskPhoto removeTaskPhoto, ResourceProvider resourceProvider) {
    // The module receives the arguments in the order they are listed in create, minus the module
    // itself, and a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTaskPhotoController(reducer, cachedThreadPoolDispatcher, baseControllerDependencies, initTaskPhoto, uploadTaskPhoto, getTaskPhoto, updateTaskPhoto, removeTaskPhoto, resourceProvider));
  }

  @Override
  public TaskPhotoController get() {
    // Arguments are evaluated left to right, so the reducer is resolved first. When the providers
    // are cached, as in TaskPhotoComponent, creating the reducer builds the repository, and the
    // interactors resolved afterwards receive that same repository.
    return proxyProvideTaskPhotoController(
        module,
        taskPhotoReducerProvider.get(),
        osServiceProvider.get(),
        controllerFactoryProvider.get(),
        initTaskPhotoProvider.get(),
        uploadTaskPhotoProvider.get(),
        getTaskPhotoProvider.get(),
        updateTaskPhotoProvider.get(),
        removeTaskPhotoProvider.get(),
        resourceProvider.get());
  }
}
