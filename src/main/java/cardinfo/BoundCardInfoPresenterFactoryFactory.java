/*
 * Builds the presenter factory on each get. It resolves the reducer and the resource provider and
 * passes them, with the module, to provideBoundCardInfoPresenterFactory. That method calls the
 * module's providePresenterFactory and rejects a null result.
 */
package cardinfo;

import app.resources.ResourceProvider;
import com.zalmefen.tariffsImpl.pages.cardInfo.interactor.BoundCardInfoReducer;
import com.zalmefen.tariffsImpl.pages.cardInfo.presentation.BoundCardInfoPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the factory that builds the bound card page's presenter.
 */
public final class BoundCardInfoPresenterFactoryFactory implements Factory<BoundCardInfoPresenterFactory> {
  /**
   * The module whose providePresenterFactory does the construction and captures the reducer given
   * here.
   */
  private final ScopeModule module;

  private final Provider<BoundCardInfoReducer> reducerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private BoundCardInfoPresenterFactoryFactory(ScopeModule module, Provider<BoundCardInfoReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * The constructor is private, so create is the only way in.
   */
  public static BoundCardInfoPresenterFactoryFactory create(ScopeModule module, Provider<BoundCardInfoReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new BoundCardInfoPresenterFactoryFactory(module, reducerProvider, resourceProviderProvider);
  }

  public static BoundCardInfoPresenterFactory provideBoundCardInfoPresenterFactory(ScopeModule instance, BoundCardInfoReducer reducer, ResourceProvider resourceProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer, resourceProvider));
  }

  @Override
  public BoundCardInfoPresenterFactory get() {
    // Uncached: each call resolves both providers, reducer first, and yields a new factory object.
    return provideBoundCardInfoPresenterFactory(module, reducerProvider.get(), resourceProviderProvider.get());
  }
}
