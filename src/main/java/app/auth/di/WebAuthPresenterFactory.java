/*
 * Supplies the presentation-layer WebAuthPresenterFactory by passing the IdleComplaintReducer from
 * authFeature to WebAuthModule.createWebAuthViewFactory, resolving that provider only when get
 * runs.
 */
package app.auth.di;

import app.complaint.reducer.IdleComplaintReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The implemented type is written fully qualified because it shares its simple name with this
 * class, so importing it would clash.
 */
public final class WebAuthPresenterFactory implements Factory<com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthPresenterFactory> {

  private final Provider<IdleComplaintReducer> authFeature;

  private final WebAuthModule module;

  private WebAuthPresenterFactory(WebAuthModule module,
      Provider<IdleComplaintReducer> authFeature) {
    this.module = module;
    this.authFeature = authFeature;
  }

  public static WebAuthPresenterFactory create(WebAuthModule module,
      Provider<IdleComplaintReducer> authFeature) {
    return new WebAuthPresenterFactory(module, authFeature);
  }

  public static com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthPresenterFactory provide(
      WebAuthModule module, IdleComplaintReducer authFeature) {
    // A null from createWebAuthViewFactory throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.createWebAuthViewFactory(authFeature));
  }

  @Override public com.zalmefen.authImpl.webSmsAuth.pages.webAuth.presentation.WebAuthPresenterFactory get(
      ) {
    return provide(module, authFeature.get());
  }
}
