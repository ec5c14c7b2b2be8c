/*
 * Builds ComposeRootDependencies by handing a CachedThreadPoolDispatcher, IntentFactory2,
 * ComposeDialogRouter and ResourceProvider to AppModule.provideComposeRootDependencies. The four
 * providers are stored at construction and read only in get(), so none of the inputs is obtained
 * until the root dependencies are requested. The static provide method lets a caller that already
 * holds the four objects skip the providers.
 */
package app.di5;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.compose.ComposeRootDependencies;

import app.navigation.ComposeDialogRouter;
import app.navigation.IntentFactory2;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComposeScreenFactory implements Factory<ComposeRootDependencies> {
  private final AppModule module;

  /**
   * Field names do not match their types: osProvider yields the dispatcher, viewProvider the
   * intent factory, stateProvider the dialog router and dependencyProvider the resource provider.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<IntentFactory2> viewProvider;

  private final Provider<ComposeDialogRouter> stateProvider;

  private final Provider<ResourceProvider> dependencyProvider;

  private ComposeScreenFactory(AppModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<IntentFactory2> viewProvider, Provider<ComposeDialogRouter> stateProvider,
      Provider<ResourceProvider> dependencyProvider) {
    this.module = module;
    this.osProvider = osProvider;
    this.viewProvider = viewProvider;
    this.stateProvider = stateProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ComposeRootDependencies get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order:
    // dispatcher, intent factory, dialog router, resources.
    return provideComposeRootDependencies(module, osProvider.get(), viewProvider.get(), stateProvider.get(), dependencyProvider.get());
  }

  public static ComposeScreenFactory create(AppModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<IntentFactory2> viewProvider, Provider<ComposeDialogRouter> stateProvider,
      Provider<ResourceProvider> dependencyProvider) {
    return new ComposeScreenFactory(module, osProvider, viewProvider, stateProvider, dependencyProvider);
  }

  public static ComposeRootDependencies provideComposeRootDependencies(AppModule module,
      CachedThreadPoolDispatcher dispatcher, IntentFactory2 intentFactory,
      ComposeDialogRouter dialogRouter, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideComposeRootDependencies(dispatcher, intentFactory, dialogRouter, resourceProvider));
  }
}
