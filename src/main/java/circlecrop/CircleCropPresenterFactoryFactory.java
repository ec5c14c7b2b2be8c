/*
 * Dagger factory that makes a CircleCropPresenterFactory from the CircleCropReducer. get resolves
 * the reducer provider on every call and delegates to
 * CircleCropProviders.provideCircleCropPresenter, which rejects a null result.
 */
package circlecrop;

import com.zalmefen.circleCropImpl.interactors.CircleCropReducer;

public final class CircleCropPresenterFactoryFactory implements dagger.internal.Factory<com.zalmefen.circleCropImpl.presentation.CircleCropPresenterFactory> {
  private final dagger.internal.Provider<CircleCropReducer> interactorsProvider;

  private CircleCropPresenterFactoryFactory(dagger.internal.Provider<CircleCropReducer> interactorsProvider) {
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public com.zalmefen.circleCropImpl.presentation.CircleCropPresenterFactory get() {
    return provideCircleCropPresenter(interactorsProvider.get());
  }

  public static CircleCropPresenterFactoryFactory create(
      dagger.internal.Provider<CircleCropReducer> interactorsProvider) {
    return new CircleCropPresenterFactoryFactory(interactorsProvider);
  }

  /**
   * Static path for a caller that already holds a reducer. A null from
   * CircleCropProviders.provideCircleCropPresenter raises a NullPointerException here.
   */
  public static com.zalmefen.circleCropImpl.presentation.CircleCropPresenterFactory provideCircleCropPresenter(
      CircleCropReducer interactors) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CircleCropProviders.provideCircleCropPresenter(interactors));
  }
}
