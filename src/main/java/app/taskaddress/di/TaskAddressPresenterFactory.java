/*
 * Produces the presentation-layer TaskAddressPresenterFactory by passing the reducer and a
 * resource provider to the module's provideTaskAddressPresenterFactory. The class shares its
 * simple name with the type it builds, which is why that type is written with its full package
 * name throughout. get reads both providers on each call and keeps nothing.
 */
package app.taskaddress.di;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.address.interactors.TaskAddressReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskAddressPresenterFactory implements Factory<com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressPresenterFactory> {
  private final TaskAddressModule module;

  private final Provider<TaskAddressReducer> taskAddressReducerProvider;

  private final Provider<ResourceProvider> getProvider;

  /**
   * No null checks here; a null provider surfaces as a NullPointerException inside get.
   */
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
   * Delegates to provideTaskAddressPresenterFactory. A null result throws NullPointerException.
   */
  public static com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressPresenterFactory proxyTaskAddressPresenter(TaskAddressModule instance,
      TaskAddressReducer reducer, ResourceProvider dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskAddressPresenterFactory(reducer, dependencies));
  }

  @Override
  public com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressPresenterFactory get() {
    // The reducer is read before the resource provider. When the component supplies a memoized
    // reducer, the presenter factory and the controller receive the same reducer object.
    return proxyTaskAddressPresenter(module, taskAddressReducerProvider.get(), getProvider.get());
  }
}
