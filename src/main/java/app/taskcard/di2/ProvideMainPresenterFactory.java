/*
 * Supplies a MainPresenterFactory to Dagger by passing a MainReducer, a ResourceProvider and a
 * ServerUrlResolver to MainTaskCardModule.provideMainPresenter. MainControllerFactory also
 * consumes all three of these types, and each is resolved fresh from its provider on every get().
 */
package app.taskcard.di2;

import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.taskCardImpl.pages.main.interactors.MainReducer;
import com.zalmefen.taskCardImpl.pages.main.presentation.MainPresenterFactory;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvideMainPresenterFactory implements Factory<MainPresenterFactory> {
  private final MainTaskCardModule module;

  private final Provider<MainReducer> reducerProvider;

  /**
   * Holds the ResourceProvider provider, which the module method receives as state.
   */
  private final Provider<ResourceProvider> stateProvider;

  private final Provider<ServerUrlResolver> resolverProvider;

  private ProvideMainPresenterFactory(MainTaskCardModule module,
      Provider<MainReducer> reducerProvider,
      Provider<ResourceProvider> stateProvider,
      Provider<ServerUrlResolver> resolverProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.stateProvider = stateProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public MainPresenterFactory get() {
    return provideMainPresenter(module, reducerProvider.get(), stateProvider.get(), resolverProvider.get());
  }

  public static ProvideMainPresenterFactory create(MainTaskCardModule module,
      Provider<MainReducer> reducerProvider,
      Provider<ResourceProvider> stateProvider,
      Provider<ServerUrlResolver> resolverProvider) {
    return new ProvideMainPresenterFactory(module, reducerProvider, stateProvider, resolverProvider);
  }

  public static MainPresenterFactory provideMainPresenter(
      MainTaskCardModule instance, MainReducer reducer, ResourceProvider state,
      ServerUrlResolver resolver) {
    // Parameter order follows the module method: reducer, then state, then resolver. A null return
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(reducer, state, resolver));
  }
}
