/*
 * Adapts TaskPriceModule.provideControllerFactory to the Provider interface, producing the
 * PresenterFactory from the reducer and a ResourceProvider. DaggerTaskPriceComponent memoizes it
 * and returns it from getControllerFactory, so the presenter factory and the controller share one
 * reducer.
 */
package taskPrice.component;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.price.interactors.TaskPriceReducer;
import com.zalmefen.editTaskImpl.pages.price.presentation.PresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskPriceViewModelFactory implements Factory<PresenterFactory> {
  private final TaskPriceModule module;

  private final Provider<TaskPriceReducer> reducerProvider;

  private final Provider<ResourceProvider> navigatorProvider;

  private TaskPriceViewModelFactory(TaskPriceModule module, Provider<TaskPriceReducer> reducerProvider,
      Provider<ResourceProvider> navigatorProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static TaskPriceViewModelFactory create(TaskPriceModule module,
      Provider<TaskPriceReducer> reducerProvider, Provider<ResourceProvider> navigatorProvider) {
    return new TaskPriceViewModelFactory(module, reducerProvider, navigatorProvider);
  }

  public static PresenterFactory provideViewModel(TaskPriceModule instance,
      TaskPriceReducer reducer, ResourceProvider navigator) {
    // The module method is provideControllerFactory, while this static method is named
    // provideViewModel. A null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideControllerFactory(reducer, navigator));
  }

  @Override
  public PresenterFactory get() {
    // Each call resolves the reducer and the navigator again and asks the module for a new
    // PresenterFactory; caching is done by the component's DoubleCheck wrapper.
    return provideViewModel(module, reducerProvider.get(), navigatorProvider.get());
  }
}
