/*
 * Supplies BaseControllerDependencies that AppModule builds from a ResourceProvider. The
 * ResourceProvider is taken from dependencyProvider only when get() runs, and the module's result
 * must be non-null or Preconditions throws NullPointerException.
 */
package app.di5;

import com.zalmefen.presentation.controller.BaseControllerDependencies;

import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ControllerFactory implements Factory<BaseControllerDependencies> {
  private final AppModule module;

  /**
   * The name is generic, but the only thing this provider supplies is the ResourceProvider handed
   * to the module.
   */
  private final Provider<ResourceProvider> dependencyProvider;

  private ControllerFactory(AppModule module, Provider<ResourceProvider> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BaseControllerDependencies get() {
    // Nothing is cached here, so two get() calls make two module calls.
    return provideBaseControllerDependencies(module, dependencyProvider.get());
  }

  public static ControllerFactory create(AppModule module,
      Provider<ResourceProvider> dependencyProvider) {
    return new ControllerFactory(module, dependencyProvider);
  }

  public static BaseControllerDependencies provideBaseControllerDependencies(AppModule module,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideBaseControllerDependencies(resourceProvider));
  }
}
