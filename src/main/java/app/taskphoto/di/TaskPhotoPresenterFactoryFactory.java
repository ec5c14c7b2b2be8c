/*
 * Produces the TaskPhotoPresenterFactory by passing a TaskPhotoReducer and a ServerUrlResolver to
 * TaskPhotoModule.provideControllerFactory. The static create stores the providers, get resolves
 * them on each call, and the static proxy rejects a null from the module.
 */
package app.taskphoto.di;

import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.editTaskImpl.pages.photo.interactors.TaskPhotoReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskPhotoPresenterFactoryFactory implements Factory<com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoPresenterFactory> {
  private final TaskPhotoModule module;

  private final Provider<TaskPhotoReducer> reducerProvider;

  private final Provider<ServerUrlResolver> resolverProvider;

  private TaskPhotoPresenterFactoryFactory(
      TaskPhotoModule module,
      Provider<TaskPhotoReducer> taskPhotoReducerProvider,
      Provider<ServerUrlResolver> resolverProvider) {
    this.module = module;
    // The constructor parameter name differs from the field name; both hold the reducer provider.
    this.reducerProvider = taskPhotoReducerProvider;
    this.resolverProvider = resolverProvider;
  }

  public static TaskPhotoPresenterFactoryFactory create(
      TaskPhotoModule module,
      Provider<TaskPhotoReducer> taskPhotoReducerProvider,
      Provider<ServerUrlResolver> resolverProvider) {
    return new TaskPhotoPresenterFactoryFactory(module, taskPhotoReducerProvider, resolverProvider);
  }

  public static com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoPresenterFactory proxyProvideControllerFactory(
      TaskPhotoModule instance, TaskPhotoReducer reducer, ServerUrlResolver resolver) {
    // Despite its method name, the module call here yields the presenter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideControllerFactory(reducer, resolver));
  }

  @Override
  public com.zalmefen.editTaskImpl.pages.photo.presentation.TaskPhotoPresenterFactory get() {
    // When the reducer provider is cached, as in TaskPhotoComponent, the presenter factory gets
    // the same reducer as the controller.
    return proxyProvideControllerFactory(module, reducerProvider.get(), resolverProvider.get());
  }
}
