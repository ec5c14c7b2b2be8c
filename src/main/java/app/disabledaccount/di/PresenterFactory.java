/*
 * Builds the disabled-account presenter factory. get resolves the reducer and then the resource
 * provider, passes both to the module's providePresenterFactory, and fails with a
 * NullPointerException on a null result. Nothing is cached here, so repeated gets call the module
 * again unless the caller wraps this factory in a caching provider.
 */
package app.disabledaccount.di;

import app.resources.ResourceProvider;
import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountPresenterFactory;
import disabledAccount.presentation.DisabledAccountReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<DisabledAccountPresenterFactory> {
  private final DisabledAccountModule module;

  private final Provider<DisabledAccountReducer> interactorProvider;

  private final Provider<ResourceProvider> dependencyProvider;

  private PresenterFactory(DisabledAccountModule module,
      Provider<DisabledAccountReducer> interactorProvider, Provider<ResourceProvider> dependencyProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static PresenterFactory create(DisabledAccountModule module,
      Provider<DisabledAccountReducer> interactorProvider, Provider<ResourceProvider> dependencyProvider) {
    return new PresenterFactory(module, interactorProvider, dependencyProvider);
  }

  public static DisabledAccountPresenterFactory newInstance(DisabledAccountModule module,
      DisabledAccountReducer interactor, ResourceProvider dependency) {
    return Preconditions.checkNotNullFromProvides(module.providePresenterFactory(interactor, dependency));
  }

  @Override
  public DisabledAccountPresenterFactory get() {
    // The reducer comes from whichever provider was given to create. In the disabled-account
    // component that is the cached provider the controller also uses.
    return newInstance(module, interactorProvider.get(), dependencyProvider.get());
  }
}
