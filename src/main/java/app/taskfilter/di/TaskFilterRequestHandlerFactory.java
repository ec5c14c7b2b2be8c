/*
 * Wraps a TaskFilterController into a TaskFilterRequestHandler. Each get() resolves the
 * controller, which runs TaskFilterControllerFactory's full chain, passes it to
 * TaskFilterModule.bindFilterView and rejects a null result.
 */
package app.taskfilter.di;

import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterController;
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskFilterRequestHandlerFactory implements Factory<TaskFilterRequestHandler> {
  private final TaskFilterModule module;

  private final Provider<TaskFilterController> controllerProvider;

  private TaskFilterRequestHandlerFactory(TaskFilterModule module,
      Provider<TaskFilterController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public TaskFilterRequestHandler get() {
    // Resolving the controller here builds all eight of its dependencies first, so a failure
    // anywhere in that chain surfaces from this call.
    return providePresenter(module, controllerProvider.get());
  }

  public static TaskFilterRequestHandlerFactory create(TaskFilterModule module,
      Provider<TaskFilterController> controllerProvider) {
    return new TaskFilterRequestHandlerFactory(module, controllerProvider);
  }

  public static TaskFilterRequestHandler providePresenter(TaskFilterModule module,
      TaskFilterController controllerProvider) {
    // The method is named providePresenter but calls bindFilterView. A null from the module makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(module.bindFilterView(controllerProvider));
  }
}
