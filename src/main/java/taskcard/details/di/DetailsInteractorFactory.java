/*
 * Produces a TaskFlowProvider from a RefreshTrigger by calling
 * DetailsModule.provideTaskChangeChannel, and resolves the trigger only when get() is invoked.
 * DetailsControllerFactory takes a TaskFlowProvider among its inputs.
 */
package taskcard.details.di;

import app.taskcard.state.RefreshTrigger;
import com.zalmefen.taskCardImpl.pages.details.interactors.TaskFlowProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DetailsInteractorFactory implements Factory<TaskFlowProvider> {
  private final DetailsModule module;

  private final Provider<RefreshTrigger> dependencyProvider;

  private DetailsInteractorFactory(
      DetailsModule module, Provider<RefreshTrigger> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public TaskFlowProvider get() {
    return provideDetailsInteractor(module, dependencyProvider.get());
  }

  public static DetailsInteractorFactory create(
      DetailsModule module, Provider<RefreshTrigger> dependencyProvider) {
    return new DetailsInteractorFactory(module, dependencyProvider);
  }

  /** Proxies {@link DetailsModule#provideTaskChangeChannel(RefreshTrigger)}. */
  public static TaskFlowProvider provideDetailsInteractor(
      DetailsModule instance, RefreshTrigger dependency) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskChangeChannel(dependency));
  }
}
