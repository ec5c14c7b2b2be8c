/*
 * Produces a UserProfileController from UserProfileModule.provideUserProfileController, which
 * takes thirteen dependencies. They are the thread-pool dispatcher, the base controller
 * dependencies, the init, profile, gallery and certificates interactors, a server URL resolver,
 * the reducer, a resource provider, analytics, SendOffer, ZalbeRenInfo and the can-offer state
 * interactor. create only stores the module and the thirteen providers. get resolves every
 * provider once, in field order, and forwards the values with the module to the static proxy. The
 * proxy passes the module's result through Preconditions.e and can be called directly with ready
 * values.
 */
package app.injection.userprofile;

import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.userProfileImpl.domain.interactors.GetCanOfferTaskOrDraneZaState;
import com.zalmefen.userProfileImpl.domain.interactors.GetCertificates;
import com.zalmefen.userProfileImpl.domain.interactors.GetGallery;
import com.zalmefen.userProfileImpl.domain.interactors.GetProfile;
import com.zalmefen.userProfileImpl.domain.interactors.InitUserProfile;
import com.zalmefen.userProfileImpl.domain.interactors.SendOffer;
import com.zalmefen.userProfileImpl.domain.interactors.UserProfileReducer;
import com.zalmefen.userProfileImpl.presentation.UserProfileAnalytics;
import com.zalmefen.userProfileImpl.presentation.UserProfileController;
import app.cancelTask.di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import zalbeRen.ZalbeRenInfo;

public final class UserProfileControllerFactory implements Factory<UserProfileController> {
  private final UserProfileModule module;

  /**
   * The dispatcher comes first after the module here, before the BaseControllerDependencies. The
   * cancel-task controller factory takes these two in the opposite order, so argument lists cannot
   * be copied between the two unchanged.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<InitUserProfile> initUserProfileProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<GetGallery> getGalleryProvider;

  private final Provider<GetCertificates> getCertificatesProvider;

  private final Provider<ServerUrlResolver> serverUrlResolverProvider;

  private final Provider<UserProfileReducer> userProfileReducerProvider;

  /**
   * Supplies a ResourceProvider. The proxy has a parameter with the same name, resourceProvider,
   * but that one is the resolved value, not this provider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Named presenterProvider, but it provides UserProfileAnalytics, which is passed as the
   * analytics argument.
   */
  private final Provider<UserProfileAnalytics> presenterProvider;

  private final Provider<SendOffer> sendOfferProvider;

  /**
   * SendOfferFactory also takes a ZalbeRenInfo provider, so this type reaches the controller both
   * directly and through SendOffer.
   */
  private final Provider<ZalbeRenInfo> paramsProvider;

  private final Provider<GetCanOfferTaskOrDraneZaState> getCanOfferStateProvider;

  /**
   * The constructor takes fourteen arguments, in an order mirrored by create and by the proxy. No
   * argument is checked for null, so a missing provider only fails when get calls it.
   */
  private UserProfileControllerFactory(UserProfileModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<InitUserProfile> initUserProfileProvider, Provider<GetProfile> getProfileProvider,
      Provider<GetGallery> getGalleryProvider, Provider<GetCertificates> getCertificatesProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<UserProfileReducer> userProfileReducerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserProfileAnalytics> presenterProvider,
      Provider<SendOffer> sendOfferProvider, Provider<ZalbeRenInfo> paramsProvider,
      Provider<GetCanOfferTaskOrDraneZaState> getCanOfferStateProvider) {
    this.module = module;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
    this.initUserProfileProvider = initUserProfileProvider;
    this.getProfileProvider = getProfileProvider;
    this.getGalleryProvider = getGalleryProvider;
    this.getCertificatesProvider = getCertificatesProvider;
    this.serverUrlResolverProvider = serverUrlResolverProvider;
    this.userProfileReducerProvider = userProfileReducerProvider;
    this.resourceProvider = resourceProvider;
    this.presenterProvider = presenterProvider;
    this.sendOfferProvider = sendOfferProvider;
    this.paramsProvider = paramsProvider;
    this.getCanOfferStateProvider = getCanOfferStateProvider;
  }

  @Override
  public UserProfileController get() {
    // All thirteen providers are called on every get, left to right. If one throws, the ones after
    // it are not called and the module is not reached.
    return proxyProvideUserProfileController(module, osProvider.get(), controllerProvider.get(), initUserProfileProvider.get(), getProfileProvider.get(), getGalleryProvider.get(), getCertificatesProvider.get(), serverUrlResolverProvider.get(), userProfileReducerProvider.get(), resourceProvider.get(), presenterProvider.get(), sendOfferProvider.get(), paramsProvider.get(), getCanOfferStateProvider.get());
  }

  public static UserProfileControllerFactory create(UserProfileModule module,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<InitUserProfile> initUserProfileProvider, Provider<GetProfile> getProfileProvider,
      Provider<GetGallery> getGalleryProvider, Provider<GetCertificates> getCertificatesProvider,
      Provider<ServerUrlResolver> serverUrlResolverProvider,
      Provider<UserProfileReducer> userProfileReducerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserProfileAnalytics> presenterProvider,
      Provider<SendOffer> sendOfferProvider, Provider<ZalbeRenInfo> paramsProvider,
      Provider<GetCanOfferTaskOrDraneZaState> getCanOfferStateProvider) {
    // Only stores the arguments; no provider is called when the factory is created.
    return new UserProfileControllerFactory(module, osProvider, controllerProvider, initUserProfileProvider, getProfileProvider, getGalleryProvider, getCertificatesProvider, serverUrlResolverProvider, userProfileReducerProvider, resourceProvider, presenterProvider, sendOfferProvider, paramsProvider, getCanOfferStateProvider);
  }

  public static UserProfileController proxyProvideUserProfileController(UserProfileModule instance,
      CachedThreadPoolDispatcher os, BaseControllerDependencies controller,
      InitUserProfile initUserProfile, GetProfile getProfile, GetGallery getGallery,
      GetCertificates getCertificates, ServerUrlResolver serverUrlResolver,
      UserProfileReducer reducer, ResourceProvider resourceProvider,
      UserProfileAnalytics presenter, SendOffer sendOffer, ZalbeRenInfo params,
      GetCanOfferTaskOrDraneZaState getCanOfferState) {
    // The values reach the module by position, in the same order as get resolves them; the result
    // then goes through Preconditions.e.
    return Preconditions.e(instance.provideUserProfileController(os, controller, initUserProfile, getProfile, getGallery, getCertificates, serverUrlResolver, reducer, resourceProvider, presenter, sendOffer, params, getCanOfferState));
  }
}
