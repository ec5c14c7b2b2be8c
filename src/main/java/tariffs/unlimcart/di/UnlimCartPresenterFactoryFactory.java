/*
 * Produces an UnlimCartPresenterFactory by passing an UnlimCartReducer and a ResourceProvider to
 * UnlimCartModule.provideUnlimCartPresenterFactory. The product type is written with its full
 * package name rather than imported. get resolves both providers on every call, and the static
 * proxy rejects a null result.
 */
package tariffs.unlimcart.di;

import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.UnlimCartReducer;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UnlimCartPresenterFactoryFactory implements Factory<com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartPresenterFactory> {
  private final UnlimCartModule module;

  private final Provider<UnlimCartReducer> unlimCartReducer;

  /**
   * Named router, but it carries a ResourceProvider, the second module argument.
   */
  private final Provider<ResourceProvider> router;

  private UnlimCartPresenterFactoryFactory(UnlimCartModule module,
      Provider<UnlimCartReducer> unlimCartReducer, Provider<ResourceProvider> router) {
    this.module = module;
    this.unlimCartReducer = unlimCartReducer;
    this.router = router;
  }

  @Override
  public com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartPresenterFactory get() {
    return proxyProvidePresenter(module, unlimCartReducer.get(), router.get());
  }

  public static UnlimCartPresenterFactoryFactory create(UnlimCartModule module,
      Provider<UnlimCartReducer> unlimCartReducer, Provider<ResourceProvider> router) {
    return new UnlimCartPresenterFactoryFactory(module, unlimCartReducer, router);
  }

  /**
   * Named proxyProvidePresenter, while the module method it calls is
   * provideUnlimCartPresenterFactory, so callers must use this name. Throws NullPointerException
   * if the module returns null.
   */
  public static com.zalmefen.tariffsImpl.pages.unlimCart.presentation.UnlimCartPresenterFactory proxyProvidePresenter(UnlimCartModule module,
      UnlimCartReducer unlimCartReducer, ResourceProvider router) {
    return Preconditions.checkNotNullFromProvides(module.provideUnlimCartPresenterFactory(unlimCartReducer, router));
  }
}
