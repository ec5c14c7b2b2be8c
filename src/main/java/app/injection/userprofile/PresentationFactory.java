/*
 * Builds the UserProfilePresenterFactory that the component returns from getPresenter. get() reads
 * a UserProfileReducer, a DateFormatter, a ResourceProvider and a ServerUrlResolver from their
 * providers and passes them to UserProfileModule.provideUserProfilePresenter.
 */
package app.injection.userprofile;

import app.resources.ResourceProvider;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.userProfileImpl.domain.interactors.UserProfileReducer;
import com.zalmefen.userProfileImpl.presentation.UserProfilePresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import formatting.DateFormatter;

public final class PresentationFactory implements Factory<UserProfilePresenterFactory> {
  private final UserProfileModule module;

  private final Provider<UserProfileReducer> reducer;

  /**
   * Named featureApi but supplies a DateFormatter; the component fills it from the app component's
   * getUrlSettings.
   */
  private final Provider<DateFormatter> featureApi;

  /**
   * Despite the name, this supplies a ResourceProvider, taken from the app component's
   * getResourceManager.
   */
  private final Provider<ResourceProvider> statusSource;

  private final Provider<ServerUrlResolver> serverUrlResolver;

  private PresentationFactory(UserProfileModule module, Provider<UserProfileReducer> reducer,
      Provider<DateFormatter> featureApi, Provider<ResourceProvider> statusSource,
      Provider<ServerUrlResolver> serverUrlResolver) {
    this.module = module;
    this.reducer = reducer;
    this.featureApi = featureApi;
    this.statusSource = statusSource;
    this.serverUrlResolver = serverUrlResolver;
  }

  @Override
  public UserProfilePresenterFactory get() {
    return providePresentation(module, reducer.get(), featureApi.get(), statusSource.get(),
        serverUrlResolver.get());
  }

  public static PresentationFactory create(UserProfileModule module,
      Provider<UserProfileReducer> reducer, Provider<DateFormatter> featureApi,
      Provider<ResourceProvider> statusSource, Provider<ServerUrlResolver> serverUrlResolver) {
    return new PresentationFactory(module, reducer, featureApi, statusSource, serverUrlResolver);
  }

  /**
   * Static entry point for callers holding all four values, with the module's result passed
   * through Preconditions.e. In the component, the reducer comes from the same provider the
   * controller is built with.
   */
  public static UserProfilePresenterFactory providePresentation(UserProfileModule instance,
      UserProfileReducer reducer, DateFormatter featureApi, ResourceProvider statusSource,
      ServerUrlResolver serverUrlResolver) {
    return Preconditions.e(instance.provideUserProfilePresenter(reducer, featureApi, statusSource, serverUrlResolver));
  }
}
