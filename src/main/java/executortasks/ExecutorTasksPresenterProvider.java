/*
 * Supplies the executor tasks page's presenter factory to a Dagger graph by passing a reducer and
 * a resource provider to the module's providePresentationModule. The graph calls create with the
 * module and the two providers. Each get() then pulls a fresh value from both providers and passes
 * them through proxyProvide. The graph can also call proxyProvide directly when it already holds
 * the values.
 */
package executortasks;

import executor.tasks.di.ExecutorTasksModule;
import com.zalmefen.myTasksImpl.pages.executor.interactors.ExecutorTasksReducer;
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksPresenterFactory;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the executor page's presenter factory on its reducer.
 */
public final class ExecutorTasksPresenterProvider implements Factory<ExecutorTasksPresenterFactory> {
  private final ExecutorTasksModule module;

  private final Provider<ExecutorTasksReducer> reducerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private ExecutorTasksPresenterProvider(ExecutorTasksModule module, Provider<ExecutorTasksReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  public static ExecutorTasksPresenterProvider create(ExecutorTasksModule module, Provider<ExecutorTasksReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new ExecutorTasksPresenterProvider(module, reducerProvider, resourceProviderProvider);
  }

  public static ExecutorTasksPresenterFactory proxyProvide(ExecutorTasksModule instance, ExecutorTasksReducer reducer, ResourceProvider resourceProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter factory fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.providePresentationModule(reducer, resourceProvider));
  }

  @Override
  public ExecutorTasksPresenterFactory get() {
    return proxyProvide(module, reducerProvider.get(), resourceProviderProvider.get());
  }
}
