package app.taskaddress.di;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.address.interactors.TaskAddressReducer;
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Creates TaskAddressPresenter from the module, a reducer provider and a ResourceProvider
 * provider. Each get calls the module again; the component memoizes the result.
 */
public final class TaskAddressPresenterFactory implements Factory<TaskAddressPresenter> {
  private final TaskAddressModule module;

  private final Provider<TaskAddressReducer> taskAddressReducerProvider;

  private final Provider<ResourceProvider> getProvider;

  private TaskAddressPresenterFactory(TaskAddressModule module,
      Provider<TaskAddressReducer> taskAddressReducerProvider,
      Provider<ResourceProvider> getProvider) {
    this.module = module;
    this.taskAddressReducerProvider = taskAddressReducerProvider;
    this.getProvider = getProvider;
  }

  public static TaskAddressPresenterFactory create(TaskAddressModule module,
      Provider<TaskAddressReducer> taskAddressReducerProvider,
      Provider<ResourceProvider> getProvider) {
    return new TaskAddressPresenterFactory(module, taskAddressReducerProvider, getProvider);
  }

  /**
   * Delegates to provideTaskAddressPresenterFactory. Despite that method's name, the value
   * returned is the presenter itself. A null result throws NullPointerException.
   */
  public static TaskAddressPresenter proxyTaskAddressPresenter(TaskAddressModule instance,
      TaskAddressReducer reducer, ResourceProvider dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskAddressPresenterFactory(reducer, dependencies));
  }

  @Override
  public TaskAddressPresenter get() {
    // The reducer comes from the provider at call time. With the component's memoized provider, it
    // is the instance the controller also uses.
    return proxyTaskAddressPresenter(module, taskAddressReducerProvider.get(), getProvider.get());
  }
}
